package be.kuleuven.cs.distrinet.sparta.queries;

import be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatTypeCatalog;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EDataTypeInSlotsKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Inequality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * A pattern-specific query specification that can instantiate Matcher in a type-safe way.
 * 
 * @see Matcher
 * @see Match
 * 
 */
public final class ThreatTypeCatalogThreatTypesWithNonEmptyPatterns extends BaseGeneratedEMFQuerySpecification<ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.ThreatTypeCatalogThreatTypesWithNonEmptyPatterns pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see Matcher
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    private ThreatTypeCatalog fCatalog;
    
    private ThreatType fThreatType;
    
    /**
     * Order "catalog", "threatType" matches the indices of get(int) and toArray. The list is
     * shared by all matches.
     */
    private static List<String> parameterNames = makeImmutableList("catalog", "threatType");
    
    /**
     * Private, so the only instances are the nested Mutable and Immutable subclasses. That lets
     * isMutable decide what the setters may do.
     */
    private Match(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
      this.fCatalog = pCatalog;
      this.fThreatType = pThreatType;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name returns null, the same value as an unbound parameter.
      switch(parameterName) {
          case "catalog": return this.fCatalog;
          case "threatType": return this.fThreatType;
          default: return null;
      }
    }
    
    @Override
    public Object get(final int index) {
      // Any index other than 0 or 1 returns null instead of throwing.
      switch(index) {
          case 0: return this.fCatalog;
          case 1: return this.fThreatType;
          default: return null;
      }
    }
    
    public ThreatTypeCatalog getCatalog() {
      return this.fCatalog;
    }
    
    public ThreatType getThreatType() {
      return this.fThreatType;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change, including changes to unknown names.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("catalog".equals(parameterName) ) {
          this.fCatalog = (ThreatTypeCatalog) newValue;
          return true;
      }
      if ("threatType".equals(parameterName) ) {
          this.fThreatType = (ThreatType) newValue;
          return true;
      }
      // An unknown name leaves both fields unchanged and reports false.
      return false;
    }
    
    public void setCatalog(final ThreatTypeCatalog pCatalog) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fCatalog = pCatalog;
    }
    
    public void setThreatType(final ThreatType pThreatType) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fThreatType = pThreatType;
    }
    
    @Override
    public String patternName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.ThreatTypeCatalogThreatTypesWithNonEmptyPatterns";
    }
    
    @Override
    public List<String> parameterNames() {
      return ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fCatalog, fThreatType};
    }
    
    @Override
    public ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match toImmutable() {
      // A mutable match is copied into a new immutable one with the current values. An immutable
      // match is returned as is.
      return isMutable() ? newMatch(fCatalog, fThreatType) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // Output looks like "catalog"=<value>, "threatType"=<value>, with each value rendered by
      // prettyPrintValue.
      result.append("\"catalog\"=" + prettyPrintValue(fCatalog) + ", ");
      result.append("\"threatType\"=" + prettyPrintValue(fThreatType));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash depends on both fields. A mutable match used as a hash key changes its hash after
      // a setter call.
      return Objects.hash(fCatalog, fThreatType);
    }
    
    /**
     * Equality ignores mutability, so a mutable and an immutable match with the same fields are
     * equal.
     */
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      if ((obj instanceof ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match)) {
        ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match other = (ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match) obj;
        return Objects.equals(fCatalog, other.fCatalog) && Objects.equals(fThreatType, other.fThreatType);
      } else {
        // Any other IPatternMatch is equal only if it has the same specification and element-wise
        // equal values in the same order.
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public ThreatTypeCatalogThreatTypesWithNonEmptyPatterns specification() {
      return ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match newEmptyMatch() {
      // Both fields null means both parameters unbound, so as matcher input this matches
      // everything.
      return new Mutable(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @param pThreatType the fixed value of pattern parameter threatType, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match newMutableMatch(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
      // Null arguments mark unbound parameters. The result can be filled in later with the
      // setters.
      return new Mutable(pCatalog, pThreatType);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @param pThreatType the fixed value of pattern parameter threatType, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match newMatch(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
      // The values are fixed for the life of the returned match, and the setters on it throw.
      return new Immutable(pCatalog, pThreatType);
    }
    
    private static final class Mutable extends ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match {
      Mutable(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
        super(pCatalog, pThreatType);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match {
      Immutable(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
        super(pCatalog, pThreatType);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.ThreatTypeCatalogThreatTypesWithNonEmptyPatterns pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * <p>The pattern matches a catalog and one of its threat types (via ThreatTypeCatalogThreatTypes)
   * whose threat pattern has at least one non-empty pattern text:
   * <code><pre>
   * pattern ThreatTypeCatalogThreatTypesWithNonEmptyPatterns(catalog: ThreatTypeCatalog, threatType: ThreatType) {
   * 	      find ThreatTypeCatalogThreatTypes(catalog, threatType);
   * 	      ThreatType.threatpattern(threatType, tpattern);
   * 	      ThreatPattern.patterns(tpattern, tpatterntext);
   * 	      tpatterntext != "";
   * }
   * </pre></code>
   * 
   * @see Match
   * @see ThreatTypeCatalogThreatTypesWithNonEmptyPatterns
   * 
   */
  public static class Matcher extends BaseMatcher<ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Matcher matcher = engine.getExistingMatcher(querySpecification());
      // Reuses the matcher already registered in this engine for the specification, and asks the
      // engine to build one only when none exists.
      if (matcher == null) {
        matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return a new matcher that is not attached to any engine
     * 
     */
    public static ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Matcher create() {
      // The result is not attached to any engine. It is separate from the shared instance that
      // on(engine) returns.
      return new ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Matcher();
    }
    
    /**
     * Array positions used by every raw call. They must stay equal to the parameter order of the
     * query.
     */
    private static final int POSITION_CATALOG = 0;
    
    private static final int POSITION_THREATTYPE = 1;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Matcher.class);
    
    /**
     * Creates a matcher for this pattern's query specification; use {@link #on(ViatraQueryEngine)} or {@link #create()}.
     * 
     */
    private Matcher() {
      // Every matcher, whether shared or from create(), is tied to the singleton specification.
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @param pThreatType the fixed value of pattern parameter threatType, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match> getAllMatches(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
      // Collecting into a Set uses Match.equals, so matches with equal field values appear once.
      return rawStreamAllMatches(new Object[]{pCatalog, pThreatType}).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @param pThreatType the fixed value of pattern parameter threatType, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match> streamAllMatches(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
      return rawStreamAllMatches(new Object[]{pCatalog, pThreatType});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @param pThreatType the fixed value of pattern parameter threatType, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match> getOneArbitraryMatch(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
      return rawGetOneArbitraryMatch(new Object[]{pCatalog, pThreatType});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @param pThreatType the fixed value of pattern parameter threatType, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
      return rawHasMatch(new Object[]{pCatalog, pThreatType});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @param pThreatType the fixed value of pattern parameter threatType, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
      return rawCountMatches(new Object[]{pCatalog, pThreatType});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @param pThreatType the fixed value of pattern parameter threatType, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType, final Consumer<? super ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pCatalog, pThreatType}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link Match#newEmptyMatch()} to obtain a mutable match object.
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @param pThreatType the fixed value of pattern parameter threatType, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match newMatch(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
      return ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match.newMatch(pCatalog, pThreatType);
    }
    
    /**
     * Retrieve the values that occur in matches for catalog.
     * @return the stream of all values, empty if there are no matches
     * 
     */
    protected Stream<ThreatTypeCatalog> rawStreamAllValuesOfcatalog(final Object[] parameters) {
      // Values come back untyped from the base matcher and are cast to the parameter type.
      return rawStreamAllValues(POSITION_CATALOG, parameters).map(ThreatTypeCatalog.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for catalog.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatTypeCatalog> getAllValuesOfcatalog() {
      // An empty array leaves both parameters unbound, so every catalog that has at least one
      // match is returned.
      return rawStreamAllValuesOfcatalog(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for catalog.
     * @return the stream of all values, empty if there are no matches
     * 
     */
    public Stream<ThreatTypeCatalog> streamAllValuesOfcatalog() {
      return rawStreamAllValuesOfcatalog(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for catalog.
     * @return the stream of all values, empty if there are no matches
     * 
     */
    public Stream<ThreatTypeCatalog> streamAllValuesOfcatalog(final ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match partialMatch) {
      // Null fields of partialMatch are unbound. If catalog itself is set, the stream can contain
      // at most that catalog.
      return rawStreamAllValuesOfcatalog(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for catalog.
     * @return the stream of all values, empty if there are no matches
     * 
     */
    public Stream<ThreatTypeCatalog> streamAllValuesOfcatalog(final ThreatType pThreatType) {
      // The array has length 2 and the unset slot stays null, which the matcher treats as unbound.
      // Only threatType is fixed here.
      Object[] parameters = new Object[2];
      parameters[POSITION_THREATTYPE] = pThreatType;
      return rawStreamAllValuesOfcatalog(parameters);
    }
    
    /**
     * Retrieve the set of values that occur in matches for catalog.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatTypeCatalog> getAllValuesOfcatalog(final ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match partialMatch) {
      return rawStreamAllValuesOfcatalog(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for catalog.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatTypeCatalog> getAllValuesOfcatalog(final ThreatType pThreatType) {
      // Same layout as the stream variant: only the threatType slot is filled, and the catalog
      // slot stays null so it is enumerated.
      Object[] parameters = new Object[2];
      parameters[POSITION_THREATTYPE] = pThreatType;
      return rawStreamAllValuesOfcatalog(parameters).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for threatType.
     * @return the stream of all values, empty if there are no matches
     * 
     */
    protected Stream<ThreatType> rawStreamAllValuesOfthreatType(final Object[] parameters) {
      return rawStreamAllValues(POSITION_THREATTYPE, parameters).map(ThreatType.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOfthreatType() {
      return rawStreamAllValuesOfthreatType(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for threatType.
     * @return the stream of all values, empty if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOfthreatType() {
      return rawStreamAllValuesOfthreatType(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for threatType.
     * @return the stream of all values, empty if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOfthreatType(final ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match partialMatch) {
      return rawStreamAllValuesOfthreatType(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for threatType.
     * @return the stream of all values, empty if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOfthreatType(final ThreatTypeCatalog pCatalog) {
      // Only the catalog slot is filled. The threatType slot stays null and is enumerated.
      Object[] parameters = new Object[2];
      parameters[POSITION_CATALOG] = pCatalog;
      return rawStreamAllValuesOfthreatType(parameters);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOfthreatType(final ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match partialMatch) {
      return rawStreamAllValuesOfthreatType(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOfthreatType(final ThreatTypeCatalog pCatalog) {
      Object[] parameters = new Object[2];
      parameters[POSITION_CATALOG] = pCatalog;
      return rawStreamAllValuesOfthreatType(parameters).collect(Collectors.toSet());
    }
    
    @Override
    protected ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match tupleToMatch(final Tuple t) {
      // A mistyped tuple element is logged, and null is returned instead of a match. Callers
      // converting tuples must allow for null.
      try {
          return ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match.newMatch((ThreatTypeCatalog) t.get(POSITION_CATALOG), (ThreatType) t.get(POSITION_THREATTYPE));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!", e);
          return null;
      }
    }
    
    @Override
    protected ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match arrayToMatch(final Object[] match) {
      // Same rule as tupleToMatch: a wrongly typed array slot yields null and a log entry, not an
      // exception.
      try {
          return ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match.newMatch((ThreatTypeCatalog) match[POSITION_CATALOG], (ThreatType) match[POSITION_THREATTYPE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!", e);
          return null;
      }
    }
    
    @Override
    protected ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match arrayToMatchMutable(final Object[] match) {
      // Like arrayToMatch, but the result is mutable, so callers can still fill or change it.
      try {
          return ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match.newMutableMatch((ThreatTypeCatalog) match[POSITION_CATALOG], (ThreatType) match[POSITION_THREATTYPE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!", e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Matcher> querySpecification() {
      return ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.instance();
    }
  }
  
  private ThreatTypeCatalogThreatTypesWithNonEmptyPatterns() {
    // The specification wraps the single GeneratedPQuery instance, so all specifications of this
    // pattern share one internal query representation.
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static ThreatTypeCatalogThreatTypesWithNonEmptyPatterns instance() {
    // If building the singleton failed, every later access rethrows. processInitializerError turns
    // the ExceptionInInitializerError into the error this method throws.
    try{
        return ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Matcher instantiate(final ViatraQueryEngine engine) {
    // Goes through on(engine), so an engine holds at most one matcher for this query.
    return ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Matcher.on(engine);
  }
  
  @Override
  public ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Matcher instantiate() {
    return ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Matcher.create();
  }
  
  @Override
  public ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match newEmptyMatch() {
    return ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match.newEmptyMatch();
  }
  
  @Override
  public ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match newMatch(final Object... parameters) {
    // Expects at least two elements, catalog first and threatType second. Fewer elements throw
    // ArrayIndexOutOfBoundsException, and wrong types throw ClassCastException here, because no
    // catch is present.
    return ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.Match.newMatch((ThreatTypeCatalog) parameters[0], (ThreatType) parameters[1]);
  }
  
  /**
   * Holder idiom: the specification is built on the first call to instance(), not when the outer
   * class loads. The JVM's class initialization makes that first build happen once, even under
   * concurrent callers.
   */
  private static class LazyHolder {
    private final static ThreatTypeCatalogThreatTypesWithNonEmptyPatterns INSTANCE = new ThreatTypeCatalogThreatTypesWithNonEmptyPatterns();
    
    /**
     * Declared after INSTANCE, so the specification already exists when its internal initialization runs.
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Returns null only so the call can serve as a static field initializer. It runs after
     * INSTANCE is assigned, so the internal initialization sees a fully constructed specification.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * Static singleton of the internal query. Its parameter fields are initialized in declaration
     * order, so parameter_catalog and parameter_threatType exist before the parameters list is
     * built from them.
     */
    private final static ThreatTypeCatalogThreatTypesWithNonEmptyPatterns.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT lets the parameter be bound by the caller or left free and enumerated by the engine.
     */
    private final PParameter parameter_catalog = new PParameter("catalog", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatTypeCatalog", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatTypeCatalog")), PParameterDirection.INOUT);
    
    private final PParameter parameter_threatType = new PParameter("threatType", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * Order here is catalog then threatType. It must match POSITION_CATALOG, POSITION_THREATTYPE,
     * Match.get(int), toArray and the exported parameters below.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_catalog,
    parameter_threatType);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.ThreatTypeCatalogThreatTypesWithNonEmptyPatterns";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("catalog","threatType");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    /**
     * The body set is rebuilt on each call. Each body is one alternative of the pattern, and here
     * there is exactly one.
     */
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A hint with a null backend factory and an UNSPECIFIED requirement leaves the choice of
      // evaluation backend to the engine.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // LinkedHashSet keeps bodies in insertion order, so with several bodies the order would stay
      // stable between calls.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
        PBody body = new PBody(this);
        PVariable var_catalog = body.getOrCreateVariableByName("catalog");
        PVariable var_threatType = body.getOrCreateVariableByName("threatType");
        PVariable var_tpattern = body.getOrCreateVariableByName("tpattern");
        PVariable var_tpatterntext = body.getOrCreateVariableByName("tpatterntext");
        new TypeConstraint(body, Tuples.flatTupleOf(var_catalog), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatTypeCatalog")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        // Only catalog and threatType are exported, in this order. tpattern and tpatterntext are
        // local, so a threat type with several non-empty texts still yields one (catalog,
        // threatType) match.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_catalog, parameter_catalog),
           new ExportedParameter(body, var_threatType, parameter_threatType)
        ));
        // 	      find ThreatTypeCatalogThreatTypes(catalog, threatType)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_catalog, var_threatType), ThreatTypeCatalogThreatTypes.instance().getInternalQueryRepresentation());
        // 	      ThreatType.threatpattern(threatType, tpattern)
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        // The feature value goes into a separate virtual variable, which the Equality below then
        // unifies with tpattern.
        PVariable var_virtualThreatPattern = body.getOrCreateVariableByName(".virtual{0}");
        // One tuple per (threatType, threatpattern value). A threat type with no threat pattern
        // set produces no tuple and so no match.
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatType, var_virtualThreatPattern), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType", "threatpattern")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtualThreatPattern), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatPattern")));
        new Equality(body, var_virtualThreatPattern, var_tpattern);
        new TypeConstraint(body, Tuples.flatTupleOf(var_tpattern), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatPattern")));
        // 	      ThreatPattern.patterns(tpattern, tpatterntext)
        PVariable var_virtualPatterns = body.getOrCreateVariableByName(".virtual{1}");
        // patterns gives one tuple per string value held by the threat pattern. An empty value
        // list produces no match.
        new TypeConstraint(body, Tuples.flatTupleOf(var_tpattern, var_virtualPatterns), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatPattern", "patterns")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtualPatterns), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.eclipse.org/emf/2002/Ecore", "EString")));
        // Unifies the virtual value with tpatterntext so the inequality below can refer to it.
        new Equality(body, var_virtualPatterns, var_tpatterntext);
        // 	      tpatterntext != ""
        PVariable var_emptyString = body.getOrCreateVariableByName(".virtual{2}");
        // The constant "" gets its own variable because Inequality compares two variables, not a
        // variable and a literal.
        new ConstantValue(body, var_emptyString, "");
        // Drops texts equal to "". A threat pattern whose texts are all "" gives no match for its
        // threat type; for example, the texts ["", "a"] give one match and [""] gives none.
        new Inequality(body, var_tpatterntext, var_emptyString);
        bodies.add(body);
      }
      return bodies;
    }
  }
}
