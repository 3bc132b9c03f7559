package be.kuleuven.cs.distrinet.sparta.queries;

import be.kuleuven.cs.distrinet.sparta.queries.internal.ThreatApplicable;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore;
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

/**
 * Query specification for the externalEntityThroughDataStoreComm pattern. Only one instance
 * exists, reached through instance(). Matches are tuples (threatened, p2, df, t).
 */
public final class ExternalEntityThroughDataStoreComm extends BaseGeneratedEMFQuerySpecification<ExternalEntityThroughDataStoreComm.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.externalEntityThroughDataStoreComm pattern,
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
     * A null field means the parameter is unbound. This lets the same class describe full matches
     * and partial input filters.
     */
    private ExternalEntity fThreatened;
    
    private DataStore fP2;
    
    private DataFlow fDf;
    
    private ThreatType fT;
    
    /**
     * Order must match get(int), toArray() and the matcher's POSITION_ constants.
     */
    private static List<String> parameterNames = makeImmutableList("threatened", "p2", "df", "t");
    
    private Match(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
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
          // Unknown names return null, which cannot be told apart from a bound parameter that is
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
          // Indices outside 0..3 return null instead of throwing.
          default: return null;
      }
    }
    
    public ExternalEntity getThreatened() {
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
      // Immutable matches reject every change, so matches returned by the engine cannot be altered
      // in place.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("threatened".equals(parameterName) ) {
          // A value of the wrong type throws ClassCastException here. Null is accepted and unbinds
          // the parameter.
          this.fThreatened = (be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity) newValue;
          return true;
      }
      if ("p2".equals(parameterName) ) {
          this.fP2 = (be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore) newValue;
          return true;
      }
      if ("df".equals(parameterName) ) {
          this.fDf = (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) newValue;
          return true;
      }
      if ("t".equals(parameterName) ) {
          this.fT = (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) newValue;
          return true;
      }
      // An unknown parameter name changes nothing and reports false.
      return false;
    }
    
    public void setThreatened(final ExternalEntity pThreatened) {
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
      return "be.kuleuven.cs.distrinet.sparta.queries.externalEntityThroughDataStoreComm";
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
    public ExternalEntityThroughDataStoreComm.Match toImmutable() {
      // A mutable match is copied into a new immutable one. An immutable match is returned
      // unchanged.
      return isMutable() ? newMatch(fThreatened, fP2, fDf, fT) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // Example output: "threatened"=<value>, "p2"=<value>, "df"=<value>, "t"=<value>, in
      // parameter order.
      result.append("\"threatened\"=" + prettyPrintValue(fThreatened) + ", ");
      result.append("\"p2\"=" + prettyPrintValue(fP2) + ", ");
      result.append("\"df\"=" + prettyPrintValue(fDf) + ", ");
      result.append("\"t\"=" + prettyPrintValue(fT));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Based on all four fields, including nulls, matching the field-by-field equals below.
      return Objects.hash(fThreatened, fP2, fDf, fT);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Two matches of this class are equal when all four fields are equal. Objects.equals treats
      // two nulls as equal, so two partial matches with the same unbound fields are equal.
      if ((obj instanceof ExternalEntityThroughDataStoreComm.Match)) {
          ExternalEntityThroughDataStoreComm.Match other = (ExternalEntityThroughDataStoreComm.Match) obj;
          return Objects.equals(fThreatened, other.fThreatened) && Objects.equals(fP2, other.fP2) && Objects.equals(fDf, other.fDf) && Objects.equals(fT, other.fT);
      } else {
          // Any other IPatternMatch is equal only if it belongs to the same specification and
          // holds the same values in the same positions.
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public ExternalEntityThroughDataStoreComm specification() {
      return ExternalEntityThroughDataStoreComm.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static ExternalEntityThroughDataStoreComm.Match newEmptyMatch() {
      // All four parameters unbound. Used as an all-wildcard filter, or filled in through the
      // setters.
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
    public static ExternalEntityThroughDataStoreComm.Match newMutableMatch(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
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
    public static ExternalEntityThroughDataStoreComm.Match newMatch(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // The immutable variant is what the matcher produces for results.
      return new Immutable(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Setters work on this variant. Use toImmutable() to get a fixed copy.
     */
    private static final class Mutable extends ExternalEntityThroughDataStoreComm.Match {
      Mutable(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    /**
     * Setters on this variant throw UnsupportedOperationException.
     */
    private static final class Immutable extends ExternalEntityThroughDataStoreComm.Match {
      Immutable(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.externalEntityThroughDataStoreComm pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * <p>Pattern definition:
   * <code><pre>
   * pattern externalEntityThroughDataStoreComm(threatened:ExternalEntity, p2: DataStore, df:DataFlow, t : ThreatType) {
   * 	ThreatApplicable(threatened,t, "ExternalEntityThroughDataStore");
   * 	Communication(threatened,df,p2);
   * 	ContainerDiff(threatened,p2);
   * } or {
   * 	ThreatApplicable(threatened,t, "DataStoreThroughExternalEntity*");
   * 	Communication(p2,df,threatened);
   * 	ContainerDiff(threatened,p2);
   * }
   * </pre></code>
   * 
   * @see Match
   * 
   */
  public static class Matcher extends BaseMatcher<ExternalEntityThroughDataStoreComm.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is copied.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static ExternalEntityThroughDataStoreComm.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // The engine reuses an existing matcher for this specification. A new one is created only
      // when none exists yet.
      if (matcher == null) {
        matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new pattern matcher instance that is not attached to any {@link ViatraQueryEngine}.
     * 
     */
    public static ExternalEntityThroughDataStoreComm.Matcher create() {
      // Not attached to any engine, so it cannot return matches until it is attached elsewhere.
      return new Matcher();
    }
    
    /**
     * Positions of the parameters within a match tuple or array. They must agree with the
     * parameters list order.
     */
    private final static int POSITION_THREATENED = 0;
    
    private final static int POSITION_P2 = 1;
    
    private final static int POSITION_DF = 2;
    
    private final static int POSITION_T = 3;
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    /**
     * Private so that matchers are obtained through on(engine) or create().
     */
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<ExternalEntityThroughDataStoreComm.Match> getAllMatches(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Collecting into a set drops duplicate matches and gives no order.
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
    public Stream<ExternalEntityThroughDataStoreComm.Match> streamAllMatches(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // The stream is lazy. Its contents are read when the stream is consumed.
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
    public Optional<ExternalEntityThroughDataStoreComm.Match> getOneArbitraryMatch(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Which match is returned is not fixed. An empty Optional means no match.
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
    public boolean hasMatch(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Null arguments act as wildcards. The result is true if any substitution of them gives a
      // match.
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
    public int countMatches(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Counts matches that agree with every non-null argument.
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
    public boolean forOneArbitraryMatch(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT, final Consumer<? super ExternalEntityThroughDataStoreComm.Match> processor) {
      // The processor runs at most once. False means it was not called.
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
    public ExternalEntityThroughDataStoreComm.Match newMatch(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Returns an immutable match. Null arguments are unbound.
      return ExternalEntityThroughDataStoreComm.Match.newMatch(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<ExternalEntity> rawStreamAllValuesOfthreatened(final Object[] parameters) {
      // Values at the threatened position of matches that agree with the bound entries of the
      // array.
      return rawStreamAllValues(POSITION_THREATENED, parameters).map(ExternalEntity.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ExternalEntity> getAllValuesOfthreatened() {
      // An all-unbound filter, so the set covers every match of the pattern.
      return rawStreamAllValuesOfthreatened(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfthreatened() {
      return rawStreamAllValuesOfthreatened(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfthreatened(final ExternalEntityThroughDataStoreComm.Match partialMatch) {
      // Every non-null field of partialMatch, including threatened itself, acts as a filter.
      return rawStreamAllValuesOfthreatened(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfthreatened(final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Position 0 is left null so that threatened is free while the other three filter.
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ExternalEntity> getAllValuesOfthreatened(final ExternalEntityThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfthreatened(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ExternalEntity> getAllValuesOfthreatened(final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<DataStore> rawStreamAllValuesOfp2(final Object[] parameters) {
      // Values at the p2 position of matches that agree with the bound entries of the array.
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
     * Retrieve the values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfp2(final ExternalEntityThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfp2(final ExternalEntity pThreatened, final DataFlow pDf, final ThreatType pT) {
      // Position 1 is left null so that p2 is free.
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfp2(final ExternalEntityThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfp2(final ExternalEntity pThreatened, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for df.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<DataFlow> rawStreamAllValuesOfdf(final Object[] parameters) {
      // Values at the df position of matches that agree with the bound entries of the array.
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
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf() {
      return rawStreamAllValuesOfdf(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for df.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final ExternalEntityThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for df.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final ExternalEntity pThreatened, final DataStore pP2, final ThreatType pT) {
      // Position 2 is left null so that df is free.
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final ExternalEntityThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final ExternalEntity pThreatened, final DataStore pP2, final ThreatType pT) {
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for t.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<ThreatType> rawStreamAllValuesOft(final Object[] parameters) {
      // Values at the t position of matches that agree with the bound entries of the array.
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
    public Stream<ThreatType> streamAllValuesOft(final ExternalEntityThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for t.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf) {
      // Position 3 is left null so that t is free.
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null});
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOft(final ExternalEntityThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOft(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf) {
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null}).collect(Collectors.toSet());
    }
    
    /**
     * Turns an engine tuple into an immutable match by position.
     */
    @Override
    protected ExternalEntityThroughDataStoreComm.Match tupleToMatch(final Tuple t) {
      try {
          return ExternalEntityThroughDataStoreComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity) t.get(POSITION_THREATENED), (be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore) t.get(POSITION_P2), (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) t.get(POSITION_DF), (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) t.get(POSITION_T));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ExternalEntityThroughDataStoreComm.Match arrayToMatch(final Object[] match) {
      try {
          // Same as tupleToMatch but reads from an array. The array must hold at least four
          // elements.
          return ExternalEntityThroughDataStoreComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity) match[POSITION_THREATENED], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore) match[POSITION_P2], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) match[POSITION_DF], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ExternalEntityThroughDataStoreComm.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Mutable variant for callers that want to change the fields afterwards. A mistyped
          // element is logged and gives null.
          return ExternalEntityThroughDataStoreComm.Match.newMutableMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity) match[POSITION_THREATENED], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore) match[POSITION_P2], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) match[POSITION_DF], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<ExternalEntityThroughDataStoreComm.Matcher> querySpecification() {
      // The same singleton as instance(), typed for the Matcher.
      return ExternalEntityThroughDataStoreComm.instance();
    }
  }
  
  private ExternalEntityThroughDataStoreComm() {
    // Ties this specification to the single GeneratedPQuery instance, so every specification
    // refers to the same internal query.
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static ExternalEntityThroughDataStoreComm instance() {
    // A failure while building LazyHolder (for example in ensureInitializedInternal) reaches this
    // caller as ExceptionInInitializerError. It is rethrown through processInitializerError rather
    // than escaping as a raw Error.
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected ExternalEntityThroughDataStoreComm.Matcher instantiate(final ViatraQueryEngine engine) {
    // Engine-bound matcher; may return a matcher the engine already holds for this pattern.
    return ExternalEntityThroughDataStoreComm.Matcher.on(engine);
  }
  
  @Override
  public ExternalEntityThroughDataStoreComm.Matcher instantiate() {
    // Detached matcher, not registered with any engine.
    return ExternalEntityThroughDataStoreComm.Matcher.create();
  }
  
  @Override
  public ExternalEntityThroughDataStoreComm.Match newEmptyMatch() {
    return ExternalEntityThroughDataStoreComm.Match.newEmptyMatch();
  }
  
  @Override
  public ExternalEntityThroughDataStoreComm.Match newMatch(final Object... parameters) {
    // Expects at least four elements in the order threatened, p2, df, t. Fewer elements throw
    // ArrayIndexOutOfBoundsException. A wrongly typed element throws ClassCastException, which is
    // not caught here, unlike in arrayToMatch. Null elements are allowed and mean unbound.
    return ExternalEntityThroughDataStoreComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore) parameters[1], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) parameters[2], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) parameters[3]);
  }
  
  /**
   * Holds the singleton so that it is built on first use of instance(). INSTANCE is declared
   * before STATIC_INITIALIZER, so the field is assigned before ensureInitialized() runs. Swapping
   * the two declarations would make ensureInitialized() see a null INSTANCE and throw
   * NullPointerException during class initialization.
   */
  private static class LazyHolder {
    private final static ExternalEntityThroughDataStoreComm INSTANCE = new ExternalEntityThroughDataStoreComm();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Returns null only because the static field it feeds needs a value. What matters is the side
     * effect of finishing the specification's setup once INSTANCE exists.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * Eager singleton of the internal query representation, passed to the specification's
     * constructor.
     */
    private final static ExternalEntityThroughDataStoreComm.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")), PParameterDirection.INOUT);
    
    private final PParameter parameter_p2 = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")), PParameterDirection.INOUT);
    
    private final PParameter parameter_df = new PParameter("df", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);
    
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * This order fixes each parameter's position: 0 threatened, 1 p2, 2 df, 3 t. It must agree
     * with the POSITION_ constants, Match.get(int), Match.toArray() and the exported parameters in
     * each body.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_threatened, parameter_p2, parameter_df, parameter_t);
    
    private GeneratedPQuery() {
      // PUBLIC visibility lets this pattern be used directly through the API, not only from other
      // patterns.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // Must stay equal to the string returned by Match.patternName(). Both name the same pattern.
      return "be.kuleuven.cs.distrinet.sparta.queries.externalEntityThroughDataStoreComm";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Same names and order as the parameters list and Match.parameterNames. A new list is built
      // on each call.
      return Arrays.asList("threatened","p2","df","t");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    /**
     * Builds the two alternative bodies of the pattern. A match of either body is a match of the
     * pattern, so the result is the union of both.
     */
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A null backend with UNSPECIFIED leaves the choice of evaluation backend to the engine's
      // defaults.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // LinkedHashSet keeps the bodies in the order they are added: the
      // ExternalEntityThroughDataStore body first, then the DataStoreThroughExternalEntity* body.
      Set<PBody> bodies = new LinkedHashSet<PBody>();
      {
          // First body: the flow goes from threatened to p2. Communication is called with
          // threatened as source and p2 as target.
          PBody body = new PBody(this);
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_df = body.getOrCreateVariableByName("df");
          PVariable var_t = body.getOrCreateVariableByName("t");
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          // The exported parameters must follow the same order as the parameters list: threatened,
          // p2, df, t. The tuples built from these bodies are read back by position.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, parameter_threatened),
             new ExportedParameter(body, var_p2, parameter_p2),
             new ExportedParameter(body, var_df, parameter_df),
             new ExportedParameter(body, var_t, parameter_t)
          ));
          // 	ThreatApplicable(threatened,t, "ExternalEntityThroughDataStore")
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          // The ".virtual{0}" name only needs to be unique within one body. The second body reuses
          // it without clashing because each PBody has its own variables.
          PVariable varVirtual0 = body.getOrCreateVariableByName(".virtual{0}");
          // Binds the helper variable to a fixed string. It is passed as the third argument of
          // ThreatApplicable, so only threat entries tied to this exact string match.
          new ConstantValue(body, varVirtual0, "ExternalEntityThroughDataStore");
          // The argument order (threatened, t, constant) must follow ThreatApplicable's own
          // parameter order. The Communication call below passes (threatened, df, p2) and
          // ContainerDiff passes (threatened, p2) in the same positional way.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, varVirtual0), ThreatApplicable.instance().getInternalQueryRepresentation());
          // 	Communication(threatened,df,p2)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_df, var_p2), Communication.instance().getInternalQueryRepresentation());
          // 	ContainerDiff(threatened,p2)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
          // Added only after all constraints are attached, so the body is complete when it joins
          // the set.
          bodies.add(body);
      }
      {
          // Second body: the same roles with the flow reversed. Communication is called with p2 as
          // source and threatened as target, while threatened still has to be an ExternalEntity
          // and p2 a DataStore.
          PBody body = new PBody(this);
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_df = body.getOrCreateVariableByName("df");
          PVariable var_t = body.getOrCreateVariableByName("t");
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, parameter_threatened),
             new ExportedParameter(body, var_p2, parameter_p2),
             new ExportedParameter(body, var_df, parameter_df),
             new ExportedParameter(body, var_t, parameter_t)
          ));
          // 	ThreatApplicable(threatened,t, "DataStoreThroughExternalEntity*")
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          // A separate local variable name in Java, but the same ".virtual{0}" name inside this
          // body's own scope.
          PVariable varVirtual1 = body.getOrCreateVariableByName(".virtual{0}");
          // The string includes the '*' character exactly as written. It is passed as is to
          // ThreatApplicable's third parameter.
          new ConstantValue(body, varVirtual1, "DataStoreThroughExternalEntity*");
          // Same argument order as in the first body. Only the Communication call below swaps p2
          // and threatened.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, varVirtual1), ThreatApplicable.instance().getInternalQueryRepresentation());
          // 	Communication(p2,df,threatened)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_p2, var_df, var_threatened), Communication.instance().getInternalQueryRepresentation());
          // 	ContainerDiff(threatened,p2)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
          // Second body added last. ContainerDiff keeps the order (threatened, p2) in both bodies,
          // even though the flow direction differs.
          bodies.add(body);
      }
      return bodies;
    }
  }
}
