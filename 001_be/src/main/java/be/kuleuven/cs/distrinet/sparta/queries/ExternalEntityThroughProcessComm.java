package be.kuleuven.cs.distrinet.sparta.queries;

import be.kuleuven.cs.distrinet.sparta.queries.internal.ThreatApplicable;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow;
import be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity;
import be.kuleuven.cs.distrinet.sparta.spartamodel.Process;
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
 * Original source:
 * <code><pre>
 * pattern externalEntityThroughProcessComm(threatened : ExternalEntity, p2 : Process, df: DataFlow, t: ThreatType){
 *    find threatApplicable(threatened, t, "ExternalEntityThroughProcess");
 *    find communication(threatened, df, p2);
 *    find containerDiff(threatened, p2);
 * } or {
 * 	find threatApplicable(threatened, t, "ProcessThroughExternalEntity*");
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
public final class ExternalEntityThroughProcessComm extends BaseGeneratedEMFQuerySpecification<ExternalEntityThroughProcessComm.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.externalEntityThroughProcessComm pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>
   * Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see Matcher
   * @see ExternalEntityThroughProcessComm
   * 
   */
  public abstract static class Match extends BasePatternMatch {
    /**
     * The field order (threatened, p2, df, t) is the tuple order used by get(int), toArray,
     * equals, hashCode and the matcher's POSITION_* constants. A null field means that parameter
     * is unbound.
     */
    private ExternalEntity fThreatened;
    
    private Process fP2;
    
    private DataFlow fDf;
    
    private ThreatType fT;
    
    /**
     * Shared by all matches; its order matches get(int) and toArray.
     */
    private static List<String> parameterNames = makeImmutableList("threatened", "p2", "df", "t");
    
    /**
     * Private, so the only concrete matches are the nested Mutable and Immutable classes, made
     * through the static factories.
     */
    private Match(final ExternalEntity pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      this.fThreatened = pThreatened;
      this.fP2 = pP2;
      this.fDf = pDf;
      this.fT = pT;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name returns null, the same value as an unbound parameter, so a misspelled name
      // goes unnoticed.
      switch(parameterName) {
          case  "threatened": return this.fThreatened;
          
          case  "p2": return this.fP2;
          
          case  "df": return this.fDf;
          
          case  "t": return this.fT;
          
          default: return null;
      }
    }
    
    @Override
    public Object get(final int index) {
      // An index outside 0 to 3 returns null instead of throwing.
      switch(index) {
          case  0: return this.fThreatened;
          
          case  1: return this.fP2;
          
          case  2: return this.fDf;
          
          case  3: return this.fT;
          
          default: return null;
      }
    }
    
    public ExternalEntity getThreatened() {
      return this.fThreatened;
    }
    
    public Process getP2() {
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
      // On an immutable match this throws before any field changes. An unknown name returns false.
      // A value of the wrong type fails the cast with ClassCastException before the field is
      // assigned.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("threatened".equals(parameterName) ) {
          this.fThreatened = (ExternalEntity) newValue;
          return true;
      }
      if ("p2".equals(parameterName) ) {
          this.fP2 = (Process) newValue;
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
    
    public void setThreatened(final ExternalEntity pThreatened) {
      // Immutable matches reject every setter call, even one that sets null.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fThreatened = pThreatened;
    }
    
    public void setP2(final Process pP2) {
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
      return "be.kuleuven.cs.distrinet.sparta.queries.externalEntityThroughProcessComm";
    }
    
    @Override
    public List<String> parameterNames() {
      return ExternalEntityThroughProcessComm.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fThreatened, fP2, fDf, fT};
    }
    
    @Override
    public ExternalEntityThroughProcessComm.Match toImmutable() {
      // An immutable match is returned as it is. A mutable one is copied, so later setter calls on
      // it do not change the returned match.
      return isMutable() ? newMatch(fThreatened, fP2, fDf, fT) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"threatened\"=" + prettyPrintValue(fThreatened) + ", ");
      
      result.append("\"p2\"=" + prettyPrintValue(fP2) + ", ");
      
      result.append("\"df\"=" + prettyPrintValue(fDf) + ", ");
      
      // No separator follows the last parameter. The output reads "threatened"=a, "p2"=b, "df"=c,
      // "t"=d, with each value formatted by prettyPrintValue.
      result.append("\"t\"=" + prettyPrintValue(fT)	);
      
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Uses the same four fields as equals, so equal matches hash alike. Changing a field of a
      // mutable match stored in a hash-based collection changes its hash, and lookups there can
      // then miss it.
      return Objects.hash(fThreatened, fP2, fDf, fT);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Both Mutable and Immutable take this path, so mutability plays no part in equality.
      if ((obj instanceof ExternalEntityThroughProcessComm.Match)) {
          ExternalEntityThroughProcessComm.Match other = (ExternalEntityThroughProcessComm.Match) obj;
          return Objects.equals(fThreatened, other.fThreatened) && Objects.equals(fP2, other.fP2) && Objects.equals(fDf, other.fDf) && Objects.equals(fT, other.fT);      } else {
          // Another IPatternMatch counts as equal when it has the same specification and its
          // toArray contents are deep-equal.
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public ExternalEntityThroughProcessComm specification() {
      // Every match, full or partial, reports the singleton specification.
      return ExternalEntityThroughProcessComm.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static ExternalEntityThroughProcessComm.Match newEmptyMatch() {
      // All four parameters unbound; fields can be set afterwards.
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
    public static ExternalEntityThroughProcessComm.Match newMutableMatch(final ExternalEntity pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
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
    public static ExternalEntityThroughProcessComm.Match newMatch(final ExternalEntity pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // Setters on the returned match throw UnsupportedOperationException.
      return new Immutable(pThreatened, pP2, pDf, pT);
    }
    
    private static final class Mutable extends ExternalEntityThroughProcessComm.Match {
      Mutable(final ExternalEntity pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends ExternalEntityThroughProcessComm.Match {
      Immutable(final ExternalEntity pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.externalEntityThroughProcessComm pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * <p>Original source:
   * <code><pre>
   * pattern externalEntityThroughProcessComm(threatened : ExternalEntity, p2 : Process, df: DataFlow, t: ThreatType){
   *    find threatApplicable(threatened, t, "ExternalEntityThroughProcess");
   *    find communication(threatened, df, p2);
   *    find containerDiff(threatened, p2);
   * } or {
   * 	find threatApplicable(threatened, t, "ProcessThroughExternalEntity*");
   * 	find communication(p2, df, threatened);
   * 	find containerDiff(threatened, p2);
   * }
   * </pre></code>
   * 
   * @see Match
   * @see ExternalEntityThroughProcessComm
   * 
   */
  public static class Matcher extends BaseMatcher<ExternalEntityThroughProcessComm.Match> {
    /**
     * Initializes the pattern matcher associated with the given engine.
     * 
     * @param engine the engine to maintain the matcher in.
     * @throws ViatraQueryRuntimeException if an error occurs during pattern matcher creation
     * 
     */
    public static ExternalEntityThroughProcessComm.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      ExternalEntityThroughProcessComm.Matcher matcher = engine.getExistingMatcher(querySpecification());
      // getExistingMatcher gives null when no matcher for this specification is registered with
      // the engine yet. Only in that case is getMatcher asked for one.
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
    public static ExternalEntityThroughProcessComm.Matcher create() {
      // No engine is involved; this call only constructs the matcher.
      return new Matcher();
    }
    
    /**
     * These index the four-element parameter tuple. They must follow the order of
     * GeneratedPQuery.parameters and Match.toArray.
     */
    private static final int POSITION_THREATENED = 0;
    
    private static final int POSITION_P2 = 1;
    
    private static final int POSITION_DF = 2;
    
    private static final int POSITION_T = 3;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(ExternalEntityThroughProcessComm.Matcher.class);
    
    /**
     * Creates a new pattern matcher for this query specification.
     * 
     */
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
    public Collection<ExternalEntityThroughProcessComm.Match> getAllMatches(final ExternalEntity pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // Null arguments leave parameters unbound. Results are collected into a Set, so matches that
      // are equal under Match.equals appear once.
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
    public Stream<ExternalEntityThroughProcessComm.Match> streamAllMatches(final ExternalEntity pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // No Set is built here, so nothing is deduplicated by this method.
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
    public Optional<ExternalEntityThroughProcessComm.Match> getOneArbitraryMatch(final ExternalEntity pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // Returns an empty Optional when nothing matches. Which match is picked is not specified.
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
    public boolean hasMatch(final ExternalEntity pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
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
    public int countMatches(final ExternalEntity pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      return rawCountMatches(new Object[]{pThreatened, pP2, pDf, pT});
    }
    
    /**
     * Executes the given processor on one arbitrarily chosen match of the pattern conforming to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @param processor a function that will be submitted the chosen match object, if any
     * @return true if the processor was invoked (i.e. there was a match), false otherwise
     * 
     */
    public boolean forOneArbitraryMatch(final ExternalEntity pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT, final Consumer<? super ExternalEntityThroughProcessComm.Match> processor) {
      // The processor runs at most once. A false result means there was no match and the processor
      // was never called.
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
    public ExternalEntityThroughProcessComm.Match newMatch(final ExternalEntity pThreatened, final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // Forwards to Match.newMatch; the matcher's state plays no part.
      return ExternalEntityThroughProcessComm.Match.newMatch(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    protected Stream<ExternalEntity> rawStreamAllValuesOfthreatened(final Object[] parameters) {
      // Only the value at position 0 of each matching tuple is kept and cast to ExternalEntity.
      return rawStreamAllValues(POSITION_THREATENED, parameters).map(ExternalEntity.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ExternalEntity> getAllValuesOfthreatened() {
      // emptyArray() binds nothing, so every match counts. The Set reports an ExternalEntity once
      // even when it occurs in several matches.
      return rawStreamAllValuesOfthreatened(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfthreatened() {
      return rawStreamAllValuesOfthreatened(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfthreatened(final ExternalEntityThroughProcessComm.Match partialMatch) {
      // partialMatch.toArray() keeps the match's own threatened value. If that value is set, the
      // result can contain at most that value.
      return rawStreamAllValuesOfthreatened(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfthreatened(final Process pP2, final DataFlow pDf, final ThreatType pT) {
      // Worked example: streamAllValuesOfthreatened(p, null, t) builds {null, p, null, t}.
      // Positions 0 and 2 stay null, so threatened and df are unbound. The result is every
      // ExternalEntity matched with process p and threat type t through some data flow. The array
      // length must equal the parameter count of four.
      Object[] parArray = new Object[4];
      parArray[POSITION_P2] = pP2;
      parArray[POSITION_DF] = pDf;
      parArray[POSITION_T] = pT;
      return rawStreamAllValuesOfthreatened(parArray);
    }
    
    /**
     * Retrieve the set of values that occur in matches for threatened.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ExternalEntity> getAllValuesOfthreatened(final ExternalEntityThroughProcessComm.Match partialMatch) {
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
    public Set<ExternalEntity> getAllValuesOfthreatened(final Process pP2, final DataFlow pDf, final ThreatType pT) {
      Object[] parArray = new Object[4];
      parArray[POSITION_P2] = pP2;
      parArray[POSITION_DF] = pDf;
      parArray[POSITION_T] = pT;
      return rawStreamAllValuesOfthreatened(parArray).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    protected Stream<Process> rawStreamAllValuesOfp2(final Object[] parameters) {
      return rawStreamAllValues(POSITION_P2, parameters).map(Process.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Process> getAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<Process> streamAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<Process> streamAllValuesOfp2(final ExternalEntityThroughProcessComm.Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<Process> streamAllValuesOfp2(final ExternalEntity pThreatened, final DataFlow pDf, final ThreatType pT) {
      // Position 1 stays null, so p2 is the free value collected. Each null argument leaves its
      // own position unbound too.
      Object[] parArray = new Object[4];
      parArray[POSITION_THREATENED] = pThreatened;
      parArray[POSITION_DF] = pDf;
      parArray[POSITION_T] = pT;
      return rawStreamAllValuesOfp2(parArray);
    }
    
    /**
     * Retrieve the set of values that occur in matches for p2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Process> getAllValuesOfp2(final ExternalEntityThroughProcessComm.Match partialMatch) {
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
    public Set<Process> getAllValuesOfp2(final ExternalEntity pThreatened, final DataFlow pDf, final ThreatType pT) {
      Object[] parArray = new Object[4];
      parArray[POSITION_THREATENED] = pThreatened;
      parArray[POSITION_DF] = pDf;
      parArray[POSITION_T] = pT;
      return rawStreamAllValuesOfp2(parArray).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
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
     * Retrieve the set of values that occur in matches for df.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf() {
      return rawStreamAllValuesOfdf(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final ExternalEntityThroughProcessComm.Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final ExternalEntity pThreatened, final Process pP2, final ThreatType pT) {
      // Position 2 stays null, so df is the free value collected.
      Object[] parArray = new Object[4];
      parArray[POSITION_THREATENED] = pThreatened;
      parArray[POSITION_P2] = pP2;
      parArray[POSITION_T] = pT;
      return rawStreamAllValuesOfdf(parArray);
    }
    
    /**
     * Retrieve the set of values that occur in matches for df.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final ExternalEntityThroughProcessComm.Match partialMatch) {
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
    public Set<DataFlow> getAllValuesOfdf(final ExternalEntity pThreatened, final Process pP2, final ThreatType pT) {
      Object[] parArray = new Object[4];
      parArray[POSITION_THREATENED] = pThreatened;
      parArray[POSITION_P2] = pP2;
      parArray[POSITION_T] = pT;
      return rawStreamAllValuesOfdf(parArray).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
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
     * Retrieve the set of values that occur in matches for t.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final ExternalEntityThroughProcessComm.Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final ExternalEntity pThreatened, final Process pP2, final DataFlow pDf) {
      // Position 3 stays null, so t is the free value collected.
      Object[] parArray = new Object[4];
      parArray[POSITION_THREATENED] = pThreatened;
      parArray[POSITION_P2] = pP2;
      parArray[POSITION_DF] = pDf;
      return rawStreamAllValuesOft(parArray);
    }
    
    /**
     * Retrieve the set of values that occur in matches for t.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatType> getAllValuesOft(final ExternalEntityThroughProcessComm.Match partialMatch) {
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
    public Set<ThreatType> getAllValuesOft(final ExternalEntity pThreatened, final Process pP2, final DataFlow pDf) {
      Object[] parArray = new Object[4];
      parArray[POSITION_THREATENED] = pThreatened;
      parArray[POSITION_P2] = pP2;
      parArray[POSITION_DF] = pDf;
      return rawStreamAllValuesOft(parArray).collect(Collectors.toSet());
    }
    
    @Override
    protected ExternalEntityThroughProcessComm.Match tupleToMatch(final Tuple t) {
      try {
          // A ClassCastException is logged and turned into a null return, so a mistyped tuple
          // gives a null match, not an exception.
          return ExternalEntityThroughProcessComm.Match.newMatch((ExternalEntity) t.get(POSITION_THREATENED), (Process) t.get(POSITION_P2), (DataFlow) t.get(POSITION_DF), (ThreatType) t.get(POSITION_T));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ExternalEntityThroughProcessComm.Match arrayToMatch(final Object[] match) {
      try {
          // Handled the same way as tupleToMatch. An array shorter than four throws
          // ArrayIndexOutOfBoundsException, which is not caught.
          return ExternalEntityThroughProcessComm.Match.newMatch((ExternalEntity) match[POSITION_THREATENED], (Process) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ExternalEntityThroughProcessComm.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same as arrayToMatch, but the result is mutable, so the caller can fill in or change
          // fields afterwards.
          return ExternalEntityThroughProcessComm.Match.newMutableMatch((ExternalEntity) match[POSITION_THREATENED], (Process) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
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
    public static IQuerySpecification<ExternalEntityThroughProcessComm.Matcher> querySpecification() {
      return ExternalEntityThroughProcessComm.instance();
    }
  }
  
  private ExternalEntityThroughProcessComm() {
    // Private, so the only instance is the one LazyHolder creates.
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
   * 
   */
  public static ExternalEntityThroughProcessComm instance() {
    try{
        // The first read of LazyHolder.INSTANCE triggers that class's initialization. A failure
        // there arrives as ExceptionInInitializerError, and the exception built by
        // processInitializerError is thrown in its place.
        return ExternalEntityThroughProcessComm.LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected ExternalEntityThroughProcessComm.Matcher instantiate(final ViatraQueryEngine engine) {
    // Delegates to on, so instantiating against an engine reuses a matcher that engine already
    // holds.
    return ExternalEntityThroughProcessComm.Matcher.on(engine);
  }
  
  @Override
  public ExternalEntityThroughProcessComm.Matcher instantiate() {
    return ExternalEntityThroughProcessComm.Matcher.create();
  }
  
  @Override
  public ExternalEntityThroughProcessComm.Match newEmptyMatch() {
    return ExternalEntityThroughProcessComm.Match.newEmptyMatch();
  }
  
  @Override
  public ExternalEntityThroughProcessComm.Match newMatch(final Object... parameters) {
    // Unlike arrayToMatch, this method catches nothing. A wrongly typed element throws
    // ClassCastException to the caller, and fewer than four parameters throws
    // ArrayIndexOutOfBoundsException. Null entries are accepted and mean unbound. The result is
    // immutable.
    return ExternalEntityThroughProcessComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.Process) parameters[1], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) parameters[2], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) parameters[3]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link ExternalEntityThroughProcessComm} to be created  
   * <b>not</b> at the class load time of the outer class, 
   * but rather at the first call to {@link ExternalEntityThroughProcessComm#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * Static field initializers run top to bottom, so INSTANCE must stay above STATIC_INITIALIZER.
     * If the two were swapped, ensureInitialized would run while INSTANCE is still null and throw
     * a NullPointerException. Keeping the instance in this nested class delays its creation until
     * instance() first reads it.
     */
    private static final ExternalEntityThroughProcessComm INSTANCE = new ExternalEntityThroughProcessComm();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Runs once, during LazyHolder class initialization, after INSTANCE is assigned. It returns
     * null only because a static field initializer needs some value. An exception thrown here
     * reaches callers of instance() as an ExceptionInInitializerError.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * The single query representation that every specification instance wraps through its
     * constructor.
     */
    private static final ExternalEntityThroughProcessComm.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT lets the caller either bind this parameter or leave it for matching to fill in. The
     * type key admits ExternalEntity and its subclasses.
     */
    private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")), PParameterDirection.INOUT);
    
    private final PParameter parameter_p2 = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.Process", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "Process")), PParameterDirection.INOUT);
    
    private final PParameter parameter_df = new PParameter("df", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);
    
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * Built from the parameter fields declared above it. Instance field initializers run in
     * declaration order, so moving this list above them would fill it with nulls. This order fixes
     * tuple positions 0 to 3, which the POSITION_* constants, Match.get(int), Match.toArray and
     * getParameterNames all have to follow.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_threatened, parameter_p2, parameter_df, parameter_t);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.externalEntityThroughProcessComm";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Must give the names in the same order as parameters.
      return Arrays.asList("threatened","p2","df","t");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // With a null backend and an UNSPECIFIED requirement, the engine's default backend evaluates
      // these bodies.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // Each PBody added here is one alternative of the pattern, and a tuple matches if it
      // satisfies any of them. LinkedHashSet keeps the bodies in the order they are added.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          // First alternative: df runs from threatened to p2, and t must be applicable to
          // threatened under the label "ExternalEntityThroughProcess".
          PBody body = new PBody(this);
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_df = body.getOrCreateVariableByName("df");
          PVariable var_t = body.getOrCreateVariableByName("t");
          // Each type key admits instances of the named class and of its subclasses.
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, parameter_threatened),
             new ExportedParameter(body, var_p2, parameter_p2),
             new ExportedParameter(body, var_df, parameter_df),
             new ExportedParameter(body, var_t, parameter_t)
          ));
          // 	find threatApplicable(threatened, t, "ExternalEntityThroughProcess")
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          // ConstantValue fixes this helper variable to a string so it can fill a tuple position
          // in the pattern call. The name is local to this body, so the same name in the second
          // body does not link the two bodies.
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          new ConstantValue(body, var__virtual_0_, "ExternalEntityThroughProcess");
          // The tuple order follows threatApplicable's parameters: threatened, then t, then the
          // label.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
          // 	find communication(threatened, df, p2)
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_df, var_p2), Communication.instance().getInternalQueryRepresentation());
          //    find containerDiff(threatened, p2);
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
          // Both bodies end with containerDiff(threatened, p2) in the same argument order, so this
          // constraint is the same whichever way the data flows.
          bodies.add(body);
      }
      {
          // Second alternative with the flow direction reversed: communication is called with p2
          // first and threatened last. The variables are created again because each PBody has its
          // own variable names. Through the exported parameters below, they bind to the same four
          // pattern parameters.
          PBody body = new PBody(this);
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_df = body.getOrCreateVariableByName("df");
          PVariable var_t = body.getOrCreateVariableByName("t");
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, parameter_threatened),
             new ExportedParameter(body, var_p2, parameter_p2),
             new ExportedParameter(body, var_df, parameter_df),
             new ExportedParameter(body, var_t, parameter_t)
          ));
          // 	find threatApplicable(threatened, t, "ProcessThroughExternalEntity*");
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          // This label differs from the first body's label and ends in an asterisk. It is passed
          // unchanged as the third argument of threatApplicable, and that pattern decides how it
          // is matched.
          new ConstantValue(body, var__virtual_0_, "ProcessThroughExternalEntity*");
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
          // 	find communication(p2, df, threatened);
          new PositivePatternCall(body, Tuples.flatTupleOf(var_p2, var_df, var_threatened), Communication.instance().getInternalQueryRepresentation());
          //    find containerDiff(threatened, p2);
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
          bodies.add(body);
      }
      return bodies;
    }
  }
}
