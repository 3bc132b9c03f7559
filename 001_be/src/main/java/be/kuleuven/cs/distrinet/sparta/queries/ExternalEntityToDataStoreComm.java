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
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class ExternalEntityToDataStoreComm extends BaseGeneratedEMFQuerySpecification<ExternalEntityToDataStoreComm.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.externalEntityToDataStoreComm pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>
   * Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see Matcher
   * 
   */
  public abstract static class Match extends BasePatternMatch {
    /**
     * The fields are not final because Mutable instances change them through the setters. Null
     * means the parameter is unbound.
     */
    private ExternalEntity fThreatened;
    
    private DataStore fP2;
    
    private DataFlow fDf;
    
    private ThreatType fT;
    
    /**
     * This order must equal the parameters list of GeneratedPQuery, since get(int) and toArray use
     * the same positions.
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
      // An unknown name returns null, the same as an unbound parameter.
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
      // Indices outside 0 to 3 return null rather than throwing.
      switch(index) {
          case 0: return this.fThreatened;
          case 1: return this.fP2;
          case 2: return this.fDf;
          case 3: return this.fT;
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
      // Immutable matches reject every change. A recognized name with a value of the wrong type
      // throws ClassCastException and leaves the field unchanged. An unknown name returns false.
      if (!this.isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("threatened".equals(parameterName) ) {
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
      return false;
    }
    
    public void setThreatened(final ExternalEntity pThreatened) {
      // This throws UnsupportedOperationException on an immutable match, as do the other setters.
      if (!this.isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fThreatened = pThreatened;
    }
    
    public void setP2(final DataStore pP2) {
      if (!this.isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fP2 = pP2;
    }
    
    public void setDf(final DataFlow pDf) {
      if (!this.isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fDf = pDf;
    }
    
    public void setT(final ThreatType pT) {
      if (!this.isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fT = pT;
    }
    
    @Override
    public String patternName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.externalEntityToDataStoreComm";
    }
    
    @Override
    public List<String> parameterNames() {
      return ExternalEntityToDataStoreComm.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // A new array is built on each call, in parameter order. Matchers use it as a filter in
      // which null slots are free.
      return new Object[]{fThreatened, fP2, fDf, fT};
    }
    
    @Override
    public ExternalEntityToDataStoreComm.Match toImmutable() {
      // An immutable match is returned as is. A mutable one is copied into a new immutable match
      // holding the same field references, so later setter calls on the original do not affect the
      // copy.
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
      // The hash uses all four fields, so changing a mutable match changes its hash. A mutable
      // match must not be changed while it is held in a hash-based collection.
      return Objects.hash(fThreatened, fP2, fDf, fT);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Mutable and immutable matches with the same values are equal, as both are Match.
      if ((obj instanceof ExternalEntityToDataStoreComm.Match)) {
        ExternalEntityToDataStoreComm.Match other = (ExternalEntityToDataStoreComm.Match) obj;
        return Objects.equals(fThreatened, other.fThreatened) && Objects.equals(fP2, other.fP2) && Objects.equals(fDf, other.fDf) && Objects.equals(fT, other.fT);
      } else {
        // Other IPatternMatch implementations are equal when they belong to the same specification
        // and hold equal values in the same positions.
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public ExternalEntityToDataStoreComm specification() {
      // This is always the shared singleton, so the specification check in equals compares the
      // same object for every Match.
      return ExternalEntityToDataStoreComm.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static ExternalEntityToDataStoreComm.Match newEmptyMatch() {
      // All parameters are null, i.e. unbound, so used as a filter this matches everything.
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
    public static ExternalEntityToDataStoreComm.Match newMutableMatch(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // The result is mutable, unlike the one from newMatch.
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
    public static ExternalEntityToDataStoreComm.Match newMatch(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      return new Immutable(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Mutable differs from Immutable only in isMutable, which set and the setters check.
     */
    private static final class Mutable extends ExternalEntityToDataStoreComm.Match {
      Mutable(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends ExternalEntityToDataStoreComm.Match {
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
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.externalEntityToDataStoreComm pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * 
   */
  public static class Matcher extends BaseMatcher<ExternalEntityToDataStoreComm.Match> {
    /**
     * These are the tuple and array positions of the parameters. They must match the parameters
     * list of GeneratedPQuery.
     */
    private static final int POSITION_THREATENED = 0;
    
    private static final int POSITION_P2 = 1;
    
    private static final int POSITION_DF = 2;
    
    private static final int POSITION_T = 3;
    
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static ExternalEntityToDataStoreComm.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      ExternalEntityToDataStoreComm.Matcher matcher = engine.getExistingMatcher(querySpecification());
      // getExistingMatcher gives null when the engine holds no matcher for this specification.
      // getMatcher then builds and registers one, so later calls return that same matcher.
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
    public static ExternalEntityToDataStoreComm.Matcher create() {
      return new Matcher();
    }
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(ExternalEntityToDataStoreComm.Matcher.class);
    
    /**
     * Creates the matcher for this query specification.
     * @noreference This constructor is for internal matcher construction by the framework, do not call it manually.
     * Matcher instances should be obtained using {@link #on(ViatraQueryEngine)} instead.
     * 
     */
    private Matcher() {
      // Calling querySpecification() here forces LazyHolder to load, so the singleton
      // specification exists before any matcher does.
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<ExternalEntityToDataStoreComm.Match> getAllMatches(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Results are collected into a Set, so iteration order is not kept and matches equal in all
      // four fields appear once. A null argument leaves that parameter unbound; all nulls return
      // every match.
      return rawStreamAllMatches(new Object[]{pThreatened, pP2, pDf, pT}).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<ExternalEntityToDataStoreComm.Match> streamAllMatches(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Unlike getAllMatches, nothing is gathered into a set here.
      return rawStreamAllMatches(new Object[]{pThreatened, pP2, pDf, pT});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<ExternalEntityToDataStoreComm.Match> getOneArbitraryMatch(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      return rawGetOneArbitraryMatch(new Object[]{pThreatened, pP2, pDf, pT});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // With all arguments null, this tells whether the pattern has any match at all.
      return rawHasMatch(new Object[]{pThreatened, pP2, pDf, pT});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Null arguments are unbound, so with all nulls this counts every match.
      return rawCountMatches(new Object[]{pThreatened, pP2, pDf, pT});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT, final Consumer<? super Match> processor) {
      // The processor runs at most once. With no match it is not called and false is returned.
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
    public ExternalEntityToDataStoreComm.Match newMatch(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      return ExternalEntityToDataStoreComm.Match.newMatch(pThreatened, pP2, pDf, pT);
    }
    
    protected Stream<ExternalEntity> rawStreamAllValuesOfthreatened(final Object[] parameters) {
      // Each value is cast to ExternalEntity. A value of another type would throw
      // ClassCastException while the stream is consumed.
      return rawStreamAllValues(POSITION_THREATENED, parameters).map(ExternalEntity.class::cast);
    }
    
    /**
     * Returns all values of pattern parameter threatened.
     * @return the values of threatened.
     * 
     */
    public Set<ExternalEntity> getAllValuesOfthreatened() {
      // emptyArray() binds no parameter, so every value of threatened over all matches is
      // returned, once each.
      return rawStreamAllValuesOfthreatened(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all values of pattern parameter threatened.
     * @return a stream of the values of threatened.
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfthreatened() {
      return rawStreamAllValuesOfthreatened(emptyArray());
    }
    
    /**
     * Returns a stream of all values of threatened that conform to the given partial match.
     * @param partialMatch a partial match of the pattern.
     * @return a stream of the values of threatened.
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfthreatened(final Match partialMatch) {
      // A null partialMatch throws NullPointerException. Null fields of the partial match are
      // unbound.
      return rawStreamAllValuesOfthreatened(partialMatch.toArray());
    }
    
    /**
     * Returns a stream of all values of threatened that conform to the given fixed values of the other parameters.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return a stream of the values of threatened.
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfthreatened(final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      // Position 0 is null, so threatened stays free while the other three values filter.
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT});
    }
    
    /**
     * Returns all values of threatened that conform to the given partial match.
     * @param partialMatch a partial match of the pattern.
     * @return the values of threatened.
     * 
     */
    public Set<ExternalEntity> getAllValuesOfthreatened(final Match partialMatch) {
      return rawStreamAllValuesOfthreatened(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Returns all values of threatened that conform to the given fixed values of the other parameters.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the values of threatened.
     * 
     */
    public Set<ExternalEntity> getAllValuesOfthreatened(final DataStore pP2, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT}).collect(Collectors.toSet());
    }
    
    protected Stream<DataStore> rawStreamAllValuesOfp2(final Object[] parameters) {
      return rawStreamAllValues(POSITION_P2, parameters).map(DataStore.class::cast);
    }
    
    /**
     * Returns all values of pattern parameter p2.
     * @return the values of p2.
     * 
     */
    public Set<DataStore> getAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all values of pattern parameter p2.
     * @return a stream of the values of p2.
     * 
     */
    public Stream<DataStore> streamAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray());
    }
    
    /**
     * Returns a stream of all values of p2 that conform to the given partial match.
     * @param partialMatch a partial match of the pattern.
     * @return a stream of the values of p2.
     * 
     */
    public Stream<DataStore> streamAllValuesOfp2(final Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray());
    }
    
    /**
     * Returns a stream of all values of p2 that conform to the given fixed values of the other parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return a stream of the values of p2.
     * 
     */
    public Stream<DataStore> streamAllValuesOfp2(final ExternalEntity pThreatened, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT});
    }
    
    /**
     * Returns all values of p2 that conform to the given partial match.
     * @param partialMatch a partial match of the pattern.
     * @return the values of p2.
     * 
     */
    public Set<DataStore> getAllValuesOfp2(final Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Returns all values of p2 that conform to the given fixed values of the other parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the values of p2.
     * 
     */
    public Set<DataStore> getAllValuesOfp2(final ExternalEntity pThreatened, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT}).collect(Collectors.toSet());
    }
    
    protected Stream<DataFlow> rawStreamAllValuesOfdf(final Object[] parameters) {
      return rawStreamAllValues(POSITION_DF, parameters).map(DataFlow.class::cast);
    }
    
    /**
     * Returns all values of pattern parameter df.
     * @return the values of df.
     * 
     */
    public Set<DataFlow> getAllValuesOfdf() {
      return rawStreamAllValuesOfdf(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all values of pattern parameter df.
     * @return a stream of the values of df.
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf() {
      return rawStreamAllValuesOfdf(emptyArray());
    }
    
    /**
     * Returns a stream of all values of df that conform to the given partial match.
     * @param partialMatch a partial match of the pattern.
     * @return a stream of the values of df.
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray());
    }
    
    /**
     * Returns a stream of all values of df that conform to the given fixed values of the other parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return a stream of the values of df.
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final ExternalEntity pThreatened, final DataStore pP2, final ThreatType pT) {
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT});
    }
    
    /**
     * Returns all values of df that conform to the given partial match.
     * @param partialMatch a partial match of the pattern.
     * @return the values of df.
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Returns all values of df that conform to the given fixed values of the other parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the values of df.
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final ExternalEntity pThreatened, final DataStore pP2, final ThreatType pT) {
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT}).collect(Collectors.toSet());
    }
    
    protected Stream<ThreatType> rawStreamAllValuesOft(final Object[] parameters) {
      return rawStreamAllValues(POSITION_T, parameters).map(ThreatType.class::cast);
    }
    
    /**
     * Returns all values of pattern parameter t.
     * @return the values of t.
     * 
     */
    public Set<ThreatType> getAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all values of pattern parameter t.
     * @return a stream of the values of t.
     * 
     */
    public Stream<ThreatType> streamAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray());
    }
    
    /**
     * Returns a stream of all values of t that conform to the given partial match.
     * @param partialMatch a partial match of the pattern.
     * @return a stream of the values of t.
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray());
    }
    
    /**
     * Returns a stream of all values of t that conform to the given fixed values of the other parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @return a stream of the values of t.
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf) {
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null});
    }
    
    /**
     * Returns all values of t that conform to the given partial match.
     * @param partialMatch a partial match of the pattern.
     * @return the values of t.
     * 
     */
    public Set<ThreatType> getAllValuesOft(final Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Returns all values of t that conform to the given fixed values of the other parameters.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @return the values of t.
     * 
     */
    public Set<ThreatType> getAllValuesOft(final ExternalEntity pThreatened, final DataStore pP2, final DataFlow pDf) {
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null}).collect(Collectors.toSet());
    }
    
    @Override
    protected ExternalEntityToDataStoreComm.Match tupleToMatch(final Tuple t) {
      try {
          // A wrongly typed tuple element is logged and yields null instead of an exception, so
          // callers of this conversion can receive null.
          return ExternalEntityToDataStoreComm.Match.newMatch((ExternalEntity) t.get(POSITION_THREATENED), (DataStore) t.get(POSITION_P2), (DataFlow) t.get(POSITION_DF), (ThreatType) t.get(POSITION_T));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ExternalEntityToDataStoreComm.Match arrayToMatch(final Object[] match) {
      try {
          // This has the same contract as tupleToMatch: a wrongly typed element is logged and null
          // is returned. The result is immutable.
          return ExternalEntityToDataStoreComm.Match.newMatch((ExternalEntity) match[POSITION_THREATENED], (DataStore) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ExternalEntityToDataStoreComm.Match arrayToMatchMutable(final Object[] match) {
      try {
          // The result is mutable, so the caller can fill in or change fields afterwards.
          return ExternalEntityToDataStoreComm.Match.newMutableMatch((ExternalEntity) match[POSITION_THREATENED], (DataStore) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<ExternalEntityToDataStoreComm.Matcher> querySpecification() {
      return ExternalEntityToDataStoreComm.instance();
    }
  }
  
  /**
   * IQuerySpecification implementation for the be.kuleuven.cs.distrinet.sparta.queries.externalEntityToDataStoreComm pattern.
   * 
   */
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * This is created when GeneratedPQuery is first loaded. The outer constructor passes it to the
     * superclass, so every use of the specification shares this one PQuery.
     */
    private static final ExternalEntityToDataStoreComm.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT lets the parameter either be bound by the caller or be left free and produced by the
     * query.
     */
    private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")), PParameterDirection.INOUT);
    
    private final PParameter parameter_p2 = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataStore", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")), PParameterDirection.INOUT);
    
    private final PParameter parameter_df = new PParameter("df", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);
    
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * This order fixes positions 0 to 3 for threatened, p2, df and t. parameterNames, toArray,
     * get(int), the POSITION_* constants and newMatch(Object...) all assume it.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_threatened, parameter_p2, parameter_df, parameter_t);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // This must equal Match.patternName().
      return "be.kuleuven.cs.distrinet.sparta.queries.externalEntityToDataStoreComm";
    }
    
    @Override
    public List<String> getParameterNames() {
      // This must list the same names, in the same order, as the parameters list.
      return Arrays.asList("threatened","p2","df","t");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A null backend with an UNSPECIFIED requirement leaves the choice of evaluation backend to
      // the engine's defaults.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // The LinkedHashSet keeps the bodies in insertion order. The engine treats the bodies as
      // alternatives, so each one must export all four parameters.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          PBody body = new PBody(this);
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_df = body.getOrCreateVariableByName("df");
          PVariable var_t = body.getOrCreateVariableByName("t");
          // Transitive-instance keys also accept instances of subclasses of each EClass.
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          // The exported parameter order must equal the order of the parameters list, because
          // match tuples are read by position through the POSITION_* constants in Matcher.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, parameter_threatened),
             	
             new ExportedParameter(body, var_p2, parameter_p2),
             	
             new ExportedParameter(body, var_df, parameter_df),
             	
             new ExportedParameter(body, var_t, parameter_t)
          ));
          // 	threatened : ExternalEntity.class
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          // 	p2 : DataStore.class
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          // 	df : DataFlow.class
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          // 	threatApplicable(threatened, t, "ExternalEntityToDataStore")
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          // The constant is bound to a body-local helper variable. Each PBody keeps its own
          // variables, so the same ".virtual{0}" name in the second body is a separate variable.
          new ConstantValue(body, var__virtual_0_, "ExternalEntityToDataStore");
          // The call tuple (threatened, t, virtual) is positional and must follow the parameter
          // order of ThreatApplicable. The following communication call passes (threatened, df,
          // p2), so this body matches only when the external entity sits in the first
          // communication slot and the data store in the third.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
          // 	communication(threatened, df, p2)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_df, var_p2), Communication.instance().getInternalQueryRepresentation());
          bodies.add(body);
      }
      {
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
          // 	threatened : ExternalEntity.class
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          // 	p2 : DataStore.class
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataStore")));
          // 	df : DataFlow.class
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          // 	threatApplicable(threatened, t, "DataStoreToExternalEntity*")
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          new ConstantValue(body, var__virtual_0_, "DataStoreToExternalEntity*");
          // This body mirrors the first one. The kind string differs, and the communication call
          // swaps the ends to (p2, df, threatened). The two bodies are alternatives, so a tuple
          // satisfying either one is a match. A tuple satisfying both still appears once in
          // getAllMatches, which collects into a set.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
          // 	communication(p2, df, threatened)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_p2, var_df, var_threatened), Communication.instance().getInternalQueryRepresentation());
          bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * The constructor is private so that LazyHolder.INSTANCE is the only instance.
   */
  private ExternalEntityToDataStoreComm() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   * 
   */
  public static ExternalEntityToDataStoreComm instance() {
    try{
        // The first access loads LazyHolder, and the JVM runs its initialization once while other
        // threads wait, so no locking is needed here. A failure there arrives as
        // ExceptionInInitializerError, which is converted by processInitializerError and the
        // result thrown. Later calls meet the failed class and get NoClassDefFoundError instead.
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected ExternalEntityToDataStoreComm.Matcher instantiate(final ViatraQueryEngine engine) {
    // This reuses a matcher already registered in the engine, if there is one.
    return ExternalEntityToDataStoreComm.Matcher.on(engine);
  }
  
  @Override
  public ExternalEntityToDataStoreComm.Matcher instantiate() {
    // This returns a new matcher that is neither looked up in nor registered with any engine.
    return ExternalEntityToDataStoreComm.Matcher.create();
  }
  
  @Override
  public ExternalEntityToDataStoreComm.Match newEmptyMatch() {
    return ExternalEntityToDataStoreComm.Match.newEmptyMatch();
  }
  
  @Override
  public ExternalEntityToDataStoreComm.Match newMatch(final Object... parameters) {
    // This needs at least four elements in parameter order. A shorter array throws
    // ArrayIndexOutOfBoundsException. A wrongly typed element throws ClassCastException, which,
    // unlike in arrayToMatch, is not caught here. Null elements are allowed and mean unbound.
    return ExternalEntityToDataStoreComm.Match.newMatch((ExternalEntity) parameters[0], (DataStore) parameters[1], (DataFlow) parameters[2], (ThreatType) parameters[3]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link ExternalEntityToDataStoreComm} to be created 
   *     <b>not</b> at the class load time of the outer class, 
   *     but rather at the first call to {@link ExternalEntityToDataStoreComm#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * INSTANCE is declared before STATIC_INITIALIZER, so it is already assigned when
     * ensureInitialized runs during the same class initialization. Reversing the two fields would
     * call ensureInitializedInternal on null.
     */
    private final static ExternalEntityToDataStoreComm INSTANCE = new ExternalEntityToDataStoreComm();
    
    /**
     * Completes the initialization of {@link #INSTANCE} when the holder class is loaded.
     * @noreference This field is for internal instantiation of the pattern instance only.
     * 
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
}
