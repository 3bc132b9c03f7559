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
 */
@SuppressWarnings("all")
public final class DataStoreThroughDataStoreComm extends BaseGeneratedEMFQuerySpecification<DataStoreThroughDataStoreComm.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.dataStoreThroughDataStoreComm pattern,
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
     * A null field means the parameter is unbound when the match is used as matcher input.
     */
    private DataStore fThreatened;
    
    private DataStore fP2;
    
    private DataFlow fDf;
    
    private ThreatType fT;
    
    /**
     * This order must agree with get(int), toArray and the query's parameter list.
     */
    private static List<String> parameterNames = makeImmutableList("threatened", "p2", "df", "t");
    
    /**
     * The constructor is private so only the Mutable and Immutable subclasses below can create
     * instances.
     */
    private Match(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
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
          case 0: return this.fThreatened;
          case 1: return this.fP2;
          case 2: return this.fDf;
          case 3: return this.fT;
          // Indices outside 0 to 3 likewise return null.
          default: return null;
      }
    }
    
    public DataStore getThreatened() {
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
      // An immutable match rejects every change, even for an unknown name.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      // A value of the wrong type throws ClassCastException. An unknown name returns false and
      // changes nothing.
      if ("threatened".equals(parameterName) ) {
          this.fThreatened = (be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore) newValue;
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
      return false;
    }
    
    public void setThreatened(final DataStore pThreatened) {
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
      return "be.kuleuven.cs.distrinet.sparta.queries.dataStoreThroughDataStoreComm";
    }
    
    @Override
    public List<String> parameterNames() {
      return DataStoreThroughDataStoreComm.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fThreatened, fP2, fDf, fT};
    }
    
    @Override
    public DataStoreThroughDataStoreComm.Match toImmutable() {
      // A mutable match is copied into a new immutable one; an immutable match is returned as is.
      return isMutable() ? newMatch(this.fThreatened, this.fP2, this.fDf, this.fT) : this;
    }
    
    @Override
    public String prettyPrint() {
      final StringBuilder result = new StringBuilder();
      result.append("\"threatened\"=" + prettyPrintValue(this.fThreatened) + ", ");
      result.append("\"p2\"=" + prettyPrintValue(this.fP2) + ", ");
      result.append("\"df\"=" + prettyPrintValue(this.fDf) + ", ");
      result.append("\"t\"=" + prettyPrintValue(this.fT));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash covers only the four values, consistent with equals. Changing a mutable match
      // while it sits in a hash-based collection leaves it stored under its old hash.
      return Objects.hash(fThreatened, fP2, fDf, fT);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      if (!(obj instanceof DataStoreThroughDataStoreComm.Match)) {
          // A match of another class counts as equal if it has the same specification and the same
          // values in the same order.
          if (obj instanceof IPatternMatch) {
              IPatternMatch pm = (IPatternMatch) obj;
              if ((Objects.equals(this.specification(), pm.specification()) && Arrays.deepEquals(this.toArray(), pm.toArray()))) return true;
          }
          return false;
      }
      DataStoreThroughDataStoreComm.Match other = (DataStoreThroughDataStoreComm.Match) obj;
      // Mutability is not compared, so a mutable and an immutable match with the same values are
      // equal.
      return Objects.equals(this.fThreatened, other.fThreatened) && Objects.equals(this.fP2, other.fP2) && Objects.equals(this.fDf, other.fDf) && Objects.equals(this.fT, other.fT);
    }
    
    @Override
    public DataStoreThroughDataStoreComm specification() {
      return DataStoreThroughDataStoreComm.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static DataStoreThroughDataStoreComm.Match newEmptyMatch() {
      // All four parameters start unbound.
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
    public static DataStoreThroughDataStoreComm.Match newMutableMatch(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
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
    public static DataStoreThroughDataStoreComm.Match newMatch(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      return new Immutable(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Mutable differs from Immutable only in isMutable, which the setters check before writing.
     */
    private static final class Mutable extends DataStoreThroughDataStoreComm.Match {
      Mutable(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends DataStoreThroughDataStoreComm.Match {
      Immutable(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.dataStoreThroughDataStoreComm pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * 
   */
  public static class Matcher extends BaseMatcher<DataStoreThroughDataStoreComm.Match> {
    /**
     * Initializes the pattern matcher over a given engine.
     * 
     * @param engine the engine of the model to match to.
     * @throws ViatraQueryRuntimeException if the pattern matcher could not be built, e.g. because of an invalid query specification
     * 
     */
    public static DataStoreThroughDataStoreComm.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      DataStoreThroughDataStoreComm.Matcher matcher = engine.getExistingMatcher(querySpecification());
      // An existing matcher registered for this specification on the engine is reused. Otherwise
      // getMatcher builds one, and the cast holds because instantiate() returns this Matcher type.
      if (matcher == null) {
          matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return an initialized matcher
     * @noreference This method is for internal matcher initialization by the framework.
     * 
     */
    public static DataStoreThroughDataStoreComm.Matcher create() {
      // This is called by instantiate(). Callers should use on(engine) so an existing matcher is
      // reused.
      return new Matcher();
    }
    
    /**
     * These positions must match the parameter order threatened, p2, df, t of the query and of
     * Match.toArray.
     */
    private static final int POSITION_THREATENED = 0;
    
    private static final int POSITION_P2 = 1;
    
    private static final int POSITION_DF = 2;
    
    private static final int POSITION_T = 3;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(DataStoreThroughDataStoreComm.Matcher.class);
    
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
    public Collection<DataStoreThroughDataStoreComm.Match> getAllMatches(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Collecting to a Set relies on Match.equals, so matches with equal values collapse to one
      // element.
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
    public Stream<DataStoreThroughDataStoreComm.Match> streamAllMatches(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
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
    public Optional<DataStoreThroughDataStoreComm.Match> getOneArbitraryMatch(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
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
    public boolean hasMatch(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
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
    public int countMatches(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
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
    public boolean forOneArbitraryMatch(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT, final Consumer<? super DataStoreThroughDataStoreComm.Match> processor) {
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
    public DataStoreThroughDataStoreComm.Match newMatch(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      return DataStoreThroughDataStoreComm.Match.newMatch(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    protected Stream<DataStore> rawStreamAllValuesOfthreatened(final Object[] parameters) {
      // A null entry in parameters leaves that position unbound. The cast holds because the query
      // types position 0 as DataStore.
      return rawStreamAllValues(POSITION_THREATENED, parameters).map(DataStore.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfthreatened() {
      // An empty array binds nothing, so values come from every match.
      return rawStreamAllValuesOfthreatened(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfthreatened() {
      return rawStreamAllValuesOfthreatened(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfthreatened(final DataStoreThroughDataStoreComm.Match partialMatch) {
      // partialMatch must not be null. If its threatened value is set, that value also restricts
      // the result.
      return rawStreamAllValuesOfthreatened(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for threatened.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfthreatened(final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Position 0 is left null because it is the value being collected.
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfthreatened(final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfthreatened(final DataStoreThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfthreatened(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return the stream of all values or an empty stream if there are no matches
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
     * Retrieve the values that occur in matches for p2.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfp2(final DataStoreThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for p2.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataStore> streamAllValuesOfp2(final DataStore pThreatened, final DataFlow pDf, final ThreatType pT) {
      // Position 1 is left null because it is the value being collected.
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfp2(final DataStoreThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataStore> getAllValuesOfp2(final DataStore pThreatened, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for df.
     * @return the stream of all values or an empty stream if there are no matches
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
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf() {
      return rawStreamAllValuesOfdf(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for df.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final DataStoreThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for df.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final DataStore pThreatened, final DataStore pP2, final ThreatType pT) {
      // Position 2 is left null because it is the value being collected.
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT});
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final DataStoreThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final DataStore pThreatened, final DataStore pP2, final ThreatType pT) {
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for t.
     * @return the stream of all values or an empty stream if there are no matches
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
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for t.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final DataStoreThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for t.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf) {
      // Position 3 is left null because it is the value being collected.
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null});
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOft(final DataStoreThroughDataStoreComm.Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOft(final DataStore pThreatened, final DataStore pP2, final DataFlow pDf) {
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null}).collect(Collectors.toSet());
    }
    
    @Override
    protected DataStoreThroughDataStoreComm.Match tupleToMatch(final Tuple t) {
      try {
          // A mistyped element is logged and yields a null match rather than an exception reaching
          // the caller.
          return DataStoreThroughDataStoreComm.Match.newMatch((DataStore) t.get(POSITION_THREATENED), (DataStore) t.get(POSITION_P2), (DataFlow) t.get(POSITION_DF), (ThreatType) t.get(POSITION_T));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected DataStoreThroughDataStoreComm.Match arrayToMatch(final Object[] match) {
      try {
          // The array must hold at least four entries; a shorter array throws
          // ArrayIndexOutOfBoundsException, which is not caught here.
          return DataStoreThroughDataStoreComm.Match.newMatch((DataStore) match[POSITION_THREATENED], (DataStore) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected DataStoreThroughDataStoreComm.Match arrayToMatchMutable(final Object[] match) {
      try {
          // This works like arrayToMatch but returns a mutable match that the caller may fill
          // further.
          return DataStoreThroughDataStoreComm.Match.newMutableMatch((DataStore) match[POSITION_THREATENED], (DataStore) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
     * 
     */
    public static IQuerySpecification<DataStoreThroughDataStoreComm.Matcher> querySpecification() {
      return DataStoreThroughDataStoreComm.instance();
    }
  }
  
  private DataStoreThroughDataStoreComm() {
    // The constructor is private so that LazyHolder.INSTANCE is the only specification. The query
    // structure comes from the shared GeneratedPQuery.INSTANCE.
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
   * 
   */
  public static DataStoreThroughDataStoreComm instance() {
    try{
        // The first access to LazyHolder creates and initializes the specification. The JVM
        // class-initialization lock makes this happen once, and not before instance() is first
        // called.
        return DataStoreThroughDataStoreComm.LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        // An error thrown while LazyHolder initializes reaches this caller wrapped in
        // ExceptionInInitializerError. It is converted here into the query runtime's exception
        // type.
        throw processInitializerError(err);
    }
  }
  
  /**
   * Statically instantiates a new matcher instance with the pattern specification.
   * Only for internal use!
   * 
   */
  @Override
  protected DataStoreThroughDataStoreComm.Matcher instantiate(final ViatraQueryEngine engine) {
    // Going through on(engine) lets an engine keep one matcher for this query.
    return DataStoreThroughDataStoreComm.Matcher.on(engine);
  }
  
  /**
   * Statically instantiates a new matcher instance.
   * Only for internal use!
   * 
   */
  @Override
  public DataStoreThroughDataStoreComm.Matcher instantiate() {
    return DataStoreThroughDataStoreComm.Matcher.create();
  }
  
  /**
   * Statically instantiates a new, empty match instance.
   * Only for internal use!
   * 
   */
  @Override
  public DataStoreThroughDataStoreComm.Match newEmptyMatch() {
    return DataStoreThroughDataStoreComm.Match.newEmptyMatch();
  }
  
  /**
   * Statically instantiates a new match instance.
   * Only for internal use!
   * 
   */
  @Override
  public DataStoreThroughDataStoreComm.Match newMatch(final Object... parameters) {
    // This expects at least four parameters in pattern order; fewer throws
    // ArrayIndexOutOfBoundsException. Unlike arrayToMatch, a wrongly typed element here throws
    // ClassCastException to the caller.
    return DataStoreThroughDataStoreComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore) parameters[1], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) parameters[2], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) parameters[3]);
  }
  
  /**
   * Inner class holding the lazily created singleton instance of {@link DataStoreThroughDataStoreComm}
   * 
   */
  private static class LazyHolder {
    /**
     * Field initializers run in textual order, so INSTANCE is assigned before the
     * STATIC_INITIALIZER field below calls ensureInitialized. Swapping the two fields would make
     * that call dereference a null INSTANCE.
     */
    private static final DataStoreThroughDataStoreComm INSTANCE = new DataStoreThroughDataStoreComm();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * This runs only for its side effect during class initialization. The null return just gives
     * the STATIC_INITIALIZER field a value.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final DataStoreThroughDataStoreComm.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT lets each parameter either be bound by the caller or be left free and enumerated.
     */
    private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")), PParameterDirection.INOUT);
    
    private final PParameter parameter_p2 = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")), PParameterDirection.INOUT);
    
    private final PParameter parameter_df = new PParameter("df", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);
    
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * This order fixes the tuple layout. The POSITION_ constants in Matcher, Match.get(int),
     * Match.toArray and getParameterNames must all follow it.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_threatened,parameter_p2,parameter_df,parameter_t);
    
    private GeneratedPQuery() {
      // PUBLIC visibility lets other patterns and callers outside this class reference the query.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // This must equal Match.patternName().
      return "be.kuleuven.cs.distrinet.sparta.queries.dataStoreThroughDataStoreComm";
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
      // LinkedHashSet keeps the two bodies in the order they are added.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          // In the first body, threatened fills the first position of communication and p2 the
          // third. The threat key is the plain constant.
          PBody body = new PBody(this);
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_df = body.getOrCreateVariableByName("df");
          PVariable var_t = body.getOrCreateVariableByName("t");
          // Transitive-instance keys also accept instances of subclasses of DataStore, DataFlow
          // and ThreatType, not only the exact classes.
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          // The exported parameters must follow the order of the parameters list, because tuple
          // positions 0 to 3 are read in that order.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, parameter_threatened),
             new ExportedParameter(body, var_p2, parameter_p2),
             new ExportedParameter(body, var_df, parameter_df),
             new ExportedParameter(body, var_t, parameter_t)
          ));
          // 	find threatApplicable(threatened, t, ".virtual{0}" : java Object , "DataStoreThroughDataStore" : java String)
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          // Pattern-call arguments are variables, so the string constant is bound to a hidden
          // variable and passed as the third argument.
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          new ConstantValue(body, var__virtual_0_, "DataStoreThroughDataStore");
          // threatened and t must appear together in a threatApplicable match with this constant.
          // Apart from its type, t is constrained only through this call.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
          // 	find communication(threatened, df, p2)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_df, var_p2), Communication.instance().getInternalQueryRepresentation());
          // 	find containerDiff(threatened, p2)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
          bodies.add(body);
      }
      {
          // The second body has the same shape as the first. The differences are that threatened
          // and p2 trade places in the communication call and the threat key ends in an asterisk.
          // A tuple matches the pattern if either body holds, and a tuple satisfying both bodies
          // is still one match.
          PBody body = new PBody(this);
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_df = body.getOrCreateVariableByName("df");
          PVariable var_t = body.getOrCreateVariableByName("t");
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, parameter_threatened),
             new ExportedParameter(body, var_p2, parameter_p2),
             new ExportedParameter(body, var_df, parameter_df),
             new ExportedParameter(body, var_t, parameter_t)
          ));
          // 	find threatApplicable(threatened, t, ".virtual{0}" : java Object , "DataStoreThroughDataStore*" : java String)
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          // This has the same name as in the first body but is a separate variable, because each
          // PBody owns its variables.
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          // This differs from the first body's constant only by the trailing asterisk, so each
          // body is checked against its own threatApplicable key.
          new ConstantValue(body, var__virtual_0_, "DataStoreThroughDataStore*");
          // Unlike the first body, the communication call that follows takes p2 first and
          // threatened third.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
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
