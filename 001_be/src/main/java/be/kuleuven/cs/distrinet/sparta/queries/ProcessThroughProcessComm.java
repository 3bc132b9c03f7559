package be.kuleuven.cs.distrinet.sparta.queries;

import be.kuleuven.cs.distrinet.sparta.queries.internal.ThreatApplicable;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow;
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
 * Query specification of the be.kuleuven.cs.distrinet.sparta.queries.processThroughProcessComm pattern.
 * 
 * <p>Use the pattern matcher on a given model via {@link Matcher#on(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link Match}.
 * 
 * @see Match
 * @see Matcher
 * 
 */
@SuppressWarnings("all")
public final class ProcessThroughProcessComm extends BaseGeneratedEMFQuerySpecification<ProcessThroughProcessComm.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.processThroughProcessComm pattern,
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
    private Process fThreatened;
    
    private Process fP2;
    
    private DataFlow fDf;
    
    private ThreatType fT;
    
    /**
     * The order must match toArray and the POSITION_ constants, and get(String) and set(String)
     * use the same names.
     */
    private static List<String> parameterNames = makeImmutableList("threatened", "p2", "df", "t");
    
    /**
     * Private, so only the nested Mutable and Immutable classes can extend Match.
     */
    private Match(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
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
          // An unknown name returns null, which cannot be told apart from an unbound parameter.
          default: return null;
      }
    }
    
    @Override
    public Object get(final int index) {
      	switch(index) {
      	    case Matcher.POSITION_THREATENED: return this.fThreatened;
      	    case Matcher.POSITION_P2: return this.fP2;
      	    case Matcher.POSITION_DF: return this.fDf;
      	    case Matcher.POSITION_T: return this.fT;
      	    // Any index outside 0 to 3 returns null.
      	    default: return null;
      	}
    }
    
    public Process getThreatened() {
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
      // An immutable match rejects every call, even for a name that is not a parameter.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("threatened".equals(parameterName) ) {
          // A value of the wrong type throws ClassCastException here instead of returning false.
          this.fThreatened = (Process) newValue;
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
      // False only for a name that is not one of the four parameters.
      return false;
    }
    
    public void setThreatened(final Process pThreatened) {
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
      return "be.kuleuven.cs.distrinet.sparta.queries.processThroughProcessComm";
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
      // A mutable match is copied so that later setter calls cannot change the returned value. An
      // immutable match cannot change, so it is returned as is.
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
      // The hash depends on fields that setters change. Modifying a Mutable match after adding it
      // to a hash-based collection leaves it under the old hash.
      return Objects.hash(fThreatened, fP2, fDf, fT);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Mutable and Immutable both pass this test, so a mutable and an immutable match with the
      // same values are equal.
      if ((obj instanceof Match)) {
          Match other = (Match) obj;
          return Objects.equals(fThreatened, other.fThreatened) && Objects.equals(fP2, other.fP2) && Objects.equals(fDf, other.fDf) && Objects.equals(fT, other.fT);
      } else {
          // A match of another implementation is equal if it has the same specification and equal
          // values at every position.
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          // deepEquals compares position by position, so a different array length means not equal.
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public ProcessThroughProcessComm specification() {
      return ProcessThroughProcessComm.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static Match newEmptyMatch() {
      // All four parameters are unbound.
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
    public static Match newMutableMatch(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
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
    public static Match newMatch(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      return new Immutable(pThreatened, pP2, pDf, pT);
    }
    
    private static final class Mutable extends Match {
      Mutable(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends Match {
      Immutable(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.processThroughProcessComm pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link Matcher#on(ViatraQueryEngine)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * 
   */
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // Reuses the engine's existing matcher. getMatcher is reached only when none exists yet.
      if (matcher == null) {
          matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new pattern matcher instance that is not registered in an engine.
     * Use {@link #on(ViatraQueryEngine)} to obtain the engine-managed instance.
     * 
     */
    public static Matcher create() {
      // The matcher is not registered with any engine.
      return new Matcher();
    }
    
    private Matcher() {
      super(querySpecification());
    }
    
    @Override
    protected Match tupleToMatch(final Tuple t) {
      try {
          // A cast fails only if the tuple does not hold the declared types. In that case the
          // error is logged and null is returned instead of throwing.
          return Match.newMatch((Process) t.get(POSITION_THREATENED), (Process) t.get(POSITION_P2), (DataFlow) t.get(POSITION_DF), (ThreatType) t.get(POSITION_T));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatch(final Object[] match) {
      try {
          // The array must have at least four elements. Otherwise ArrayIndexOutOfBoundsException
          // propagates, because only ClassCastException is caught.
          return Match.newMatch((Process) match[POSITION_THREATENED], (Process) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same rules as arrayToMatch, but the result accepts setter calls.
          return Match.newMutableMatch((Process) match[POSITION_THREATENED], (Process) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<ProcessThroughProcessComm.Matcher> querySpecification() {
      return ProcessThroughProcessComm.instance();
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
    public Collection<Match> getAllMatches(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // Collecting into a set drops duplicates by equals and keeps no order.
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
    public Stream<Match> streamAllMatches(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // A null argument leaves that parameter unbound.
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
    public Optional<Match> getOneArbitraryMatch(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // Returns an empty Optional when no match conforms.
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
    public boolean hasMatch(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // With every argument null, this is true exactly when the pattern has any match.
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
    public int countMatches(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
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
    public boolean forOneArbitraryMatch(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT, final Consumer<? super Match> processor) {
      // The processor runs at most once, and only when this returns true.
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
    public Match newMatch(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      return Match.newMatch(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return a stream of all values of threatened
     * 
     */
    protected Stream<Process> rawStreamAllValuesOfthreatened(final Object[] parameters) {
      return rawStreamAllValues(POSITION_THREATENED, parameters).map(Process.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values of threatened
     * 
     */
    public Set<Process> getAllValuesOfthreatened() {
      // emptyArray() binds no parameter, so this returns threatened from every match.
      return rawStreamAllValuesOfthreatened(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return a stream of all values of threatened
     * 
     */
    public Stream<Process> streamAllValuesOfthreatened() {
      return rawStreamAllValuesOfthreatened(emptyArray());
    }
    
    /**
     * @return a stream of all values of threatened
     * 
     */
    public Stream<Process> streamAllValuesOfthreatened(final Match partialMatch) {
      // If partialMatch also binds threatened, the result holds at most that one value.
      return rawStreamAllValuesOfthreatened(partialMatch.toArray());
    }
    
    /**
     * @return a stream of all values of threatened
     * 
     */
    public Stream<Process> streamAllValuesOfthreatened(final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // Position 0 is forced to null, so threatened stays unbound while the other three may be
      // fixed.
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT});
    }
    
    /**
     * @return the Set of all values of threatened
     * 
     */
    public Set<Process> getAllValuesOfthreatened(final Match partialMatch) {
      return rawStreamAllValuesOfthreatened(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * @return the Set of all values of threatened
     * 
     */
    public Set<Process> getAllValuesOfthreatened(final Process pP2, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return a stream of all values of p2
     * 
     */
    protected Stream<Process> rawStreamAllValuesOfp2(final Object[] parameters) {
      return rawStreamAllValues(POSITION_P2, parameters).map(Process.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values of p2
     * 
     */
    public Set<Process> getAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return a stream of all values of p2
     * 
     */
    public Stream<Process> streamAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray());
    }
    
    /**
     * @return a stream of all values of p2
     * 
     */
    public Stream<Process> streamAllValuesOfp2(final Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray());
    }
    
    /**
     * @return a stream of all values of p2
     * 
     */
    public Stream<Process> streamAllValuesOfp2(final Process pThreatened, final DataFlow pDf, final ThreatType pT) {
      // Position 1 is forced to null, so p2 stays unbound.
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT});
    }
    
    /**
     * @return the Set of all values of p2
     * 
     */
    public Set<Process> getAllValuesOfp2(final Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * @return the Set of all values of p2
     * 
     */
    public Set<Process> getAllValuesOfp2(final Process pThreatened, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for df.
     * @return a stream of all values of df
     * 
     */
    protected Stream<DataFlow> rawStreamAllValuesOfdf(final Object[] parameters) {
      return rawStreamAllValues(POSITION_DF, parameters).map(DataFlow.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values of df
     * 
     */
    public Set<DataFlow> getAllValuesOfdf() {
      return rawStreamAllValuesOfdf(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for df.
     * @return a stream of all values of df
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf() {
      return rawStreamAllValuesOfdf(emptyArray());
    }
    
    /**
     * @return a stream of all values of df
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray());
    }
    
    /**
     * @return a stream of all values of df
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final Process pThreatened, final Process pP2, final ThreatType pT) {
      // Position 2 is forced to null, so df stays unbound.
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT});
    }
    
    /**
     * @return the Set of all values of df
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * @return the Set of all values of df
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final Process pThreatened, final Process pP2, final ThreatType pT) {
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for t.
     * @return a stream of all values of t
     * 
     */
    protected Stream<ThreatType> rawStreamAllValuesOft(final Object[] parameters) {
      return rawStreamAllValues(POSITION_T, parameters).map(ThreatType.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values of t
     * 
     */
    public Set<ThreatType> getAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for t.
     * @return a stream of all values of t
     * 
     */
    public Stream<ThreatType> streamAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray());
    }
    
    /**
     * @return a stream of all values of t
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray());
    }
    
    /**
     * @return a stream of all values of t
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final Process pThreatened, final Process pP2, final DataFlow pDf) {
      // Position 3 is forced to null, so t stays unbound.
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null});
    }
    
    /**
     * @return the Set of all values of t
     * 
     */
    public Set<ThreatType> getAllValuesOft(final Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * @return the Set of all values of t
     * 
     */
    public Set<ThreatType> getAllValuesOft(final Process pThreatened, final Process pP2, final DataFlow pDf) {
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null}).collect(Collectors.toSet());
    }
    
    /**
     * Tuple positions, matching the GeneratedPQuery parameter order. Example: a tuple (a, b, f, x)
     * yields threatened=a, p2=b, df=f, t=x.
     */
    private static final int POSITION_THREATENED = 0;
    
    private static final int POSITION_P2 = 1;
    
    private static final int POSITION_DF = 2;
    
    private static final int POSITION_T = 3;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
  }
  
  private ProcessThroughProcessComm() {
    // Only LazyHolder calls this constructor, so one specification exists per class loader.
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static ProcessThroughProcessComm instance() {
    // Only the first failing access raises ExceptionInInitializerError. After a failed holder
    // initialization, the JVM raises NoClassDefFoundError on later accesses, and this catch does
    // not convert that.
    try{
        return ProcessThroughProcessComm.LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected Matcher instantiate(final ViatraQueryEngine engine) {
    // Returns the engine's shared matcher, creating it if needed.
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
    // Needs at least four elements, in the order Process, Process, DataFlow, ThreatType. Unlike
    // arrayToMatch, a wrong type throws ClassCastException to the caller.
    return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.Process) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.Process) parameters[1], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) parameters[2], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) parameters[3]);
  }
  
  /**
   * Initialization-on-demand holder. INSTANCE is built on the first call to instance(), and the
   * JVM serializes class initialization, so only one instance is ever built.
   */
  private static class LazyHolder {
    /**
     * Must stay declared before STATIC_INITIALIZER so that it is assigned first.
     */
    private final static ProcessThroughProcessComm INSTANCE = new ProcessThroughProcessComm();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Runs from STATIC_INITIALIZER, which is declared after INSTANCE. Static fields initialize in
     * textual order, so moving STATIC_INITIALIZER above INSTANCE would make INSTANCE null here and
     * fail with a NullPointerException. Separating construction from initialization means INSTANCE
     * already exists while the bodies are built.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * Built once, when this class initializes, and passed to the outer constructor.
     */
    private final static ProcessThroughProcessComm.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT lets each parameter be either bound by the caller or left free and enumerated.
     */
    private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.Process", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "Process")), PParameterDirection.INOUT);
    
    private final PParameter parameter_p2 = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.Process", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "Process")), PParameterDirection.INOUT);
    
    private final PParameter parameter_df = new PParameter("df", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);
    
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * This order defines tuple positions. It must agree with the POSITION_ constants,
     * Match.parameterNames, toArray and getParameterNames.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_threatened, parameter_p2, parameter_df, parameter_t);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.processThroughProcessComm";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Must list the same names in the same order as parameters.
      return Arrays.asList("threatened","p2","df","t");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    /**
     * Returns two bodies, and a tuple matches if either body holds. Both require
     * containerDiff(threatened,p2). They differ only in where threatened sits in the communication
     * call and in the constant handed to threatApplicable, so together they cover threatened in
     * the first or the third position of communication.
     */
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A null backend with an UNSPECIFIED requirement leaves the choice of evaluation backend to
      // the engine.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // LinkedHashSet keeps the bodies in the order they are added.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          // First body: threatened is the first argument of communication, and threatApplicable
          // receives "ProcessThroughProcess".
          PBody body = new PBody(this);
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_df = body.getOrCreateVariableByName("df");
          PVariable var_t = body.getOrCreateVariableByName("t");
          // Transitive-instances keys also admit instances of subclasses, so subtypes of Process,
          // DataFlow and ThreatType match too.
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, parameter_threatened),
             new ExportedParameter(body, var_p2, parameter_p2),
             new ExportedParameter(body, var_df, parameter_df),
             new ExportedParameter(body, var_t, parameter_t)
          ));
          // 	find threatApplicable(threatened,t,"ProcessThroughProcess")
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          // The pattern call takes only variables, so the constant is first bound to a body-local
          // variable. That variable is not exported and never appears in a match.
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          new ConstantValue(body, var__virtual_0_, "ProcessThroughProcess");
          // The tuple is positional and must follow the called pattern's parameter order:
          // threatened, then t, then the constant.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
          // 	find communication(threatened,df,p2)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_df, var_p2), Communication.instance().getInternalQueryRepresentation());
          // 	find containerDiff(threatened,p2)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
          // Added only after all of its constraints are attached.
          bodies.add(body);
      }
      {
          // Second body has the same shape as the first, but communication gets p2 first and
          // threatened last, and threatApplicable receives "ProcessThroughProcess*". Swapping
          // those two arguments back would repeat the first body's communication constraint under
          // a different constant.
          PBody body = new PBody(this);
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_df = body.getOrCreateVariableByName("df");
          PVariable var_t = body.getOrCreateVariableByName("t");
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, parameter_threatened),
             new ExportedParameter(body, var_p2, parameter_p2),
             new ExportedParameter(body, var_df, parameter_df),
             new ExportedParameter(body, var_t, parameter_t)
          ));
          // 	find threatApplicable(threatened,t,"ProcessThroughProcess*")
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          // Variables are scoped to their own PBody, so this ".virtual{0}" is a fresh variable and
          // does not share the first body's constant.
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          new ConstantValue(body, var__virtual_0_, "ProcessThroughProcess*");
          // Same positional order as in the first body: threatened, t, constant.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
          // 	find communication(p2,df,threatened)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_p2, var_df, var_threatened), Communication.instance().getInternalQueryRepresentation());
          // 	find containerDiff(threatened,p2)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
          bodies.add(body);
      }
      return bodies;
    }
  }
}
