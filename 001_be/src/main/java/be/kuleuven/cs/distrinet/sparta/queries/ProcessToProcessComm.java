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
 * A pattern-specific query specification that can instantiate Matcher in a type-safe way.
 * 
 */
@SuppressWarnings("all")
public final class ProcessToProcessComm extends BaseGeneratedEMFQuerySpecification<ProcessToProcessComm.Matcher> {
  public static class Matcher extends BaseMatcher<ProcessToProcessComm.Match> {
    /**
     * Index of each parameter in a match tuple. These must agree with the order in
     * GeneratedPQuery.parameters and Match.toArray.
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
     * @throws ViatraQueryException if an error occurs during pattern matcher creation
     */
    public static ProcessToProcessComm.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // getExistingMatcher returns null when the engine has no matcher for this specification yet.
      // getMatcher then builds one, and later calls reuse it.
      if (matcher == null) {
        matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @throws ViatraQueryRuntimeException an error occurs during pattern matcher creation
     */
    public static ProcessToProcessComm.Matcher create() {
      // Builds a fresh matcher on every call without consulting any engine, unlike on.
      return new Matcher();
    }
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      // Calling querySpecification here forces the singleton specification to load before the
      // matcher exists.
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return matches represented as a Match object.
     */
    public Collection<ProcessToProcessComm.Match> getAllMatches(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // Collecting into a set relies on Match.equals and hashCode, so equal tuples count once.
      return rawStreamAllMatches(new Object[]{pThreatened, pP2, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return a stream of matches represented as a Match object.
     */
    public Stream<ProcessToProcessComm.Match> streamAllMatches(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllMatches(new Object[]{pThreatened, pP2, pDf, pT});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return an Optional holding a match, or empty if no match is found.
     */
    public Optional<ProcessToProcessComm.Match> getOneArbitraryMatch(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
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
     */
    public boolean hasMatch(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      return rawHasMatch(new Object[]{pThreatened, pP2, pDf, pT});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the number of pattern matches found.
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
     */
    public boolean forOneArbitraryMatch(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT, final Consumer<? super Match> processor) {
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
    public ProcessToProcessComm.Match newMatch(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      return ProcessToProcessComm.Match.newMatch(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     */
    protected Stream<Process> rawStreamAllValuesOfthreatened(final Object[] parameters) {
      // Every body types position 0 as Process, so this cast holds for tuples the engine returns.
      return rawStreamAllValues(POSITION_THREATENED, parameters).map(Process.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     */
    public Set<Process> getAllValuesOfthreatened() {
      return rawStreamAllValuesOfthreatened(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     */
    public Stream<Process> streamAllValuesOfthreatened() {
      return rawStreamAllValuesOfthreatened(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     */
    public Stream<Process> streamAllValuesOfthreatened(final Match partialMatch) {
      return rawStreamAllValuesOfthreatened(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     */
    public Stream<Process> streamAllValuesOfthreatened(final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // The array has one slot per parameter. The threatened slot stays null, so it is left
      // unbound and every value it takes in a match is streamed. For example, passing only pP2
      // yields each threatened process that matches with that p2 through any df and t.
      Object[] parArray = new Object[4];
      parArray[POSITION_P2] = pP2;
      parArray[POSITION_DF] = pDf;
      parArray[POSITION_T] = pT;
      return rawStreamAllValuesOfthreatened(parArray);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     */
    public Set<Process> getAllValuesOfthreatened(final Match partialMatch) {
      return rawStreamAllValuesOfthreatened(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     */
    public Set<Process> getAllValuesOfthreatened(final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // Same layout as the stream variant. Collecting into a set drops values that occur in more
      // than one match.
      Object[] parArray = new Object[4];
      parArray[POSITION_P2] = pP2;
      parArray[POSITION_DF] = pDf;
      parArray[POSITION_T] = pT;
      return rawStreamAllValuesOfthreatened(parArray).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     */
    protected Stream<Process> rawStreamAllValuesOfp2(final Object[] parameters) {
      return rawStreamAllValues(POSITION_P2, parameters).map(Process.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     */
    public Set<Process> getAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     */
    public Stream<Process> streamAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     */
    public Stream<Process> streamAllValuesOfp2(final Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     */
    public Stream<Process> streamAllValuesOfp2(final Process pThreatened, final DataFlow pDf, final ThreatType pT) {
      Object[] parArray = new Object[4];
      parArray[POSITION_THREATENED] = pThreatened;
      parArray[POSITION_DF] = pDf;
      parArray[POSITION_T] = pT;
      return rawStreamAllValuesOfp2(parArray);
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     */
    public Set<Process> getAllValuesOfp2(final Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     */
    public Set<Process> getAllValuesOfp2(final Process pThreatened, final DataFlow pDf, final ThreatType pT) {
      Object[] parArray = new Object[4];
      parArray[POSITION_THREATENED] = pThreatened;
      parArray[POSITION_DF] = pDf;
      parArray[POSITION_T] = pT;
      return rawStreamAllValuesOfp2(parArray).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for df.
     * @return the Stream of all values or empty stream if there are no matches
     */
    protected Stream<DataFlow> rawStreamAllValuesOfdf(final Object[] parameters) {
      return rawStreamAllValues(POSITION_DF, parameters).map(DataFlow.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     */
    public Set<DataFlow> getAllValuesOfdf() {
      return rawStreamAllValuesOfdf(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for df.
     * @return the Stream of all values or empty stream if there are no matches
     */
    public Stream<DataFlow> streamAllValuesOfdf() {
      return rawStreamAllValuesOfdf(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for df.
     * @return the Stream of all values or empty stream if there are no matches
     */
    public Stream<DataFlow> streamAllValuesOfdf(final Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for df.
     * @return the Stream of all values or empty stream if there are no matches
     */
    public Stream<DataFlow> streamAllValuesOfdf(final Process pThreatened, final Process pP2, final ThreatType pT) {
      Object[] parArray = new Object[4];
      parArray[POSITION_THREATENED] = pThreatened;
      parArray[POSITION_P2] = pP2;
      parArray[POSITION_T] = pT;
      return rawStreamAllValuesOfdf(parArray);
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     */
    public Set<DataFlow> getAllValuesOfdf(final Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     */
    public Set<DataFlow> getAllValuesOfdf(final Process pThreatened, final Process pP2, final ThreatType pT) {
      Object[] parArray = new Object[4];
      parArray[POSITION_THREATENED] = pThreatened;
      parArray[POSITION_P2] = pP2;
      parArray[POSITION_T] = pT;
      return rawStreamAllValuesOfdf(parArray).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for t.
     * @return the Stream of all values or empty stream if there are no matches
     */
    protected Stream<ThreatType> rawStreamAllValuesOft(final Object[] parameters) {
      return rawStreamAllValues(POSITION_T, parameters).map(ThreatType.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     */
    public Set<ThreatType> getAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for t.
     * @return the Stream of all values or empty stream if there are no matches
     */
    public Stream<ThreatType> streamAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for t.
     * @return the Stream of all values or empty stream if there are no matches
     */
    public Stream<ThreatType> streamAllValuesOft(final Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for t.
     * @return the Stream of all values or empty stream if there are no matches
     */
    public Stream<ThreatType> streamAllValuesOft(final Process pThreatened, final Process pP2, final DataFlow pDf) {
      Object[] parArray = new Object[4];
      parArray[POSITION_THREATENED] = pThreatened;
      parArray[POSITION_P2] = pP2;
      parArray[POSITION_DF] = pDf;
      return rawStreamAllValuesOft(parArray);
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     */
    public Set<ThreatType> getAllValuesOft(final Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     */
    public Set<ThreatType> getAllValuesOft(final Process pThreatened, final Process pP2, final DataFlow pDf) {
      Object[] parArray = new Object[4];
      parArray[POSITION_THREATENED] = pThreatened;
      parArray[POSITION_P2] = pP2;
      parArray[POSITION_DF] = pDf;
      return rawStreamAllValuesOft(parArray).collect(Collectors.toSet());
    }
    
    @Override
    protected ProcessToProcessComm.Match tupleToMatch(final Tuple t) {
      try {
          // A wrongly typed element is logged and yields null instead of an exception, so the
          // caller receives null for such a tuple.
          return ProcessToProcessComm.Match.newMatch((Process) t.get(POSITION_THREATENED), (Process) t.get(POSITION_P2), (DataFlow) t.get(POSITION_DF), (ThreatType) t.get(POSITION_T));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ProcessToProcessComm.Match arrayToMatch(final Object[] match) {
      try {
          return ProcessToProcessComm.Match.newMatch((Process) match[POSITION_THREATENED], (Process) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ProcessToProcessComm.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same casts as arrayToMatch, but the result is a Mutable whose setters work.
          return ProcessToProcessComm.Match.newMutableMatch((Process) match[POSITION_THREATENED], (Process) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
     */
    public static IQuerySpecification<ProcessToProcessComm.Matcher> querySpecification() {
      return ProcessToProcessComm.instance();
    }
  }
  
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.processToProcessComm pattern,
   * to be used in conjunction with {@link ProcessToProcessComm.Matcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see ProcessToProcessComm.Matcher
   * 
   */
  public abstract static class Match extends BasePatternMatch {
    private Process fThreatened;
    
    private Process fP2;
    
    private DataFlow fDf;
    
    private ThreatType fT;
    
    /**
     * The names are in tuple order. These literals must stay identical to those in get(String),
     * set and GeneratedPQuery.
     */
    private static List<String> parameterNames = makeImmutableList("threatened", "p2", "df", "t");
    
    private Match(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      this.fThreatened = pThreatened;
      this.fP2 = pP2;
      this.fDf = pDf;
      this.fT = pT;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name returns null, the same as an unbound parameter, so a misspelled name is
      // not reported.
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
      // Indexes outside 0 to 3 return null rather than throwing.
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
      // The mutability check comes first, so an immutable match throws even for an unknown name
      // instead of returning false.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("threatened".equals(parameterName) ) {
          // A value of the wrong type throws ClassCastException before the assignment, leaving the
          // field unchanged.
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
      // On a mutable match, an unrecognised name changes nothing and reports false.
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
      // Must stay identical to getFullyQualifiedName in GeneratedPQuery.
      return "be.kuleuven.cs.distrinet.sparta.queries.processToProcessComm";
    }
    
    @Override
    public List<String> parameterNames() {
      return ProcessToProcessComm.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fThreatened, fP2, fDf, fT};
    }
    
    @Override
    public ProcessToProcessComm.Match toImmutable() {
      // A mutable match is copied into a new Immutable holding its current values. An immutable
      // one is returned as is.
      return isMutable() ? newMatch(fThreatened, fP2, fDf, fT) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // The output takes the form "threatened"=A, "p2"=B, "df"=C, "t"=D, with the parameter names
      // in double quotes.
      result.append("\"threatened\"=" + prettyPrintValue(fThreatened) + ", ");
      result.append("\"p2\"=" + prettyPrintValue(fP2) + ", ");
      result.append("\"df\"=" + prettyPrintValue(fDf) + ", ");
      result.append("\"t\"=" + prettyPrintValue(fT));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash covers all four fields. Changing a Mutable match while it sits in a hash-based
      // set or map makes it unreachable there.
      return Objects.hash(fThreatened, fP2, fDf, fT);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Mutable and Immutable are both Match, so two matches with equal fields are equal
      // regardless of mutability.
      if ((obj instanceof ProcessToProcessComm.Match)) {
          ProcessToProcessComm.Match other = (ProcessToProcessComm.Match) obj;
          return Objects.equals(fThreatened, other.fThreatened) && Objects.equals(fP2, other.fP2) && Objects.equals(fDf, other.fDf) && Objects.equals(fT, other.fT);
      } else {
          // Matches of any other class are equal only with the same specification and element-wise
          // equal arrays.
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public ProcessToProcessComm specification() {
      return ProcessToProcessComm.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static ProcessToProcessComm.Match newEmptyMatch() {
      // All four parameters are null, so all are unbound. Used as input, this match constrains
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
     */
    public static ProcessToProcessComm.Match newMutableMatch(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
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
    public static ProcessToProcessComm.Match newMatch(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      return new Immutable(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Differs from Immutable only in isMutable, which the setters check before writing.
     */
    private static final class Mutable extends ProcessToProcessComm.Match {
      Mutable(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends ProcessToProcessComm.Match {
      Immutable(final Process pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  private ProcessToProcessComm() {
    // Every specification instance wraps the single GeneratedPQuery instance.
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
   */
  public static ProcessToProcessComm instance() {
    try{
        // The first access loads LazyHolder, which builds and initializes the specification. A
        // failure there surfaces as ExceptionInInitializerError and is converted by
        // processInitializerError. Once a class initializer has failed, the JVM reports later
        // accesses as NoClassDefFoundError, which this catch does not intercept.
        return ProcessToProcessComm.LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected ProcessToProcessComm.Matcher instantiate(final ViatraQueryEngine engine) {
    // Delegates to on, so an engine that already holds a matcher for this specification reuses it.
    return ProcessToProcessComm.Matcher.on(engine);
  }
  
  @Override
  public ProcessToProcessComm.Matcher instantiate() {
    return ProcessToProcessComm.Matcher.create();
  }
  
  @Override
  public ProcessToProcessComm.Match newEmptyMatch() {
    return ProcessToProcessComm.Match.newEmptyMatch();
  }
  
  @Override
  public ProcessToProcessComm.Match newMatch(final Object... parameters) {
    // Arguments are cast by position, 0 to 3. A null passes the cast and means unbound. A value of
    // the wrong type throws ClassCastException, and fewer than four arguments throw
    // ArrayIndexOutOfBoundsException.
    return ProcessToProcessComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.Process) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.Process) parameters[1], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) parameters[2], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) parameters[3]);
  }
  
  private static class LazyHolder {
    /**
     * INSTANCE is declared before STATIC_INITIALIZER, and static fields initialize in textual
     * order. This guarantees ensureInitialized sees a non-null INSTANCE. Swapping the two
     * declarations would make it dereference null.
     */
    private final static ProcessToProcessComm INSTANCE = new ProcessToProcessComm();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Returns null only so it can serve as a field initializer that runs after INSTANCE is set.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private final static ProcessToProcessComm.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.Process", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "Process")), PParameterDirection.INOUT);
    
    private final PParameter parameter_p2 = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.Process", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "Process")), PParameterDirection.INOUT);
    
    private final PParameter parameter_df = new PParameter("df", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);
    
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * The order of this list defines the parameter positions used throughout the class.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_threatened, parameter_p2, parameter_df, parameter_t);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.processToProcessComm";
    }
    
    @Override
    public List<String> getParameterNames() {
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
      // The bodies form a disjunction, and a match needs only one of them. The LinkedHashSet keeps
      // them in the order they were added.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          PBody body = new PBody(this);
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_df = body.getOrCreateVariableByName("df");
          PVariable var_t = body.getOrCreateVariableByName("t");
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          // The exported parameters must follow the order of getParameters. That order is also
          // fixed by the POSITION_ constants, Match.toArray, Match.get(int) and parameterNames.
          // Reordering any one of them alone makes matches carry values in the wrong fields.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, parameter_threatened),
             new ExportedParameter(body, var_p2, parameter_p2),
             new ExportedParameter(body, var_df, parameter_df),
             new ExportedParameter(body, var_t, parameter_t)
          ));
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          //  p2.type(Process)
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          // 	df.type(DataFlow)
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          // Pattern calls take variables, not literals, so the constant is first bound to a
          // body-local virtual variable. Each PBody owns its own variables, so the same name in
          // the second body is a separate variable.
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          new ConstantValue(body, var__virtual_0_, "ProcessToProcess");
          // ThreatApplicable must hold for (threatened, t, "ProcessToProcess"). Both calls in this
          // body are positive, so a match needs both to hold for the same threatened.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
          // Here threatened fills the first slot of Communication and p2 the third. The second
          // body swaps these, so together the two bodies cover threatened at either end of df.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_df, var_p2), Communication.instance().getInternalQueryRepresentation());
          bodies.add(body);
      }
      {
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
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          //  p2.type(Process)
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          // 	df.type(DataFlow)
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          // This body passes a different constant from the first one, so a ThreatType can match
          // through one body and not the other.
          new ConstantValue(body, var__virtual_0_, "ProcessToProcess*");
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
          // The argument order is reversed relative to the first body: p2 comes first and
          // threatened third. A tuple that satisfies both bodies still appears once, because the
          // match set is a set.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_p2, var_df, var_threatened), Communication.instance().getInternalQueryRepresentation());
          bodies.add(body);
      }
      return bodies;
    }
  }
}
