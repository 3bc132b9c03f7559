package be.kuleuven.cs.distrinet.sparta.queries;

import be.kuleuven.cs.distrinet.sparta.queries.internal.ThreatApplicable;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow;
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
 * A pattern-specific query specification that can instantiate ExternalEntityToProcessComm.Matcher in a type-safe way.
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class ExternalEntityToProcessComm extends BaseGeneratedEMFQuerySpecification<ExternalEntityToProcessComm.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.externalEntityToProcessComm pattern,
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
     * The field order threatened, p2, df, t is the parameter order. get(int), toArray, equals, the
     * Matcher POSITION_ constants and the query parameter list all rely on it.
     */
    private ExternalEntity fThreatened;
    
    private be.kuleuven.cs.distrinet.sparta.spartamodel.Process fP2;
    
    private DataFlow fDf;
    
    private ThreatType fT;
    
    /**
     * One list is shared by every match and returned directly from parameterNames(). The list is
     * built immutable, so callers cannot alter it for other matches.
     */
    private static List<String> parameterNames = makeImmutableList("threatened", "p2", "df", "t");
    
    /**
     * Private, so the only subclasses are the nested Mutable and Immutable. isMutable() decides
     * whether the setters work.
     */
    private Match(final ExternalEntity pThreatened, final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2, final DataFlow pDf, final ThreatType pT) {
      this.fThreatened = pThreatened;
      this.fP2 = pP2;
      this.fDf = pDf;
      this.fT = pT;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name returns null, the same as an unbound parameter, so a misspelt name is not
      // reported.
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
      // Indices 0 to 3 follow the parameter order. Any other index returns null rather than
      // throwing.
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
    
    public be.kuleuven.cs.distrinet.sparta.spartamodel.Process getP2() {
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
      // The mutability check comes before the name lookup, so an immutable match throws even for
      // an unknown name. On a mutable match, an unknown name returns false and changes nothing. A
      // value of the wrong type throws ClassCastException from the cast, and the field is left
      // unchanged.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("threatened".equals(parameterName) ) {
          this.fThreatened = (be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity) newValue;
          return true;
      }
      if ("p2".equals(parameterName) ) {
          this.fP2 = (be.kuleuven.cs.distrinet.sparta.spartamodel.Process) newValue;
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
    
    /**
     * Setters on an immutable match throw; use newMutableMatch or newEmptyMatch to get one that
     * accepts values.
     */
    public void setThreatened(final ExternalEntity pThreatened) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fThreatened = pThreatened;
    }
    
    public void setP2(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2) {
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
      return "be.kuleuven.cs.distrinet.sparta.queries.externalEntityToProcessComm";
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
      // A mutable match is copied into a new immutable one, so later setter calls on the original
      // do not affect the copy. An immutable match is returned as is.
      return isMutable() ? newMatch(fThreatened, fP2, fDf, fT) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // The output has the form "threatened"=a, "p2"=b, "df"=c, "t"=d, with no separator after the
      // last entry.
      result.append("\"threatened\"=" + prettyPrintValue(fThreatened) + ", ");
      
      result.append("\"p2\"=" + prettyPrintValue(fP2) + ", ");
      
      result.append("\"df\"=" + prettyPrintValue(fDf) + ", ");
      
      result.append("\"t\"=" + prettyPrintValue(fT)  );
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Hashes the same four fields that equals compares, so equal matches of this class get equal
      // hashes. Mutability is part of neither.
      return Objects.hash(fThreatened, fP2, fDf, fT);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Fast path for this class: a Mutable and an Immutable holding the same four values compare
      // equal.
      if ((obj instanceof ExternalEntityToProcessComm.Match)) {
          ExternalEntityToProcessComm.Match other = (ExternalEntityToProcessComm.Match) obj;
          return Objects.equals(fThreatened, other.fThreatened) && Objects.equals(fP2, other.fP2) && Objects.equals(fDf, other.fDf) && Objects.equals(fT, other.fT);
      } else {
          // Any other IPatternMatch is equal only if it belongs to the same specification and its
          // values match position by position.
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(),otherSig.toArray());
      }
    }
    
    @Override
    public ExternalEntityToProcessComm specification() {
      return ExternalEntityToProcessComm.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static ExternalEntityToProcessComm.Match newEmptyMatch() {
      // All four parameters start unbound (null).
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
    public static ExternalEntityToProcessComm.Match newMutableMatch(final ExternalEntity pThreatened, final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2, final DataFlow pDf, final ThreatType pT) {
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
    public static ExternalEntityToProcessComm.Match newMatch(final ExternalEntity pThreatened, final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2, final DataFlow pDf, final ThreatType pT) {
      return new Immutable(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * A match that accepts setter calls; meant for building partial matches as matcher input.
     */
    private static final class Mutable extends ExternalEntityToProcessComm.Match {
      Mutable(final ExternalEntity pThreatened, final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    /**
     * A match whose setters throw; the matcher hands out this kind as its results.
     */
    private static final class Immutable extends ExternalEntityToProcessComm.Match {
      Immutable(final ExternalEntity pThreatened, final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2, final DataFlow pDf, final ThreatType pT) {
        super(pThreatened, pP2, pDf, pT);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.externalEntityToProcessComm pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see ExternalEntityToProcessComm
   * 
   */
  public static class Matcher extends BaseMatcher<ExternalEntityToProcessComm.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * @return an initialized matcher
     * 
     */
    public static ExternalEntityToProcessComm.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // getExistingMatcher returns null when the engine has no matcher for this specification yet.
      // Only then is one requested, so repeated calls share one matcher per engine.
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
    public static ExternalEntityToProcessComm.Matcher create() {
      return new Matcher();
    }
    
    /**
     * These positions must match the parameter order of GeneratedPQuery.parameters. They index
     * both the engine's tuples and the parameter arrays.
     */
    private static final int POSITION_THREATENED = 0;
    
    private static final int POSITION_P2 = 1;
    
    private static final int POSITION_DF = 2;
    
    private static final int POSITION_T = 3;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    /**
     * Creates a pattern matcher for this query specification.
     * 
     */
    private Matcher() {
      // Private, so outside code obtains a matcher through on(engine) or create().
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
    public Collection<ExternalEntityToProcessComm.Match> getAllMatches(final ExternalEntity pThreatened, final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2, final DataFlow pDf, final ThreatType pT) {
      // Collecting into a set drops matches that compare equal under Match.equals. The result has
      // no defined order.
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
    public Stream<ExternalEntityToProcessComm.Match> streamAllMatches(final ExternalEntity pThreatened, final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2, final DataFlow pDf, final ThreatType pT) {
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
    public Optional<ExternalEntityToProcessComm.Match> getOneArbitraryMatch(final ExternalEntity pThreatened, final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2, final DataFlow pDf, final ThreatType pT) {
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
    public boolean hasMatch(final ExternalEntity pThreatened, final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2, final DataFlow pDf, final ThreatType pT) {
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
    public int countMatches(final ExternalEntity pThreatened, final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2, final DataFlow pDf, final ThreatType pT) {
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
    public boolean forOneArbitraryMatch(final ExternalEntity pThreatened, final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2, final DataFlow pDf, final ThreatType pT, final Consumer<? super ExternalEntityToProcessComm.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pThreatened, pP2, pDf, pT}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link ExternalEntityToProcessComm.Match#newEmptyMatch()} to obtain a mutable match object.
     * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
     * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
     * @param pDf the fixed value of pattern parameter df, or null if not bound.
     * @param pT the fixed value of pattern parameter t, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public ExternalEntityToProcessComm.Match newMatch(final ExternalEntity pThreatened, final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2, final DataFlow pDf, final ThreatType pT) {
      return ExternalEntityToProcessComm.Match.newMatch(pThreatened, pP2, pDf, pT);
    }
    
    /**
     * Values at POSITION_THREATENED are cast to ExternalEntity. The type constraint on that
     * variable limits matches to that class.
     */
    protected Stream<ExternalEntity> rawStreamAllValuesOfthreatened(final Object[] parameters) {
      return rawStreamAllValues(POSITION_THREATENED, parameters).map(ExternalEntity.class::cast);
    }
    
    /**
     * Returns an unordered set that contains all values for the threatened parameter of this pattern that are part of some match.
     * While the result set is modifiable, it is disconnected from the pattern matcher.
     * @return the Set of all values of threatened in matches, as a modifiable and decoupled set disconnected from the pattern matcher.
     * 
     */
    public Set<ExternalEntity> getAllValuesOfthreatened() {
      // emptyArray() leaves every parameter unbound. Example: matches (e1, p1, d1, t1) and (e1,
      // p2, d2, t1) yield e1 twice from the stream but once in this set.
      return rawStreamAllValuesOfthreatened(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all values for the threatened parameter of this pattern that are part of some match.
     * @return the Stream of all values of threatened in matches. Multiple occurrences of the same value may occur.
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfthreatened() {
      return rawStreamAllValuesOfthreatened(emptyArray());
    }
    
    /**
     * Returns a stream of all values for the threatened parameter of this pattern that are part of some match, 
     * also conforming to the further parameters specified in the parameter (if any). 
     * @param partialMatch a partial match of the pattern to further constrain the stream.
     * @return the Stream of all values of threatened in matches. Multiple occurrences of the same value may occur.
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfthreatened(final ExternalEntityToProcessComm.Match partialMatch) {
      // Only the non-null fields of partialMatch restrict the result. Its own threatened value is
      // passed too, so a set threatened narrows the result to that one value.
      return rawStreamAllValuesOfthreatened(partialMatch.toArray());
    }
    
    /**
     * Returns a stream of all values for the threatened parameter of this pattern that are part of some match, 
     * also conforming to the given fixed values of the other parameters (null if not bound). 
     * @return the Stream of all values of threatened in matches. Multiple occurrences of the same value may occur.
     * 
     */
    public Stream<ExternalEntity> streamAllValuesOfthreatened(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2, final DataFlow pDf, final ThreatType pT) {
      // A null in position 0 leaves threatened free, while the other three arguments restrict the
      // matches. Passing null for any of them leaves that one free as well.
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT});
    }
    
    /**
     * Returns an unordered set that contains all values for the threatened parameter of this pattern that are part of some match, 
     * also conforming to the further parameters specified in the parameter (if any). While the result set is modifiable, it is 
     * disconnected from the pattern matcher.
     * @param partialMatch a partial match of the pattern to further constrain the result set.
     * @return the Set of all values of threatened in matches, as a modifiable and decoupled set disconnected from the pattern matcher.
     * 
     */
    public Set<ExternalEntity> getAllValuesOfthreatened(final ExternalEntityToProcessComm.Match partialMatch) {
      return rawStreamAllValuesOfthreatened(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Returns an unordered set that contains all values for the threatened parameter of this pattern that are part of some match, 
     * also conforming to the given fixed values of the other parameters (null if not bound). While the result set is modifiable, it is 
     * disconnected from the pattern matcher.
     * @return the Set of all values of threatened in matches, as a modifiable and decoupled set disconnected from the pattern matcher.
     * 
     */
    public Set<ExternalEntity> getAllValuesOfthreatened(final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT}).collect(Collectors.toSet());
    }
    
    protected Stream<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> rawStreamAllValuesOfp2(final Object[] parameters) {
      return rawStreamAllValues(POSITION_P2, parameters).map(be.kuleuven.cs.distrinet.sparta.spartamodel.Process.class::cast);
    }
    
    /**
     * Returns an unordered set that contains all values for the p2 parameter of this pattern that are part of some match.
     * While the result set is modifiable, it is disconnected from the pattern matcher.
     * @return the Set of all values of p2 in matches, as a modifiable and decoupled set disconnected from the pattern matcher.
     * 
     */
    public Set<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> getAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all values for the p2 parameter of this pattern that are part of some match.
     * @return the Stream of all values of p2 in matches. Multiple occurrences of the same value may occur.
     * 
     */
    public Stream<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> streamAllValuesOfp2() {
      return rawStreamAllValuesOfp2(emptyArray());
    }
    
    /**
     * Returns a stream of all values for the p2 parameter of this pattern that are part of some match, 
     * also conforming to the further parameters specified in the parameter (if any). 
     * @param partialMatch a partial match of the pattern to further constrain the stream.
     * @return the Stream of all values of p2 in matches. Multiple occurrences of the same value may occur.
     * 
     */
    public Stream<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> streamAllValuesOfp2(final ExternalEntityToProcessComm.Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray());
    }
    
    /**
     * Returns a stream of all values for the p2 parameter of this pattern that are part of some match, 
     * also conforming to the given fixed values of the other parameters (null if not bound). 
     * @return the Stream of all values of p2 in matches. Multiple occurrences of the same value may occur.
     * 
     */
    public Stream<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> streamAllValuesOfp2(final ExternalEntity pThreatened, final DataFlow pDf, final ThreatType pT) {
      // A null in position 1 leaves p2 free. The remaining arguments restrict the matches, and
      // null leaves them unbound.
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT});
    }
    
    /**
     * Returns an unordered set that contains all values for the p2 parameter of this pattern that are part of some match, 
     * also conforming to the further parameters specified in the parameter (if any). While the result set is modifiable, it is 
     * disconnected from the pattern matcher.
     * @param partialMatch a partial match of the pattern to further constrain the result set.
     * @return the Set of all values of p2 in matches, as a modifiable and decoupled set disconnected from the pattern matcher.
     * 
     */
    public Set<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> getAllValuesOfp2(final ExternalEntityToProcessComm.Match partialMatch) {
      return rawStreamAllValuesOfp2(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Returns an unordered set that contains all values for the p2 parameter of this pattern that are part of some match, 
     * also conforming to the given fixed values of the other parameters (null if not bound). While the result set is modifiable, it is 
     * disconnected from the pattern matcher.
     * @return the Set of all values of p2 in matches, as a modifiable and decoupled set disconnected from the pattern matcher.
     * 
     */
    public Set<be.kuleuven.cs.distrinet.sparta.spartamodel.Process> getAllValuesOfp2(final ExternalEntity pThreatened, final DataFlow pDf, final ThreatType pT) {
      return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT}).collect(Collectors.toSet());
    }
    
    protected Stream<DataFlow> rawStreamAllValuesOfdf(final Object[] parameters) {
      return rawStreamAllValues(POSITION_DF, parameters).map(DataFlow.class::cast);
    }
    
    /**
     * Returns an unordered set that contains all values for the df parameter of this pattern that are part of some match.
     * While the result set is modifiable, it is disconnected from the pattern matcher.
     * @return the Set of all values of df in matches, as a modifiable and decoupled set disconnected from the pattern matcher.
     * 
     */
    public Set<DataFlow> getAllValuesOfdf() {
      return rawStreamAllValuesOfdf(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all values for the df parameter of this pattern that are part of some match.
     * @return the Stream of all values of df in matches. Multiple occurrences of the same value may occur.
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf() {
      return rawStreamAllValuesOfdf(emptyArray());
    }
    
    /**
     * Returns a stream of all values for the df parameter of this pattern that are part of some match, 
     * also conforming to the further parameters specified in the parameter (if any). 
     * @param partialMatch a partial match of the pattern to further constrain the stream.
     * @return the Stream of all values of df in matches. Multiple occurrences of the same value may occur.
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final ExternalEntityToProcessComm.Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray());
    }
    
    /**
     * Returns a stream of all values for the df parameter of this pattern that are part of some match, 
     * also conforming to the given fixed values of the other parameters (null if not bound). 
     * @return the Stream of all values of df in matches. Multiple occurrences of the same value may occur.
     * 
     */
    public Stream<DataFlow> streamAllValuesOfdf(final ExternalEntity pThreatened, final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2, final ThreatType pT) {
      // A null in position 2 leaves df free. The remaining arguments restrict the matches, and
      // null leaves them unbound.
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT});
    }
    
    /**
     * Returns an unordered set that contains all values for the df parameter of this pattern that are part of some match, 
     * also conforming to the further parameters specified in the parameter (if any). While the result set is modifiable, it is 
     * disconnected from the pattern matcher.
     * @param partialMatch a partial match of the pattern to further constrain the result set.
     * @return the Set of all values of df in matches, as a modifiable and decoupled set disconnected from the pattern matcher.
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final ExternalEntityToProcessComm.Match partialMatch) {
      return rawStreamAllValuesOfdf(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Returns an unordered set that contains all values for the df parameter of this pattern that are part of some match, 
     * also conforming to the given fixed values of the other parameters (null if not bound). While the result set is modifiable, it is 
     * disconnected from the pattern matcher.
     * @return the Set of all values of df in matches, as a modifiable and decoupled set disconnected from the pattern matcher.
     * 
     */
    public Set<DataFlow> getAllValuesOfdf(final ExternalEntity pThreatened, final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2, final ThreatType pT) {
      return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT}).collect(Collectors.toSet());
    }
    
    protected Stream<ThreatType> rawStreamAllValuesOft(final Object[] parameters) {
      return rawStreamAllValues(POSITION_T, parameters).map(ThreatType.class::cast);
    }
    
    /**
     * Returns an unordered set that contains all values for the t parameter of this pattern that are part of some match.
     * While the result set is modifiable, it is disconnected from the pattern matcher.
     * @return the Set of all values of t in matches, as a modifiable and decoupled set disconnected from the pattern matcher.
     * 
     */
    public Set<ThreatType> getAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all values for the t parameter of this pattern that are part of some match.
     * @return the Stream of all values of t in matches. Multiple occurrences of the same value may occur.
     * 
     */
    public Stream<ThreatType> streamAllValuesOft() {
      return rawStreamAllValuesOft(emptyArray());
    }
    
    /**
     * Returns a stream of all values for the t parameter of this pattern that are part of some match, 
     * also conforming to the further parameters specified in the parameter (if any). 
     * @param partialMatch a partial match of the pattern to further constrain the stream.
     * @return the Stream of all values of t in matches. Multiple occurrences of the same value may occur.
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final ExternalEntityToProcessComm.Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray());
    }
    
    /**
     * Returns a stream of all values for the t parameter of this pattern that are part of some match, 
     * also conforming to the given fixed values of the other parameters (null if not bound). 
     * @return the Stream of all values of t in matches. Multiple occurrences of the same value may occur.
     * 
     */
    public Stream<ThreatType> streamAllValuesOft(final ExternalEntity pThreatened, final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2, final DataFlow pDf) {
      // A null in position 3 leaves t free. The remaining arguments restrict the matches, and null
      // leaves them unbound.
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null});
    }
    
    /**
     * Returns an unordered set that contains all values for the t parameter of this pattern that are part of some match, 
     * also conforming to the further parameters specified in the parameter (if any). While the result set is modifiable, it is 
     * disconnected from the pattern matcher.
     * @param partialMatch a partial match of the pattern to further constrain the result set.
     * @return the Set of all values of t in matches, as a modifiable and decoupled set disconnected from the pattern matcher.
     * 
     */
    public Set<ThreatType> getAllValuesOft(final ExternalEntityToProcessComm.Match partialMatch) {
      return rawStreamAllValuesOft(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Returns an unordered set that contains all values for the t parameter of this pattern that are part of some match, 
     * also conforming to the given fixed values of the other parameters (null if not bound). While the result set is modifiable, it is 
     * disconnected from the pattern matcher.
     * @return the Set of all values of t in matches, as a modifiable and decoupled set disconnected from the pattern matcher.
     * 
     */
    public Set<ThreatType> getAllValuesOft(final ExternalEntity pThreatened, final be.kuleuven.cs.distrinet.sparta.spartamodel.Process pP2, final DataFlow pDf) {
      return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null}).collect(Collectors.toSet());
    }
    
    /**
     * Returns null after logging when a tuple element has the wrong type, so callers can receive
     * null instead of an exception.
     */
    @Override
    protected ExternalEntityToProcessComm.Match tupleToMatch(final Tuple t) {
      try {
          return ExternalEntityToProcessComm.Match.newMatch((ExternalEntity) t.get(POSITION_THREATENED), (be.kuleuven.cs.distrinet.sparta.spartamodel.Process) t.get(POSITION_P2), (DataFlow) t.get(POSITION_DF), (ThreatType) t.get(POSITION_T));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    /**
     * Expects an array of at least four elements in parameter order. A shorter array throws
     * ArrayIndexOutOfBoundsException, which is not caught here.
     */
    @Override
    protected ExternalEntityToProcessComm.Match arrayToMatch(final Object[] match) {
      try {
          return ExternalEntityToProcessComm.Match.newMatch((ExternalEntity) match[POSITION_THREATENED], (be.kuleuven.cs.distrinet.sparta.spartamodel.Process) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * Same as arrayToMatch, but the result stays mutable, so its setters work.
     */
    @Override
    protected ExternalEntityToProcessComm.Match arrayToMatchMutable(final Object[] match) {
      try {
          return ExternalEntityToProcessComm.Match.newMutableMatch((ExternalEntity) match[POSITION_THREATENED], (be.kuleuven.cs.distrinet.sparta.spartamodel.Process) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<ExternalEntityToProcessComm.Matcher> querySpecification() {
      return ExternalEntityToProcessComm.instance();
    }
  }
  
  /**
   * Private, so the only instance is the one LazyHolder creates. It is built on the single shared
   * GeneratedPQuery.INSTANCE.
   */
  private ExternalEntityToProcessComm() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static ExternalEntityToProcessComm instance() {
    // A failure in the holder's static initialization surfaces as ExceptionInInitializerError on
    // first access. processInitializerError turns that error into the exception this method
    // throws.
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  /**
   * Goes through Matcher.on, so the engine reuses its existing matcher for this specification.
   */
  @Override
  protected ExternalEntityToProcessComm.Matcher instantiate(final ViatraQueryEngine engine) {
    return ExternalEntityToProcessComm.Matcher.on(engine);
  }
  
  @Override
  public ExternalEntityToProcessComm.Matcher instantiate() {
    return ExternalEntityToProcessComm.Matcher.create();
  }
  
  @Override
  public ExternalEntityToProcessComm.Match newEmptyMatch() {
    return ExternalEntityToProcessComm.Match.newEmptyMatch();
  }
  
  /**
   * Expects at least four elements in parameter order. A shorter array throws
   * ArrayIndexOutOfBoundsException, and a wrongly typed element throws ClassCastException, since
   * nothing here catches either.
   */
  @Override
  public ExternalEntityToProcessComm.Match newMatch(final Object... parameters) {
    return ExternalEntityToProcessComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.Process) parameters[1], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) parameters[2], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) parameters[3]);
  }
  
  /**
   * Holder idiom: INSTANCE is created only when instance() first reads LazyHolder.INSTANCE. Java
   * class initialization makes that happen once, even with concurrent callers.
   */
  private static class LazyHolder {
    private static final ExternalEntityToProcessComm INSTANCE = new ExternalEntityToProcessComm();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Runs as the initializer of STATIC_INITIALIZER, which is declared after INSTANCE. Moving that
     * field above INSTANCE would call ensureInitializedInternal on a null reference during class
     * initialization.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * Internal query structure behind the single specification instance. It holds the parameter
   * definitions and builds the two bodies.
   */
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final ExternalEntityToProcessComm.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT lets each parameter be bound by the caller or left free to be filled by the match.
     */
    private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")), PParameterDirection.INOUT);
    
    private final PParameter parameter_p2 = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.Process", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "Process")), PParameterDirection.INOUT);
    
    private final PParameter parameter_df = new PParameter("df", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);
    
    private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);
    
    /**
     * This list fixes the parameter order. getParameterNames, Match.parameterNames and the
     * POSITION_ constants must list the same names in the same order.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_threatened, parameter_p2, parameter_df, parameter_t);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.externalEntityToProcessComm";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Must list the same names in the same order as the parameters list above.
      return Arrays.asList("threatened","p2","df","t");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    /**
     * Builds the pattern as two alternative bodies. A tuple is a match when it satisfies every
     * constraint of at least one body, so the matches are the union of what each body finds.
     */
    @Override
    public Set<PBody> doGetContainedBodies() {
      // UNSPECIFIED leaves the choice of evaluation backend to the engine's defaults. No
      // backend-specific hint is set for this pattern.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // A LinkedHashSet keeps the bodies in insertion order, so the first body stays first each
      // time the set is built.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          // First body: threat t must apply to threatened under the constant
          // "ExternalEntityToProcess". Also, threatened, df and p2 must match Communication in
          // that argument order.
          PBody body = new PBody(this);
          PVariable var_threatened = body.getOrCreateVariableByName("threatened");
          PVariable var_p2 = body.getOrCreateVariableByName("p2");
          PVariable var_df = body.getOrCreateVariableByName("df");
          PVariable var_t = body.getOrCreateVariableByName("t");
          // These type constraints tie each variable to the metamodel class of its parameter. A
          // candidate of any other class cannot appear in a match.
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
          // The exported parameters follow the order threatened, p2, df, t. The POSITION_
          // constants, Match.toArray and get(int) all index by that order, so reordering here
          // breaks them.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_threatened, parameter_threatened),
             new ExportedParameter(body, var_p2, parameter_p2),
             new ExportedParameter(body, var_df, parameter_df),
             new ExportedParameter(body, var_t, parameter_t)
          ));
          // 	find threatApplicable(threatened, t, "ExternalEntityToProcess");
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          // A pattern call takes variables, not literals, so the string constant is first held in
          // its own variable. Each body creates its own variable under this name, and the two do
          // not clash.
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          new ConstantValue(body, var__virtual_0_, "ExternalEntityToProcess");
          // The call arguments are positional: threatened, then t, then the label. Swapping them
          // would pass the values to threatApplicable in different roles.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
          // 	find Communication(threatened, df, p2);
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_df, var_p2), Communication.instance().getInternalQueryRepresentation());
          bodies.add(body);
      }
      {
          // Second body: it has the same shape as the first, with two differences. The label is
          // "ProcessToExternalEntity*", and Communication gets p2 and threatened in swapped
          // positions, so the pair is matched in the opposite order.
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
          new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "Process")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          // This label differs from the first body's. It goes to threatApplicable unchanged, so
          // each body must keep its own label.
          new ConstantValue(body, var__virtual_0_, "ProcessToExternalEntity*");
          new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
          // 	find Communication(p2, df, threatened);
          new PositivePatternCall(body, Tuples.flatTupleOf(var_p2, var_df, var_threatened), Communication.instance().getInternalQueryRepresentation());
          // Without this add, the second alternative would be built but never evaluated.
          bodies.add(body);
      }
      return bodies;
    }
  }
}
