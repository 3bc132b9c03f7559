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
 * <p>Original source:
 * <code><pre>
 * pattern dataStoreThroughExternalEntityComm(threatened: DataStore, p2: ExternalEntity, df: DataFlow, t: ThreatType) {
 *
 * 	find threatApplicable(threatened, t, "DataStoreThroughExternalEntity");
 * 	find communication(threatened, df, p2);
 * 	find containerDiff(threatened, p2);
 * }
 * or {
 *
 * 	find threatApplicable(threatened, t, "ExternalEntityThroughDataStore*");
 * 	find communication(p2, df, threatened);
 * 	find containerDiff(threatened, p2);
 * }
 * </pre></code>
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class DataStoreThroughExternalEntityComm extends BaseGeneratedEMFQuerySpecification<DataStoreThroughExternalEntityComm.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.dataStoreThroughExternalEntityComm pattern,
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
    private DataStore fThreatened;
    
    private ExternalEntity fP2;
    
    private DataFlow fDf;
    
    private ThreatType fT;
    
    /**
     * Shared by all matches of this pattern. Its order defines the meaning of get(int) and
     * toArray().
     */
    private static List<String> parameterNames = makeImmutableList("threatened", "p2", "df", "t");
    
    /**
     * Private, so the only possible subclasses are Mutable and Immutable below. Any null argument
     * marks that parameter as unbound.
     */
    private Match(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      this.fThreatened = pThreatened;
      this.fP2 = pP2;
      this.fDf = pDf;
      this.fT = pT;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name returns null, the same result as an unbound parameter, so the two cases
      // cannot be told apart here.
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
      // An index outside 0..3 returns null instead of throwing.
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
      // The mutability check comes first, so an immutable match throws even for an unknown name or
      // a wrongly typed value.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      // A value of the wrong type throws ClassCastException. An unrecognized name leaves the match
      // unchanged and returns false.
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
      // Throws UnsupportedOperationException on matches created by newMatch.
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
      return "be.kuleuven.cs.distrinet.sparta.queries.dataStoreThroughExternalEntityComm";
    }
    
    @Override
    public List<String> parameterNames() {
      return DataStoreThroughExternalEntityComm.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // The positions follow the parameter order and are what the two-argument comparison in
      // equals() and the partial-match queries read.
      return new Object[]{fThreatened, fP2, fDf, fT};
    }
    
    @Override
    public DataStoreThroughExternalEntityComm.Match toImmutable() {
      // An immutable match returns itself. A mutable one is copied into a new immutable match, so
      // later setter calls on the original do not affect the copy. The referenced model objects
      // themselves are shared, not copied.
      return isMutable() ? newMatch(fThreatened, fP2, fDf, fT) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // Output looks like "threatened"=..., "p2"=..., "df"=..., "t"=... in parameter order, with
      // no trailing separator.
      result.append("\"threatened\"=" + prettyPrintValue(fThreatened) + ", ");
      result.append("\"p2\"=" + prettyPrintValue(fP2) + ", ");
      result.append("\"df\"=" + prettyPrintValue(fDf) + ", ");
      result.append("\"t\"=" + prettyPrintValue(fT));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash depends on the current field values. A mutable match whose fields change while it
      // sits in a HashSet or HashMap can no longer be found there.
      return Objects.hash(fThreatened, fP2, fDf, fT);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // A Mutable and an Immutable with the same four values are equal, because both are
      // subclasses of Match and only the fields are compared.
      if ((obj instanceof DataStoreThroughExternalEntityComm.Match)) {
        DataStoreThroughExternalEntityComm.Match other = (DataStoreThroughExternalEntityComm.Match) obj;
        return Objects.equals(fThreatened, other.fThreatened) && Objects.equals(fP2, other.fP2) && Objects.equals(fDf, other.fDf) && Objects.equals(fT, other.fT);
      } else {
        // this should be infrequent
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        // Any other match type is equal only if it belongs to the same query specification and has
        // the same values in the same order.
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public DataStoreThroughExternalEntityComm specification() {
      // Always the singleton, which equals() relies on when comparing against other match types.
      return DataStoreThroughExternalEntityComm.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static DataStoreThroughExternalEntityComm.Match newEmptyMatch() {
      // All four values are null, so nothing is bound. Such a match used as matcher input matches
      // everything.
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
    public static DataStoreThroughExternalEntityComm.Match newMutableMatch(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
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
    public static DataStoreThroughExternalEntityComm.Match newMatch(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      // The values cannot be changed afterwards; every setter throws
      // UnsupportedOperationException.
      return new Immutable(pThreatened, pP2, pDf, pT);
    }
    
    private static final class Mutable extends DataStoreThroughExternalEntityComm.Match {
      Mutable(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        // Enables the setters and set(String, Object) on this match.
        return true;
      }
    }
    
    private static final class Immutable extends DataStoreThroughExternalEntityComm.Match {
      Immutable(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        // Makes every setter throw, so this match can be shared and used as a hash key.
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.dataStoreThroughExternalEntityComm pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * <p>Original source:
   * <code><pre>
   * pattern dataStoreThroughExternalEntityComm(threatened: DataStore, p2: ExternalEntity, df: DataFlow, t: ThreatType) {
   *
   * 	find threatApplicable(threatened, t, "DataStoreThroughExternalEntity");
   * 	find communication(threatened, df, p2);
   * 	find containerDiff(threatened, p2);
   * }
   * or {
   *
   * 	find threatApplicable(threatened, t, "ExternalEntityThroughDataStore*");
   * 	find communication(p2, df, threatened);
   * 	find containerDiff(threatened, p2);
   * }
   * </pre></code>
   * 
   * @see Match
   * @see DataStoreThroughExternalEntityComm
   * 
   */
  public static class Matcher extends BaseMatcher<DataStoreThroughExternalEntityComm.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates from the given engine.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * @throws ViatraQueryRuntimeException if an error occurs during pattern matcher creation
     */
    public static DataStoreThroughExternalEntityComm.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      DataStoreThroughExternalEntityComm.Matcher matcher = engine.getExistingMatcher(querySpecification());
      // getExistingMatcher returns null when the engine has no matcher for this specification yet.
      // Only then is one created through getMatcher, so repeated calls share one matcher per
      // engine.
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
    public static DataStoreThroughExternalEntityComm.Matcher create() {
      // Bypasses the engine registry, so the result is a fresh matcher that other callers of
      // on(engine) do not share.
      return new DataStoreThroughExternalEntityComm.Matcher();
    }
    
    /**
     * Index of each value in tuples and arrays. These indexes must agree with the order of the
     * parameters list in GeneratedPQuery.
     */
    private static final int POSITION_THREATENED = 0;
    
    private static final int POSITION_P2 = 1;
    
    private static final int POSITION_DF = 2;
    
    private static final int POSITION_T = 3;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(DataStoreThroughExternalEntityComm.Matcher.class);
    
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
    public Collection<DataStoreThroughExternalEntityComm.Match> getAllMatches(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      // Collecting into a Set removes duplicates through Match.equals and hashCode, and the order
      // of the result is not defined.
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
    public Stream<DataStoreThroughExternalEntityComm.Match> streamAllMatches(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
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
    public Optional<DataStoreThroughExternalEntityComm.Match> getOneArbitraryMatch(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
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
      // Null arguments count as unbound, so all nulls asks whether the pattern has any match at
      // all.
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
      // Counts only the matches that fit the non-null values. Passing all nulls counts every
      // match.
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
    public boolean forOneArbitraryMatch(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT, final Consumer<? super DataStoreThroughExternalEntityComm.Match> processor) {
      // Returns false without invoking the processor when no match fits the fixed values.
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
    public DataStoreThroughExternalEntityComm.Match newMatch(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      return DataStoreThroughExternalEntityComm.Match.newMatch(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<DataStore> rawStreamAllValuesOfthreatened(final Object[] parameters) {
      // Class.cast lets null through unchanged and throws ClassCastException for any value of
      // another type.
      return rawStreamAllValues(POSITION_THREATENED, parameters).map(DataStore.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfthreatened() {
      return rawStreamAllValuesOfthreatened(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfthreatened() {
      return rawStreamAllValuesOfthreatened(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfthreatened(final DataStoreThroughExternalEntityComm.Match partialMatch) {
      // Every value set in partialMatch is passed, including its threatened value. A bound
      // threatened therefore limits the result to that one value. A null partialMatch throws
      // NullPointerException.
      return rawStreamAllValuesOfthreatened(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfthreatened(final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      // Null in the threatened slot leaves that parameter free, so its values are what gets
      // enumerated.
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfthreatened(final DataStoreThroughExternalEntityComm.Match partialMatch) {
      return rawStreamAllValuesOfthreatened(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfthreatened(final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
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
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfp2(final DataStoreThroughExternalEntityComm.Match partialMatch) {
      // Same as for threatened: a p2 already set in partialMatch restricts the result to that
      // value.
      return rawStreamAllValuesOfp2(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfp2(final DataStore pThreatened, final DataFlow pDf, final ThreatType pT) {
      // Null in the p2 slot leaves it free, while the other three arguments narrow the result when
      // they are non-null.
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ExternalEntity> getAllValuesOfp2(final DataStoreThroughExternalEntityComm.Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ExternalEntity> getAllValuesOfp2(final DataStore pThreatened, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for df.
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
    public Stream<DataFlow> streamAllValuesOfdf(final DataStoreThroughExternalEntityComm.Match partialMatch) {
      // A df already set in partialMatch restricts the result to that value.
      return rawStreamAllValuesOfdf(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for df.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final DataStore pThreatened, final ExternalEntity pP2, final ThreatType pT) {
      // Null in the df slot leaves it free for enumeration.
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final DataStoreThroughExternalEntityComm.Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final DataStore pThreatened, final ExternalEntity pP2, final ThreatType pT) {
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT}).collect(Collectors.toSet());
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
    public Stream<ThreatType> streamAllValuesOft(final DataStoreThroughExternalEntityComm.Match partialMatch) {
      // A t already set in partialMatch restricts the result to that value.
      return rawStreamAllValuesOft(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for t.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf) {
      // Null in the t slot leaves it free for enumeration.
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null});
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOft(final DataStoreThroughExternalEntityComm.Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOft(final DataStore pThreatened, final ExternalEntity pP2, final DataFlow pDf) {
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null}).collect(Collectors.toSet());
    }
    
    @Override
    protected DataStoreThroughExternalEntityComm.Match tupleToMatch(final Tuple t) {
      try {
          // A wrongly typed element is logged and turned into a null result, so callers get null
          // instead of an exception. The match built here is immutable.
          return DataStoreThroughExternalEntityComm.Match.newMatch((DataStore) t.get(POSITION_THREATENED), (ExternalEntity) t.get(POSITION_P2), (DataFlow) t.get(POSITION_DF), (ThreatType) t.get(POSITION_T));
      } catch(ClassCastException e) {
          // Logged at error level together with the exception before the null result is returned.
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected DataStoreThroughExternalEntityComm.Match arrayToMatch(final Object[] match) {
      try {
          return DataStoreThroughExternalEntityComm.Match.newMatch((DataStore) match[POSITION_THREATENED], (ExternalEntity) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected DataStoreThroughExternalEntityComm.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same conversion as arrayToMatch, but the result is mutable so callers can fill it in
          // as query input.
          return DataStoreThroughExternalEntityComm.Match.newMutableMatch((DataStore) match[POSITION_THREATENED], (ExternalEntity) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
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
    public static IQuerySpecification<DataStoreThroughExternalEntityComm.Matcher> querySpecification() {
      return DataStoreThroughExternalEntityComm.instance();
    }
  }
  
  private DataStoreThroughExternalEntityComm() {
    // The only constructor is private and is called once from LazyHolder, so all users share one
    // specification backed by the single GeneratedPQuery.INSTANCE.
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
   * 
   */
  public static DataStoreThroughExternalEntityComm instance() {
    // Touching LazyHolder.INSTANCE triggers the holder's static initialization. A failure there
    // arrives as ExceptionInInitializerError and is converted below. After such a failure, the JVM
    // throws NoClassDefFoundError on later calls, and this catch does not intercept that.
    try{
        return DataStoreThroughExternalEntityComm.LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected DataStoreThroughExternalEntityComm.Matcher instantiate(final ViatraQueryEngine engine) {
    // Returns the engine's existing matcher when one exists, otherwise registers a new one.
    return DataStoreThroughExternalEntityComm.Matcher.on(engine);
  }
  
  @Override
  public DataStoreThroughExternalEntityComm.Matcher instantiate() {
    // Creates a new matcher without consulting any engine.
    return DataStoreThroughExternalEntityComm.Matcher.create();
  }
  
  @Override
  public DataStoreThroughExternalEntityComm.Match newEmptyMatch() {
    return DataStoreThroughExternalEntityComm.Match.newEmptyMatch();
  }
  
  @Override
  public DataStoreThroughExternalEntityComm.Match newMatch(final Object... parameters) {
    // Unlike arrayToMatch, this does not catch errors. Fewer than four arguments throw
    // ArrayIndexOutOfBoundsException, wrongly typed ones throw ClassCastException, and extra
    // arguments are ignored.
    return DataStoreThroughExternalEntityComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity) parameters[1], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) parameters[2], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) parameters[3]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link DataStoreThroughExternalEntityComm} to be created 
   * 	<b>not</b> at the class load time of the outer class, 
   * 	but rather at the first call to {@link DataStoreThroughExternalEntityComm#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * The singleton is created on the first call to instance(), not when the outer class is
     * loaded. Keep this declaration above STATIC_INITIALIZER so ensureInitialized() sees a
     * non-null value.
     */
    private static final DataStoreThroughExternalEntityComm INSTANCE = new DataStoreThroughExternalEntityComm();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Runs only after INSTANCE has been assigned, because Java initializes static fields in
     * textual order. If STATIC_INITIALIZER were declared above INSTANCE, this method would see
     * INSTANCE as null and class initialization would fail.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private final static DataStoreThroughExternalEntityComm.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT means callers may either fix this value in a query or leave it free to be enumerated.
     */
    private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")), PParameterDirection.INOUT);
    
    private final PParameter parameter_p2 = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")), PParameterDirection.INOUT);
    
    private final PParameter parameter_df = new PParameter("df", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);
    
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * This order (threatened, p2, df, t) is shared by parameterNames, toArray(), get(int), the
     * POSITION_* constants and getParameterNames(). Changing one without the others mixes up
     * values or causes ClassCastException on conversion.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_threatened, parameter_p2, parameter_df, parameter_t);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.dataStoreThroughExternalEntityComm";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Returns a new list on each call. It must list the same names in the same order as
      // Match.parameterNames.
      return Arrays.asList("threatened","p2","df","t");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // No backend is named and the requirement is UNSPECIFIED, so the engine applies its own
      // default choice for this query.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // LinkedHashSet keeps the two bodies in declaration order. The bodies are alternatives: a
      // tuple is a match if it satisfies either body.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          PBody body = new PBody(this);
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_df = body.getOrCreateVariableByName("df");
          PVariable var_t = body.getOrCreateVariableByName("t");
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          // The exported parameters must follow the same order as the parameters list and the
          // POSITION_* constants. Tuples are read back by position, not by name.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, parameter_threatened),
             new ExportedParameter(body, var_p2, parameter_p2),
             new ExportedParameter(body, var_df, parameter_df),
             new ExportedParameter(body, var_t, parameter_t)
          ));
          // 	find threatApplicable(threatened, t, "DataStoreThroughExternalEntity")
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          // The leading dot keeps this name apart from the four parameter variables.
          // getOrCreateVariableByName returns an existing variable when names coincide, so a clash
          // would silently unify the constant with a parameter.
          PVariable var_virtual = body.getOrCreateVariableByName(".virtual{0}");
          // The constant is bound to the third argument of threatApplicable. The value must match
          // exactly the string that pattern expects for this body.
          new ConstantValue(body, var_virtual, "DataStoreThroughExternalEntity");
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var_virtual), ThreatApplicable.instance().getInternalQueryRepresentation());
          // 	find communication(threatened, df, p2)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_df, var_p2), Communication.instance().getInternalQueryRepresentation());
          // 	find containerDiff(threatened, p2)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
          bodies.add(body);
      }
      {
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
          // 	find threatApplicable(threatened, t, "ExternalEntityThroughDataStore*")
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          PVariable var_virtual = body.getOrCreateVariableByName(".virtual{0}");
          // This body passes a different constant to threatApplicable than the first body. The
          // string is used exactly as written.
          new ConstantValue(body, var_virtual, "ExternalEntityThroughDataStore*");
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var_virtual), ThreatApplicable.instance().getInternalQueryRepresentation());
          // 	find communication(p2, df, threatened)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_p2, var_df, var_threatened), Communication.instance().getInternalQueryRepresentation());
          // 	find containerDiff(threatened, p2)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
          bodies.add(body);
      }
      return bodies;
    }
  }
}
