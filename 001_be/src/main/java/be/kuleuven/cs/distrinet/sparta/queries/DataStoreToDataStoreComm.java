package be.kuleuven.cs.distrinet.sparta.queries;

import be.kuleuven.cs.distrinet.sparta.queries.internal.ThreatApplicable;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType;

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
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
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
 */
@SuppressWarnings("all")
public final class DataStoreToDataStoreComm extends BaseGeneratedEMFQuerySpecification<DataStoreToDataStoreComm.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.dataStoreToDataStoreComm pattern,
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
    /**
     * A null field means the parameter is unbound when the match is used as query input.
     */
    private DataStore fThreatened;
    
    private DataStore fP2;
    
    private DataFlow fDf;
    
    private ThreatType fT;
    
    /**
     * The order here must match toArray and get(int): threatened, p2, df, t.
     */
    private static List<String> parameterNames = makeImmutableList("threatened", "p2", "df", "t");
    
    /**
     * The constructor is private, so only the Mutable and Immutable subclasses create matches.
     * Mutability is fixed by which subclass is used.
     */
    private Match(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      this.fThreatened = pThreatened;
      this.fP2 = pP2;
      this.fDf = pDf;
      this.fT = pT;
    }
    
    @Override
    public Object get(final String parameterName) {
      switch(parameterName) {
          case "threatened": return this.fThreatened;
          case "p2": return this.fP2;
          case "df": return this.fDf;
          case "t": return this.fT;
          // An unknown name yields null, which cannot be told apart from an unbound parameter.
          default: return null;
      }
    }
    
    @Override
    public Object get(final int index) {
      switch(index) {
          case 0: return this.fThreatened;
          case 1: return this.fP2;
          case 2: return this.fDf;
          case 3: return this.fT;
          // An index outside 0 to 3 yields null instead of throwing.
          default: return null;
      }
    }
    
    public DataStore getThreatened() {
      return this.fThreatened;
    }
    
    public DataStore getP2() {
      return this.fP2;
    }
    
    public DataFlow getDf() {
      return this.fDf;
    }
    
    public ThreatType getT() {
      return this.fT;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change, even for unknown names.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("threatened".equals(parameterName) ) {
          // A value of the wrong type throws ClassCastException before the field is assigned, so
          // the field keeps its old value.
          this.fThreatened = (DataStore) newValue;
          return true;
      }
      if ("p2".equals(parameterName) ) {
          this.fP2 = (DataStore) newValue;
          return true;
      }
      if ("df".equals(parameterName) ) {
          this.fDf = (DataFlow) newValue;
          return true;
      }
      if ("t".equals(parameterName) ) {
          this.fT = (ThreatType) newValue;
          return true;
      }
      // An unknown name changes nothing and reports false.
      return false;
    }
    
    public void setThreatened(final DataStore pThreatened) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fThreatened = pThreatened;
    }
    
    public void setP2(final DataStore pP2) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fP2 = pP2;
    }
    
    public void setDf(final DataFlow pDf) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fDf = pDf;
    }
    
    public void setT(final ThreatType pT) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fT = pT;
    }
    
    @Override
    public String patternName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.dataStoreToDataStoreComm";
    }
    
    @Override
    public List<String> parameterNames() {
      // This returns the shared list, which was built as unmodifiable.
      return DataStoreToDataStoreComm.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fThreatened, fP2, fDf, fT};
    }
    
    @Override
    public DataStoreToDataStoreComm.Match toImmutable() {
      // A mutable match is copied so later setter calls do not affect the result. An immutable one
      // is already safe to return as is.
      return isMutable() ? newMatch(fThreatened, fP2, fDf, fT) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // The output has the form "threatened"=value, "p2"=value, "df"=value, "t"=value.
      result.append("\"threatened\"=" + prettyPrintValue(fThreatened) + ", ");
      result.append("\"p2\"=" + prettyPrintValue(fP2) + ", ");
      result.append("\"df\"=" + prettyPrintValue(fDf) + ", ");
      result.append("\"t\"=" + prettyPrintValue(fT));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash uses the current field values, so calling a setter on a mutable match changes its
      // hash. Do not change one while it is a key in a hash set.
      return Objects.hash(fThreatened, fP2, fDf, fT);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
          return false;
      }
      // Mutable and Immutable are both Match, so they compare equal when their four fields are
      // equal.
      if ((obj instanceof DataStoreToDataStoreComm.Match)) {
          DataStoreToDataStoreComm.Match other = (DataStoreToDataStoreComm.Match) obj;
          return Objects.equals(fThreatened, other.fThreatened) && Objects.equals(fP2, other.fP2) && Objects.equals(fDf, other.fDf) && Objects.equals(fT, other.fT);
      } else {
      	// this should be infrequent
      	if (!(obj instanceof IPatternMatch))
      		return false;
      	// slow deep equality check (Note: item-by-item equality check would be incorrect)
      	IPatternMatch otherSig  = (IPatternMatch) obj;
      	// A match of another class is equal only if it has the same specification and equal values
      	// in the same positions.
      	return Objects.equals(specification(), otherSig.specification())
      			&& java.util.Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public DataStoreToDataStoreComm specification() {
      return DataStoreToDataStoreComm.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static DataStoreToDataStoreComm.Match newEmptyMatch() {
      // All four nulls leave every parameter unbound. Such a match accepts any value.
      return new Mutable(null, null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static DataStoreToDataStoreComm.Match newMutableMatch(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Unlike newMatch, the result accepts setters.
      return new Mutable(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static DataStoreToDataStoreComm.Match newMatch(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Setters on the result throw UnsupportedOperationException.
      return new Immutable(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Setters work only on this subclass.
     */
    private static final class Mutable extends DataStoreToDataStoreComm.Match {
      Mutable(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    /**
     * Instances of this subclass are returned by the matcher. Any setter call throws.
     */
    private static final class Immutable extends DataStoreToDataStoreComm.Match {
      Immutable(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.dataStoreToDataStoreComm pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see DataStoreToDataStoreComm
   * 
   */
  public static class Matcher extends BaseMatcher<DataStoreToDataStoreComm.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates from this engine.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static DataStoreToDataStoreComm.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      DataStoreToDataStoreComm.Matcher matcher = engine.getExistingMatcher(querySpecification());
      // getExistingMatcher returns null when the engine has no matcher for this query yet.
      // getMatcher then creates and registers one, so repeated calls on one engine share a
      // matcher.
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
    public static DataStoreToDataStoreComm.Matcher create() {
      // This builds a matcher outside any engine registry. Code using an engine should call
      // on(engine) instead.
      return new Matcher();
    }
    
    /**
     * These positions must match the parameter order in GeneratedPQuery and in Match.toArray.
     */
    private static final int POSITION_THREATENED = 0;
    
    private static final int POSITION_P2 = 1;
    
    private static final int POSITION_DF = 2;
    
    private static final int POSITION_T = 3;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(DataStoreToDataStoreComm.Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern conforming to the given fixed values of some parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<DataStoreToDataStoreComm.Match> getAllMatches(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Collecting into a set drops duplicates and any ordering. Null arguments leave those
      // parameters unbound.
      return rawStreamAllMatches(new Object[]{pThreatened, pP2, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all matches of the pattern conforming to the given fixed values of some parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<DataStoreToDataStoreComm.Match> streamAllMatches(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // The stream is unordered and may be large; it is not collected here.
      return rawStreamAllMatches(new Object[]{pThreatened, pP2, pDf, pT});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern conforming to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<DataStoreToDataStoreComm.Match> getOneArbitraryMatch(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Which match is returned may differ between calls. The result is empty when nothing matches
      // the bound values.
      return rawGetOneArbitraryMatch(new Object[]{pThreatened, pP2, pDf, pT});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // True if at least one assignment of the unbound parameters completes a match.
      return rawHasMatch(new Object[]{pThreatened, pP2, pDf, pT});
    }
    
    /**
     * Returns the number of all matches of the pattern conforming to the given fixed values of some parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      return rawCountMatches(new Object[]{pThreatened, pP2, pDf, pT});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern conforming to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT, final Consumer<? super DataStoreToDataStoreComm.Match> processor) {
      // The processor runs at most once. It does not run when false is returned.
      return rawForOneArbitraryMatch(new Object[]{pThreatened, pP2, pDf, pT}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link Match#newEmptyMatch()} to obtain a mutable match object.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public DataStoreToDataStoreComm.Match newMatch(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      return DataStoreToDataStoreComm.Match.newMatch(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Stream<DataStore> rawStreamAllValuesOfthreatened(final Object[] parameters) {
      // Each raw value is cast to DataStore; the declared parameter type keeps the cast from
      // failing.
      return rawStreamAllValues(POSITION_THREATENED, parameters).map(DataStore.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfthreatened() {
      // No value is fixed, so values of threatened from every match are collected. Duplicates
      // collapse in the set.
      return rawStreamAllValuesOfthreatened(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfthreatened() {
      return rawStreamAllValuesOfthreatened(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfthreatened(final DataStoreToDataStoreComm.Match partialMatch) {
      // All four fields of the partial match are passed, including threatened itself. A non-null
      // threatened therefore restricts the result to that one store.
      return rawStreamAllValuesOfthreatened(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfthreatened(final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // The null keeps threatened unbound while the other three arguments filter the matches.
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfthreatened(final DataStoreToDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfthreatened(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfthreatened(final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Stream<DataStore> rawStreamAllValuesOfp2(final Object[] parameters) {
      return rawStreamAllValues(POSITION_P2, parameters).map(DataStore.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfp2(final DataStoreToDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfp2(final DataStore pThreatened, final DataFlow pDf, final ThreatType pT) {
      // The null in position 1 keeps p2 free; the other arguments filter.
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfp2(final DataStoreToDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfp2(final DataStore pThreatened, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Stream<DataFlow> rawStreamAllValuesOfdf(final Object[] parameters) {
      return rawStreamAllValues(POSITION_DF, parameters).map(DataFlow.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfdf() {
      return rawStreamAllValuesOfdf(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf() {
      return rawStreamAllValuesOfdf(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final DataStoreToDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final DataStore pThreatened, final DataStore pP2, final ThreatType pT) {
      // The null in position 2 keeps df free.
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final DataStoreToDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final DataStore pThreatened, final DataStore pP2, final ThreatType pT) {
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Stream<ThreatType> rawStreamAllValuesOft(final Object[] parameters) {
      return rawStreamAllValues(POSITION_T, parameters).map(ThreatType.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final DataStoreToDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf) {
      // The null in position 3 keeps t free.
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null});
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOft(final DataStoreToDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOft(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf) {
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null}).collect(Collectors.toSet());
    }
    
    @Override
    protected DataStoreToDataStoreComm.Match tupleToMatch(final Tuple t) {
      try {
          // A tuple holding a value of the wrong type is logged and turned into a null match. It
          // is not thrown, so callers may see null elements.
          return DataStoreToDataStoreComm.Match.newMatch((DataStore) t.get(POSITION_THREATENED), (DataStore) t.get(POSITION_P2), (DataFlow) t.get(POSITION_DF), (ThreatType) t.get(POSITION_T));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected DataStoreToDataStoreComm.Match arrayToMatch(final Object[] match) {
      try {
          // This builds an immutable match. A cast failure returns null after logging, as for
          // tuples.
          return DataStoreToDataStoreComm.Match.newMatch((DataStore) match[POSITION_THREATENED], (DataStore) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected DataStoreToDataStoreComm.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same conversion as arrayToMatch, but the result can be changed with setters.
          return DataStoreToDataStoreComm.Match.newMutableMatch((DataStore) match[POSITION_THREATENED], (DataStore) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<DataStoreToDataStoreComm.Matcher> querySpecification() {
      return DataStoreToDataStoreComm.instance();
    }
  }
  
  /**
   * The constructor is private, so the only instance is the one in LazyHolder.
   */
  private DataStoreToDataStoreComm() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static DataStoreToDataStoreComm instance() {
    // If the holder's static initialization throws, the error is converted by
    // processInitializerError. Later calls then fail with NoClassDefFoundError from the JVM, which
    // is not caught here.
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected DataStoreToDataStoreComm.Matcher instantiate(final ViatraQueryEngine engine) {
    // This reuses a matcher already registered in the engine instead of building a second one.
    return DataStoreToDataStoreComm.Matcher.on(engine);
  }
  
  @Override
  public DataStoreToDataStoreComm.Matcher instantiate() {
    return DataStoreToDataStoreComm.Matcher.create();
  }
  
  @Override
  public DataStoreToDataStoreComm.Match newEmptyMatch() {
    return DataStoreToDataStoreComm.Match.newEmptyMatch();
  }
  
  @Override
  public DataStoreToDataStoreComm.Match newMatch(final Object... parameters) {
    // At least four arguments are needed, in the order threatened, p2, df, t. Fewer throw
    // ArrayIndexOutOfBoundsException, and a wrongly typed one throws ClassCastException; neither
    // is caught here, unlike arrayToMatch. Null entries mean unbound.
    return DataStoreToDataStoreComm.Match.newMatch((DataStore) parameters[0], (DataStore) parameters[1], (DataFlow) parameters[2], (ThreatType) parameters[3]);
  }
  
  /**
   * This holder creates the singleton the first time instance() is used, not when the outer class
   * is loaded.
   */
  private static class LazyHolder {
    /**
     * INSTANCE must stay declared above STATIC_INITIALIZER. Static fields initialize in textual
     * order, so a recursive call back into instance() during initialization gets the assigned
     * object, not null.
     */
    private static final DataStoreToDataStoreComm INSTANCE = new DataStoreToDataStoreComm();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * This initialization order is required to support indirect recursion.
     * 
     * <p> The static initializer is defined using a helper field to work around limitations of the code generator.
     * 
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
      // This runs once, as part of the holder's static initialization. It returns null only so it
      // can initialize a field.
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final DataStoreToDataStoreComm.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT lets a caller either fix this parameter or leave it free. The key restricts values to
     * DataStore instances, including subclasses.
     */
    private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")), PParameterDirection.INOUT);
    
    private final PParameter parameter_p2 = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")), PParameterDirection.INOUT);
    
    private final PParameter parameter_df = new PParameter("df", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);
    
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * This order defines tuple positions 0 to 3. It must agree with the POSITION_ constants,
     * Match.get(int), Match.toArray, parameterNames and getParameterNames.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_threatened, parameter_p2, parameter_df, parameter_t);
    
    private GeneratedPQuery() {
      // Public visibility lets other patterns call this one, as this pattern calls
      // threatApplicable and communication.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.dataStoreToDataStoreComm";
    }
    
    @Override
    public List<String> getParameterNames() {
      // A new list is built on each call. Its order must match the parameters field.
      return Arrays.asList("threatened", "p2", "df", "t");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // Leaving the backend unset lets the engine choose its default evaluation strategy. These
      // hints are applied each time the bodies are built.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // The two bodies are alternatives: a tuple is a match if it satisfies either body. Because
      // results are a set, a tuple that satisfies both still appears only once. The LinkedHashSet
      // keeps the bodies in the order they are added.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
        PBody body = new PBody(this);
        PVariable var_threatened = body.getOrCreateVariableByName("threatened");
        PVariable var_p2 = body.getOrCreateVariableByName("p2");
        PVariable var_df = body.getOrCreateVariableByName("df");
        PVariable var_t = body.getOrCreateVariableByName("t");
        // Transitive instance keys accept instances of the named class or any of its subclasses,
        // not only exact instances.
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        // Exported parameters bind body variables to the pattern parameters. Their order must
        // match the parameters list, or values would be reported under the wrong names.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_threatened, parameter_threatened),
           new ExportedParameter(body, var_p2, parameter_p2),
           new ExportedParameter(body, var_df, parameter_df),
           new ExportedParameter(body, var_t, parameter_t)
        ));
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
        // 	find threatApplicable(threatened, t, "DataStoreToDataStore")
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // The category string is matched exactly. This body accepts only "DataStoreToDataStore";
        // the second body uses the starred variant.
        new ConstantValue(body, var__virtual_0_, "DataStoreToDataStore");
        // The call tuple is matched to threatApplicable's parameters by position, so the order
        // must stay threatened, t, category. Swapping entries would silently compare the wrong
        // values.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
        // 	find communication(threatened, df, p2)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_df, var_p2), be.kuleuven.cs.distrinet.sparta.queries.Communication.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      {
        PBody body = new PBody(this);
        PVariable var_threatened = body.getOrCreateVariableByName("threatened");
        PVariable var_p2 = body.getOrCreateVariableByName("p2");
        PVariable var_df = body.getOrCreateVariableByName("df");
        PVariable var_t = body.getOrCreateVariableByName("t");
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_threatened, parameter_threatened),
           new ExportedParameter(body, var_p2, parameter_p2),
           new ExportedParameter(body, var_df, parameter_df),
           new ExportedParameter(body, var_t, parameter_t)
        ));
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
        // 	find threatApplicable(threatened, t, "DataStoreToDataStore*")
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // This constant differs from the first body's only by the trailing asterisk. It pairs with
        // the reversed communication call below, so changing one without the other mixes up the
        // directions.
        new ConstantValue(body, var__virtual_0_, "DataStoreToDataStore*");
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
        // 	find communication(p2, df, threatened)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_p2, var_df, var_threatened), be.kuleuven.cs.distrinet.sparta.queries.Communication.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      return bodies;
    }
  }
}
