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
 * Query specification of the be.kuleuven.cs.distrinet.sparta.queries.flowThroughComm pattern,
 * concerning a threatened data flow through a communication between two different data flow entities.
 * Parameters:
 * <ul>
 *   <li>threatened : DataFlow, the threatened data flow</li>
 *   <li>p : DataFlowEntity, one end of the communication</li>
 *   <li>p2 : DataFlowEntity, the other end of the communication</li>
 *   <li>t : ThreatType, the type of the threat</li>
 * </ul>
 */
@SuppressWarnings("all")
public final class FlowThroughComm extends BaseGeneratedEMFQuerySpecification<FlowThroughComm.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.flowThroughComm pattern,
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
     * A null field means the parameter is unbound, both in a partial match used as a filter and in
     * newEmptyMatch.
     */
    private DataFlow fThreatened;

    private DataFlowEntity fP;

    private DataFlowEntity fP2;

    private ThreatType fT;

    /**
     * The name order must match get(int), toArray() and the parameter order of the query.
     */
    private static List<String> parameterNames = makeImmutableList("threatened", "p", "p2", "t");

    /**
     * The constructor is private, so Mutable and Immutable are the only subclasses and isMutable()
     * is the only difference between them.
     */
    private Match(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      this.fThreatened = pThreatened;
      this.fP = pP;
      this.fP2 = pP2;
      this.fT = pT;
    }

    /**
     * An unknown name returns null, the same as an unbound parameter, so a misspelled name fails
     * silently.
     */
    @Override
    public Object get(final String parameterName) {
      switch(parameterName) {
          case "threatened": return this.fThreatened;
          case "p": return this.fP;
          case "p2": return this.fP2;
          case "t": return this.fT;
          default: return null;
      }
    }

    /**
     * An index outside 0 to 3 returns null instead of throwing.
     */
    @Override
    public Object get(final int index) {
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

    /**
     * The mutability check comes before the name lookup, so an immutable match throws even for
     * unknown names. An unknown name on a mutable match returns false and changes nothing. A value
     * of the wrong type throws ClassCastException.
     */
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("threatened".equals(parameterName) ) {
          this.fThreatened = (DataFlow) newValue;
          return true;
      }
      if ("p".equals(parameterName) ) {
          this.fP = (DataFlowEntity) newValue;
          return true;
      }
      if ("p2".equals(parameterName) ) {
          this.fP2 = (DataFlowEntity) newValue;
          return true;
      }
      if ("t".equals(parameterName) ) {
          this.fT = (ThreatType) newValue;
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
      return "be.kuleuven.cs.distrinet.sparta.queries.flowThroughComm";
    }

    @Override
    public List<String> parameterNames() {
      return Match.parameterNames;
    }

    @Override
    public Object[] toArray() {
      // Values come out in parameter order (threatened, p, p2, t), which is the layout the raw
      // matcher methods expect.
      return new Object[]{fThreatened, fP, fP2, fT};
    }

    @Override
    public Match toImmutable() {
      // A mutable match is copied into a new Immutable with the same field values, and an
      // immutable one is returned as is.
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
      // The hash depends on all four fields, so a Mutable whose fields change after it was put
      // into a hash-based collection can no longer be found there.
      return Objects.hash(fThreatened, fP, fP2, fT);
    }

    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Mutable and Immutable instances with equal fields compare equal, because mutability is
      // ignored.
      if ((obj instanceof Match)) {
          Match other = (Match) obj;
          return Objects.equals(fThreatened, other.fThreatened) && Objects.equals(fP, other.fP) && Objects.equals(fP2, other.fP2) && Objects.equals(fT, other.fT);
      } else {
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          // Any other match type is equal only if it belongs to the same specification and its
          // arrays are deep-equal in parameter order.
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }

    @Override
    public FlowThroughComm specification() {
      return FlowThroughComm.instance();
    }

    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static Match newEmptyMatch() {
      // Four nulls leave every parameter unbound, so used as a filter this match matches
      // everything.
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
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.flowThroughComm pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)} or {@link ViatraQueryEngine#on(Notifier)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see FlowThroughComm
   * 
   */
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * Returns the pattern matcher within the given query engine.
     * If a pattern matcher is already constructed in the engine, that one is returned.
     * 
     * @param engine the query engine in which this matcher will be created.
     * @throws ViatraQueryRuntimeException if the pattern matcher could not be constructed. See causing exception for details.
     * 
     */
    public static Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // An engine holds at most one matcher per specification. An existing one is reused, and
      // otherwise the engine builds and registers a new one, so repeated calls on one engine
      // return the same object.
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
    public static Matcher create() {
      // This creates a matcher without registering it in any engine, unlike on(engine).
      return new Matcher();
    }

    /**
     * These indices must equal each parameter's position in GeneratedPQuery.parameters and in
     * Match.toArray().
     */
    private static final int POSITION_THREATENED = 0;

    private static final int POSITION_P = 1;

    private static final int POSITION_P2 = 2;

    private static final int POSITION_T = 3;

    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);

    /**
     * Initializes the pattern matcher for the query specification of this pattern.
     * 
     */
    private Matcher() {
      super(querySpecification());
    }

    /**
     * Returns all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP the fixed value of pattern parameter p, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<Match> getAllMatches(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      // Collecting into a Set drops duplicates according to Match.equals and gives no ordering.
      // Use streamAllMatches if order or laziness matters.
      return rawStreamAllMatches(new Object[]{pThreatened, pP, pP2, pT}).collect(Collectors.toSet());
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
      return rawStreamAllMatches(new Object[]{pThreatened, pP, pP2, pT});
    }

    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP the fixed value of pattern parameter p, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<Match> getOneArbitraryMatch(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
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
     * @return true if the action was executed, i.e. if a match was found.
     * 
     */
    public boolean forOneArbitraryMatch(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT, final Consumer<? super Match> processor) {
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
     * Retrieve the values that occur in matches for threatened.
     * @return a stream of all values, empty if there are no matches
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
      // An empty parameter array leaves every parameter unbound, so every value of threatened over
      // all matches is returned.
      return rawStreamAllValuesOfthreatened(emptyArray()).collect(Collectors.toSet());
    }

    /**
     * Retrieve the values that occur in matches for threatened.
     * @return a stream of all values, empty if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfthreatened() {
      return rawStreamAllValuesOfthreatened(emptyArray());
    }

    /**
     * Retrieve the values that occur in matches for threatened.
     * @return a stream of all values, empty if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfthreatened(final Match partialMatch) {
      // The whole partial match is used as the filter, including its own threatened field. If that
      // field is set, the result can contain at most that one value.
      return rawStreamAllValuesOfthreatened(partialMatch.toArray());
    }

    /**
     * Retrieve the values that occur in matches for threatened.
     * @return a stream of all values, empty if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfthreatened(final DataFlowEntity pP, final DataFlowEntity pP2, final ThreatType pT) {
      // Threatened is passed as null so it is the free parameter, while the other three restrict
      // the matches. A null among them also means unbound.
      return rawStreamAllValuesOfthreatened(new Object[] { null, pP, pP2, pT });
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
      return rawStreamAllValuesOfthreatened(new Object[] { null, pP, pP2, pT } ).collect(Collectors.toSet());
    }

    /**
     * Retrieve the values that occur in matches for p.
     * @return a stream of all values, empty if there are no matches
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
     * @return a stream of all values, empty if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfp() {
      return rawStreamAllValuesOfp(emptyArray());
    }

    /**
     * Retrieve the values that occur in matches for p.
     * @return a stream of all values, empty if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfp(final Match partialMatch) {
      return rawStreamAllValuesOfp(partialMatch.toArray());
    }

    /**
     * Retrieve the values that occur in matches for p.
     * @return a stream of all values, empty if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfp(final DataFlow pThreatened, final DataFlowEntity pP2, final ThreatType pT) {
      return rawStreamAllValuesOfp(new Object[] { pThreatened, null, pP2, pT });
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
      return rawStreamAllValuesOfp(new Object[] { pThreatened, null, pP2, pT } ).collect(Collectors.toSet());
    }

    /**
     * Retrieve the values that occur in matches for p2.
     * @return a stream of all values, empty if there are no matches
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
     * @return a stream of all values, empty if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray());
    }

    /**
     * Retrieve the values that occur in matches for p2.
     * @return a stream of all values, empty if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfp2(final Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray());
    }

    /**
     * Retrieve the values that occur in matches for p2.
     * @return a stream of all values, empty if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfp2(final DataFlow pThreatened, final DataFlowEntity pP, final ThreatType pT) {
      return rawStreamAllValuesOfp2(new Object[] { pThreatened, pP, null, pT });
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
      return rawStreamAllValuesOfp2(new Object[] { pThreatened, pP, null, pT } ).collect(Collectors.toSet());
    }

    /**
     * Retrieve the values that occur in matches for t.
     * @return a stream of all values, empty if there are no matches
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
     * @return a stream of all values, empty if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray());
    }

    /**
     * Retrieve the values that occur in matches for t.
     * @return a stream of all values, empty if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray());
    }

    /**
     * Retrieve the values that occur in matches for t.
     * @return a stream of all values, empty if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final DataFlow pThreatened, final DataFlowEntity pP, final DataFlowEntity pP2) {
      return rawStreamAllValuesOft(new Object[] { pThreatened, pP, pP2, null });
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
      return rawStreamAllValuesOft(new Object[] { pThreatened, pP, pP2, null } ).collect(Collectors.toSet());
    }

    /**
     * A tuple whose elements have the wrong types is logged and turned into null instead of
     * throwing, so anything consuming this result must tolerate a null match.
     */
    @Override
    protected Match tupleToMatch(final Tuple t) {
      try {
          return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) t.get(POSITION_THREATENED), (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) t.get(POSITION_P), (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) t.get(POSITION_P2), (ThreatType) t.get(POSITION_T));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }

    /**
     * This follows the same rules as tupleToMatch: positions come from the POSITION_* constants,
     * and a type mismatch yields null after logging.
     */
    @Override
    protected Match arrayToMatch(final Object[] match) {
      try {
          return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) match[POSITION_THREATENED], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) match[POSITION_P], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) match[POSITION_P2], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }

    /**
     * This differs from arrayToMatch only in returning a Mutable match, whose fields can be
     * changed afterwards.
     */
    @Override
    protected Match arrayToMatchMutable(final Object[] match) {
      try {
          return Match.newMutableMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) match[POSITION_THREATENED], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) match[POSITION_P], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) match[POSITION_P2], (ThreatType) match[POSITION_T]);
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
    public static IQuerySpecification<Matcher> querySpecification() {
      return FlowThroughComm.instance();
    }
  }

  /**
   * The constructor is private, so LazyHolder is the only place an instance is created.
   */
  private FlowThroughComm() {
    super(GeneratedPQuery.INSTANCE);
  }

  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
   * 
   */
  public static FlowThroughComm instance() {
    // The lazy holder is initialized on the first call. If that initialization throws, the JVM
    // reports ExceptionInInitializerError, which is converted here so callers see the framework's
    // exception type instead.
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }

  @Override
  protected Matcher instantiate(final ViatraQueryEngine engine) {
    // Matchers built through the engine go via Matcher.on, so the engine's cached matcher is
    // reused.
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
    // The caller must pass at least four values in parameter order. A shorter array throws
    // ArrayIndexOutOfBoundsException, and a wrongly typed value throws ClassCastException. Unlike
    // arrayToMatch, nothing is caught here, so the exception reaches the caller. Null entries are
    // accepted and mean unbound.
    return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) parameters[1], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) parameters[2], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) parameters[3]);
  }

  /**
   * Inner class allowing the singleton instance of {@link FlowThroughComm} to be created
   *     <b>not</b> at the class load time of the outer class,
   *     but rather at the first call to {@link FlowThroughComm#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * INSTANCE is created only when LazyHolder is first touched, not when FlowThroughComm loads.
     * It is the single instance every specification() and querySpecification() call returns.
     */
    private static final FlowThroughComm INSTANCE = new FlowThroughComm();

    /**
     * Forces the initialization of {@link #INSTANCE} when this holder class is loaded.
     * @noreference This instance is for internal matcher initialization by the framework, do not call it manually.
     * 
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();

    /**
     * This runs from the holder's static initializer right after INSTANCE is built, so a failure
     * while loading the pattern surfaces on the first instance() call. The null return value
     * exists only to fill the STATIC_INITIALIZER field.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }

  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final FlowThroughComm.GeneratedPQuery INSTANCE = new GeneratedPQuery();

    /**
     * INOUT means a caller may either bind this parameter or leave it null for the engine to
     * enumerate, which is what lets the partial-match methods take nulls. The EClass is looked up
     * by the metamodel namespace URI and class name, so that package must be resolvable when this
     * query loads.
     */
    private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);

    private final PParameter parameter_p = new PParameter("p", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")), PParameterDirection.INOUT);

    private final PParameter parameter_p2 = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")), PParameterDirection.INOUT);

    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);

    /**
     * This order (threatened, p, p2, t) sets positions 0 to 3 for every array and tuple in this
     * file. It must stay aligned with Match.parameterNames, Match.get(int), Match.toArray(), the
     * POSITION_* constants and getParameterNames().
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_threatened, parameter_p, parameter_p2, parameter_t);

    private GeneratedPQuery() {
      // Public visibility lets other patterns call this query, not just the pattern that defines
      // it.
      super(PVisibility.PUBLIC);
    }

    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.flowThroughComm";
    }

    @Override
    public List<String> getParameterNames() {
      // A new list is built on every call, and its order must stay the same as the parameters
      // list.
      return Arrays.asList("threatened","p","p2","t");
    }

    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }

    @Override
    public Set<PBody> doGetContainedBodies() {
      // With a null backend factory and UNSPECIFIED requirement, the engine picks its default
      // evaluation backend for this query.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // A LinkedHashSet keeps bodies in insertion order. There is a single body here, so the
      // pattern's matches are exactly that body's matches.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          PBody body = new PBody(this);
          // Variables are created under the parameter names, and getOrCreateVariableByName returns
          // the same variable when a name repeats. That is how the constraints below and the
          // exported parameters refer to one shared variable.
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p = body.getOrCreateVariableByName("p");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_t = body.getOrCreateVariableByName("t");
          // EClassTransitiveInstancesKey accepts instances of the class and of its subclasses, so
          // a subtype of DataFlow also satisfies this constraint.
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          // The exported parameters must be listed in the same order as the parameters list. That
          // order also fixes the tuple positions read through POSITION_THREATENED through
          // POSITION_T in Matcher and through toArray() in Match.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, parameter_threatened),
             new ExportedParameter(body, var_p, parameter_p),
             new ExportedParameter(body, var_p2, parameter_p2),
             new ExportedParameter(body, var_t, parameter_t)
          ));
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
          // threatened, t and the constant "DataFlowThrough" must match ThreatApplicable
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          // The virtual variable is pinned to the literal "DataFlowThrough", so only threats that
          // ThreatApplicable relates to this exact string qualify. The text must match character
          // for character, because a typo gives an empty result, not an error.
          new ConstantValue(body, var__virtual_0_, "DataFlowThrough");
          // The argument order (threatened, t, constant) must follow ThreatApplicable's own
          // parameter order. Swapping threatened and t would make the call bind the wrong types
          // and find no matches. The existing comment above covers the other two pattern calls,
          // and all three must hold in this same body for a match to exist.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
          // p and p2 communicate through threatened
          new PositivePatternCall(body, Tuples.flatTupleOf(var_p, var_threatened, var_p2), Communication.instance().getInternalQueryRepresentation());
          // p and p2 must match ContainerDiff
          new PositivePatternCall(body, Tuples.flatTupleOf(var_p, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
          // The body is registered only after all constraints and pattern calls are attached to
          // it.
          bodies.add(body);
      }
      return bodies;
    }
  }
}
