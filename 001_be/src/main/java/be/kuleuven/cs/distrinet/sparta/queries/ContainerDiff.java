package be.kuleuven.cs.distrinet.sparta.queries;

import be.kuleuven.cs.distrinet.sparta.queries.internal.Contains;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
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
public final class ContainerDiff extends BaseGeneratedEMFQuerySpecification<ContainerDiff.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.containerDiff pattern,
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
   * @see Match
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    private DataFlowEntity fSender;
    
    private DataFlowEntity fRecipient;
    
    /**
     * This is shared by every Match, and its order must match the positions used by get(int) and
     * toArray().
     */
    private static List<String> parameterNames = makeImmutableList("sender", "recipient");
    
    /**
     * The constructor is private, and only Mutable and Immutable extend Match, so isMutable()
     * alone decides whether setters are allowed.
     */
    private Match(final DataFlowEntity pSender, final DataFlowEntity pRecipient) {
      this.fSender = pSender;
      this.fRecipient = pRecipient;
    }
    
    @Override
    public Object get(final String parameterName) {
      // Unknown names return null, which is indistinguishable from an unbound parameter.
      switch(parameterName) {
          case "sender": return this.fSender;
          case "recipient": return this.fRecipient;
          default: return null;
      }
    }
    
    @Override
    public Object get(final int index) {
      // Index order matches POSITION_SENDER and POSITION_RECIPIENT. Any other index returns null.
      switch(index) {
          case 0: return this.fSender;
          case 1: return this.fRecipient;
          default: return null;
      }
    }
    
    public DataFlowEntity getSender() {
      return this.fSender;
    }
    
    public DataFlowEntity getRecipient() {
      return this.fRecipient;
    }
    
    /**
     * Throws on immutable matches. Unknown names return false and leave the match unchanged. A
     * value that is not a DataFlowEntity throws ClassCastException.
     */
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("sender".equals(parameterName) ) {
          this.fSender = (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) newValue;
          return true;
      }
      if ("recipient".equals(parameterName) ) {
          this.fRecipient = (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) newValue;
          return true;
      }
      return false;
    }
    
    public void setSender(final DataFlowEntity pSender) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fSender = pSender;
    }
    
    public void setRecipient(final DataFlowEntity pRecipient) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fRecipient = pRecipient;
    }
    
    @Override
    public String patternName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.containerDiff";
    }
    
    @Override
    public List<String> parameterNames() {
      return Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // The element order must follow parameterNames, because equals and the matcher read values
      // by position.
      return new Object[]{fSender, fRecipient};
    }
    
    /**
     * Mutable matches are copied into a new Immutable. An immutable match is returned as itself.
     */
    @Override
    public Match toImmutable() {
      return isMutable() ? newMatch(fSender, fRecipient) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"sender\"=" + prettyPrintValue(fSender) + ", ");
      result.append("\"recipient\"=" + prettyPrintValue(fRecipient)); 
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // This uses the same two fields as equals, keeping the two methods consistent. Mutating a
      // Mutable changes its hash, so a Mutable kept in a hash set must not be modified afterwards.
      return Objects.hash(fSender, fRecipient);
    }
    
    /**
     * Any two Match instances with equal fields are equal, whether mutable or immutable. Other
     * IPatternMatch kinds must have the same specification and element-wise equal arrays.
     */
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      if ((obj instanceof Match)) {
          Match other = (Match) obj;
          return Objects.equals(fSender, other.fSender) && Objects.equals(fRecipient, other.fRecipient);
      } else {
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public ContainerDiff specification() {
      return ContainerDiff.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static Match newEmptyMatch() {
      // Both fields start null, meaning every parameter is unbound.
      return new Mutable(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pSender the fixed value of pattern parameter sender, or null if not bound.
     * @param pRecipient the fixed value of pattern parameter recipient, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static Match newMutableMatch(final DataFlowEntity pSender, final DataFlowEntity pRecipient) {
      return new Mutable(pSender, pRecipient);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pSender the fixed value of pattern parameter sender, or null if not bound.
     * @param pRecipient the fixed value of pattern parameter recipient, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static Match newMatch(final DataFlowEntity pSender, final DataFlowEntity pRecipient) {
      return new Immutable(pSender, pRecipient);
    }
    
    private static final class Mutable extends Match {
      Mutable(final DataFlowEntity pSender, final DataFlowEntity pRecipient) {
        super(pSender, pRecipient);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends Match {
      Immutable(final DataFlowEntity pSender, final DataFlowEntity pRecipient) {
        super(pSender, pRecipient);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.containerDiff pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see ContainerDiff
   * 
   */
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // Reuses the matcher the engine already holds for this specification and only asks the
      // engine to build one when none exists. The cast relies on the engine returning the type
      // produced by instantiate(ViatraQueryEngine).
      if (matcher == null) {
          matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    public static Matcher create() {
      // Each call builds a new, separate matcher, unlike on(), which reuses the engine's matcher.
      return new Matcher();
    }
    
    private static final int POSITION_SENDER = 0;
    
    private static final int POSITION_RECIPIENT = 1;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      super(ContainerDiff.instance());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pSender the fixed value of pattern parameter sender, or null if not bound.
     * @param pRecipient the fixed value of pattern parameter recipient, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<Match> getAllMatches(final DataFlowEntity pSender, final DataFlowEntity pRecipient) {
      // Collecting to a set drops duplicate Match objects, using Match.equals.
      return rawStreamAllMatches(new Object[]{pSender, pRecipient}).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all matches of the pattern that conform to the given fixed values of some parameters.
     * <p>Matches are evaluated lazily, so they can be consecutively processed without collecting all of them into an intermediate collection.
     * @param pSender the fixed value of pattern parameter sender, or null if not bound.
     * @param pRecipient the fixed value of pattern parameter recipient, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<Match> streamAllMatches(final DataFlowEntity pSender, final DataFlowEntity pRecipient) {
      return rawStreamAllMatches(new Object[]{pSender, pRecipient});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pSender the fixed value of pattern parameter sender, or null if not bound.
     * @param pRecipient the fixed value of pattern parameter recipient, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<Match> getOneArbitraryMatch(final DataFlowEntity pSender, final DataFlowEntity pRecipient) {
      return rawGetOneArbitraryMatch(new Object[]{pSender, pRecipient});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pSender the fixed value of pattern parameter sender, or null if not bound.
     * @param pRecipient the fixed value of pattern parameter recipient, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final DataFlowEntity pSender, final DataFlowEntity pRecipient) {
      return rawHasMatch(new Object[]{pSender, pRecipient});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pSender the fixed value of pattern parameter sender, or null if not bound.
     * @param pRecipient the fixed value of pattern parameter recipient, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final DataFlowEntity pSender, final DataFlowEntity pRecipient) {
      return rawCountMatches(new Object[]{pSender, pRecipient});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pSender the fixed value of pattern parameter sender, or null if not bound.
     * @param pRecipient the fixed value of pattern parameter recipient, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final DataFlowEntity pSender, final DataFlowEntity pRecipient, final Consumer<? super Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pSender, pRecipient}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link Match#newEmptyMatch()} to obtain a mutable match object.
     * @param pSender the fixed value of pattern parameter sender, or null if not bound.
     * @param pRecipient the fixed value of pattern parameter recipient, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public Match newMatch(final DataFlowEntity pSender, final DataFlowEntity pRecipient) {
      return Match.newMatch(pSender, pRecipient);
    }
    
    /**
     * Retrieve the values that occur in matches for sender.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<DataFlowEntity> rawStreamAllValuesOfsender(final Object[] parameters) {
      return rawStreamAllValues(POSITION_SENDER, parameters).map(DataFlowEntity.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for sender.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlowEntity> getAllValuesOfsender() {
      return rawStreamAllValuesOfsender(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for sender.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfsender() {
      return rawStreamAllValuesOfsender(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for sender.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfsender(final Match partialMatch) {
      // partialMatch.toArray() supplies both slots in position order, and null entries count as
      // unbound.
      return rawStreamAllValuesOfsender(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for sender.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfsender(final DataFlowEntity pRecipient) {
      // The sender slot stays null, which marks it unbound, so all senders paired with the given
      // recipient are returned.
      Object[] parameters = new Object[2];
      parameters[POSITION_RECIPIENT] = pRecipient;
      return rawStreamAllValuesOfsender(parameters);
    }
    
    /**
     * Retrieve the set of values that occur in matches for sender.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlowEntity> getAllValuesOfsender(final Match partialMatch) {
      return rawStreamAllValuesOfsender(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for sender.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlowEntity> getAllValuesOfsender(final DataFlowEntity pRecipient) {
      Object[] parameters = new Object[2];
      parameters[POSITION_RECIPIENT] = pRecipient;
      return rawStreamAllValuesOfsender(parameters).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for recipient.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<DataFlowEntity> rawStreamAllValuesOfrecipient(final Object[] parameters) {
      return rawStreamAllValues(POSITION_RECIPIENT, parameters).map(DataFlowEntity.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for recipient.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlowEntity> getAllValuesOfrecipient() {
      return rawStreamAllValuesOfrecipient(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for recipient.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfrecipient() {
      return rawStreamAllValuesOfrecipient(emptyArray());
    }
    
    /**
     * Retrieve the values that occur in matches for recipient.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfrecipient(final Match partialMatch) {
      return rawStreamAllValuesOfrecipient(partialMatch.toArray());
    }
    
    /**
     * Retrieve the values that occur in matches for recipient.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfrecipient(final DataFlowEntity pSender) {
      // The recipient slot stays null, meaning unbound.
      Object[] parameters = new Object[2];
      parameters[POSITION_SENDER] = pSender;
      return rawStreamAllValuesOfrecipient(parameters);
    }
    
    /**
     * Retrieve the set of values that occur in matches for recipient.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlowEntity> getAllValuesOfrecipient(final Match partialMatch) {
      return rawStreamAllValuesOfrecipient(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for recipient.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlowEntity> getAllValuesOfrecipient(final DataFlowEntity pSender) {
      Object[] parameters = new Object[2];
      parameters[POSITION_SENDER] = pSender;
      return rawStreamAllValuesOfrecipient(parameters).collect(Collectors.toSet());
    }
    
    /**
     * A badly typed tuple is logged and turned into null rather than an exception, so callers can
     * receive null.
     */
    @Override
    protected Match tupleToMatch(final Tuple t) {
      try {
          return Match.newMatch((DataFlowEntity) t.get(POSITION_SENDER), (DataFlowEntity) t.get(POSITION_RECIPIENT));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatch(final Object[] match) {
      try {
          return Match.newMatch((DataFlowEntity) match[POSITION_SENDER], (DataFlowEntity) match[POSITION_RECIPIENT]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * Like arrayToMatch, but the result accepts setters, for use as editable query input.
     */
    @Override
    protected Match arrayToMatchMutable(final Object[] match) {
      try {
          return Match.newMutableMatch((DataFlowEntity) match[POSITION_SENDER], (DataFlowEntity) match[POSITION_RECIPIENT]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<Matcher> querySpecification() {
      return ContainerDiff.instance();
    }
  }
  
  private ContainerDiff() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static ContainerDiff instance() {
    // A failure while building the singleton surfaces here as ExceptionInInitializerError and is
    // rethrown in processed form.
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected Matcher instantiate(final ViatraQueryEngine engine) {
    // Delegates to Matcher.on, so repeated instantiation against one engine shares a matcher.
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
    // This needs at least two elements, sender first, or it throws ArrayIndexOutOfBoundsException.
    // Extra elements are ignored, and a non-DataFlowEntity value throws ClassCastException.
    return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) parameters[1]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link ContainerDiff} to be created  
   *     <b>not</b> at the class load time of the outer class, 
   *     but rather at the first call to {@link ContainerDiff#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * Static fields initialize in textual order, so INSTANCE must stay above STATIC_INITIALIZER.
     * Otherwise ensureInitialized would see a null INSTANCE.
     */
    private final static ContainerDiff INSTANCE = new ContainerDiff();
    
    /**
     * Touching LazyHolder runs ensureInitializedInternal once, so instance() never returns a
     * specification that is not yet initialized.
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private final static ContainerDiff.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * With INOUT, callers may bind this parameter or leave it free (null) when querying.
     */
    private final PParameter senderParameter = new PParameter("sender", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")), PParameterDirection.INOUT);
    
    private final PParameter recipientParameter = new PParameter("recipient", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")), PParameterDirection.INOUT);
    
    /**
     * This list order fixes tuple positions. It must stay aligned with POSITION_SENDER = 0,
     * POSITION_RECIPIENT = 1, getParameterNames and Match.parameterNames, or values are read into
     * the wrong field.
     */
    private final List<PParameter> parameters = Arrays.asList(senderParameter, recipientParameter);
    
    private GeneratedPQuery() {
      // PUBLIC visibility lets other patterns call this one.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.containerDiff";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("sender","recipient");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A null backend with UNSPECIFIED leaves the choice of evaluation backend to the engine's
      // defaults.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // The insertion order keeps the body order stable across calls, with the sender-side body
      // first.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          PBody body = new PBody(this);
          PVariable var_sender = body.getOrCreateVariableByName("sender");
          PVariable var_recipient = body.getOrCreateVariableByName("recipient");
          PVariable var__df = body.getOrCreateVariableByName("_df");
          PVariable var_contain = body.getOrCreateVariableByName("contain");
          new TypeConstraint(body, Tuples.flatTupleOf(var_sender), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_recipient), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_sender, senderParameter),
             new ExportedParameter(body, var_recipient, recipientParameter)
          ));
          // one container contains sender?
          new TypeConstraint(body, Tuples.flatTupleOf(var_sender), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_recipient), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
          // The flow variable is not exported, so several flows between the same two entities
          // collapse into one (sender, recipient) match.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_sender, var__df, var_recipient), Communication.instance().getInternalQueryRepresentation());
          new TypeConstraint(body, Tuples.flatTupleOf(var_contain), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "TrustBoundaryContainer")));
          // With the negation below, this body holds for a communicating pair where some
          // TrustBoundaryContainer holds the sender but not the recipient. For example, sender in
          // container A and recipient outside A gives a match.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_contain, var_sender), Contains.instance().getInternalQueryRepresentation());
          // The negation is meaningful only because contain is already bound by the type
          // constraint and the positive Contains call. If contain appeared only here, it would be
          // quantified inside the negation and the body would instead mean "no container holds the
          // recipient".
          new NegativePatternCall(body, Tuples.flatTupleOf(var_contain, var_recipient), Contains.instance().getInternalQueryRepresentation());
          bodies.add(body);
      }
      {
          PBody body = new PBody(this);
          PVariable var_sender = body.getOrCreateVariableByName("sender");
          PVariable var_recipient = body.getOrCreateVariableByName("recipient");
          PVariable var__df2 = body.getOrCreateVariableByName("_df2");
          PVariable var_contain = body.getOrCreateVariableByName("contain");
          new TypeConstraint(body, Tuples.flatTupleOf(var_sender), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_recipient), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_sender, senderParameter),
             new ExportedParameter(body, var_recipient, recipientParameter)
          ));
          // one container contains recipient?
          new TypeConstraint(body, Tuples.flatTupleOf(var_sender), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_recipient), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
          // As in the first body, the flow is not exported. A pair that satisfies both bodies is
          // still a single match, because matches are keyed by the exported tuple only.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_sender, var__df2, var_recipient), Communication.instance().getInternalQueryRepresentation());
          new TypeConstraint(body, Tuples.flatTupleOf(var_contain), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "TrustBoundaryContainer")));
          // This body mirrors the first one: a container holds the recipient but not the sender.
          // Together the two bodies form a disjunction, so a boundary crossed in either direction
          // yields the pair.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_contain, var_recipient), Contains.instance().getInternalQueryRepresentation());
          new NegativePatternCall(body, Tuples.flatTupleOf(var_contain, var_sender), Contains.instance().getInternalQueryRepresentation());
          bodies.add(body);
      }
      return bodies;
    }
  }
}
