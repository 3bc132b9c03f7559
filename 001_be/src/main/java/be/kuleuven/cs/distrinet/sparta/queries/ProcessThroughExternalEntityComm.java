package be.kuleuven.cs.distrinet.sparta.queries;

import be.kuleuven.cs.distrinet.sparta.queries.internal.ThreatApplicable;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity;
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

@SuppressWarnings("all")
public final class ProcessThroughExternalEntityComm extends BaseGeneratedEMFQuerySpecification<ProcessThroughExternalEntityComm.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.processThroughExternalEntityComm pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see Matcher
   * @see Match
   * 
   */
  public abstract static class Match extends BasePatternMatch {
    /**
     * Written fully qualified because, in this file, the simple name Process would resolve to
     * java.lang.Process. A null field means the parameter is unbound in a partial match.
     */
    private be.kuleuven.cs.distrinet.sparta.spartamodel.Process fThreatened;
    
    private ExternalEntity fP2;
    
    private DataFlow fDf;
    
    private ThreatType fT;
    
    /**
     * Same order as the positions used by get(int) and toArray().
     */
    private static List<String> parameterNames = makeImmutableList("threatened", "p2", "df", "t");
    
    private Match(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      this.fThreatened = pThreatened;
      this.fP2 = pP2;
      this.fDf = pDf;
      this.fT = pT;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name returns null, which cannot be told apart from a parameter that is known
      // but unbound.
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
      // Only indices 0 to 3 are valid. Any other index returns null instead of throwing.
      switch(index) {
        case 0: return this.fThreatened;
        case 1: return this.fP2;
        case 2: return this.fDf;
        case 3: return this.fT;
        default: return null;
      }
    }
    
    public be.kuleuven.cs.distrinet.sparta.spartamodel.Process getThreatened() {
      return this.fThreatened;
    }
    
    public ExternalEntity getP2() {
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
      // Immutable matches reject every write, including to unknown names. For a mutable match, an
      // unknown name returns false and leaves all fields unchanged. A value of the wrong type
      // throws ClassCastException before anything is assigned.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("threatened".equals(parameterName) ) {
          this.fThreatened = (be.kuleuven.cs.distrinet.sparta.spartamodel.Process) newValue;
          return true;
      }
      if ("p2".equals(parameterName) ) {
          this.fP2 = (ExternalEntity) newValue;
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
      return false;
    }
    
    public void setThreatened(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fThreatened = pThreatened;
    }
    
    public void setP2(final ExternalEntity pP2) {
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
      return "be.kuleuven.cs.distrinet.sparta.queries.processThroughExternalEntityComm";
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
      // An immutable match is returned as it is. A mutable one is copied, so later changes to the
      // original do not affect the copy.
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
      // The hash depends on mutable fields. A Mutable match changed after being put in a
      // hash-based set or map can no longer be found there.
      return Objects.hash(fThreatened, fP2, fDf, fT);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj) return true;
      if (obj == null) {
          return false;
      }
      // Fast path for matches of this class. Only the four fields are compared, not the mutability
      // flag, so a mutable and an immutable match with the same values are equal.
      if ((obj instanceof Match)) {
          Match other = (Match) obj;
          return Objects.equals(fThreatened, other.fThreatened) && Objects.equals(fP2, other.fP2) && Objects.equals(fDf, other.fDf) && Objects.equals(fT, other.fT);
      }
      if (!(obj instanceof IPatternMatch)) { // covers Iterable<Object>
          return false;
      }
      
      IPatternMatch otherSig  = (IPatternMatch) obj;
      // Other IPatternMatch implementations are equal only if they belong to the same query
      // specification and hold the same values in the same order.
      return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    
    @Override
    public ProcessThroughExternalEntityComm specification() {
      return ProcessThroughExternalEntityComm.instance();
    }
    
    /**
     * @return an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     */
    public static Match newEmptyMatch() {
      // All four null: every parameter is free. Used as a starting point for building a partial
      // match to pass as matcher input.
      return new Mutable(null, null, null, null);
    }
    
    /**
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static Match newMutableMatch(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      return new Mutable(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the new, immutable (fully-bound) match object.
     * 
     */
    public static Match newMatch(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      // Used for result matches. Null arguments are accepted and simply mean unbound.
      return new Immutable(pThreatened, pP2, pDf, pT);
    }
    
    private static final class Mutable extends ProcessThroughExternalEntityComm.Match {
      Mutable(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends ProcessThroughExternalEntityComm.Match {
      Immutable(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.processThroughExternalEntityComm pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * <p>Original source:
   * <code><pre>
   * pattern processThroughExternalEntityComm(threatened:Process, p2:ExternalEntity, df:DataFlow, t:ThreatType) {
   * 	find threatApplicable(threatened, t, "ProcessThroughExternalEntity");
   * 	find communication(threatened, df, p2);
   * 	find containerDiff(threatened, p2);
   * } or {
   * 	find threatApplicable(threatened, t, "ExternalEntityThroughProcess*");
   * 	find communication(p2, df, threatened);
   * 	find containerDiff(threatened, p2);
   * }
   * </pre></code>
   * 
   * @see Match
   * @see ProcessThroughExternalEntityComm
   * 
   */
  public static class Matcher extends BaseMatcher<ProcessThroughExternalEntityComm.Match> {
    /**
     * Indices into the parameter tuple. They must follow the order of the parameters list in
     * GeneratedPQuery: threatened 0, p2 1, df 2, t 3.
     */
    private final static int POSITION_THREATENED = 0;
    
    private final static int POSITION_P2 = 1;
    
    private final static int POSITION_DF = 2;
    
    private final static int POSITION_T = 3;
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(ProcessThroughExternalEntityComm.Matcher.class);
    
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates from this engine.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static ProcessThroughExternalEntityComm.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // If no matcher exists yet for this specification, getMatcher creates one and registers it
      // with the engine. The next call then reuses it.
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
    public static ProcessThroughExternalEntityComm.Matcher create() {
      return new Matcher();
    }
    
    private Matcher() {
      // Every matcher is tied to the singleton specification. Creating one therefore forces
      // LazyHolder initialisation if it has not happened yet.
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
    public Collection<ProcessThroughExternalEntityComm.Match> getAllMatches(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      // Collected into a set, so the result has no defined order. Matches equal by field values
      // appear once.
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
    public Stream<ProcessThroughExternalEntityComm.Match> streamAllMatches(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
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
    public Optional<ProcessThroughExternalEntityComm.Match> getOneArbitraryMatch(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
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
    public boolean hasMatch(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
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
    public int countMatches(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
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
    public boolean forOneArbitraryMatch(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT, final Consumer<? super ProcessThroughExternalEntityComm.Match> processor) {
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
    public ProcessThroughExternalEntityComm.Match newMatch(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      return ProcessThroughExternalEntityComm.Match.newMatch(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> rawStreamAllValuesOfthreatened(final Object[] parameters) {
      // The cast holds because the body type constraints limit this position to Process instances.
      return rawStreamAllValues(POSITION_THREATENED, parameters).map(be.kuleuven.cs.distrinet.sparta.spartamodel.Process.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> getAllValuesOfthreatened() {
      // No parameter is bound, so the stream covers every match.
      return rawStreamAllValuesOfthreatened(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> streamAllValuesOfthreatened() {
      return rawStreamAllValuesOfthreatened(emptyArray());
    }
    
    /**
     * @return Stream of all values or empty set if there are no matches
     * 
     */
    public Stream<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> streamAllValuesOfthreatened(final ProcessThroughExternalEntityComm.Match partialMatch) {
      // All of partialMatch's values are used as bindings, including its threatened value. If that
      // is set, the result holds at most that one Process.
      return rawStreamAllValuesOfthreatened(partialMatch.toArray());
    }
    
    /**
     * @return Stream of all values or empty set if there are no matches
     * 
     */
    public Stream<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> streamAllValuesOfthreatened(final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      // Null in the threatened slot leaves the queried parameter free. The other three act as
      // filters when they are not null.
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT});
    }
    
    /**
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> getAllValuesOfthreatened(final ProcessThroughExternalEntityComm.Match partialMatch) {
      return rawStreamAllValuesOfthreatened(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> getAllValuesOfthreatened(final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<ExternalEntity> rawStreamAllValuesOfp2(final Object[] parameters) {
      return rawStreamAllValues(POSITION_P2, parameters).map(ExternalEntity.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ExternalEntity> getAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray());
    }
    
    /**
     * @return Stream of all values or empty set if there are no matches
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfp2(final ProcessThroughExternalEntityComm.Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray());
    }
    
    /**
     * @return Stream of all values or empty set if there are no matches
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfp2(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataFlow pDf, final ThreatType pT) {
      // Null in position 1 leaves p2 free. The remaining arguments filter the matches.
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT});
    }
    
    /**
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ExternalEntity> getAllValuesOfp2(final ProcessThroughExternalEntityComm.Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ExternalEntity> getAllValuesOfp2(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for df.
     * @return Stream of all values or empty stream if there are no matches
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
     * Retrieve the values that occur in matches for df.
     * @return Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf() {
      return rawStreamAllValuesOfdf(emptyArray());
    }
    
    /**
     * @return Stream of all values or empty set if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final ProcessThroughExternalEntityComm.Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray());
    }
    
    /**
     * @return Stream of all values or empty set if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final ExternalEntity pP2, final ThreatType pT) {
      // Null in position 2 leaves df free.
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT});
    }
    
    /**
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final ProcessThroughExternalEntityComm.Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final ExternalEntity pP2, final ThreatType pT) {
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for t.
     * @return Stream of all values or empty stream if there are no matches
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
     * Retrieve the values that occur in matches for t.
     * @return Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray());
    }
    
    /**
     * @return Stream of all values or empty set if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final ProcessThroughExternalEntityComm.Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray());
    }
    
    /**
     * @return Stream of all values or empty set if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final ExternalEntity pP2, final DataFlow pDf) {
      // Null in position 3 leaves t free.
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null});
    }
    
    /**
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOft(final ProcessThroughExternalEntityComm.Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOft(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final ExternalEntity pP2, final DataFlow pDf) {
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null}).collect(Collectors.toSet());
    }
    
    @Override
    protected ProcessThroughExternalEntityComm.Match tupleToMatch(final Tuple t) {
      try {
          // A wrongly typed tuple element is logged, and null is returned instead of throwing.
          // Callers must be prepared for a null match.
          return ProcessThroughExternalEntityComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.Process) t.get(POSITION_THREATENED), (ExternalEntity) t.get(POSITION_P2), (DataFlow) t.get(POSITION_DF), (ThreatType) t.get(POSITION_T));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ProcessThroughExternalEntityComm.Match arrayToMatch(final Object[] match) {
      try {
          // Same handling as tupleToMatch. The array must hold at least four elements, or this
          // throws ArrayIndexOutOfBoundsException, which is not caught.
          return ProcessThroughExternalEntityComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.Process) match[POSITION_THREATENED], (ExternalEntity) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ProcessThroughExternalEntityComm.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Like arrayToMatch, but the result can be changed afterwards through its setters.
          return ProcessThroughExternalEntityComm.Match.newMutableMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.Process) match[POSITION_THREATENED], (ExternalEntity) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<ProcessThroughExternalEntityComm.Matcher> querySpecification() {
      return ProcessThroughExternalEntityComm.instance();
    }
  }
  
  /**
   * Private, so the only instance is the one LazyHolder creates.
   */
  private ProcessThroughExternalEntityComm() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static ProcessThroughExternalEntityComm instance() {
    // The first access to LazyHolder.INSTANCE triggers holder initialisation, including query
    // construction. If that throws, the JVM wraps it in ExceptionInInitializerError.
    // processInitializerError turns that error into the exception thrown to the caller. Later
    // accesses to a class whose initialisation failed throw NoClassDefFoundError, which this catch
    // does not handle.
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected ProcessThroughExternalEntityComm.Matcher instantiate(final ViatraQueryEngine engine) {
    // Goes through Matcher.on, so an engine that already has a matcher for this query gets that
    // matcher back instead of a new one.
    return ProcessThroughExternalEntityComm.Matcher.on(engine);
  }
  
  @Override
  public ProcessThroughExternalEntityComm.Matcher instantiate() {
    // Builds a matcher without an engine. The create() documentation reserves this for the
    // framework's internal initialisation.
    return ProcessThroughExternalEntityComm.Matcher.create();
  }
  
  @Override
  public ProcessThroughExternalEntityComm.Match newEmptyMatch() {
    return ProcessThroughExternalEntityComm.Match.newEmptyMatch();
  }
  
  @Override
  public ProcessThroughExternalEntityComm.Match newMatch(final Object... parameters) {
    // Unlike arrayToMatch, no exception is caught here. Fewer than four arguments or a wrongly
    // typed argument throws directly to the caller.
    return ProcessThroughExternalEntityComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.Process) parameters[0], (ExternalEntity) parameters[1], (DataFlow) parameters[2], (ThreatType) parameters[3]);
  }
  
  private static class LazyHolder {
    /**
     * INSTANCE must be declared before STATIC_INITIALIZER. Static fields initialise in textual
     * order, so ensureInitialized() then sees an assigned INSTANCE. Swapping the two declarations
     * would make it dereference null during class initialisation.
     */
    private final static ProcessThroughExternalEntityComm INSTANCE = new ProcessThroughExternalEntityComm();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Returns null only so it can seed the STATIC_INITIALIZER field. The point is the side effect
     * of building the query once, when LazyHolder is first loaded. After that, every caller of
     * instance() gets the same initialised object.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private final static ProcessThroughExternalEntityComm.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT means a caller may pass this parameter bound or leave it null. The EClass key
     * restricts values to instances of the model class Process or its subclasses.
     */
    private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.Process", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "Process")), PParameterDirection.INOUT);
    
    private final PParameter parameter_p2 = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")), PParameterDirection.INOUT);
    
    private final PParameter parameter_df = new PParameter("df", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);
    
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * The order here defines the tuple positions. It must stay equal to POSITION_* in Matcher, to
     * parameterNames and get(int) in Match, to getParameterNames(), and to the ExportedParameter
     * lists in both bodies. A mismatch would put values into the wrong fields without any error.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_threatened, parameter_p2, parameter_df, parameter_t);
    
    private GeneratedPQuery() {
      // PUBLIC visibility lets other patterns and clients call this query by name.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // Must equal the string returned by Match.patternName(). Both identify the same pattern.
      return "be.kuleuven.cs.distrinet.sparta.queries.processThroughExternalEntityComm";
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
      // No backend is named and the requirement is UNSPECIFIED, so the engine's default backend
      // evaluates this query.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // Each PBody is one alternative of the "or". A tuple is a match if either body matches it,
      // so the result is the union of both bodies. LinkedHashSet keeps the bodies in declaration
      // order.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
        PBody body = new PBody(this);
        PVariable var_threatened = body.getOrCreateVariableByName("threatened");
        PVariable var_p2 = body.getOrCreateVariableByName("p2");
        PVariable var_df = body.getOrCreateVariableByName("df");
        PVariable var_t = body.getOrCreateVariableByName("t");
        // Each exported variable is limited to instances of its declared model class. As a result,
        // the casts in tupleToMatch and the rawStreamAllValuesOf* methods hold for results
        // produced by this query.
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        // Binds body variables to pattern parameters in the same order as the parameters list.
        // Both bodies must export the same four parameters in this order.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_threatened, parameter_threatened),
           new ExportedParameter(body, var_p2, parameter_p2),
           new ExportedParameter(body, var_df, parameter_df),
           new ExportedParameter(body, var_t, parameter_t)
        ));
        // 	find threatApplicable(threatened, t, "ProcessThroughExternalEntity")
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
        // Helper variable that carries the string constant into the pattern call, because a call
        // tuple can only hold variables. The name is scoped to this PBody, so reusing
        // ".virtual{0}" in the second body creates a separate variable.
        PVariable var_virtual = body.getOrCreateVariableByName(".virtual{0}");
        new ConstantValue(body, var_virtual, "ProcessThroughExternalEntity");
        // Argument order follows threatApplicable's own parameter order (process, threat type,
        // constant), not this pattern's order. Reordering the tuple would bind the wrong values.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var_virtual), ThreatApplicable.instance().getInternalQueryRepresentation());
        // 	find communication(threatened, df, p2)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_df, var_p2), Communication.instance().getInternalQueryRepresentation());
        // 	find containerDiff(threatened, p2)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      {
        // Fresh PBody: the variables created below are distinct from those of the first body, even
        // though the names are the same.
        PBody body = new PBody(this);
        PVariable var_threatened = body.getOrCreateVariableByName("threatened");
        PVariable var_p2 = body.getOrCreateVariableByName("p2");
        PVariable var_df = body.getOrCreateVariableByName("df");
        PVariable var_t = body.getOrCreateVariableByName("t");
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_threatened, parameter_threatened),
           new ExportedParameter(body, var_p2, parameter_p2),
           new ExportedParameter(body, var_df, parameter_df),
           new ExportedParameter(body, var_t, parameter_t)
        ));
        //     find threatApplicable(threatened, t, "ExternalEntityThroughProcess*")
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
        PVariable var_virtual = body.getOrCreateVariableByName(".virtual{0}");
        // The literal, asterisk included, is passed unchanged as the third argument of
        // threatApplicable. Any meaning of the asterisk is up to that pattern, not to this class.
        new ConstantValue(body, var_virtual, "ExternalEntityThroughProcess*");
        // Second body of the disjunction. The threat constant differs from the first body, and the
        // communication call that follows swaps the end points. Here p2 is the first argument and
        // threatened the third, so a match needs a flow from the external entity towards the
        // process. The containerDiff call keeps the same (threatened, p2) order as in the first
        // body.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var_virtual), ThreatApplicable.instance().getInternalQueryRepresentation());
        // 	find communication(p2, df, threatened)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_p2, var_df, var_threatened), Communication.instance().getInternalQueryRepresentation());
        // 	find containerDiff(threatened, p2)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      // The match set is the union of both bodies. Adding another body would add alternatives; it
      // would never narrow the existing matches.
      return bodies;
    }
  }
}
