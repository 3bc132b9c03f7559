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
 * A pattern-specific query specification that can instantiate Matcher in a type-safe way.
 * 
 * </p>
 * <p>
 * Original source: <pre>{@code
 * pattern dataStoreToExternalEntityComm(threatened: DataStore, p2: ExternalEntity, df: DataFlow, t: ThreatType) {
 * 	
 * 	find threatApplicable(threatened, t, "DataStoreToExternalEntity");
 * 	find communication(threatened, df, p2);
 * } or {
 * 	
 * 	find threatApplicable(threatened, t, "ExternalEntityToDataStore*");
 * 	find communication(p2, df, threatened);
 * }
 * }</pre>
 * 
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class DataStoreToExternalEntityComm extends BaseGeneratedEMFQuerySpecification<DataStoreToExternalEntityComm.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.dataStoreToExternalEntityComm pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * </p>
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
     * A null field means the parameter is unbound when the match is used as a query filter.
     */
    private DataStore fThreatened;
    
    private ExternalEntity fP2;
    
    private DataFlow fDf;
    
    private ThreatType fT;
    
    /**
     * The names follow the same order as get(int) and toArray.
     */
    private static List<String> parameterNames = makeImmutableList("threatened", "p2", "df", "t");
    
    /**
     * Private, so the Mutable and Immutable subclasses below are the only kinds of Match.
     */
    private Match(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      this.fThreatened = pThreatened;
      this.fP2 = pP2;
      this.fDf = pDf;
      this.fT = pT;
    }
    
    @Override
    public Object get(final String parameterName) {
      // A null parameterName throws NullPointerException, because switching on a null String does.
      switch(parameterName) {
          case "threatened": return this.fThreatened;
          case "p2": return this.fP2;
          case "df": return this.fDf;
          case "t": return this.fT;
          // An unknown name returns null, the same value an unbound parameter has. The two cases
          // cannot be told apart by the result.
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
      // Immutable matches reject every change. For a mutable match, a value of the wrong type
      // throws ClassCastException, and an unknown name changes nothing and returns false.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("threatened".equals(parameterName) ) {
          this.fThreatened = (be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore) newValue;
          return true;
      }
      if ("p2".equals(parameterName) ) {
          this.fP2 = (be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity) newValue;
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
      return false;
    }
    
    public void setThreatened(final DataStore pThreatened) {
      // The setters throw UnsupportedOperationException on matches created by newMatch or returned
      // by the matcher.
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
      return "be.kuleuven.cs.distrinet.sparta.queries.dataStoreToExternalEntityComm";
    }
    
    @Override
    public List<String> parameterNames() {
      return DataStoreToExternalEntityComm.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // Slot order is threatened, p2, df, t. The raw matcher methods depend on it.
      return new Object[]{fThreatened, fP2, fDf, fT};
    }
    
    @Override
    public DataStoreToExternalEntityComm.Match toImmutable() {
      // A mutable match is copied into an immutable one with the same values. An immutable match
      // returns itself.
      return isMutable() ? newMatch(fThreatened, fP2, fDf, fT) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // Example output: "threatened"=<v1>, "p2"=<v2>, "df"=<v3>, "t"=<v4>, with each value
      // formatted by prettyPrintValue.
      result.append("\"threatened\"=" + prettyPrintValue(fThreatened) + ", ");
      result.append("\"p2\"=" + prettyPrintValue(fP2) + ", ");
      result.append("\"df\"=" + prettyPrintValue(fDf) + ", ");
      result.append("\"t\"=" + prettyPrintValue(fT));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash depends only on the four values, like equals. A mutable match whose fields change
      // after being put in a hash set or map will no longer be found there.
      return Objects.hash(fThreatened, fP2, fDf, fT);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // The test is against the abstract Match, so a Mutable and an Immutable match with equal
      // values are equal.
      if ((obj instanceof DataStoreToExternalEntityComm.Match)) {
          DataStoreToExternalEntityComm.Match other = (DataStoreToExternalEntityComm.Match) obj;
          return Objects.equals(fThreatened, other.fThreatened) && Objects.equals(fP2, other.fP2) && Objects.equals(fDf, other.fDf) && Objects.equals(fT, other.fT);
      } else {
          // this should be infrequent
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          // A match of another class is equal only if it belongs to this same specification and
          // has equal values in the same slots.
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public DataStoreToExternalEntityComm specification() {
      return DataStoreToExternalEntityComm.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static DataStoreToExternalEntityComm.Match newEmptyMatch() {
      // All four parameters start unbound, so as a filter this empty match matches everything.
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
    public static DataStoreToExternalEntityComm.Match newMutableMatch(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      // Any argument may be null to leave that parameter unbound.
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
    public static DataStoreToExternalEntityComm.Match newMatch(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      return new Immutable(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * isMutable returns true here, which is what the setters check before changing a field.
     */
    private static final class Mutable extends DataStoreToExternalEntityComm.Match {
      Mutable(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    /**
     * isMutable returns false here, so every setter on this class throws.
     */
    private static final class Immutable extends DataStoreToExternalEntityComm.Match {
      Immutable(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.dataStoreToExternalEntityComm pattern,
   * providing pattern-specific query methods.
   * 
   * 
   * @see Match
   * @see DataStoreToExternalEntityComm
   * 
   */
  public static class Matcher extends BaseMatcher<DataStoreToExternalEntityComm.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * @throws ViatraQueryRuntimeException if an error occurs during pattern matcher creation
     * 
     */
    public static DataStoreToExternalEntityComm.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      DataStoreToExternalEntityComm.Matcher matcher = engine.getExistingMatcher(querySpecification());
      // An engine holds at most one matcher per specification. Asking for an existing one first
      // avoids building a second.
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
    public static DataStoreToExternalEntityComm.Matcher create() {
      // Creates a fresh matcher not registered with any engine. Use on(engine) to get the engine's
      // shared one.
      return new DataStoreToExternalEntityComm.Matcher();
    }
    
    /**
     * Tuple and array slots for each parameter. They must agree with the parameters list in
     * GeneratedPQuery and with Match.toArray.
     */
    private static final int POSITION_THREATENED = 0;
    
    private static final int POSITION_P2 = 1;
    
    private static final int POSITION_DF = 2;
    
    private static final int POSITION_T = 3;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(DataStoreToExternalEntityComm.Matcher.class);
    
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
    public Collection<DataStoreToExternalEntityComm.Match> getAllMatches(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      // Null arguments act as wildcards. The result is an unordered Set.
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
    public Stream<DataStoreToExternalEntityComm.Match> streamAllMatches(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      // Same filter as getAllMatches, but without collecting into a set.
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
    public Optional<DataStoreToExternalEntityComm.Match> getOneArbitraryMatch(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      // Returns an empty Optional when nothing matches the bound values.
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
    public boolean hasMatch(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      // Unbound (null) parameters may take any value. The result is true if at least one match
      // exists.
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
    public int countMatches(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      // Counts the matches with the given bound values. Passing all nulls counts every match.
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
    public boolean forOneArbitraryMatch(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT, final Consumer<? super DataStoreToExternalEntityComm.Match> processor) {
      // The processor runs at most once. It is not called when there is no match.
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
    public DataStoreToExternalEntityComm.Match newMatch(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      // Delegates to Match.newMatch, so the result is immutable.
      return DataStoreToExternalEntityComm.Match.newMatch(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<DataStore> rawStreamAllValuesOfthreatened(final Object[] parameters) {
      // Reads slot POSITION_THREATENED of every match that fits the given filter array and casts
      // it to the slot's type.
      return rawStreamAllValues(POSITION_THREATENED, parameters).map(DataStore.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfthreatened() {
      // emptyArray() leaves every parameter unbound, so this yields threatened values across all
      // matches.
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
    public Stream<DataStore> streamAllValuesOfthreatened(final DataStoreToExternalEntityComm.Match partialMatch) {
      // The partial match is passed whole, including whatever it holds for threatened itself.
      return rawStreamAllValuesOfthreatened(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfthreatened(final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      // The threatened slot is set to null so that it stays free while the other three act as
      // filters.
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfthreatened(final DataStoreToExternalEntityComm.Match partialMatch) {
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
    public Set<DataStore> getAllValuesOfthreatened(final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<ExternalEntity> rawStreamAllValuesOfp2(final Object[] parameters) {
      // Same as the threatened variant, for slot POSITION_P2.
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
     * Retrieve the set of values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfp2(final DataStoreToExternalEntityComm.Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfp2(final DataStore pThreatened, final DataFlow pDf, final ThreatType pT) {
      // p2 is left null so that it is the free slot.
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ExternalEntity> getAllValuesOfp2(final DataStoreToExternalEntityComm.Match partialMatch) {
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
    public Set<ExternalEntity> getAllValuesOfp2(final DataStore pThreatened, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<DataFlow> rawStreamAllValuesOfdf(final Object[] parameters) {
      // Same as the threatened variant, for slot POSITION_DF.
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
    public Stream<DataFlow> streamAllValuesOfdf(final DataStoreToExternalEntityComm.Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final DataStore pThreatened, final ExternalEntity pP2, final ThreatType pT) {
      // df is left null so that it is the free slot.
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final DataStoreToExternalEntityComm.Match partialMatch) {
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
    public Set<DataFlow> getAllValuesOfdf(final DataStore pThreatened, final ExternalEntity pP2, final ThreatType pT) {
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<ThreatType> rawStreamAllValuesOft(final Object[] parameters) {
      // Same as the threatened variant, for slot POSITION_T.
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
    public Stream<ThreatType> streamAllValuesOft(final DataStoreToExternalEntityComm.Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf) {
      // t is left null so that it is the free slot.
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null});
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOft(final DataStoreToExternalEntityComm.Match partialMatch) {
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
    public Set<ThreatType> getAllValuesOft(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf) {
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null}).collect(Collectors.toSet());
    }
    
    @Override
    protected DataStoreToExternalEntityComm.Match tupleToMatch(final Tuple t) {
      // A tuple whose elements are not of the expected types is logged and yields null rather than
      // an exception. Callers of this conversion can therefore receive null.
      try {
          return DataStoreToExternalEntityComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore) t.get(POSITION_THREATENED), (be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity) t.get(POSITION_P2), (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) t.get(POSITION_DF), (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) t.get(POSITION_T));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected DataStoreToExternalEntityComm.Match arrayToMatch(final Object[] match) {
      try {
          // Unlike newMatch(Object...) on the specification, a wrongly typed array here is logged
          // and turned into null. The array must have at least four elements, or an index
          // exception escapes.
          return DataStoreToExternalEntityComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore) match[POSITION_THREATENED], (be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity) match[POSITION_P2], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) match[POSITION_DF], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected DataStoreToExternalEntityComm.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same as arrayToMatch, but the result can be filled further through the setters.
          return DataStoreToExternalEntityComm.Match.newMutableMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore) match[POSITION_THREATENED], (be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity) match[POSITION_P2], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) match[POSITION_DF], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) match[POSITION_T]);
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
    public static IQuerySpecification<DataStoreToExternalEntityComm.Matcher> querySpecification() {
      // This is the same singleton as DataStoreToExternalEntityComm.instance().
      return DataStoreToExternalEntityComm.instance();
    }
  }
  
  /**
   * Private so that the only instance is the one held by LazyHolder and returned by instance().
   */
  private DataStoreToExternalEntityComm() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
   * 
   */
  public static DataStoreToExternalEntityComm instance() {
    try{
        // The holder class loads on first access, so the specification is built lazily and only
        // once.
        return DataStoreToExternalEntityComm.LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        // A failure while building the specification reaches here as ExceptionInInitializerError.
        // It is rethrown in the form returned by processInitializerError.
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected DataStoreToExternalEntityComm.Matcher instantiate(final ViatraQueryEngine engine) {
    // Goes through on(), so repeated instantiation on the same engine yields the same matcher.
    return DataStoreToExternalEntityComm.Matcher.on(engine);
  }
  
  @Override
  public DataStoreToExternalEntityComm.Matcher instantiate() {
    // Returns a matcher not attached to any engine.
    return DataStoreToExternalEntityComm.Matcher.create();
  }
  
  @Override
  public DataStoreToExternalEntityComm.Match newEmptyMatch() {
    // Delegates to Match, so the result is mutable with all four parameters unbound.
    return DataStoreToExternalEntityComm.Match.newEmptyMatch();
  }
  
  @Override
  public DataStoreToExternalEntityComm.Match newMatch(final Object... parameters) {
    // The varargs array needs at least four elements in parameter order. A shorter array throws
    // ArrayIndexOutOfBoundsException, and a wrongly typed element throws ClassCastException.
    // Neither is caught here.
    return DataStoreToExternalEntityComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity) parameters[1], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) parameters[2], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) parameters[3]);
  }
  
  private static class LazyHolder {
    /**
     * Constructing the instance does not build the pattern bodies. ensureInitialized below does
     * that once INSTANCE is set.
     */
    private final static DataStoreToExternalEntityComm INSTANCE = new DataStoreToExternalEntityComm();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * Built once when this class loads, and passed to the specification's constructor.
     */
    private final static DataStoreToExternalEntityComm.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * Each parameter is typed by its model class, including subclasses. INOUT lets a caller either
     * bind it or leave it free.
     */
    private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")), PParameterDirection.INOUT);
    
    private final PParameter parameter_p2 = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")), PParameterDirection.INOUT);
    
    private final PParameter parameter_df = new PParameter("df", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);
    
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * This order (threatened, p2, df, t) must match the POSITION_* constants, Match.toArray,
     * get(int) and the exported parameters of every body. Otherwise values get cast into the wrong
     * types.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_threatened, parameter_p2, parameter_df, parameter_t);
    
    private GeneratedPQuery() {
      // PUBLIC visibility lets other patterns and client code call this query.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // This must equal Match.patternName() so that matches and the query refer to the same
      // pattern.
      return "be.kuleuven.cs.distrinet.sparta.queries.dataStoreToExternalEntityComm";
    }
    
    @Override
    public List<String> getParameterNames() {
      // These names must be in the same order as the parameters list and Match.parameterNames.
      return Arrays.asList("threatened","p2","df","t");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // With no backend named and the requirement UNSPECIFIED, the engine picks the evaluation
      // backend.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // Each PBody is one alternative of the pattern's "or". A tuple matches if either body holds.
      // The linked set keeps the bodies in declaration order.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          // First alternative: the data store is the source of the communication.
          PBody body = new PBody(this);
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_df = body.getOrCreateVariableByName("df");
          PVariable var_t = body.getOrCreateVariableByName("t");
          // These constraints restrict each variable to instances of its model class or a
          // subclass. That is what lets tupleToMatch cast the tuple elements.
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          // The exported parameters fix which body variable fills each slot of a result tuple. The
          // order must follow the parameters list.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, parameter_threatened),
             new ExportedParameter(body, var_p2, parameter_p2),
             new ExportedParameter(body, var_df, parameter_df),
             new ExportedParameter(body, var_t, parameter_t)
          ));
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          // The name starts with a dot so it cannot collide with a pattern parameter. It stays
          // local to this body and is never exported.
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          new ConstantValue(body, var__virtual_0_, "DataStoreToExternalEntity");
          // The constant is bound to a fresh variable and passed as the third argument, because a
          // pattern call takes only variables. Here threatened is the first argument of
          // communication, so this body matches flows that leave the data store towards p2.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_df, var_p2), Communication.instance().getInternalQueryRepresentation());
          bodies.add(body);
      }
      {
          // Second alternative: the data store is the target of the communication.
          PBody body = new PBody(this);
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_df = body.getOrCreateVariableByName("df");
          PVariable var_t = body.getOrCreateVariableByName("t");
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, parameter_threatened),
             new ExportedParameter(body, var_p2, parameter_p2),
             new ExportedParameter(body, var_df, parameter_df),
             new ExportedParameter(body, var_t, parameter_t)
          ));
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          // The literal is passed to threatApplicable exactly as written, asterisk included. How
          // it is compared is decided by ThreatApplicable, not by this pattern.
          new ConstantValue(body, var__virtual_0_, "ExternalEntityToDataStore*");
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
          // threatened and p2 are swapped compared with the first body: here the data store is the
          // third argument of communication, so this body matches flows from p2 into the data
          // store. Keep the swap and the constant on line 899 paired, or the two directions get
          // mixed up.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_p2, var_df, var_threatened), Communication.instance().getInternalQueryRepresentation());
          bodies.add(body);
      }
      return bodies;
    }
  }
}
