package be.kuleuven.cs.distrinet.sparta.queries;

import be.kuleuven.cs.distrinet.sparta.queries.internal.ThreatApplicable;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity;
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
 * Pattern-based API to query the "be.kuleuven.cs.distrinet.sparta.queries.flowComm" pattern.
 */
@SuppressWarnings("all")
public final class FlowComm extends BaseGeneratedEMFQuerySpecification<FlowComm.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.flowComm pattern,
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
     * A null field means the parameter is unbound when this match is used as a query filter.
     */
    private DataFlow fThreatened;
    
    private DataFlowEntity fP;
    
    private DataFlowEntity fP2;
    
    private ThreatType fT;
    
    /**
     * Shared by all matches through parameterNames(). The order defines each parameter's index.
     */
    private static List<String> parameterNames = makeImmutableList("threatened", "p", "p2", "t");
    
    /**
     * Private, so instances come only from the Mutable and Immutable subclasses through the static
     * factories.
     */
    private Match(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      this.fThreatened = pThreatened;
      this.fP = pP;
      this.fP2 = pP2;
      this.fT = pT;
    }
    
    @Override
    public Object get(final String parameterName) {
      final String s = parameterName;
      // Dispatches on the String hash first and then confirms with equals, so two names sharing a
      // hash still resolve correctly. Case 112 is "p", 116 is "t" and 3522 is "p2" (112 * 31 +
      // 50). The last case must stay equal to "threatened".hashCode(), or that branch is never
      // taken. A null name throws NullPointerException here, and an unknown name falls through to
      // null.
      switch (parameterName.hashCode()) {
        case 112: if (s.equals("p")) return this.fP; break;
        case 116: if (s.equals("t")) return this.fT; break;
        case 3522: if (s.equals("p2")) return this.fP2; break;
        case -1169685470: if (s.equals("threatened")) return this.fThreatened; break;
      }
      return null;
    }
    
    @Override
    public Object get(final int index) {
      // Index order is 0 threatened, 1 p, 2 p2, 3 t. It must stay aligned with parameterNames,
      // toArray, the POSITION_ constants and the PParameter list, because the engine and the
      // matcher read values by position.
      switch(index) {
        case 0: return this.fThreatened;
        case 1: return this.fP;
        case 2: return this.fP2;
        case 3: return this.fT;
        default: return null;
      }
    }
    
    public DataFlow getThreatened() {
      return this.fThreatened;
    }
    
    public DataFlowEntity getP() {
      return this.fP;
    }
    
    public DataFlowEntity getP2() {
      return this.fP2;
    }
    
    public ThreatType getT() {
      return this.fT;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every setter. On a mutable match an unknown name returns false
      // and leaves all fields unchanged. A null name also returns false, because the literal is
      // the receiver of equals. A value of the wrong type throws ClassCastException before the
      // field is written.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("threatened".equals(parameterName) ) {
          this.fThreatened = (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) newValue;
          return true;
      }
      if ("p".equals(parameterName) ) {
          this.fP = (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) newValue;
          return true;
      }
      if ("p2".equals(parameterName) ) {
          this.fP2 = (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) newValue;
          return true;
      }
      if ("t".equals(parameterName) ) {
          this.fT = (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) newValue;
          return true;
      }
      return false;
    }
    
    public void setThreatened(final DataFlow pThreatened) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fThreatened = pThreatened;
    }
    
    public void setP(final DataFlowEntity pP) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fP = pP;
    }
    
    public void setP2(final DataFlowEntity pP2) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fP2 = pP2;
    }
    
    public void setT(final ThreatType pT) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fT = pT;
    }
    
    @Override
    public String patternName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.flowComm";
    }
    
    @Override
    public List<String> parameterNames() {
      return Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fThreatened, fP, fP2, fT};
    }
    
    @Override
    public Match toImmutable() {
      // A mutable match is copied into a new immutable one, so later edits to this object do not
      // reach the copy. An immutable match is already fixed and is returned as is.
      return isMutable() ? newMatch(fThreatened, fP, fP2, fT) : this;
    }
    
    @Override
    public String prettyPrint() {
      final StringBuilder result = new StringBuilder();
      result.append("\"threatened\"=" + prettyPrintValue(fThreatened) + ", ");
      result.append("\"p\"=" + prettyPrintValue(fP) + ", ");
      result.append("\"p2\"=" + prettyPrintValue(fP2) + ", ");
      result.append("\"t\"=" + prettyPrintValue(fT));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Hashes the same four fields that equals compares, so equal matches always share a hash.
      return Objects.hash(fThreatened, fP, fP2, fT);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
      return true;
      if (obj == null) {
          return false;
      }
      // Mutable and Immutable both pass this check, so two matches with equal field values are
      // equal whatever their mutability.
      if ((obj instanceof FlowComm.Match)) {
          FlowComm.Match other = (FlowComm.Match) obj;
          return Objects.equals(fThreatened, other.fThreatened) && Objects.equals(fP, other.fP) && Objects.equals(fP2, other.fP2) && Objects.equals(fT, other.fT);
      } else {
          // Other match classes are equal only if they report this same specification and hold
          // element-wise equal values in the same positional order.
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public FlowComm specification() {
      // Always the singleton, which the equals fallback relies on when comparing with other match
      // classes.
      return FlowComm.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static Match newEmptyMatch() {
      // All four parameters start as null, meaning unbound. Used as matcher input, this match
      // therefore constrains nothing until fields are set.
      return new Mutable(null, null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP the fixed value of pattern parameter p, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static Match newMutableMatch(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      return new Mutable(pThreatened, pP, pP2, pT);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP the fixed value of pattern parameter p, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static Match newMatch(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      return new Immutable(pThreatened, pP, pP2, pT);
    }
    
    private static final class Mutable extends Match {
      Mutable(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
        super(pThreatened, pP, pP2, pT);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends Match {
      Immutable(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
        super(pThreatened, pP, pP2, pT);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.flowComm pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see FlowComm
   * 
   */
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // Reuses the matcher already registered in this engine for the singleton specification. Only
      // when none exists does getMatcher build and register one.
      if (matcher == null) {
          matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new matcher that is not attached to any engine.
     * 
     */
    public static Matcher create() {
      // The new matcher is bound to no engine, unlike on(ViatraQueryEngine), which reuses an
      // engine's existing matcher.
      return new Matcher();
    }
    
    /**
     * These positions must match the order of parameters in GeneratedPQuery and the indexes used
     * by Match.get(int) and toArray.
     */
    private static final int POSITION_THREATENED = 0;
    
    private static final int POSITION_P = 1;
    
    private static final int POSITION_P2 = 2;
    
    private static final int POSITION_T = 3;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    /**
     * Initializes the pattern matcher with this pattern's query specification.
     * 
     */
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP the fixed value of pattern parameter p, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<Match> getAllMatches(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      // Collecting into a Set leaves the result without any defined order. Because matches compare
      // by value, a match can appear only once.
      return rawStreamAllMatches(new Object[] {pThreatened, pP, pP2, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP the fixed value of pattern parameter p, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<Match> streamAllMatches(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      return rawStreamAllMatches(new Object[] {pThreatened, pP, pP2, pT});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neighbors of the currently matched nodes should be avoided if the pattern matcher runs in INCREMENTAL mode.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP the fixed value of pattern parameter p, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<Match> getOneArbitraryMatch(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      // Null arguments leave that parameter free. If no match conforms, the result is an empty
      // Optional rather than null.
      return rawGetOneArbitraryMatch(new Object[] {pThreatened, pP, pP2, pT});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP the fixed value of pattern parameter p, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      return rawHasMatch(new Object[] {pThreatened, pP, pP2, pT});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP the fixed value of pattern parameter p, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      return rawCountMatches(new Object[] {pThreatened, pP, pP2, pT});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neighbors of the currently matched nodes should be avoided if the pattern matcher runs in INCREMENTAL mode.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP the fixed value of pattern parameter p, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT, final Consumer<? super Match> processor) {
      // Returns false without calling the processor when no match conforms.
      return rawForOneArbitraryMatch(new Object[] {pThreatened, pP, pP2, pT}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link Match#newEmptyMatch()} to obtain a mutable match object.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP the fixed value of pattern parameter p, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public Match newMatch(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      return Match.newMatch(pThreatened, pP, pP2, pT);
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<DataFlow> rawStreamAllValuesOfthreatened(final Object[] parameters) {
      // The cast is expected to hold, since the pattern body constrains threatened to DataFlow
      // instances.
      return rawStreamAllValues(POSITION_THREATENED, parameters).map(DataFlow.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfthreatened() {
      // An empty parameter array leaves every parameter unbound, so this collects every threatened
      // value across all matches.
      return rawStreamAllValuesOfthreatened(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfthreatened() {
      return rawStreamAllValuesOfthreatened(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfthreatened(final Match partialMatch) {
      // The partial match is read through toArray, so its own threatened field also filters the
      // result when it is non-null.
      return rawStreamAllValuesOfthreatened(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfthreatened(final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      // The threatened position is passed as null so it stays free while the other three act as
      // filters. For example, a non-null p with null p2 and t yields the flows of every match with
      // that p.
      return rawStreamAllValuesOfthreatened(new Object[] {null, pP, pP2, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfthreatened(final Match partialMatch) {
      return rawStreamAllValuesOfthreatened(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfthreatened(final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      return rawStreamAllValuesOfthreatened(new Object[] {null, pP, pP2, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for p.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<DataFlowEntity> rawStreamAllValuesOfp(final Object[] parameters) {
      return rawStreamAllValues(POSITION_P, parameters).map(DataFlowEntity.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for p.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlowEntity> getAllValuesOfp() {
      return rawStreamAllValuesOfp(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for p.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfp() {
      return rawStreamAllValuesOfp(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for p.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfp(final Match partialMatch) {
      return rawStreamAllValuesOfp(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for p.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfp(final DataFlow pThreatened, final DataFlowEntity pP2, final ThreatType pT) {
      // The p slot is null so p is the free parameter being collected. Non-null threatened, p2 or
      // t values narrow the result.
      return rawStreamAllValuesOfp(new Object[] {pThreatened, null, pP2, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for p.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlowEntity> getAllValuesOfp(final Match partialMatch) {
      return rawStreamAllValuesOfp(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlowEntity> getAllValuesOfp(final DataFlow pThreatened, final DataFlowEntity pP2, final ThreatType pT) {
      return rawStreamAllValuesOfp(new Object[] {pThreatened, null, pP2, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<DataFlowEntity> rawStreamAllValuesOfp2(final Object[] parameters) {
      return rawStreamAllValues(POSITION_P2, parameters).map(DataFlowEntity.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlowEntity> getAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfp2(final Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfp2(final DataFlow pThreatened, final DataFlowEntity pP, final ThreatType pT) {
      // The p2 slot is null so p2 is the free parameter being collected. The other three arguments
      // filter when non-null.
      return rawStreamAllValuesOfp2(new Object[] {pThreatened, pP, null, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlowEntity> getAllValuesOfp2(final Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlowEntity> getAllValuesOfp2(final DataFlow pThreatened, final DataFlowEntity pP, final ThreatType pT) {
      return rawStreamAllValuesOfp2(new Object[] {pThreatened, pP, null, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for t.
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
     * Retrieve the values that occur in matches for t.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for t.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for t.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2) {
      // The t slot is null so t is the free parameter being collected. The other three arguments
      // filter when non-null.
      return rawStreamAllValuesOft(new Object[] {pThreatened, pP, pP2, null});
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
    public Set<ThreatType> getAllValuesOft(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2) {
      return rawStreamAllValuesOft(new Object[] {pThreatened, pP, pP2, null}).collect(Collectors.toSet());
    }
    
    @Override
    protected Match tupleToMatch(final Tuple t) {
      try {
          // Tuple positions follow the POSITION_ constants. A mistyped element is logged and null
          // is returned rather than propagating the ClassCastException.
          return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) t.get(POSITION_THREATENED), (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) t.get(POSITION_P), (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) t.get(POSITION_P2), (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) t.get(POSITION_T));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatch(final Object[] match) {
      try {
          // Same positional reading as tupleToMatch, but from an array. On a type mismatch it logs
          // and returns null instead of throwing.
          return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) match[POSITION_THREATENED], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) match[POSITION_P], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) match[POSITION_P2], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatchMutable(final Object[] match) {
      try {
          // Builds a mutable match so callers may keep filling fields. A type mismatch is logged
          // and null is returned.
          return Match.newMutableMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) match[POSITION_THREATENED], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) match[POSITION_P], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) match[POSITION_P2], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<Matcher> querySpecification() {
      return FlowComm.instance();
    }
  }
  
  /**
   * Private so that the only instance is the one held by LazyHolder and returned by instance().
   */
  private FlowComm() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static FlowComm instance() {
    try{
        // The first access triggers LazyHolder initialization. A failure there surfaces as
        // ExceptionInInitializerError, which is rethrown through processInitializerError.
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected Matcher instantiate(final ViatraQueryEngine engine) {
    // Delegates to Matcher.on, so an engine holds at most one matcher for this query when created
    // this way.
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
    // Reads positions 0 to 3 in the same order as Match.get(int). Fewer than four arguments throw
    // ArrayIndexOutOfBoundsException, and a wrong type throws ClassCastException here instead of
    // being logged.
    return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) parameters[1], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) parameters[2], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) parameters[3]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link FlowComm} to be created
   *     <b>not</b> at the class load time of the outer class,
   *     but rather at the first call to {@link FlowComm#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * INSTANCE must be declared before STATIC_INITIALIZER. Static fields initialize in textual
     * order, so ensureInitialized would otherwise see a null INSTANCE.
     */
    private static final FlowComm INSTANCE = new FlowComm();
    
    /**
     * Statically initialized constant can only be accessed after the static initialization of {@link LazyHolder} is completed.
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Runs once during LazyHolder's static initialization, so the specification finishes
     * initializing before instance() can return it. The null return only serves to give
     * STATIC_INITIALIZER a value.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * Each parameter is typed by the metamodel class looked up by namespace URI and class name.
     * The transitive key also admits instances of subclasses.
     */
    private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);
    
    private final PParameter parameter_p = new PParameter("p", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")), PParameterDirection.INOUT);
    
    private final PParameter parameter_p2 = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")), PParameterDirection.INOUT);
    
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * This list fixes each parameter's position: threatened 0, p 1, p2 2, t 3.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_threatened, parameter_p, parameter_p2, parameter_t);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.flowComm";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Names must appear in the same order as the parameters list and Match.parameterNames.
      return Arrays.asList("threatened","p","p2","t");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    /**
     * A single body defines the pattern. It matches when threatened is a DataFlow for which
     * ThreatApplicable holds with t and the constant "DataFlow", and Communication holds for p,
     * threatened and p2.
     */
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A null backend with an UNSPECIFIED requirement leaves the choice of evaluation backend to
      // the engine.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // LinkedHashSet keeps bodies in insertion order, so evaluation sees them in the order they
      // are added.
      Set<PBody> bodies = new LinkedHashSet<>();
      PBody body = new PBody(this);
      // getOrCreateVariableByName returns the same PVariable for repeated names. Each name
      // therefore denotes one variable shared by all constraints in this body.
      PVariable var_threatened = body.getOrCreateVariableByName("threatened");
      PVariable var_p = body.getOrCreateVariableByName("p");
      PVariable var_p2 = body.getOrCreateVariableByName("p2");
      PVariable var_t = body.getOrCreateVariableByName("t");
      // These type constraints restrict each variable to the same metamodel classes declared on
      // the matching PParameter.
      new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_p), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
      // Binds each body variable to its parameter. The list order must follow the parameters list
      // so that match tuples come out in positional order.
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_threatened, parameter_threatened),
         new ExportedParameter(body, var_p, parameter_p),
         new ExportedParameter(body, var_p2, parameter_p2),
         new ExportedParameter(body, var_t, parameter_t)
      ));
      new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_p), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
      // 	ThreatApplicable(threatened, t, "DataFlow")
      PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
      // The virtual variable is fixed to the string "DataFlow", so the call below only succeeds
      // for ThreatApplicable tuples whose third value is that string.
      new ConstantValue(body, var__virtual_0_, "DataFlow");
      // The tuple order threatened, t, constant must match ThreatApplicable's own parameter order.
      // Swapping entries would silently bind the wrong parameters.
      new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
      // 	Communication(p, threatened, p2)
      new PositivePatternCall(body, Tuples.flatTupleOf(var_p, var_threatened, var_p2), Communication.instance().getInternalQueryRepresentation());
      // This body is the only element of the set, so a match exists only when every constraint
      // above holds together.
      bodies.add(body);
      return bodies;
    }
  }
}
