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
 * <p>Pattern:
 * <pre>{@code
 * pattern dataStoreThroughProcessComm(threatened: DataStore, p2: Process, df: DataFlow, t : ThreatType) {
 * 	 find threatApplicable(threatened, t, "DataStoreThroughProcess");
 * 	 find communication(threatened, df, p2);
 * 	 find containerDiff(threatened,p2);
 * } or {
 * 	 find threatApplicable(threatened, t, "ProcessThroughDataStore*");
 * 	 find communication(p2, df, threatened);
 * 	 find containerDiff(threatened,p2);
 * }</pre>
 *
 * <p>Matcher class: {@link Matcher}.
 */
@SuppressWarnings("all")
public final class DataStoreThroughProcessComm extends BaseGeneratedEMFQuerySpecification<DataStoreThroughProcessComm.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.dataStoreThroughProcessComm pattern,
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
    /**
     * A null field means the parameter is unbound when the match is used as matcher input.
     */
    private DataStore fThreatened;
    
    private Process fP2;
    
    private DataFlow fDf;
    
    private ThreatType fT;
    
    /**
     * Must follow positions 0 to 3 as used by get(int) and toArray.
     */
    private static List<String> parameterNames = makeImmutableList("threatened", "p2", "df", "t");
    
    /**
     * Private, so only the nested Mutable and Immutable classes can create instances. Their
     * isMutable result decides whether setters work.
     */
    private Match(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      this.fThreatened = pThreatened;
      this.fP2 = pP2;
      this.fDf = pDf;
      this.fT = pT;
    }
    
    @Override
    public Object get(final String parameterName) {
      // A null name throws NullPointerException from the string switch. An unknown name returns
      // null.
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
      // Indexes follow the parameter order. Any other index returns null.
      switch(index) {
          case 0: return this.fThreatened;
          case 1: return this.fP2;
          case 2: return this.fDf;
          case 3: return this.fT;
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
      // Immutable matches reject every change. A value of the wrong type throws
      // ClassCastException, and null is accepted and unbinds the parameter. An unknown name
      // returns false and changes nothing.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("threatened".equals(parameterName) ) {
          this.fThreatened = (DataStore) newValue;
          return true;
      } else
      if ("p2".equals(parameterName) ) {
          this.fP2 = (Process) newValue;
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
      return "be.kuleuven.cs.distrinet.sparta.queries.dataStoreThroughProcessComm";
    }
    
    @Override
    public List<String> parameterNames() {
      return Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fThreatened, fP2, fDf, fT};
    }
    
    @Override
    public Match toImmutable() {
      // An immutable match is returned as is. A mutable one is copied, so later setter calls on it
      // do not affect the result.
      return isMutable() ? newMatch(fThreatened, fP2, fDf, fT) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"threatened\"=" + prettyPrintValue(fThreatened) + ", ");
      
      result.append("\"p2\"=" + prettyPrintValue(fP2) + ", ");
      
      result.append("\"df\"=" + prettyPrintValue(fDf) + ", ");
      
      result.append("\"t\"=" + prettyPrintValue(fT));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Uses the same fields as equals. Setters change these fields, so a mutable match's hash
      // changes after modification; it must not be changed while stored in a hash-based
      // collection.
      return Objects.hash(fThreatened, fP2, fDf, fT);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;}
      // Mutability is not compared, so a mutable and an immutable match holding the same values
      // are equal.
      if ((obj instanceof Match)) {
        Match other = (Match) obj;
        return Objects.equals(fThreatened, other.fThreatened) && Objects.equals(fP2, other.fP2) && Objects.equals(fDf, other.fDf) && Objects.equals(fT, other.fT);
      } else {
        // Against other match implementations, equality requires the same query specification and
        // equal values position by position.
        if (!(obj instanceof IPatternMatch))
          return false;
        IPatternMatch otherSig = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public DataStoreThroughProcessComm specification() {
      return DataStoreThroughProcessComm.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     *
     * @return the empty match.
     */
    public static Match newEmptyMatch() {
      // All four parameters start unbound.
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
     */
    public static Match newMutableMatch(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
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
    public static Match newMatch(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // The fields of the returned match cannot be changed; its setters throw
      // UnsupportedOperationException.
      return new Immutable(pThreatened, pP2, pDf, pT);
    }
    
    private static final class Mutable extends Match {
      Mutable(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends Match {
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
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.dataStoreThroughProcessComm pattern,
   * providing pattern-specific query methods.
   *
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   *
   * <p>Matches of the pattern will be represented as {@link Match}.
   *
   * <p>Pattern:
   * <pre>{@code
   * pattern dataStoreThroughProcessComm(threatened: DataStore, p2: Process, df: DataFlow, t : ThreatType) {
   * 	 find threatApplicable(threatened, t, "DataStoreThroughProcess");
   * 	 find communication(threatened, df, p2);
   * 	 find containerDiff(threatened,p2);
   * } or {
   * 	 find threatApplicable(threatened, t, "ProcessThroughDataStore*");
   * 	 find communication(p2, df, threatened);
   * 	 find containerDiff(threatened,p2);
   * }</pre>
   *
   * @see Match
   * @see DataStoreThroughProcessComm
   *
   */
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     *
     */
    public static Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // Reuses the matcher already registered for this specification in the engine. getMatcher is
      // reached only when none exists yet.
      if (matcher == null) {
        matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new matcher instance.
     *
     */
    public static Matcher create() {
      // The new matcher is not attached to any engine. The engine-less instantiate() returns this.
      return new Matcher();
    }
    
    /**
     * Indexes into match tuples and parameter arrays. They must agree with the order of
     * GeneratedPQuery's parameter list.
     */
    private static final int POSITION_THREATENED = 0;
    
    private static final int POSITION_P2 = 1;
    
    private static final int POSITION_DF = 2;
    
    private static final int POSITION_T = 3;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    /**
     * Creates a matcher for this query specification.
     *
     */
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
    public Collection<Match> getAllMatches(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // Collecting into a set merges matches with equal values, because Match equality compares
      // the four fields.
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
    public Stream<Match> streamAllMatches(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // Returns the engine's stream directly, without collecting it into a set.
      return rawStreamAllMatches(new Object[]{pThreatened, pP2, pDf, pT});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return an Optional holding a match represented as a Match object, or empty if no match is found.
     *
     */
    public Optional<Match> getOneArbitraryMatch(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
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
    public boolean forOneArbitraryMatch(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT, final Consumer<? super Match> processor) {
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
    public Match newMatch(final DataStore pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      return Match.newMatch(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     *
     */
    protected Stream<DataStore> rawStreamAllValuesOfthreatened(final Object[] parameters) {
      return rawStreamAllValues(POSITION_THREATENED, parameters).map(DataStore.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     *
     */
    public Set<DataStore> getAllValuesOfthreatened() {
      // emptyArray() leaves every parameter unbound, so values are drawn from all matches.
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
    public Stream<DataStore> streamAllValuesOfthreatened(final Match partialMatch) {
      // The whole partial match is passed, including any value it holds at the threatened
      // position.
      return rawStreamAllValuesOfthreatened(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     *
     */
    public Stream<DataStore> streamAllValuesOfthreatened(final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // Length 4 equals the parameter count. The threatened position is left null, so it stays
      // unbound and supplies the values returned.
      Object[] parArray = new Object[4];
      parArray[POSITION_P2] = pP2;
      parArray[POSITION_DF] = pDf;
      parArray[POSITION_T] = pT;
      return rawStreamAllValuesOfthreatened(parArray);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     *
     */
    public Set<DataStore> getAllValuesOfthreatened(final Match partialMatch) {
      return rawStreamAllValuesOfthreatened(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     *
     */
    public Set<DataStore> getAllValuesOfthreatened(final Process pP2, final DataFlow pDf, final ThreatType pT) {
      Object[] parArray = new Object[4];
      parArray[POSITION_P2] = pP2;
      parArray[POSITION_DF] = pDf;
      parArray[POSITION_T] = pT;
      return rawStreamAllValuesOfthreatened(parArray).collect(Collectors.toSet());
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
    public Stream<Process> streamAllValuesOfp2(final Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     *
     */
    public Stream<Process> streamAllValuesOfp2(final DataStore pThreatened, final DataFlow pDf, final ThreatType pT) {
      Object[] parArray = new Object[4];
      parArray[POSITION_THREATENED] = pThreatened;
      parArray[POSITION_DF] = pDf;
      parArray[POSITION_T] = pT;
      return rawStreamAllValuesOfp2(parArray);
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     *
     */
    public Set<Process> getAllValuesOfp2(final Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     *
     */
    public Set<Process> getAllValuesOfp2(final DataStore pThreatened, final DataFlow pDf, final ThreatType pT) {
      Object[] parArray = new Object[4];
      parArray[POSITION_THREATENED] = pThreatened;
      parArray[POSITION_DF] = pDf;
      parArray[POSITION_T] = pT;
      return rawStreamAllValuesOfp2(parArray).collect(Collectors.toSet());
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
    public Stream<DataFlow> streamAllValuesOfdf(final Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Stream of all values or empty stream if there are no matches
     *
     */
    public Stream<DataFlow> streamAllValuesOfdf(final DataStore pThreatened, final Process pP2, final ThreatType pT) {
      Object[] parArray = new Object[4];
      parArray[POSITION_THREATENED] = pThreatened;
      parArray[POSITION_P2] = pP2;
      parArray[POSITION_T] = pT;
      return rawStreamAllValuesOfdf(parArray);
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     *
     */
    public Set<DataFlow> getAllValuesOfdf(final Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     *
     */
    public Set<DataFlow> getAllValuesOfdf(final DataStore pThreatened, final Process pP2, final ThreatType pT) {
      Object[] parArray = new Object[4];
      parArray[POSITION_THREATENED] = pThreatened;
      parArray[POSITION_P2] = pP2;
      parArray[POSITION_T] = pT;
      return rawStreamAllValuesOfdf(parArray).collect(Collectors.toSet());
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
    public Stream<ThreatType> streamAllValuesOft(final Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Stream of all values or empty stream if there are no matches
     *
     */
    public Stream<ThreatType> streamAllValuesOft(final DataStore pThreatened, final Process pP2, final DataFlow pDf) {
      Object[] parArray = new Object[4];
      parArray[POSITION_THREATENED] = pThreatened;
      parArray[POSITION_P2] = pP2;
      parArray[POSITION_DF] = pDf;
      return rawStreamAllValuesOft(parArray);
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     *
     */
    public Set<ThreatType> getAllValuesOft(final Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     *
     */
    public Set<ThreatType> getAllValuesOft(final DataStore pThreatened, final Process pP2, final DataFlow pDf) {
      Object[] parArray = new Object[4];
      parArray[POSITION_THREATENED] = pThreatened;
      parArray[POSITION_P2] = pP2;
      parArray[POSITION_DF] = pDf;
      return rawStreamAllValuesOft(parArray).collect(Collectors.toSet());
    }
    
    @Override
    protected Match tupleToMatch(final Tuple t) {
      try {
          // Null elements pass the casts, so a tuple with unbound positions yields a match with
          // null fields. A wrongly typed element is logged, and null is returned instead of an
          // exception.
          return Match.newMatch((DataStore) t.get(POSITION_THREATENED), (Process) t.get(POSITION_P2), (DataFlow) t.get(POSITION_DF), (ThreatType) t.get(POSITION_T));
      } catch(ClassCastException e) {
          // The cause is logged, and the caller receives null instead of the exception.
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatch(final Object[] match) {
      try {
          return Match.newMatch((DataStore) match[POSITION_THREATENED], (Process) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same conversion as arrayToMatch, except that the result stays open to setter calls.
          return Match.newMutableMatch((DataStore) match[POSITION_THREATENED], (Process) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     *
     */
    public static IQuerySpecification<Matcher> querySpecification() {
      return DataStoreThroughProcessComm.instance();
    }
  }
  
  private DataStoreThroughProcessComm() {
    // Only LazyHolder calls this, which keeps a single instance per class loader.
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   *
   */
  public static DataStoreThroughProcessComm instance() {
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        // Only the first failing initialisation of LazyHolder raises ExceptionInInitializerError
        // and is converted here. Under Java class-loading rules, later calls find the class in an
        // error state and get NoClassDefFoundError, which this catch does not handle.
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected Matcher instantiate(final ViatraQueryEngine engine) {
    // Returns the engine's existing matcher for this query if one exists, otherwise one created by
    // the engine.
    return Matcher.on(engine);
  }
  
  @Override
  public Matcher instantiate() {
    return Matcher.create();
  }
  
  @Override
  public Match newEmptyMatch() {
    return Match.newEmptyMatch();
  }
  
  @Override
  public Match newMatch(final Object... parameters) {
    // Elements are read by position in parameter order. Fewer than four elements throw
    // ArrayIndexOutOfBoundsException, and a wrongly typed element throws ClassCastException,
    // because nothing is caught here.
    return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.Process) parameters[1], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) parameters[2], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) parameters[3]);
  }
  
  private static class LazyHolder {
    /**
     * The JVM loads LazyHolder only on the first call to instance(), so the query is built when it
     * is first needed and exactly once per class loader.
     */
    private static final DataStoreThroughProcessComm INSTANCE = new DataStoreThroughProcessComm();
    
    /**
     * Static fields are initialised in textual order, so INSTANCE is already constructed when this
     * runs. If this field were moved above INSTANCE, ensureInitialized would dereference null. The
     * value is always null; only the side effect of finishing the query's internal initialisation
     * matters.
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
      // Finishes initialisation of the query representation after the instance is fully
      // constructed.
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final DataStoreThroughProcessComm.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT lets each parameter either be bound by the caller or be produced by matching.
     */
    private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")), PParameterDirection.INOUT);
    
    private final PParameter parameter_p2 = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.Process", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "Process")), PParameterDirection.INOUT);
    
    private final PParameter parameter_df = new PParameter("df", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);
    
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * This list fixes positions 0 to 3. The POSITION_* constants, Match.get(int), Match.toArray,
     * both parameter-name lists and each body's exported parameters must all use this same order.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_threatened, parameter_p2, parameter_df, parameter_t);
    
    private GeneratedPQuery() {
      // PUBLIC visibility lets other patterns and client code call this query.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.dataStoreThroughProcessComm";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Must give the names in the same order as the parameters list.
      return Arrays.asList("threatened","p2","df","t");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A null backend factory with an UNSPECIFIED requirement leaves the choice of evaluation
      // backend to the engine.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // Each body is one alternative of the pattern's "or", and a match of either body is a match
      // of the pattern. The linked set keeps the bodies in declaration order.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
        PBody body = new PBody(this);
        PVariable var_threatened = body.getOrCreateVariableByName("threatened");
        PVariable var_p2 = body.getOrCreateVariableByName("p2");
        PVariable var_df = body.getOrCreateVariableByName("df");
        PVariable var_t = body.getOrCreateVariableByName("t");
        // Restricts each parameter variable to instances of its model type. The transitive key
        // also admits subtypes.
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        // Exported parameters must be listed in the same order as getParameters(), because matches
        // are read back by position.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_threatened, parameter_threatened),
           new ExportedParameter(body, var_p2, parameter_p2),
           new ExportedParameter(body, var_df, parameter_df),
           new ExportedParameter(body, var_t, parameter_t)
        ));
        // 	 find threatApplicable(threatened, t, "DataStoreThroughProcess");
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
        // A constant argument to a pattern call needs its own variable. Variables belong to one
        // body, so the same name in the second body is a separate variable.
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Binds the virtual variable to exactly this string for the call below.
        new ConstantValue(body, var__virtual_0_, "DataStoreThroughProcess");
        // The tuple must follow threatApplicable's parameter order: the element, the threat type,
        // then the string constant.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
        // 	 find communication(threatened, df, p2);
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_df, var_p2), Communication.instance().getInternalQueryRepresentation());
        // 	 find containerDiff(threatened,p2);
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      {
        // Second alternative. It creates its own variables because a variable cannot be shared
        // between bodies.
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
           new ExportedParameter(body, var_threatened, parameter_threatened),
           new ExportedParameter(body, var_p2, parameter_p2),
           new ExportedParameter(body, var_df, parameter_df),
           new ExportedParameter(body, var_t, parameter_t)
        ));
        // 	 find threatApplicable(threatened, t, "ProcessThroughDataStore*");
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // The string, trailing asterisk included, is passed unchanged as a constant. How it is
        // compared is decided inside threatApplicable.
        new ConstantValue(body, var__virtual_0_, "ProcessThroughDataStore*");
        // Same argument order as in the first body. Only the constant differs.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
        // 	 find communication(p2, df, threatened);
        new PositivePatternCall(body, Tuples.flatTupleOf(var_p2, var_df, var_threatened), Communication.instance().getInternalQueryRepresentation());
        // 	 find containerDiff(threatened,p2);
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
        // Unlike the first body, communication here takes p2 first and threatened last, so this
        // alternative matches the opposite argument order. containerDiff keeps the same argument
        // order in both bodies.
        bodies.add(body);
      }
      return bodies;
    }
  }
}
