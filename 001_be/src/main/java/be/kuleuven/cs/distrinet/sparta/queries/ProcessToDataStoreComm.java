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
 * 
 * <p>
 * Matcher can be instantiated, for example, the usual way:
 * 
 * <pre>
 * private ViatraQueryEngine engine;
 * ...
 * ProcessToDataStoreComm.Matcher matcher = ProcessToDataStoreComm.instance().getMatcher(engine);
 * </pre>
 * </p>
 * 
 * @see ProcessToDataStoreComm#instance()
 * @see Matcher
 * @see Match
 * 
 * 
 */
@SuppressWarnings("all")
public final class ProcessToDataStoreComm extends BaseGeneratedEMFQuerySpecification<ProcessToDataStoreComm.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.processToDataStoreComm pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>
   * Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * </p>
   * 
   * @see Matcher
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    /**
     * A null field means the parameter is unbound. This applies when a match is used as matcher
     * input.
     */
    private be.kuleuven.cs.distrinet.sparta.spartamodel.Process fThreatened;

    private DataStore fP2;

    private DataFlow fDf;

    private ThreatType fT;

    /**
     * The order of these names must agree with toArray, get(int) and the POSITION_ constants in
     * Matcher.
     */
    private static List<String> parameterNames = makeImmutableList("threatened", "p2", "df", "t");

    /**
     * Private, so only the nested Mutable and Immutable classes can create matches.
     */
    private Match(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      this.fThreatened = pThreatened;
      this.fP2 = pP2;
      this.fDf = pDf;
      this.fT = pT;
    }

    @Override
    public Object get(final String parameterName) {
      // An unknown name returns null, which cannot be told apart from an unbound parameter.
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
      // An index outside 0 to 3 returns null instead of throwing.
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
      // Immutable matches reject every change. An unknown name returns false and leaves all fields
      // as they were.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("threatened".equals(parameterName) ) {
          // A value of the wrong type throws ClassCastException before the field is assigned.
          this.fThreatened = (be.kuleuven.cs.distrinet.sparta.spartamodel.Process) newValue;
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
      return false;
    }

    public void setThreatened(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened) {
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
      // Must equal getFullyQualifiedName in GeneratedPQuery, because both name the same pattern.
      return "be.kuleuven.cs.distrinet.sparta.queries.processToDataStoreComm";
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
      // A mutable match is copied into a new immutable one. An immutable match is returned as is.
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

    /**
     * The hash is built from the same four fields that equals compares. A mutable match whose
     * fields change after it is put in a hash-based collection can no longer be found there.
     */
    @Override
    public int hashCode() {
      return Objects.hash(fThreatened, fP2, fDf, fT);
    }

    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Fields are compared regardless of mutability, so a Mutable and an Immutable match with the
      // same four values are equal.
      if ((obj instanceof ProcessToDataStoreComm.Match)) {
        ProcessToDataStoreComm.Match other = (ProcessToDataStoreComm.Match) obj;
        return Objects.equals(fThreatened, other.fThreatened) && Objects.equals(fP2, other.fP2) && Objects.equals(fDf, other.fDf) && Objects.equals(fT, other.fT);
      } else {
        // Any other IPatternMatch is equal only if it belongs to the same specification and has
        // the same values in the same positions.
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }

    @Override
    public ProcessToDataStoreComm specification() {
      return ProcessToDataStoreComm.instance();
    }

    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static ProcessToDataStoreComm.Match newEmptyMatch() {
      // All four fields are null, so every parameter starts unbound.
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
    public static ProcessToDataStoreComm.Match newMutableMatch(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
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
    public static ProcessToDataStoreComm.Match newMatch(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Unlike the Mutable variant, the result's set methods throw UnsupportedOperationException.
      return new Immutable(pThreatened, pP2, pDf, pT);
    }

    /**
     * Differs from Immutable only in isMutable, which controls whether the set methods throw.
     */
    private static final class Mutable extends ProcessToDataStoreComm.Match {
      Mutable(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }

      @Override
      public boolean isMutable() {
        return true;
      }
    }

    private static final class Immutable extends ProcessToDataStoreComm.Match {
      Immutable(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }

      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }

  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.processToDataStoreComm pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see ProcessToDataStoreComm
   * 
   */
  public static class Matcher extends BaseMatcher<ProcessToDataStoreComm.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static ProcessToDataStoreComm.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // If a matcher already exists for this specification in the engine, it is returned.
      // getMatcher is asked only when none exists.
      if (matcher == null) {
        matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }

    /**
     * @return a new matcher that is not attached to any engine
     * 
     */
    public static ProcessToDataStoreComm.Matcher create() {
    		// The result is not attached to any engine.
    		return new ProcessToDataStoreComm.Matcher();
    }

    /**
     * Positions 0 to 3 must agree with parameterNames, toArray, get(int) and the order of the
     * parameters list in GeneratedPQuery.
     */
    private static final int POSITION_THREATENED = 0;

    private static final int POSITION_P2 = 1;

    private static final int POSITION_DF = 2;

    private static final int POSITION_T = 3;

    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(ProcessToDataStoreComm.Matcher.class);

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
    public Collection<ProcessToDataStoreComm.Match> getAllMatches(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Collecting into a Set drops any order, and equal matches collapse into one.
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
    public Stream<ProcessToDataStoreComm.Match> streamAllMatches(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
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
    public Optional<ProcessToDataStoreComm.Match> getOneArbitraryMatch(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Returns an empty Optional when no match fits the bound values.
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
    public boolean hasMatch(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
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
    public int countMatches(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Unbound parameters, given as null, count every value they can take.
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
     * @return true if the pattern has at least one match.
     */
    public boolean forOneArbitraryMatch(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT, final Consumer<? super ProcessToDataStoreComm.Match> processor) {
      // The processor is applied to at most one match. The return value reports whether any match
      // existed.
      return this.rawForOneArbitraryMatch(new Object[]{pThreatened, pP2, pDf, pT}, processor);
    }

    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public ProcessToDataStoreComm.Match newMatch(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      return ProcessToDataStoreComm.Match.newMatch(pThreatened, pP2, pDf, pT);
    }

    /**
     * Retrieve a stream of the values that occur in matches for threatened.
     * @return a stream of all values, empty if there are no matches
     * 
     */
    protected Stream<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> rawStreamAllValuesOfthreatened(final Object[] parameters) {
      // Only the value at position 0 of each match is kept. The cast relies on the parameter type
      // declared for threatened.
      return rawStreamAllValues(POSITION_THREATENED, parameters).map(be.kuleuven.cs.distrinet.sparta.spartamodel.Process.class::cast);
    }

    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> getAllValuesOfthreatened() {
      // No parameter is bound, so the result covers every match.
      return rawStreamAllValuesOfthreatened(emptyArray()).collect(Collectors.toSet());
    }

    /**
     * Retrieve a stream of the values that occur in matches for threatened.
     * @return a stream of all values, empty if there are no matches
     * 
     */
    public Stream<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> streamAllValuesOfthreatened() {
      return rawStreamAllValuesOfthreatened(emptyArray());
    }

    /**
     * @return the values of threatened in matches conforming to the given partial match.
     * 
     */
    public Stream<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> streamAllValuesOfthreatened(final ProcessToDataStoreComm.Match partialMatch) {
      // toArray includes the threatened field too. If it is set, the result can only contain that
      // value.
      return rawStreamAllValuesOfthreatened(partialMatch.toArray());
    }

    /**
     * @return the values of threatened in matches conforming to the given fixed values.
     * 
     */
    public Stream<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> streamAllValuesOfthreatened(final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Threatened is passed as null so that it stays unbound while the other three restrict the
      // matches.
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT});
    }

    /**
     * @return the values of threatened in matches conforming to the given partial match.
     * 
     */
    public Set<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> getAllValuesOfthreatened(final ProcessToDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfthreatened(partialMatch.toArray()).collect(Collectors.toSet());
    }

    /**
     * @return the values of threatened in matches conforming to the given fixed values.
     * 
     */
    public Set<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> getAllValuesOfthreatened(final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT}).collect(Collectors.toSet());
    }

    /**
     * Retrieve a stream of the values that occur in matches for p2.
     * @return a stream of all values, empty if there are no matches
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
     * Retrieve a stream of the values that occur in matches for p2.
     * @return a stream of all values, empty if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray());
    }

    /**
     * @return the values of p2 in matches conforming to the given partial match.
     * 
     */
    public Stream<DataStore> streamAllValuesOfp2(final ProcessToDataStoreComm.Match partialMatch) {
      // If the partial match has p2 set, the result can contain only that value.
      return rawStreamAllValuesOfp2(partialMatch.toArray());
    }

    /**
     * @return the values of p2 in matches conforming to the given fixed values.
     * 
     */
    public Stream<DataStore> streamAllValuesOfp2(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataFlow pDf, final ThreatType pT) {
      // p2 is left null so that it stays unbound.
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT});
    }

    /**
     * @return the values of p2 in matches conforming to the given partial match.
     * 
     */
    public Set<DataStore> getAllValuesOfp2(final ProcessToDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray()).collect(Collectors.toSet());
    }

    /**
     * @return the values of p2 in matches conforming to the given fixed values.
     * 
     */
    public Set<DataStore> getAllValuesOfp2(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT}).collect(Collectors.toSet());
    }

    /**
     * Retrieve a stream of the values that occur in matches for df.
     * @return a stream of all values, empty if there are no matches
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
     * Retrieve a stream of the values that occur in matches for df.
     * @return a stream of all values, empty if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf() {
      return rawStreamAllValuesOfdf(emptyArray());
    }

    /**
     * @return the values of df in matches conforming to the given partial match.
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final ProcessToDataStoreComm.Match partialMatch) {
      // If the partial match has df set, the result can contain only that value.
      return rawStreamAllValuesOfdf(partialMatch.toArray());
    }

    /**
     * @return the values of df in matches conforming to the given fixed values.
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataStore pP2, final ThreatType pT) {
      // df is left null so that it stays unbound.
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT});
    }

    /**
     * @return the values of df in matches conforming to the given partial match.
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final ProcessToDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray()).collect(Collectors.toSet());
    }

    /**
     * @return the values of df in matches conforming to the given fixed values.
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataStore pP2, final ThreatType pT) {
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT}).collect(Collectors.toSet());
    }

    /**
     * Retrieve a stream of the values that occur in matches for t.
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
     * Retrieve a stream of the values that occur in matches for t.
     * @return a stream of all values, empty if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray());
    }

    /**
     * @return the values of t in matches conforming to the given partial match.
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final ProcessToDataStoreComm.Match partialMatch) {
      // If the partial match has t set, the result can contain only that value.
      return rawStreamAllValuesOft(partialMatch.toArray());
    }

    /**
     * @return the values of t in matches conforming to the given fixed values.
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataStore pP2, final DataFlow pDf) {
      // t is left null so that it stays unbound.
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null});
    }

    /**
     * @return the values of t in matches conforming to the given partial match.
     * 
     */
    public Set<ThreatType> getAllValuesOft(final ProcessToDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray()).collect(Collectors.toSet());
    }

    /**
     * @return the values of t in matches conforming to the given fixed values.
     * 
     */
    public Set<ThreatType> getAllValuesOft(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pThreatened, final DataStore pP2, final DataFlow pDf) {
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null}).collect(Collectors.toSet());
    }

    @Override
    protected ProcessToDataStoreComm.Match tupleToMatch(final Tuple t) {
      // A tuple element of the wrong type is logged and turned into a null result instead of an
      // exception, so callers of tupleToMatch can receive null.
      try {
          return ProcessToDataStoreComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.Process) t.get(POSITION_THREATENED), (DataStore) t.get(POSITION_P2), (DataFlow) t.get(POSITION_DF), (ThreatType) t.get(POSITION_T));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }

    @Override
    protected ProcessToDataStoreComm.Match arrayToMatch(final Object[] match) {
      // Same rule as tupleToMatch: a ClassCastException is logged and null is returned.
      try {
          return ProcessToDataStoreComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.Process) match[POSITION_THREATENED], (DataStore) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }

    @Override
    protected ProcessToDataStoreComm.Match arrayToMatchMutable(final Object[] match) {
      // Like arrayToMatch, but returns a mutable match. A wrongly typed element is logged and
      // yields null.
      try {
          return ProcessToDataStoreComm.Match.newMutableMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.Process) match[POSITION_THREATENED], (DataStore) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }

    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<ProcessToDataStoreComm.Matcher> querySpecification() {
      return ProcessToDataStoreComm.instance();
    }
  }

  private ProcessToDataStoreComm() {
    // All instances of this specification share the single GeneratedPQuery.INSTANCE.
    super(GeneratedPQuery.INSTANCE);
  }

  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static ProcessToDataStoreComm instance() {
    // Reading LazyHolder.INSTANCE triggers the holder's initialization on the first call only. If
    // that fails, the ExceptionInInitializerError is passed to processInitializerError and its
    // result is thrown. The JVM reports later accesses to a failed holder as a different error,
    // which this catch does not handle.
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }

  @Override
  protected ProcessToDataStoreComm.Matcher instantiate(final ViatraQueryEngine engine) {
    // Goes through Matcher.on, so an engine that already holds a matcher for this specification
    // gets that one back.
    return ProcessToDataStoreComm.Matcher.on(engine);
  }

  @Override
  public ProcessToDataStoreComm.Matcher instantiate() {
    // The matcher is created without being attached to any engine.
    return ProcessToDataStoreComm.Matcher.create();
  }

  @Override
  public ProcessToDataStoreComm.Match newEmptyMatch() {
    return ProcessToDataStoreComm.Match.newEmptyMatch();
  }

  @Override
  public ProcessToDataStoreComm.Match newMatch(final Object... parameters) {
    // Only positions 0 to 3 are read, in parameter order. An array shorter than four throws
    // ArrayIndexOutOfBoundsException, and a wrongly typed element throws ClassCastException.
    // Neither is caught here, unlike arrayToMatch.
    return ProcessToDataStoreComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.Process) parameters[0], (DataStore) parameters[1], (DataFlow) parameters[2], (ThreatType) parameters[3]);
  }

  /**
   * Inner class allowing the singleton instance of {@link ProcessToDataStoreComm} to be created
   * <b>not</b> at the class load time of the outer class,
   * but rather at the first call to {@link ProcessToDataStoreComm#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * INSTANCE must be declared before STATIC_INITIALIZER. Java runs static initializers in
     * textual order, so if the two were swapped, ensureInitialized would run while INSTANCE is
     * still null and throw.
     */
    private static final ProcessToDataStoreComm INSTANCE = new ProcessToDataStoreComm();

    /**
     * Statically initializes the query specification <b>after</b> the singleton instance is assigned.
     * 
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();

    /**
     * Returns null only so it can initialize a static field. Its real effect is the
     * ensureInitializedInternal call on the already-assigned singleton.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }

  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final ProcessToDataStoreComm.GeneratedPQuery INSTANCE = new GeneratedPQuery();

    private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.Process", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "Process")), PParameterDirection.INOUT);

    private final PParameter parameter_p2 = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")), PParameterDirection.INOUT);

    private final PParameter parameter_df = new PParameter("df", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);

    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);

    /**
     * This order defines the tuple positions 0 to 3 used throughout Matcher.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_threatened, parameter_p2, parameter_df, parameter_t);

    private GeneratedPQuery() {
      // PUBLIC visibility lets this pattern be used from outside its own definition file.
      super(PVisibility.PUBLIC);
    }

    @Override
    public String getFullyQualifiedName() {
      // Must equal patternName in Match.
      return "be.kuleuven.cs.distrinet.sparta.queries.processToDataStoreComm";
    }

    @Override
    public List<String> getParameterNames() {
      // Must list the same names, in the same order, as the parameters list and
      // Match.parameterNames.
      return Arrays.asList("threatened","p2","df","t");
    }

    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }

    @Override
    public Set<PBody> doGetContainedBodies() {
      // A null backend with UNSPECIFIED requirement leaves the choice of evaluation backend to the
      // engine's defaults.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // Each body is an alternative, so a tuple matches the pattern when it satisfies either body.
      // The LinkedHashSet keeps the bodies in the order they are added. A tuple that satisfies
      // both bodies is still a single match, because matches are compared by their four values.
      Set<PBody> bodies = new LinkedHashSet<>();
      // Body for data flowing from the threatened process to the data store
      {
        PBody body = new PBody(this);
        PVariable var_threatened = body.getOrCreateVariableByName("threatened");
        PVariable var_p2 = body.getOrCreateVariableByName("p2");
        PVariable var_df = body.getOrCreateVariableByName("df");
        PVariable var_t = body.getOrCreateVariableByName("t");
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
        // The exported parameters must keep the order threatened, p2, df, t. This order defines
        // tuple positions 0 to 3, which the POSITION_ constants, toArray and get(int) all read.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_threatened, parameter_threatened),
           new ExportedParameter(body, var_p2, parameter_p2),
           new ExportedParameter(body, var_df, parameter_df),
           new ExportedParameter(body, var_t, parameter_t)
        ));
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
        // This variable is never exported through setSymbolicParameters, so the constant it
        // carries limits the matches but never appears in them.
        PVariable virtualVar0 = body.getOrCreateVariableByName(".virtual{0}");
        // The string must stay in step with the matching constant in the second body. The two
        // constants are the only way ThreatApplicable tells the directions apart.
        new ConstantValue(body, virtualVar0, "ProcessToDataStore");
        // ThreatApplicable receives (threatened, t, constant). The constant is the only argument
        // that differs between the two bodies, so a threat type t qualifies for one direction only
        // when ThreatApplicable accepts it with that direction's constant.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, virtualVar0), ThreatApplicable.instance().getInternalQueryRepresentation());
        // Communication receives (threatened, df, p2) here and (p2, df, threatened) in the second
        // body. The swapped ends give the two directions described in the body comments.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_df, var_p2), Communication.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      // Body for data flowing from the data store to the threatened process
      {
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
        new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
        PVariable virtualVar0 = body.getOrCreateVariableByName(".virtual{0}");
        // This string is passed to ThreatApplicable exactly as written, including its last
        // character. Changing it changes which threat types match in the second body.
        new ConstantValue(body, virtualVar0, "DataStoreToProcess*");
        new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, virtualVar0), ThreatApplicable.instance().getInternalQueryRepresentation());
        // The tuple order here is the reverse of the first body: p2 comes first and threatened
        // last. This is the only thing besides the constant that separates the two directions, so
        // keep both tuples in their current order or the two bodies will match the same direction.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_p2, var_df, var_threatened), Communication.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      return bodies;
    }
  }
}
