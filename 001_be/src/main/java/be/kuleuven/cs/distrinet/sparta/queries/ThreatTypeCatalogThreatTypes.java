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
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * A pattern-specific query specification that can instantiate ThreatTypeCatalogThreatTypes.Matcher in a type-safe way.
 * 
 */
@SuppressWarnings("all")
public final class ThreatTypeCatalogThreatTypes extends BaseGeneratedEMFQuerySpecification<ThreatTypeCatalogThreatTypes.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.ThreatTypeCatalogThreatTypes pattern,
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
  public abstract static class Match extends BasePatternMatch {
    private ThreatTypeCatalog fCatalog;
    
    private ThreatType fThreatType;
    
    /**
     * The order must match get(int) and toArray: index 0 is "catalog" and index 1 is "threatType".
     */
    private static List<String> parameterNames = makeImmutableList("catalog", "threatType");
    
    private Match(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
      this.fCatalog = pCatalog;
      this.fThreatType = pThreatType;
    }
    
    @Override
    public Object get(final String parameterName) {
      // Unknown names return null rather than throwing, so a misspelled name looks the same as an
      // unbound parameter.
      switch(parameterName) {
          case "catalog": return this.fCatalog;
          case "threatType": return this.fThreatType;
          default: return null;
      }
    }
    
    @Override
    public Object get(final int index) {
      // Any index other than 0 or 1 returns null.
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
    
    /**
     * Returns false for an unknown name and leaves the match unchanged. A value of the wrong type
     * throws ClassCastException from the cast.
     */
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Only matches from newEmptyMatch or newMutableMatch pass this check. Matches returned by
      // the matcher are immutable.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("catalog".equals(parameterName) ) {
          this.fCatalog = (ThreatTypeCatalog) newValue;
          return true;
      }
      if ("threatType".equals(parameterName) ) {
          this.fThreatType = (ThreatType) newValue;
          return true;
      }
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
      return "be.kuleuven.cs.distrinet.sparta.queries.ThreatTypeCatalogThreatTypes";
    }
    
    @Override
    public List<String> parameterNames() {
      return ThreatTypeCatalogThreatTypes.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fCatalog, fThreatType};
    }
    
    @Override
    public ThreatTypeCatalogThreatTypes.Match toImmutable() {
      // A mutable match is copied into a new immutable one, while an immutable match is returned
      // as is.
      return isMutable() ? newMatch(fCatalog, fThreatType) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // The output has the form "catalog"=<value>, "threatType"=<value>. The values are formatted
      // by prettyPrintValue.
      result.append("\"catalog\"=" + prettyPrintValue(fCatalog) + ", ");
      result.append("\"threatType\"=" + prettyPrintValue(fThreatType)
      );
      return result.toString();
    }
    
    /**
     * The hash is built from both fields. A mutable match changes its hash when set, so it must
     * not be changed while it sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
      return Objects.hash(fCatalog, fThreatType);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Two matches of this class are equal exactly when both fields are equal. Null fields
      // compare equal to null, so two empty matches are equal.
      if ((obj instanceof ThreatTypeCatalogThreatTypes.Match)) {
          ThreatTypeCatalogThreatTypes.Match other = (ThreatTypeCatalogThreatTypes.Match) obj;
          return Objects.equals(fCatalog, other.fCatalog) && Objects.equals(fThreatType, other.fThreatType);
      } else {
          // Any other IPatternMatch is equal only if it has the same specification and
          // element-wise equal values in parameter order.
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) &&
                      Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public ThreatTypeCatalogThreatTypes specification() {
      return ThreatTypeCatalogThreatTypes.instance();
    }
    
    /**
     * @return an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, useful e.g. for advanced general user queries.
     * 
     */
    public static ThreatTypeCatalogThreatTypes.Match newEmptyMatch() {
      // Both fields are null, so every parameter starts unbound.
      return new Mutable(null, null);
    }
    
    /**
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @param pThreatType the fixed value of pattern parameter threatType, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static ThreatTypeCatalogThreatTypes.Match newMutableMatch(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
      return new Mutable(pCatalog, pThreatType);
    }
    
    /**
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @param pThreatType the fixed value of pattern parameter threatType, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static ThreatTypeCatalogThreatTypes.Match newMatch(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
      return new Immutable(pCatalog, pThreatType);
    }
    
    /**
     * The subclasses differ only in isMutable. The setters in Match consult that flag to allow or
     * refuse changes.
     */
    private static final class Mutable extends ThreatTypeCatalogThreatTypes.Match {
      Mutable(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
        super(pCatalog, pThreatType);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends ThreatTypeCatalogThreatTypes.Match {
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
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.ThreatTypeCatalogThreatTypes pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * 
   */
  public static class Matcher extends BaseMatcher<ThreatTypeCatalogThreatTypes.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * @throws ViatraQueryRuntimeException if an error occurs during pattern matcher creation 
     * 
     */
    public static ThreatTypeCatalogThreatTypes.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // A matcher already registered on this engine for this specification is reused, so repeated
      // calls share one matcher and its match set.
      if (matcher == null) {
          matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return an initialized matcher
     * @noreference This method is for internal matcher initialization by the framework, do not call it manually.
     * 
     */
    public static ThreatTypeCatalogThreatTypes.Matcher create() {
      return new Matcher();
    }
    
    /**
     * These indices must match the parameter order in GeneratedPQuery: catalog first, threatType
     * second.
     */
    private static final int POSITION_CATALOG = 0;
    
    private static final int POSITION_THREATTYPE = 1;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(ThreatTypeCatalogThreatTypes.Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @param pThreatType the fixed value of pattern parameter threatType, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<ThreatTypeCatalogThreatTypes.Match> getAllMatches(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
      // Matches are collected into a Set, which uses Match.equals. Null arguments leave that
      // parameter unbound.
      return rawStreamAllMatches(new Object[]{pCatalog, pThreatType}).collect(Collectors.<ThreatTypeCatalogThreatTypes.Match>toSet());
    }
    
    /**
     * Returns a stream of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @param pThreatType the fixed value of pattern parameter threatType, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<ThreatTypeCatalogThreatTypes.Match> streamAllMatches(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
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
    public Optional<ThreatTypeCatalogThreatTypes.Match> getOneArbitraryMatch(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
      // The result is empty when nothing matches the bound values. Which match is returned is not
      // defined.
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
      // With both arguments null this counts every (catalog, threatType) pair of the pattern.
      return rawCountMatches(new Object[]{pCatalog, pThreatType});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @param pThreatType the fixed value of pattern parameter threatType, or null if not bound.
     * @param processor a function that is executed on an arbitrary match of the pattern, if exists
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType, final Consumer<? super ThreatTypeCatalogThreatTypes.Match> processor) {
      // The processor runs at most once. It is not called, and false is returned, when no match
      // exists.
      return rawForOneArbitraryMatch(new Object[]{pCatalog, pThreatType}, processor);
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
    public ThreatTypeCatalogThreatTypes.Match newMatch(final ThreatTypeCatalog pCatalog, final ThreatType pThreatType) {
      return ThreatTypeCatalogThreatTypes.Match.newMatch(pCatalog, pThreatType);
    }
    
    /**
     * Retrieve the set of values that occur in matches for catalog.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Stream<ThreatTypeCatalog> rawStreamAllValuesOfcatalog(final Object[] parameters) {
      // Each value is cast to ThreatTypeCatalog. This relies on position 0 holding the catalog
      // parameter.
      return rawStreamAllValues(POSITION_CATALOG, parameters).map(ThreatTypeCatalog.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for catalog.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatTypeCatalog> getAllValuesOfcatalog() {
      // An empty array leaves both parameters unbound, so this yields every catalog that has at
      // least one matching threat type.
      return rawStreamAllValuesOfcatalog(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for catalog.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<ThreatTypeCatalog> streamAllValuesOfcatalog() {
      return rawStreamAllValuesOfcatalog(emptyArray());
    }
    
    /**
     * @param partialMatch a partial match to narrow the value space
     * Retrieve the set of values that occur in matches for catalog.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<ThreatTypeCatalog> streamAllValuesOfcatalog(final ThreatTypeCatalogThreatTypes.Match partialMatch) {
      // Non-null fields of partialMatch act as bound values, and its null fields stay unbound.
      return rawStreamAllValuesOfcatalog(partialMatch.toArray());
    }
    
    /**
     * @param pThreatType the fixed value of pattern parameter threatType, or null if not bound.
     * Retrieve the set of values that occur in matches for catalog.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<ThreatTypeCatalog> streamAllValuesOfcatalog(final ThreatType pThreatType) {
      // The null in the catalog slot leaves that position free, so only threatType restricts the
      // result.
      return rawStreamAllValuesOfcatalog(new Object[]{null, pThreatType});
    }
    
    /**
     * Retrieve the set of values that occur in matches for catalog.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatTypeCatalog> getAllValuesOfcatalog(final ThreatTypeCatalogThreatTypes.Match partialMatch) {
      return rawStreamAllValuesOfcatalog(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * @param pThreatType the fixed value of pattern parameter threatType, or null if not bound.
     * Retrieve the set of values that occur in matches for catalog.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatTypeCatalog> getAllValuesOfcatalog(final ThreatType pThreatType) {
      return rawStreamAllValuesOfcatalog(new Object[]{null, pThreatType}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Stream<ThreatType> rawStreamAllValuesOfthreatType(final Object[] parameters) {
      // Each value is cast to ThreatType. This relies on position 1 holding the threatType
      // parameter.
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
     * Retrieve the set of values that occur in matches for threatType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOfthreatType() {
      return rawStreamAllValuesOfthreatType(emptyArray());
    }
    
    /**
     * @param partialMatch a partial match to narrow the value space
     * Retrieve the set of values that occur in matches for threatType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOfthreatType(final ThreatTypeCatalogThreatTypes.Match partialMatch) {
      return rawStreamAllValuesOfthreatType(partialMatch.toArray());
    }
    
    /**
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * Retrieve the set of values that occur in matches for threatType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOfthreatType(final ThreatTypeCatalog pCatalog) {
      // The null in the threatType slot leaves that position free, so only the catalog restricts
      // the result.
      return rawStreamAllValuesOfthreatType(new Object[]{pCatalog, null});
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOfthreatType(final ThreatTypeCatalogThreatTypes.Match partialMatch) {
      return rawStreamAllValuesOfthreatType(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * Retrieve the set of values that occur in matches for threatType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOfthreatType(final ThreatTypeCatalog pCatalog) {
      return rawStreamAllValuesOfthreatType(new Object[]{pCatalog, null}).collect(Collectors.toSet());
    }
    
    /**
     * A tuple element of the wrong type is logged and yields null instead of throwing, so callers
     * may receive null here.
     */
    @Override
    protected ThreatTypeCatalogThreatTypes.Match tupleToMatch(final Tuple t) {
      try {
          return ThreatTypeCatalogThreatTypes.Match.newMatch((ThreatTypeCatalog) t.get(POSITION_CATALOG), (ThreatType) t.get(POSITION_THREATTYPE));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    /**
     * Returns null, after logging, when an array element has the wrong type. An array shorter than
     * two elements throws ArrayIndexOutOfBoundsException instead.
     */
    @Override
    protected ThreatTypeCatalogThreatTypes.Match arrayToMatch(final Object[] match) {
      try {
          return ThreatTypeCatalogThreatTypes.Match.newMatch((ThreatTypeCatalog) match[POSITION_CATALOG], (ThreatType) match[POSITION_THREATTYPE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * This is the same conversion as arrayToMatch, except that the resulting match accepts
     * setters.
     */
    @Override
    protected ThreatTypeCatalogThreatTypes.Match arrayToMatchMutable(final Object[] match) {
      try {
          return ThreatTypeCatalogThreatTypes.Match.newMutableMatch((ThreatTypeCatalog) match[POSITION_CATALOG], (ThreatType) match[POSITION_THREATTYPE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
     * 
     */
    public static IQuerySpecification<ThreatTypeCatalogThreatTypes.Matcher> querySpecification() {
      // This returns the same singleton as ThreatTypeCatalogThreatTypes.instance(), so any load
      // failure surfaces here as well.
      return ThreatTypeCatalogThreatTypes.instance();
    }
  }
  
  /**
   * This is private so the only instance is the one held by LazyHolder.
   */
  private ThreatTypeCatalogThreatTypes() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
   * 
   */
  public static ThreatTypeCatalogThreatTypes instance() {
    // The first call here triggers loading of LazyHolder. If building the pattern fails there, the
    // JVM raises ExceptionInInitializerError. This converts that error through
    // processInitializerError, so callers see the framework's exception instead.
    try{
        return ThreatTypeCatalogThreatTypes.LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected ThreatTypeCatalogThreatTypes.Matcher instantiate(final ViatraQueryEngine engine) {
    // This goes through Matcher.on, so the engine reuses its existing matcher instead of building
    // a second one.
    return ThreatTypeCatalogThreatTypes.Matcher.on(engine);
  }
  
  @Override
  public ThreatTypeCatalogThreatTypes.Matcher instantiate() {
    // This creates a new matcher without registering it on any engine.
    return ThreatTypeCatalogThreatTypes.Matcher.create();
  }
  
  @Override
  public ThreatTypeCatalogThreatTypes.Match newEmptyMatch() {
    return ThreatTypeCatalogThreatTypes.Match.newEmptyMatch();
  }
  
  @Override
  public ThreatTypeCatalogThreatTypes.Match newMatch(final Object... parameters) {
    // At least two parameters are required, in the order catalog then threatType. A wrong type
    // throws ClassCastException and a shorter array throws ArrayIndexOutOfBoundsException.
    return ThreatTypeCatalogThreatTypes.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatTypeCatalog) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) parameters[1]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link ThreatTypeCatalogThreatTypes} to be created 
   * <b>not</b> at the class load time of the outer class, 
   * but rather at the first call to {@link ThreatTypeCatalogThreatTypes#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * INSTANCE must be assigned before STATIC_INITIALIZER below runs. Field initializers run in
     * text order, and ensureInitialized dereferences INSTANCE, so swapping these two fields would
     * make it see null.
     */
    private static final ThreatTypeCatalogThreatTypes INSTANCE = new ThreatTypeCatalogThreatTypes();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * This runs once, during class initialization of LazyHolder. It finishes setting up the
     * specification before any caller can read INSTANCE through instance(). It returns null only
     * so it can serve as a field initializer.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * This builds the internal pattern definition that the specification wraps. Its single INSTANCE
   * is passed to the constructor above.
   */
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final ThreatTypeCatalogThreatTypes.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT means the parameter may be given as a fixed value or left unbound (null) when
     * querying.
     */
    private final PParameter parameter_catalog = new PParameter("catalog", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatTypeCatalog", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatTypeCatalog")), PParameterDirection.INOUT);
    
    private final PParameter parameter_threatType = new PParameter("threatType", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * The order of this list defines parameter positions. It must stay in line with
     * POSITION_CATALOG and POSITION_THREATTYPE, toArray, get(int) and parameterNames.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_catalog, parameter_threatType);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.ThreatTypeCatalogThreatTypes";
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
     * The pattern is the union of the three bodies built here. A (catalog, threatType) pair
     * matches if any one body holds, so adding or removing a body widens or narrows every query on
     * this matcher.
     */
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A null backend with UNSPECIFIED requirement leaves the choice of evaluation backend to the
      // engine's defaults.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // LinkedHashSet keeps the bodies in the order they are added.
      Set<PBody> bodies = new LinkedHashSet<PBody>();
      {
        // First body: threatType is itself a value of the catalog's threat feature.
        PBody body = new PBody(this);
        PVariable var_catalog = body.getOrCreateVariableByName("catalog");
        PVariable var_threatType = body.getOrCreateVariableByName("threatType");
        // Each body declares its own variables and type constraints. Variables with the same name
        // in different bodies are distinct, so every body must repeat the ThreatTypeCatalog and
        // ThreatType constraints on its exported parameters.
        new TypeConstraint(body, Tuples.flatTupleOf(var_catalog), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatTypeCatalog")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_catalog, parameter_catalog),
           new ExportedParameter(body, var_threatType, parameter_threatType)
        ));
        // catalog.threat == threatType
        new TypeConstraint(body, Tuples.flatTupleOf(var_catalog), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatTypeCatalog")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_catalog), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatTypeCatalog")));
        // The ".virtual{0}" variable holds one value of catalog.threat. It is local to this body
        // and never exported.
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_catalog, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatTypeCatalog", "threat")));
        // The feature value is only typed as AbstractThreatType. The Equality below also ties it
        // to threatType, which is constrained to ThreatType, so entries of threat that are not
        // ThreatType instances give no match in this body.
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
        new Equality(body, var__virtual_0_, var_threatType);
        bodies.add(body);
      }
      {
        // Second body: threatType is reached from a value tt of the catalog's threat feature
        // through the ThreatTypeContains pattern.
        PBody body = new PBody(this);
        PVariable var_catalog = body.getOrCreateVariableByName("catalog");
        PVariable var_threatType = body.getOrCreateVariableByName("threatType");
        // tt is only constrained to AbstractThreatType via the feature, and it is not exported.
        // Several tt values leading to the same pair still yield that pair once.
        PVariable var_tt = body.getOrCreateVariableByName("tt");
        new TypeConstraint(body, Tuples.flatTupleOf(var_catalog), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatTypeCatalog")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_catalog, parameter_catalog),
           new ExportedParameter(body, var_threatType, parameter_threatType)
        ));
        // catalog.threat == tt
        new TypeConstraint(body, Tuples.flatTupleOf(var_catalog), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatTypeCatalog")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_catalog), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatTypeCatalog")));
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_catalog, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatTypeCatalog", "threat")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
        // The call below binds the pair (tt, threatType) to ThreatTypeContains, in that argument
        // order. Swapping the tuple order would change which pairs match.
        new Equality(body, var__virtual_0_, var_tt);
        // 	find ThreatTypeContains(tt, threatType)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_tt, var_threatType), ThreatTypeContains.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      {
        // Third body: the same containment step as the second body, but starting from the
        // catalog's threatcategory feature. Here tt is typed ThreatCategory.
        PBody body = new PBody(this);
        PVariable var_catalog = body.getOrCreateVariableByName("catalog");
        PVariable var_threatType = body.getOrCreateVariableByName("threatType");
        PVariable var_tt = body.getOrCreateVariableByName("tt");
        new TypeConstraint(body, Tuples.flatTupleOf(var_catalog), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatTypeCatalog")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_catalog, parameter_catalog),
           new ExportedParameter(body, var_threatType, parameter_threatType)
        ));
        // catalog.threatcategory == tt
        new TypeConstraint(body, Tuples.flatTupleOf(var_catalog), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatTypeCatalog")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_catalog), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatTypeCatalog")));
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // threatcategory is read as a feature of ThreatTypeCatalog. Renaming the feature in the
        // metamodel without updating this string breaks pattern loading.
        new TypeConstraint(body, Tuples.flatTupleOf(var_catalog, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatTypeCatalog", "threatcategory")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatCategory")));
        new Equality(body, var__virtual_0_, var_tt);
        // 	find ThreatTypeContains(tt, threatType)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_tt, var_threatType), ThreatTypeContains.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      return bodies;
    }
  }
}
