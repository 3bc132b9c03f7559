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
 * A pattern-specific query specification that can instantiate Matcher in a type-safe way.
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class FlowThroughElementComm extends BaseGeneratedEMFQuerySpecification<FlowThroughElementComm.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.flowThroughElementComm pattern,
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
     * A null field means that parameter is unbound. When a partial match is used as matcher input,
     * only its non-null fields restrict the result.
     */
    private DataFlow fThreatened;
    
    private DataFlowEntity fP;
    
    private DataFlowEntity fP2;
    
    private ThreatType fT;
    
    /**
     * The list is shared by every Match instance. Its order is threatened, p, p2, t, which matches
     * the POSITION_* constants.
     */
    private static List<String> parameterNames = makeImmutableList("threatened", "p", "p2", "t");
    
    private Match(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      this.fThreatened = pThreatened;
      this.fP = pP;
      this.fP2 = pP2;
      this.fT = pT;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name returns null, exactly like an unbound parameter, so a misspelt name cannot
      // be told apart from an empty slot.
      switch(parameterName) {
          case "threatened": return this.fThreatened;
          case "p": return this.fP;
          case "p2": return this.fP2;
          case "t": return this.fT;
          default: return null;
      }
    }
    
    @Override
    public Object get(final int index) {
      // Any index outside 0 to 3 returns null instead of throwing.
      switch(index) {
          case Matcher.POSITION_THREATENED: return this.fThreatened;
          case Matcher.POSITION_P: return this.fP;
          case Matcher.POSITION_P2: return this.fP2;
          case Matcher.POSITION_T: return this.fT;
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
      // The mutability check comes before the name lookup, so an immutable match throws even for
      // an unknown parameter name.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("threatened".equals(parameterName)) {
      	// A value of the wrong type makes the cast throw ClassCastException and leaves the field
      	// unchanged. A null value passes the cast and unbinds the parameter.
      	this.fThreatened = (DataFlow) newValue;
      	return true;
      }
      if ("p".equals(parameterName)) {
      	this.fP = (DataFlowEntity) newValue;
      	return true;
      }
      if ("p2".equals(parameterName)) {
      	this.fP2 = (DataFlowEntity) newValue;
      	return true;
      }
      if ("t".equals(parameterName)) {
      	this.fT = (ThreatType) newValue;
      	return true;
      }
      // An unknown parameter name is reported by returning false, not by throwing.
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
      return "be.kuleuven.cs.distrinet.sparta.queries.flowThroughElementComm";
    }
    
    @Override
    public List<String> parameterNames() {
      return Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // A new array is built on every call, in the order threatened, p, p2, t. Writing to it does
      // not change the match.
      return new Object[]{fThreatened, fP, fP2, fT};
    }
    
    @Override
    public Match toImmutable() {
      // A mutable match is copied into a new Immutable, so later set calls on the original do not
      // reach the copy. An immutable match is returned as it is.
      return isMutable() ? newMatch(fThreatened, fP, fP2, fT) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"threatened\"=" + prettyPrintValue(fThreatened) + ", ");
      result.append("\"p\"=" + prettyPrintValue(fP) + ", ");
      result.append("\"p2\"=" + prettyPrintValue(fP2) + ", ");
      result.append("\"t\"=" + prettyPrintValue(fT));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Equal field values give equal hashes whether the match is Mutable or Immutable. Setting a
      // field on a Mutable changes its hash, so it must not be changed while stored in a
      // hash-based collection.
      return Objects.hash(fThreatened, fP, fP2, fT);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Any Match subclass is compared field by field, so a Mutable and an Immutable holding the
      // same four values are equal.
      if ((obj instanceof Match)) {
        Match other = (Match) obj;
        return Objects.equals(fThreatened, other.fThreatened) && Objects.equals(fP, other.fP) && Objects.equals(fP2, other.fP2) && Objects.equals(fT, other.fT);
      } else {
        // Another IPatternMatch implementation is equal only if it belongs to the same
        // specification and its toArray result is deeply equal element by element.
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public FlowThroughElementComm specification() {
      return FlowThroughElementComm.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static Match newEmptyMatch() {
      // All four parameters start unbound. An empty match used as input therefore restricts
      // nothing.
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
     * 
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
      // The result rejects every setter with UnsupportedOperationException.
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
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.flowThroughElementComm pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}, e.g. in conjunction with {@link ViatraQueryEngine#on}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see FlowThroughElementComm
   * 
   */
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates from this engine.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * @throws ViatraQueryRuntimeException if an error occurs during pattern matcher creation
     * 
     */
    public static FlowThroughElementComm.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // getExistingMatcher returns null when the engine has no matcher for this specification yet.
      // getMatcher then builds and registers one, so repeated calls on one engine share a single
      // matcher.
      if (matcher == null) {
        matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return an initialized {@link FlowThroughElementComm.Matcher} instance.
     * 
     */
    public static FlowThroughElementComm.Matcher create() {
      // This builds a matcher through the private constructor; nothing here attaches it to an
      // engine.
      return new Matcher();
    }
    
    /**
     * Positions 0 to 3 index the match tuple, the arrays passed to the raw* methods, and
     * Match.get(int). They must follow the parameter order threatened, p, p2, t.
     */
    private final static int POSITION_THREATENED = 0;
    
    private final static int POSITION_P = 1;
    
    private final static int POSITION_P2 = 2;
    
    private final static int POSITION_T = 3;
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns matches of the pattern that satisfy given input parameters, if any.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP the fixed value of pattern parameter p, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<Match> getAllMatches(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      // Collecting into a set merges duplicate matches through Match.equals and drops any order
      // the stream had.
      return rawStreamAllMatches(new Object[]{pThreatened, pP, pP2, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Returns matches of the pattern that satisfy given input parameters, if any.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP the fixed value of pattern parameter p, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<Match> streamAllMatches(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      // This is the same lookup as getAllMatches without collecting, so duplicates and order are
      // whatever the engine yields. A null argument leaves that parameter unbound.
      return rawStreamAllMatches(new Object[]{pThreatened, pP, pP2, pT});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that satisfies given input parameters, if any.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP the fixed value of pattern parameter p, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<Match> getOneArbitraryMatch(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      // With no matching tuple the Optional is empty. Which match is returned when there are
      // several is not fixed.
      return rawGetOneArbitraryMatch(new Object[]{pThreatened, pP, pP2, pT});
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
      // Null arguments are unbound, so passing all nulls asks whether the pattern has any match at
      // all.
      return rawHasMatch(new Object[]{pThreatened, pP, pP2, pT});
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
      // The count honours the same null-as-unbound rule, so all nulls counts every match.
      return rawCountMatches(new Object[]{pThreatened, pP, pP2, pT});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP the fixed value of pattern parameter p, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT, final Consumer<? super Match> processor) {
      // The processor runs at most once. It does not run when the return value is false.
      return rawForOneArbitraryMatch(new Object[]{pThreatened, pP, pP2, pT}, processor);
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
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Stream<DataFlow> rawStreamAllValuesOfthreatened(final Object[] parameters) {
      return rawStreamAllValues(POSITION_THREATENED, parameters).map(DataFlow.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfthreatened() {
      // emptyArray leaves every parameter unbound, so this yields every threatened value across
      // all matches.
      return rawStreamAllValuesOfthreatened(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfthreatened() {
      return rawStreamAllValuesOfthreatened(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfthreatened(final Match partialMatch) {
      // partialMatch's own threatened value is passed through as well. If it is set, the result
      // holds at most that one value.
      return rawStreamAllValuesOfthreatened(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfthreatened(final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      // The threatened slot is null so it stays unbound and is the one enumerated. Each of the
      // other three narrows the search only when non-null.
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP, pP2, pT});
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
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP, pP2, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p.
     * @return the Set of all values or empty set if there are no matches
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
     * Retrieve the set of values that occur in matches for p.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfp() {
      return rawStreamAllValuesOfp(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfp(final Match partialMatch) {
      return rawStreamAllValuesOfp(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfp(final DataFlow pThreatened, final DataFlowEntity pP2, final ThreatType pT) {
      // p's slot is null here so it is the one enumerated. The same layout applies to the p2 and t
      // variants, with the null at position 2 or 3.
      return rawStreamAllValuesOfp(new Object[]{pThreatened, null, pP2, pT});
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
      return rawStreamAllValuesOfp(new Object[]{pThreatened, null, pP2, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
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
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfp2(final Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfp2(final DataFlow pThreatened, final DataFlowEntity pP, final ThreatType pT) {
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, pP, null, pT});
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
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, pP, null, pT}).collect(Collectors.toSet());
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
    public Stream<ThreatType> streamAllValuesOft(final Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2) {
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP, pP2, null});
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
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP, pP2, null}).collect(Collectors.toSet());
    }
    
    @Override
    protected Match tupleToMatch(final Tuple t) {
      try {
          // The casts follow the POSITION_* order. On a type mismatch the error is logged and null
          // is returned in place of a match, so every caller of these converters must tolerate a
          // null result.
          return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) t.get(POSITION_THREATENED), (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) t.get(POSITION_P), (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) t.get(POSITION_P2), (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) t.get(POSITION_T));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatch(final Object[] match) {
      try {
          // Same conversion from a plain array; the array must have at least four elements in
          // parameter order.
          return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) match[POSITION_THREATENED], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) match[POSITION_P], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) match[POSITION_P2], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same as arrayToMatch, but the result is a Mutable match whose fields can still be set.
          return Match.newMutableMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) match[POSITION_THREATENED], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) match[POSITION_P], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) match[POSITION_P2], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
     * 
     */
    public static IQuerySpecification<FlowThroughElementComm.Matcher> querySpecification() {
      return FlowThroughElementComm.instance();
    }
  }
  
  private FlowThroughElementComm() {
    // GeneratedPQuery.INSTANCE is created when that nested class is first initialised, which is at
    // the first construction of this specification.
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
   * 
   */
  public static FlowThroughElementComm instance() {
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        // Only the first failing call passes through this conversion. After a holder class fails
        // to initialise, the JVM reports later accesses as NoClassDefFoundError, which this catch
        // does not handle.
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected FlowThroughElementComm.Matcher instantiate(final ViatraQueryEngine engine) {
    // The engine's existing matcher is reused when there is one; see Matcher.on.
    return FlowThroughElementComm.Matcher.on(engine);
  }
  
  @Override
  public FlowThroughElementComm.Matcher instantiate() {
    return FlowThroughElementComm.Matcher.create();
  }
  
  @Override
  public FlowThroughElementComm.Match newEmptyMatch() {
    return FlowThroughElementComm.Match.newEmptyMatch();
  }
  
  @Override
  public FlowThroughElementComm.Match newMatch(final Object... parameters) {
    // At least four elements are required, in parameter order. Unlike arrayToMatch, a wrong type
    // here reaches the caller as ClassCastException, and a shorter array throws
    // ArrayIndexOutOfBoundsException.
    return FlowThroughElementComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) parameters[1], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) parameters[2], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) parameters[3]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link FlowThroughElementComm}
   * to be created  <b>not</b> at the class load time of the outer class,
   * but rather at the first call to {@link FlowThroughElementComm#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * Static fields initialise in textual order, so INSTANCE is assigned before STATIC_INITIALIZER
     * below runs. Swapping the two fields would make ensureInitialized dereference a null
     * INSTANCE.
     */
    private final static FlowThroughElementComm INSTANCE = new FlowThroughElementComm();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * This is called only from the static initializer above. It returns null solely so it can seed
     * the STATIC_INITIALIZER field. A failure here reaches callers as ExceptionInInitializerError
     * on the first instance() call.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private final static FlowThroughElementComm.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT lets each parameter be either fixed by the caller or enumerated by the engine. The
     * null-as-unbound convention of Match relies on this. Transitive instances means subclasses of
     * DataFlow qualify too.
     */
    private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);
    
    private final PParameter parameter_p = new PParameter("p", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")), PParameterDirection.INOUT);
    
    private final PParameter parameter_p2 = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")), PParameterDirection.INOUT);
    
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * This order must agree with getParameterNames, Match.parameterNames, Match.toArray and the
     * POSITION_* constants. All of them address parameters by position 0 to 3.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_threatened, parameter_p, parameter_p2, parameter_t);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.flowThroughElementComm";
    }
    
    @Override
    public List<String> getParameterNames() {
      // A new list is built on every call. It must name the same parameters in the same order as
      // the parameters field.
      return Arrays.asList("threatened","p","p2","t");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // No backend is named and the requirement is unspecified, so the engine's default backend
      // evaluates this pattern.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // The bodies form a disjunction: a tuple is a match if it satisfies any one of them. A tuple
      // satisfying more than one body still counts as one match. LinkedHashSet keeps the bodies in
      // declaration order.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
        // First case: both p and p2 are Processes. Constraints are scoped to one body, so every
        // body restates the parameter types and its own calls.
        PBody body = new PBody(this);
        PVariable var_threatened = body.getOrCreateVariableByName("threatened");
        PVariable var_p = body.getOrCreateVariableByName("p");
        PVariable var_p2 = body.getOrCreateVariableByName("p2");
        PVariable var_t = body.getOrCreateVariableByName("t");
        // These four restate the declared parameter types inside the body. The constraints after
        // the exported parameters narrow p and p2 further.
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_threatened, parameter_threatened),
           new ExportedParameter(body, var_p, parameter_p),
           new ExportedParameter(body, var_p2, parameter_p2),
           new ExportedParameter(body, var_t, parameter_t)
        ));
        // Both this constraint and the DataFlowEntity one above must hold. The keys cover
        // transitive instances, so subclass instances count as well.
        new TypeConstraint(body, Tuples.flatTupleOf(var_p), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
        // A pattern call takes variables, not literals, so the constant is first bound to a
        // body-local variable whose name no pattern parameter uses.
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // The string is matched by value inside ThreatApplicable. A mismatch in spelling yields no
        // matches from this body rather than an error.
        new ConstantValue(body, var__virtual_0_, "ProcessTo*Process");
        // Pattern-call arguments are positional: the flow, then the threat type, then the
        // constant. Reordering them changes which tuples match.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
        // Communication receives p first, the flow second and p2 third. Swapping p and p2 here
        // changes the result, because only the Process/Process case is symmetric in type.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_p, var_threatened, var_p2), Communication.instance().getInternalQueryRepresentation());
        // This is a further positional condition on the pair (p, p2). All three calls and all type
        // constraints must hold together.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_p, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      {
        // Second case: a Process paired with a DataStore. It is identical to the first body except
        // for p2's type and the constant.
        PBody body = new PBody(this);
        PVariable var_threatened = body.getOrCreateVariableByName("threatened");
        PVariable var_p = body.getOrCreateVariableByName("p");
        PVariable var_p2 = body.getOrCreateVariableByName("p2");
        PVariable var_t = body.getOrCreateVariableByName("t");
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_threatened, parameter_threatened),
           new ExportedParameter(body, var_p, parameter_p),
           new ExportedParameter(body, var_p2, parameter_p2),
           new ExportedParameter(body, var_t, parameter_t)
        ));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
        // In this body p2 must be a DataStore instance, not a Process.
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // The constant for this case must differ from the other bodies' constants so that
        // ThreatApplicable can distinguish the case.
        new ConstantValue(body, var__virtual_0_, "ProcessTo*DataStore");
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
        new PositivePatternCall(body, Tuples.flatTupleOf(var_p, var_threatened, var_p2), Communication.instance().getInternalQueryRepresentation());
        new PositivePatternCall(body, Tuples.flatTupleOf(var_p, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      {
        // Third case: an ExternalEntity paired with a Process. Here the ExternalEntity is p, the
        // first Communication argument.
        PBody body = new PBody(this);
        PVariable var_threatened = body.getOrCreateVariableByName("threatened");
        PVariable var_p = body.getOrCreateVariableByName("p");
        PVariable var_p2 = body.getOrCreateVariableByName("p2");
        PVariable var_t = body.getOrCreateVariableByName("t");
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_threatened, parameter_threatened),
           new ExportedParameter(body, var_p, parameter_p),
           new ExportedParameter(body, var_p2, parameter_p2),
           new ExportedParameter(body, var_t, parameter_t)
        ));
        // Only p's type changes from the first body; p2 stays a Process.
        new TypeConstraint(body, Tuples.flatTupleOf(var_p), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new ConstantValue(body, var__virtual_0_, "ExternalEntityTo*Process");
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
        new PositivePatternCall(body, Tuples.flatTupleOf(var_p, var_threatened, var_p2), Communication.instance().getInternalQueryRepresentation());
        new PositivePatternCall(body, Tuples.flatTupleOf(var_p, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      return bodies;
    }
  }
}
