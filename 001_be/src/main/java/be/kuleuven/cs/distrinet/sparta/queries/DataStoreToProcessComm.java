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
 * A pattern-specific query specification that can instantiate Matcher in a type-safe way.
 * 
 * <p>
 * Original source:
 * <code><pre>
 * pattern dataStoreToProcessComm(threatened: DataStore, p2: Process, df:DataFlow, t:ThreatType) {
 * 	find threatApplicable(threatened, t, "DataStoreToProcess");
 * 	find communication(threatened,df,p2);
 * } or {
 * 	find threatApplicable(threatened,t,"ProcessToDataStore*");
 * 	find communication(p2,df,threatened);
 * }
 * </pre></code>
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class DataStoreToProcessComm extends BaseGeneratedEMFQuerySpecification<DataStoreToProcessComm.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.dataStoreToProcessComm pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>
   * Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a multiset of matches of the pattern.
   * 
   * <p>
   * Original source:
   * <code><pre>
   * pattern dataStoreToProcessComm(threatened: DataStore, p2: Process, df:DataFlow, t:ThreatType) {
   * 	find threatApplicable(threatened, t, "DataStoreToProcess");
   * 	find communication(threatened,df,p2);
   * } or {
   * 	find threatApplicable(threatened,t,"ProcessToDataStore*");
   * 	find communication(p2,df,threatened);
   * }
   * </pre></code>
   * 
   * @see Matcher
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    private DataStore fThreatened;
    
    private Process fP2;
    
    private DataFlow fDf;
    
    private ThreatType fT;
    
    /**
     * Names are in positional order, index 0 through 3. This must agree with get(int), toArray,
     * the POSITION_* constants in Matcher, and the parameter lists of GeneratedPQuery.
     */
    private static List<String> parameterNames = makeImmutableList("threatened", "p2", "df", "t");
    
    /**
     * The constructor is private, so Mutable and Immutable below are the only subclasses, and the
     * factory methods are the only way to create one.
     */
    private Match(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      this.fThreatened = pThreatened;
      this.fP2 = pP2;
      this.fDf = pDf;
      this.fT = pT;
    }
    
    @Override
    public Object get(final String parameterName) {
      // A switch on a String throws NullPointerException when the name is null. set(String,
      // Object) instead compares with the literal first, so it returns false for a null name.
      switch(parameterName) {
          case "threatened": return this.fThreatened;
          case "p2": return this.fP2;
          case "df": return this.fDf;
          case "t": return this.fT;
          // An unknown name yields null, which cannot be told apart from a known parameter that is
          // unbound.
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
          // An index outside 0..3 returns null rather than throwing.
          default: return null;
      }
    }
    
    public DataStore getThreatened() {
      return this.fThreatened;
    }
    
    public Process getP2() {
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
      // Every setter throws UnsupportedOperationException on an Immutable match. Only matches from
      // newEmptyMatch or newMutableMatch can be filled.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("threatened".equals(parameterName) ) {
          // A value of the wrong type throws ClassCastException here, leaving the field unchanged.
          // Null passes the cast and unbinds the parameter.
          this.fThreatened = (DataStore) newValue;
          return true;
      }
      if ("p2".equals(parameterName) ) {
          this.fP2 = (Process) newValue;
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
      // An unrecognised name changes nothing and is reported only through the false return.
      return false;
    }
    
    public void setThreatened(final DataStore pThreatened) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fThreatened = pThreatened;
    }
    
    public void setP2(final Process pP2) {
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
      return "be.kuleuven.cs.distrinet.sparta.queries.dataStoreToProcessComm";
    }
    
    @Override
    public List<String> parameterNames() {
      return DataStoreToProcessComm.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // A fresh array is built on every call, in parameter order. Matcher methods pass it on as
      // the filter, where null means unbound.
      return new Object[]{fThreatened, fP2, fDf, fT};
    }
    
    @Override
    public DataStoreToProcessComm.Match toImmutable() {
      // A mutable match yields an independent immutable copy; an immutable one returns itself.
      return isMutable() ? newMatch(fThreatened, fP2, fDf, fT) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // An example of the output is "threatened"=a, "p2"=b, "df"=c, "t"=d, with each value
      // rendered by prettyPrintValue and no trailing separator.
      result.append("\"threatened\"=" + prettyPrintValue(fThreatened) + ", ");
      
      result.append("\"p2\"=" + prettyPrintValue(fP2) + ", ");
      
      result.append("\"df\"=" + prettyPrintValue(fDf) + ", ");
      
      result.append("\"t\"=" + prettyPrintValue(fT));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash covers only the four values, not mutability. A mutable match changed after being
      // put into a hash-based collection can no longer be found there.
      return Objects.hash(fThreatened, fP2, fDf, fT);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      if ((obj instanceof DataStoreToProcessComm.Match)) {
          DataStoreToProcessComm.Match other = (DataStoreToProcessComm.Match) obj;
          // The instanceof test is against the abstract Match, so a Mutable and an Immutable with
          // equal values compare equal.
          return Objects.equals(fThreatened, other.fThreatened) && Objects.equals(fP2, other.fP2) && Objects.equals(fDf, other.fDf) && Objects.equals(fT, other.fT);
      } else {
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          // Any other IPatternMatch is equal when it shares this specification and its toArray
          // holds equal values position by position.
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public DataStoreToProcessComm specification() {
      // Every match reports the one shared specification, which is what equals compares against
      // for foreign match objects.
      return DataStoreToProcessComm.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static DataStoreToProcessComm.Match newEmptyMatch() {
      // All four fields null means no parameter is bound, so as matcher input this filters
      // nothing.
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
    public static DataStoreToProcessComm.Match newMutableMatch(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // Null arguments leave a parameter unbound. The fields may be changed later through the
      // setters.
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
    public static DataStoreToProcessComm.Match newMatch(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // Null arguments leave a parameter unbound. The returned match rejects every setter.
      return new Immutable(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * isMutable returning true enables the setters inherited from Match.
     */
    private static final class Mutable extends DataStoreToProcessComm.Match {
      Mutable(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    /**
     * isMutable returning false makes every setter throw and lets toImmutable return this.
     */
    private static final class Immutable extends DataStoreToProcessComm.Match {
      Immutable(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.dataStoreToProcessComm pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(Notifier)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * <p>Original source:
   * <code><pre>
   * pattern dataStoreToProcessComm(threatened: DataStore, p2: Process, df:DataFlow, t:ThreatType) {
   * 	find threatApplicable(threatened, t, "DataStoreToProcess");
   * 	find communication(threatened,df,p2);
   * } or {
   * 	find threatApplicable(threatened,t,"ProcessToDataStore*");
   * 	find communication(p2,df,threatened);
   * }
   * </pre></code>
   * 
   * @see Match
   * @see DataStoreToProcessComm
   * 
   */
  public static class Matcher extends BaseMatcher<DataStoreToProcessComm.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates from this engine.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static DataStoreToProcessComm.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      DataStoreToProcessComm.Matcher matcher = engine.getExistingMatcher(querySpecification());
      // An existing matcher for this specification is reused. A new one is requested from the
      // engine only when none exists, so repeated calls share one matcher per engine.
      if (matcher == null) {
          matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * This path does not consult any engine, unlike on(ViatraQueryEngine).
     */
    public static DataStoreToProcessComm.Matcher create() {
      return new DataStoreToProcessComm.Matcher();
    }
    
    /**
     * These positions must match the order of parameterNames and of GeneratedPQuery.parameters.
     */
    private static final int POSITION_THREATENED = 0;
    
    private static final int POSITION_P2 = 1;
    
    private static final int POSITION_DF = 2;
    
    private static final int POSITION_T = 3;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(DataStoreToProcessComm.Matcher.class);
    
    private Matcher() {
      // The constructor is private; matchers come only from on(engine) or create().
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
    public Collection<DataStoreToProcessComm.Match> getAllMatches(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // Collecting into a set merges matches that are equal by value, including the same tuple
      // reached through both pattern bodies.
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
    public Stream<DataStoreToProcessComm.Match> streamAllMatches(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllMatches(new Object[]{pThreatened, pP2, pDf, pT});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<DataStoreToProcessComm.Match> getOneArbitraryMatch(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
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
    public boolean hasMatch(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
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
    public int countMatches(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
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
    public boolean forOneArbitraryMatch(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT, final Consumer<? super DataStoreToProcessComm.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pThreatened, pP2, pDf, pT}, processor);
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
    public DataStoreToProcessComm.Match newMatch(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // This delegates to Match.newMatch, so the result is immutable.
      return DataStoreToProcessComm.Match.newMatch(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<DataStore> rawStreamAllValuesOfthreatened(final Object[] parameters) {
      // Every value at the threatened position is cast to DataStore. parameters uses the same
      // null-means-unbound layout as toArray.
      return rawStreamAllValues(POSITION_THREATENED, parameters).map(DataStore.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfthreatened() {
      // emptyArray() is passed so that no parameter is fixed.
      return rawStreamAllValuesOfthreatened(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfthreatened() {
      return rawStreamAllValuesOfthreatened(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfthreatened(final DataStoreToProcessComm.Match partialMatch) {
      // Whatever the partial match holds for threatened is passed as well. The overloads that take
      // the other three values always put null there.
      return rawStreamAllValuesOfthreatened(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfthreatened(final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // Position 0 is forced to null so threatened stays unbound while the other three values
      // filter.
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfthreatened(final DataStoreToProcessComm.Match partialMatch) {
      return rawStreamAllValuesOfthreatened(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfthreatened(final Process pP2, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<Process> rawStreamAllValuesOfp2(final Object[] parameters) {
      return rawStreamAllValues(POSITION_P2, parameters).map(Process.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Process> getAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<Process> streamAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<Process> streamAllValuesOfp2(final DataStoreToProcessComm.Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<Process> streamAllValuesOfp2(final DataStore pThreatened, final DataFlow pDf, final ThreatType pT) {
      // p2 is left unbound at position 1; the given values fix the rest.
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Process> getAllValuesOfp2(final DataStoreToProcessComm.Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Process> getAllValuesOfp2(final DataStore pThreatened, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Stream of all values or empty stream if there are no matches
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
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf() {
      return rawStreamAllValuesOfdf(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final DataStoreToProcessComm.Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final DataStore pThreatened, final Process pP2, final ThreatType pT) {
      // df is left unbound at position 2.
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final DataStoreToProcessComm.Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final DataStore pThreatened, final Process pP2, final ThreatType pT) {
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Stream of all values or empty stream if there are no matches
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
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final DataStoreToProcessComm.Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final DataStore pThreatened, final Process pP2, final DataFlow pDf) {
      // t is left unbound at position 3.
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null});
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOft(final DataStoreToProcessComm.Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOft(final DataStore pThreatened, final Process pP2, final DataFlow pDf) {
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null}).collect(Collectors.toSet());
    }
    
    @Override
    protected DataStoreToProcessComm.Match tupleToMatch(final Tuple t) {
      try {
          // A mistyped tuple element is logged and null is returned instead of a match, so callers
          // must tolerate null. A null element passes the casts and gives an unbound field.
          return DataStoreToProcessComm.Match.newMatch((DataStore) t.get(POSITION_THREATENED), (Process) t.get(POSITION_P2), (DataFlow) t.get(POSITION_DF), (ThreatType) t.get(POSITION_T));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected DataStoreToProcessComm.Match arrayToMatch(final Object[] match) {
      try {
          // This follows the same rule as tupleToMatch: a wrong type gives null after logging, and
          // a null element stays unbound.
          return DataStoreToProcessComm.Match.newMatch((DataStore) match[POSITION_THREATENED], (Process) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected DataStoreToProcessComm.Match arrayToMatchMutable(final Object[] match) {
      try {
          // This is the same conversion as arrayToMatch, but the result is mutable and can be
          // refined with the setters.
          return DataStoreToProcessComm.Match.newMutableMatch((DataStore) match[POSITION_THREATENED], (Process) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<DataStoreToProcessComm.Matcher> querySpecification() {
      // This returns the same singleton as DataStoreToProcessComm.instance().
      return DataStoreToProcessComm.instance();
    }
  }
  
  private DataStoreToProcessComm() {
    // The specification wraps the single GeneratedPQuery instance; the constructor is private so
    // LazyHolder owns the only instance.
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static DataStoreToProcessComm instance() {
    try{
        // The first read of LazyHolder.INSTANCE triggers LazyHolder's class initialization, which
        // constructs the specification and finishes its internal setup. A failure there arrives as
        // ExceptionInInitializerError and is rethrown through processInitializerError. Under Java
        // rules, later calls after a failed initialization get NoClassDefFoundError instead, which
        // this catch does not handle.
        return DataStoreToProcessComm.LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected DataStoreToProcessComm.Matcher instantiate(final ViatraQueryEngine engine) {
    // Going through on(engine) means instantiating twice on one engine yields the matcher already
    // registered there.
    return DataStoreToProcessComm.Matcher.on(engine);
  }
  
  @Override
  public DataStoreToProcessComm.Matcher instantiate() {
    return DataStoreToProcessComm.Matcher.create();
  }
  
  @Override
  public DataStoreToProcessComm.Match newEmptyMatch() {
    return DataStoreToProcessComm.Match.newEmptyMatch();
  }
  
  @Override
  public DataStoreToProcessComm.Match newMatch(final Object... parameters) {
    // Unlike arrayToMatch, a wrong element type throws ClassCastException to the caller here.
    // Fewer than four elements throws ArrayIndexOutOfBoundsException.
    return DataStoreToProcessComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.Process) parameters[1], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) parameters[2], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) parameters[3]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link DataStoreToProcessComm} to be created
   *     <b>not</b> at the class load time of the outer class, 
   *     but rather at the first call to {@link DataStoreToProcessComm#instance()}.
   * 
   */
  private static class LazyHolder {
    private final static DataStoreToProcessComm INSTANCE = new DataStoreToProcessComm();
    
    /**
     * This field must stay below INSTANCE. Static initializers run in textual order, so INSTANCE
     * is already built when ensureInitialized dereferences it; swapping the two lines would throw
     * a NullPointerException during class initialization.
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private final static DataStoreToProcessComm.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT lets callers either bind this parameter or leave it null for the engine to enumerate.
     * The same holds for the other three parameters.
     */
    private final PParameter threatenedParameter = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")), PParameterDirection.INOUT);
    
    private final PParameter p2Parameter = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.Process", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "Process")), PParameterDirection.INOUT);
    
    private final PParameter dfParameter = new PParameter("df", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);
    
    private final PParameter tParameter = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * This list order defines the tuple positions used by every accessor in Match and Matcher.
     */
    private final List<PParameter> parameters = Arrays.asList(threatenedParameter, p2Parameter, dfParameter, tParameter);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // The name must equal Match.patternName() so both sides identify the same pattern.
      return "be.kuleuven.cs.distrinet.sparta.queries.dataStoreToProcessComm";
    }
    
    @Override
    public List<String> getParameterNames() {
      // A new list is returned on each call, in the same order as parameters.
      return Arrays.asList("threatened","p2","df","t");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // No backend is fixed and the requirement is UNSPECIFIED, leaving the choice of evaluation
      // backend to the engine.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // A LinkedHashSet keeps the two bodies in insertion order. The bodies are the alternatives
      // of the pattern, so a tuple is a match if either body accepts it.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          PBody body = new PBody(this);
          // getOrCreateVariableByName returns the same PVariable for the same name within one
          // body. Each body therefore needs its own four lookups, and the constraints inside a
          // body share variables through these names.
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_df = body.getOrCreateVariableByName("df");
          PVariable var_t = body.getOrCreateVariableByName("t");
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          // The exported parameters must follow the order of the parameters list (threatened, p2,
          // df, t). Positions in result tuples, the POSITION_* constants and Match.get(int) all
          // rely on this order.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, threatenedParameter),
             new ExportedParameter(body, var_p2, p2Parameter),
             new ExportedParameter(body, var_df, dfParameter),
             new ExportedParameter(body, var_t, tParameter)
          ));
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          // A pattern call takes only variables, so the string literal is bound to this hidden
          // variable first and the variable is then passed as the third argument to
          // threatApplicable. Its name is unique within this body.
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          // Only the exact literal "DataStoreToProcess" is bound here. The call that uses it
          // follows below.
          new ConstantValue(body, var__virtual_0_, "DataStoreToProcess");
          // 	find threatApplicable(threatened, t, "DataStoreToProcess")
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
          // 	find communication(threatened,df,p2)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_df, var_p2), Communication.instance().getInternalQueryRepresentation());
          // In this body, communication receives threatened in the first position and p2 in the
          // third. Swapping them would change which direction of flow this body accepts.
          bodies.add(body);
      }
      {
          // The second body mirrors the first with two differences: the constant is
          // "ProcessToDataStore*", and communication is called with p2 first and threatened third.
          // The same (threatened, p2, df, t) tuple can satisfy both bodies. Such a result is one
          // match, because Match equality depends only on the four values.
          PBody body = new PBody(this);
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_df = body.getOrCreateVariableByName("df");
          PVariable var_t = body.getOrCreateVariableByName("t");
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, threatenedParameter),
             new ExportedParameter(body, var_p2, p2Parameter),
             new ExportedParameter(body, var_df, dfParameter),
             new ExportedParameter(body, var_t, tParameter)
          ));
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          new ConstantValue(body, var__virtual_0_, "ProcessToDataStore*");
          // 	find threatApplicable(threatened,t,"ProcessToDataStore*")
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
          // 	find communication(p2,df,threatened)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_p2, var_df, var_threatened), Communication.instance().getInternalQueryRepresentation());
          bodies.add(body);
      }
      return bodies;
    }
  }
}
