package be.kuleuven.cs.distrinet.sparta.queries;

import be.kuleuven.cs.distrinet.sparta.queries.internal.ThreatApplicable;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore;
import be.kuleuven.cs.distrinet.sparta.spartamodel.Process;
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
 * <p>
 * Query specification of the pattern <code>processThroughDataStoreComm(threatened : Process, p2 : DataStore, df : DataFlow, t : ThreatType)</code>.
 * </p>
 */
@SuppressWarnings("all")
public final class ProcessThroughDataStoreComm extends BaseGeneratedEMFQuerySpecification<ProcessThroughDataStoreComm.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.processThroughDataStoreComm pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   */
  public abstract static class Match extends BasePatternMatch {
    private Process fThreatened;
    
    private DataStore fP2;
    
    private DataFlow fDf;
    
    private ThreatType fT;
    
    /**
     * The order must match the Matcher's POSITION constants and toArray(), because get(int) and
     * get(String) must agree on each position.
     */
    private static List<String> parameterNames = makeImmutableList("threatened", "p2", "df", "t");
    
    private Match(final Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      this.fThreatened = pThreatened;
      this.fP2 = pP2;
      this.fDf = pDf;
      this.fT = pT;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name returns null, the same as an unbound parameter, so a misspelt name cannot
      // be told apart from an empty slot.
      switch(parameterName) {
          case "threatened": return this.fThreatened;
          case "p2": return this.fP2;
          case "df": return this.fDf;
          case "t": return this.fT;
          default: return null;
      }
    }
    
    @Override
    public Object get(final int index) {
      // Any index outside 0 to 3 returns null instead of throwing.
      switch(index) {
          case 0: return this.fThreatened;
          case 1: return this.fP2;
          case 2: return this.fDf;
          case 3: return this.fT;
          default: return null;
      }
    }
    
    public Process getThreatened() {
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
      // An immutable match rejects every write. On a mutable match an unknown name returns false
      // and changes nothing, and a value of the wrong type fails with ClassCastException before
      // any field is written.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("threatened".equals(parameterName) ) {
          this.fThreatened = (Process) newValue;
          return true;
      } else
      if ("p2".equals(parameterName) ) {
          this.fP2 = (DataStore) newValue;
          return true;
      } else
      if ("df".equals(parameterName) ) {
          this.fDf = (DataFlow) newValue;
          return true;
      } else
      if ("t".equals(parameterName) ) {
          this.fT = (ThreatType) newValue;
          return true;
      }
      return false;
    }
    
    public void setThreatened(final Process pThreatened) {
      // Setters throw the same way as set(String, Object) when the match is immutable.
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
      return "be.kuleuven.cs.distrinet.sparta.queries.processThroughDataStoreComm";
    }
    
    @Override
    public List<String> parameterNames() {
      return ProcessThroughDataStoreComm.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // Element order is the positional order 0 to 3. equals() compares other match kinds through
      // this array.
      return new Object[]{fThreatened, fP2, fDf, fT};
    }
    
    @Override
    public Match toImmutable() {
      // A mutable match is copied into a new immutable one. An immutable match is returned as is,
      // because it cannot change.
      return isMutable() ? newMatch(fThreatened, fP2, fDf, fT) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // For example, a match with only t unbound prints as "threatened"=<value>, "p2"=<value>,
      // "df"=<value>, "t"=<the printed form of null>.
      result.append("\"threatened\"=" + prettyPrintValue(fThreatened) + ", ");
      
      result.append("\"p2\"=" + prettyPrintValue(fP2) + ", ");
      
      result.append("\"df\"=" + prettyPrintValue(fDf) + ", ");
      
      result.append("\"t\"=" + prettyPrintValue(fT));
      
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash covers all four fields. Changing a mutable match after putting it in a hash-based
      // collection leaves it under its old hash.
      return Objects.hash(fThreatened, fP2, fDf, fT);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Mutable and Immutable are both this type, so a mutable and an immutable match with the
      // same values are equal.
      if ((obj instanceof ProcessThroughDataStoreComm.Match)) {
          ProcessThroughDataStoreComm.Match other = (ProcessThroughDataStoreComm.Match) obj;
          return Objects.equals(fThreatened, other.fThreatened) && Objects.equals(fP2, other.fP2) && Objects.equals(fDf, other.fDf) && Objects.equals(fT, other.fT);
      } else {
          // Any other IPatternMatch counts as equal only with the same specification and
          // deep-equal values in the same positions.
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public ProcessThroughDataStoreComm specification() {
      return ProcessThroughDataStoreComm.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a new partial or complete match.
     * 
     * @return the empty match.
     */
    public static Match newEmptyMatch() {
      // All four slots null means no parameter is bound, so querying with this match leaves every
      // parameter free.
      return new Mutable(null, null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a new partial or complete match.
     * 
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static Match newMutableMatch(final Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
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
    public static Match newMatch(final Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Immutable means set() and the setters throw. Use newMutableMatch to fill fields
      // afterwards.
      return new Immutable(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * The two subclasses differ only in isMutable(), which is the single switch the write guards
     * check.
     */
    private static final class Mutable extends ProcessThroughDataStoreComm.Match {
      Mutable(final Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends ProcessThroughDataStoreComm.Match {
      Immutable(final Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.processThroughDataStoreComm pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern can be enumerated, and one can also navigate between counterparts in bound parameters.
   * 
   * @see Match
   * @see ProcessThroughDataStoreComm
   * 
   */
  public static class Matcher extends BaseMatcher<ProcessThroughDataStoreComm.Match> {
    /**
     * These indexes must follow the order of the parameters list in GeneratedPQuery.
     */
    private static final int POSITION_THREATENED = 0;
    
    private static final int POSITION_P2 = 1;
    
    private static final int POSITION_DF = 2;
    
    private static final int POSITION_T = 3;
    
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static ProcessThroughDataStoreComm.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      ProcessThroughDataStoreComm.Matcher matcher = engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
          // Only when the engine has none yet is a matcher created and registered for this
          // specification.
          matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return an initialized matcher
     * @noreference This method is for internal matcher initialization by the framework, do not call it manually.
     * 
     */
    public static ProcessThroughDataStoreComm.Matcher create() {
      return new Matcher();
    }
    
    /**
     * Used only to report tuples or arrays whose elements have the wrong types.
     */
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(ProcessThroughDataStoreComm.Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<ProcessThroughDataStoreComm.Match> getAllMatches(final Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Collecting into a Set drops duplicate matches and gives no particular order.
      return rawStreamAllMatches(new Object[]{pThreatened, pP2, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<ProcessThroughDataStoreComm.Match> streamAllMatches(final Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Same as getAllMatches, but matches are produced lazily and may repeat order differently
      // between calls.
      return rawStreamAllMatches(new Object[]{pThreatened, pP2, pDf, pT});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return an Optional holding a match represented as a Match object, empty if no match is found.
     * 
     */
    public Optional<ProcessThroughDataStoreComm.Match> getOneArbitraryMatch(final Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Returns an empty Optional when no match conforms to the bound values.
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
    public boolean hasMatch(final Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // With every argument null, this is true exactly when the pattern has any match at all.
      return rawHasMatch(new Object[]{pThreatened, pP2, pDf, pT});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      return rawCountMatches(new Object[]{pThreatened, pP2, pDf, pT});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT, final Consumer<? super ProcessThroughDataStoreComm.Match> processor) {
      // The processor runs at most once, and only when a conforming match exists.
      return rawForOneArbitraryMatch(new Object[]{pThreatened, pP2, pDf, pT}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link ProcessThroughDataStoreComm.Match#newEmptyMatch()} to obtain a mutable match object.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public ProcessThroughDataStoreComm.Match newMatch(final Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      return ProcessThroughDataStoreComm.Match.newMatch(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Stream of all values.
     * 
     */
    protected Stream<Process> rawStreamAllValuesOfthreatened(final Object[] parameters) {
      // Values are read from position 0 of each conforming match and cast to Process.
      return rawStreamAllValues(POSITION_THREATENED, parameters).map(Process.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values.
     * 
     */
    public Set<Process> getAllValuesOfthreatened() {
      // Called with no parameter bound, so every match in the current result contributes its
      // threatened value.
      return rawStreamAllValuesOfthreatened(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Stream of all values.
     * 
     */
    public Stream<Process> streamAllValuesOfthreatened() {
      return rawStreamAllValuesOfthreatened(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Stream of all values.
     * 
     */
    public Stream<Process> streamAllValuesOfthreatened(final ProcessThroughDataStoreComm.Match partialMatch) {
      // Bound fields of the partial match restrict the result, while its null fields stay free.
      return rawStreamAllValuesOfthreatened(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Stream of all values.
     * 
     */
    public Stream<Process> streamAllValuesOfthreatened(final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // The array has four slots and the slot for threatened stays null, so that parameter is the
      // free one being enumerated.
      Object[] parameters = new Object[4];
      parameters[POSITION_P2] = pP2;
      parameters[POSITION_DF] = pDf;
      parameters[POSITION_T] = pT;
      return rawStreamAllValuesOfthreatened(parameters);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values.
     * 
     */
    public Set<Process> getAllValuesOfthreatened(final ProcessThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfthreatened(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values.
     * 
     */
    public Set<Process> getAllValuesOfthreatened(final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // As above: slot 0 stays null and the other three take the given values, where null also
      // means unbound.
      Object[] parameters = new Object[4];
      parameters[POSITION_P2] = pP2;
      parameters[POSITION_DF] = pDf;
      parameters[POSITION_T] = pT;
      return rawStreamAllValuesOfthreatened(parameters).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Stream of all values.
     * 
     */
    protected Stream<DataStore> rawStreamAllValuesOfp2(final Object[] parameters) {
      return rawStreamAllValues(POSITION_P2, parameters).map(DataStore.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values.
     * 
     */
    public Set<DataStore> getAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Stream of all values.
     * 
     */
    public Stream<DataStore> streamAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Stream of all values.
     * 
     */
    public Stream<DataStore> streamAllValuesOfp2(final ProcessThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Stream of all values.
     * 
     */
    public Stream<DataStore> streamAllValuesOfp2(final Process pThreatened, final DataFlow pDf, final ThreatType pT) {
      // Slot 1, p2, is left null so it is the parameter collected.
      Object[] parameters = new Object[4];
      parameters[POSITION_THREATENED] = pThreatened;
      parameters[POSITION_DF] = pDf;
      parameters[POSITION_T] = pT;
      return rawStreamAllValuesOfp2(parameters);
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values.
     * 
     */
    public Set<DataStore> getAllValuesOfp2(final ProcessThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values.
     * 
     */
    public Set<DataStore> getAllValuesOfp2(final Process pThreatened, final DataFlow pDf, final ThreatType pT) {
      Object[] parameters = new Object[4];
      parameters[POSITION_THREATENED] = pThreatened;
      parameters[POSITION_DF] = pDf;
      parameters[POSITION_T] = pT;
      return rawStreamAllValuesOfp2(parameters).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Stream of all values.
     * 
     */
    protected Stream<DataFlow> rawStreamAllValuesOfdf(final Object[] parameters) {
      return rawStreamAllValues(POSITION_DF, parameters).map(DataFlow.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values.
     * 
     */
    public Set<DataFlow> getAllValuesOfdf() {
      return rawStreamAllValuesOfdf(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Stream of all values.
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf() {
      return rawStreamAllValuesOfdf(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Stream of all values.
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final ProcessThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Stream of all values.
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final Process pThreatened, final DataStore pP2, final ThreatType pT) {
      // Slot 2, df, is left null so it is the parameter collected.
      Object[] parameters = new Object[4];
      parameters[POSITION_THREATENED] = pThreatened;
      parameters[POSITION_P2] = pP2;
      parameters[POSITION_T] = pT;
      return rawStreamAllValuesOfdf(parameters);
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values.
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final ProcessThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values.
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final Process pThreatened, final DataStore pP2, final ThreatType pT) {
      Object[] parameters = new Object[4];
      parameters[POSITION_THREATENED] = pThreatened;
      parameters[POSITION_P2] = pP2;
      parameters[POSITION_T] = pT;
      return rawStreamAllValuesOfdf(parameters).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Stream of all values.
     * 
     */
    protected Stream<ThreatType> rawStreamAllValuesOft(final Object[] parameters) {
      return rawStreamAllValues(POSITION_T, parameters).map(ThreatType.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values.
     * 
     */
    public Set<ThreatType> getAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Stream of all values.
     * 
     */
    public Stream<ThreatType> streamAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Stream of all values.
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final ProcessThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Stream of all values.
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final Process pThreatened, final DataStore pP2, final DataFlow pDf) {
      // Slot 3, t, is left null so it is the parameter collected.
      Object[] parameters = new Object[4];
      parameters[POSITION_THREATENED] = pThreatened;
      parameters[POSITION_P2] = pP2;
      parameters[POSITION_DF] = pDf;
      return rawStreamAllValuesOft(parameters);
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values.
     * 
     */
    public Set<ThreatType> getAllValuesOft(final ProcessThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values.
     * 
     */
    public Set<ThreatType> getAllValuesOft(final Process pThreatened, final DataStore pP2, final DataFlow pDf) {
      Object[] parameters = new Object[4];
      parameters[POSITION_THREATENED] = pThreatened;
      parameters[POSITION_P2] = pP2;
      parameters[POSITION_DF] = pDf;
      return rawStreamAllValuesOft(parameters).collect(Collectors.toSet());
    }
    
    @Override
    protected ProcessThroughDataStoreComm.Match tupleToMatch(final Tuple t) {
      try {
          // Each tuple element is cast to the type declared for its position. One wrong type
          // aborts the whole conversion.
          return ProcessThroughDataStoreComm.Match.newMatch((Process) t.get(POSITION_THREATENED), (DataStore) t.get(POSITION_P2), (DataFlow) t.get(POSITION_DF), (ThreatType) t.get(POSITION_T));
      } catch(ClassCastException e) {
          // A typing error is logged and null is returned, so callers receive null instead of an
          // exception.
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ProcessThroughDataStoreComm.Match arrayToMatch(final Object[] match) {
      try {
          return ProcessThroughDataStoreComm.Match.newMatch((Process) match[POSITION_THREATENED], (DataStore) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          // Same handling as tupleToMatch: log the error and return null.
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ProcessThroughDataStoreComm.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same as arrayToMatch, except the resulting match can be changed afterwards.
          return ProcessThroughDataStoreComm.Match.newMutableMatch((Process) match[POSITION_THREATENED], (DataStore) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<ProcessThroughDataStoreComm.Matcher> querySpecification() {
      // Always the same object as ProcessThroughDataStoreComm.instance().
      return ProcessThroughDataStoreComm.instance();
    }
  }
  
  /**
   * Only LazyHolder calls this, so the specification stays a single instance.
   */
  private ProcessThroughDataStoreComm() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static ProcessThroughDataStoreComm instance() {
    // The first read of LazyHolder.INSTANCE triggers construction and initialization of the query.
    // Nothing is built when the outer class loads.
    try{
        return ProcessThroughDataStoreComm.LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        // A failure during holder initialization arrives as ExceptionInInitializerError. It is
        // passed to processInitializerError, and whatever that returns is thrown in its place.
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected ProcessThroughDataStoreComm.Matcher instantiate(final ViatraQueryEngine engine) {
    // Returns the engine's shared matcher when one already exists, rather than always building a
    // new one.
    return ProcessThroughDataStoreComm.Matcher.on(engine);
  }
  
  @Override
  public ProcessThroughDataStoreComm.Matcher instantiate() {
    // Builds a matcher without registering it in any engine.
    return ProcessThroughDataStoreComm.Matcher.create();
  }
  
  @Override
  public ProcessThroughDataStoreComm.Match newEmptyMatch() {
    return ProcessThroughDataStoreComm.Match.newEmptyMatch();
  }
  
  @Override
  public ProcessThroughDataStoreComm.Match newMatch(final Object... parameters) {
    // Requires at least four arguments, in position order. Fewer raise
    // ArrayIndexOutOfBoundsException, and a wrongly typed entry raises ClassCastException, which
    // is not caught here as it is in arrayToMatch.
    return ProcessThroughDataStoreComm.Match.newMatch((Process) parameters[0], (DataStore) parameters[1], (DataFlow) parameters[2], (ThreatType) parameters[3]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link ProcessThroughDataStoreComm} to be created
   *     <b>not</b> at the class load time of the outer class,
   *     but rather at the first call to {@link ProcessThroughDataStoreComm#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * INSTANCE must be declared before STATIC_INITIALIZER. Static fields initialize in textual
     * order, so ensureInitialized() only finds a non-null INSTANCE if this field comes first.
     * Swapping the two declarations would make the initializer call a method on null.
     */
    private static final ProcessThroughDataStoreComm INSTANCE = new ProcessThroughDataStoreComm();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
      // This runs while LazyHolder is being initialized. An exception thrown here surfaces as
      // ExceptionInInitializerError at the first instance() call.
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final ProcessThroughDataStoreComm.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT means the caller may either bind this parameter to a fixed value or leave it null to
     * be enumerated.
     */
    private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.Process", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "Process")), PParameterDirection.INOUT);
    
    private final PParameter parameter_p2 = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")), PParameterDirection.INOUT);
    
    private final PParameter parameter_df = new PParameter("df", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);
    
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * This order fixes tuple positions: threatened=0, p2=1, df=2, t=3. The Matcher position
     * constants, Match.get(int), toArray() and newMatch(Object...) all rely on it.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_threatened, parameter_p2, parameter_df, parameter_t);
    
    private GeneratedPQuery() {
      // PUBLIC visibility lets other patterns call this one.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // Must equal Match.patternName(). Two matches of this pattern are recognized as the same
      // only through the same specification.
      return "be.kuleuven.cs.distrinet.sparta.queries.processThroughDataStoreComm";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Must list the same names in the same order as Match.parameterNames and the parameters
      // list.
      return Arrays.asList("threatened","p2","df","t");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    /**
     * Builds the pattern as two alternative bodies. A tuple matches the pattern if it satisfies
     * every constraint of at least one body.
     */
    @Override
    public Set<PBody> doGetContainedBodies() {
      // No backend is named and the backend requirement is UNSPECIFIED, so the engine's default
      // evaluation choice applies to this query.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // LinkedHashSet keeps the bodies in insertion order: first the process-to-store direction,
      // then the reverse.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          // First alternative: communication is called with threatened first, then df, then p2,
          // and the threat label is "ProcessThroughDataStore".
          PBody body = new PBody(this);
          // Each PBody has its own variables. The names here equal the parameter names so they can
          // be exported below, and the second body creates fresh ones.
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_df = body.getOrCreateVariableByName("df");
          PVariable var_t = body.getOrCreateVariableByName("t");
          // All four parameters, including t, get a type constraint. t's type is stated only in
          // this block, since no later constraint in the body repeats it.
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          // The exported parameters must follow the order of the parameters list, because tuple
          // positions 0 to 3 are taken from this order.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, parameter_threatened),
             new ExportedParameter(body, var_p2, parameter_p2),
             new ExportedParameter(body, var_df, parameter_df),
             new ExportedParameter(body, var_t, parameter_t)
          ));
          // 	Process(threatened)
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          // 	DataStore(p2)
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          // 	DataFlow(df)
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          // 	threatApplicable(threatened, t, "ProcessThroughDataStore")
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          // The label is bound as a constant to a helper variable, because a pattern call takes
          // variables, not literals. The string is passed to threatApplicable exactly as written.
          new ConstantValue(body, var__virtual_0_, "ProcessThroughDataStore");
          // Argument order must follow threatApplicable's own parameter order: process, threat
          // type, label. Swapping t and the label variable would bind the wrong values.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
          // 	communication(threatened, df, p2)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_df, var_p2), Communication.instance().getInternalQueryRepresentation());
          // 	containerDiff(threatened, p2)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
          // A body joins the query only once it is added to the set. A body built but not added
          // would be silently ignored.
          bodies.add(body);
      }
      {
          // Second alternative: the same shape as the first body, but communication is called with
          // p2 first and threatened last. The threat label is "DataStoreThroughProcess*".
          PBody body = new PBody(this);
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_df = body.getOrCreateVariableByName("df");
          PVariable var_t = body.getOrCreateVariableByName("t");
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, parameter_threatened),
             new ExportedParameter(body, var_p2, parameter_p2),
             new ExportedParameter(body, var_df, parameter_df),
             new ExportedParameter(body, var_t, parameter_t)
          ));
          // 	Process(threatened)
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          // 	DataStore(p2)
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          // 	DataFlow(df)
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          // 	threatApplicable(threatened, t, "DataStoreThroughProcess*")
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          // This literal, including its trailing asterisk, goes to threatApplicable unchanged. Any
          // special meaning of the asterisk lies only in how threatApplicable compares it.
          new ConstantValue(body, var__virtual_0_, "DataStoreThroughProcess*");
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
          // 	communication(p2, df, threatened)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_p2, var_df, var_threatened), Communication.instance().getInternalQueryRepresentation());
          // 	containerDiff(threatened, p2)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
          bodies.add(body);
      }
      return bodies;
    }
  }
}
