package be.kuleuven.cs.distrinet.sparta.queries;

import be.kuleuven.cs.distrinet.sparta.queries.internal.ReceiveSpecReachable;
import be.kuleuven.cs.distrinet.sparta.queries.internal.SendSpecReachable;
import be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow;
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
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.BinaryTransitiveClosure;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * Query specification for the Communication pattern. A match pairs a sender entity and a recipient
 * entity with a flow that is reachable both from a spec naming the sender and from a spec naming
 * the recipient. Obtain the single instance through instance().
 */
@SuppressWarnings("all")
public final class Communication extends BaseGeneratedEMFQuerySpecification<Communication.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.Communication pattern,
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
     * A null field means the parameter is unbound. Fields change only through the setters, and
     * those refuse on immutable matches.
     */
    private DataFlowEntity fSender;
    
    private DataFlow fFlow;
    
    private DataFlowEntity fRecipient;
    
    /**
     * Must list the names in the same order as toArray and the query's parameter list.
     */
    private static List<String> parameterNames = makeImmutableList("sender", "flow", "recipient");
    
    private Match(final DataFlowEntity pSender, final DataFlow pFlow, final DataFlowEntity pRecipient) {
      this.fSender = pSender;
      this.fFlow = pFlow;
      this.fRecipient = pRecipient;
    }
    
    /**
     * An unknown name yields null, which cannot be told apart from a known but unbound parameter.
     */
    @Override
    public Object get(final String parameterName) {
      switch(parameterName) {
          case "sender": return this.fSender;
          case "flow": return this.fFlow;
          case "recipient": return this.fRecipient;
          default: return null;
      }
    }
    
    /**
     * An index outside 0..2 yields null, just as an unbound parameter does.
     */
    @Override
    public Object get(final int index) {
      switch(index) {
          case 0: return this.fSender;
          case 1: return this.fFlow;
          case 2: return this.fRecipient;
          default: return null;
      }
    }
    
    public DataFlowEntity getSender() {
      return this.fSender;
    }
    
    public DataFlow getFlow() {
      return this.fFlow;
    }
    
    public DataFlowEntity getRecipient() {
      return this.fRecipient;
    }
    
    /**
     * Mutability is checked before the name, so an immutable match throws even for an unknown
     * parameter name. On a mutable match, an unknown name returns false and changes nothing. A
     * value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("sender".equals(parameterName) ) {
          this.fSender = (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) newValue;
          return true;
      }
      if ("flow".equals(parameterName) ) {
          this.fFlow = (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) newValue;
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
    
    public void setFlow(final DataFlow pFlow) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fFlow = pFlow;
    }
    
    public void setRecipient(final DataFlowEntity pRecipient) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fRecipient = pRecipient;
    }
    
    @Override
    public String patternName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.Communication";
    }
    
    @Override
    public List<String> parameterNames() {
      return Communication.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fSender, fFlow, fRecipient};
    }
    
    /**
     * Copies the three field references into a new Immutable. The referenced model objects are
     * shared, not duplicated. An already immutable match is returned as is.
     */
    @Override
    public Communication.Match toImmutable() {
      return isMutable() ? newMatch(fSender, fFlow, fRecipient) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // Produces, for example, "sender"=a, "flow"=f, "recipient"=b, with each value formatted by
      // prettyPrintValue.
      result.append("\"sender\"=" + prettyPrintValue(fSender) + ", ");
      result.append("\"flow\"=" + prettyPrintValue(fFlow) + ", ");
      result.append("\"recipient\"=" + prettyPrintValue(fRecipient) );
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      return Objects.hash(fSender, fFlow, fRecipient);
    }
    
    /**
     * Matches compare by their three fields only, so a Mutable and an Immutable holding the same
     * values are equal, consistent with hashCode. A match of another IPatternMatch class is equal
     * when it has the same specification and equal values in the same order.
     */
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      if ((obj instanceof Communication.Match)) {
          Communication.Match other = (Communication.Match) obj;
          return Objects.equals(fSender, other.fSender) && Objects.equals(fFlow, other.fFlow) && Objects.equals(fRecipient, other.fRecipient);
      } else {
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public Communication specification() {
      return Communication.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static Communication.Match newEmptyMatch() {
      // All three parameters unbound. Fields can then be set one by one to build matcher input.
      return new Mutable(null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pSender the fixed value of pattern parameter sender, or null if not bound.
     * @param pFlow the fixed value of pattern parameter flow, or null if not bound.
     * @param pRecipient the fixed value of pattern parameter recipient, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static Communication.Match newMutableMatch(final DataFlowEntity pSender, final DataFlow pFlow, final DataFlowEntity pRecipient) {
      return new Mutable(pSender, pFlow, pRecipient);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pSender the fixed value of pattern parameter sender, or null if not bound.
     * @param pFlow the fixed value of pattern parameter flow, or null if not bound.
     * @param pRecipient the fixed value of pattern parameter recipient, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static Communication.Match newMatch(final DataFlowEntity pSender, final DataFlow pFlow, final DataFlowEntity pRecipient) {
      return new Immutable(pSender, pFlow, pRecipient);
    }
    
    /**
     * Mutable and Immutable differ only in isMutable, which every setter checks before writing.
     */
    private static final class Mutable extends Communication.Match {
      Mutable(final DataFlowEntity pSender, final DataFlow pFlow, final DataFlowEntity pRecipient) {
        super(pSender, pFlow, pRecipient);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends Communication.Match {
      Immutable(final DataFlowEntity pSender, final DataFlow pFlow, final DataFlowEntity pRecipient) {
        super(pSender, pFlow, pRecipient);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.Communication pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * 
   */
  public static class Matcher extends BaseMatcher<Communication.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static Communication.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // Reuses the matcher the engine already holds for this specification. Only when there is
      // none is one requested from the engine.
      if (matcher == null) {
          matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Builds a new matcher on every call, directly from the specification rather than through an
     * engine.
     */
    public static Communication.Matcher create() {
      return new Matcher();
    }
    
    /**
     * Indices into match tuples and arrays. They must follow the order of
     * GeneratedPQuery.parameters: sender, flow, recipient.
     */
    private static final int POSITION_SENDER = 0;
    
    private static final int POSITION_FLOW = 1;
    
    private static final int POSITION_RECIPIENT = 2;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pSender the fixed value of pattern parameter sender, or null if not bound.
     * @param pFlow the fixed value of pattern parameter flow, or null if not bound.
     * @param pRecipient the fixed value of pattern parameter recipient, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<Communication.Match> getAllMatches(final DataFlowEntity pSender, final DataFlow pFlow, final DataFlowEntity pRecipient) {
      // Collecting into a Set drops matches that are equal under Match.equals, and the result has
      // no defined order.
      return rawStreamAllMatches(new Object[]{pSender, pFlow, pRecipient}).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pSender the fixed value of pattern parameter sender, or null if not bound.
     * @param pFlow the fixed value of pattern parameter flow, or null if not bound.
     * @param pRecipient the fixed value of pattern parameter recipient, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<Communication.Match> streamAllMatches(final DataFlowEntity pSender, final DataFlow pFlow, final DataFlowEntity pRecipient) {
      // Unlike getAllMatches, the stream is not deduplicated or collected here.
      return rawStreamAllMatches(new Object[]{pSender, pFlow, pRecipient});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pSender the fixed value of pattern parameter sender, or null if not bound.
     * @param pFlow the fixed value of pattern parameter flow, or null if not bound.
     * @param pRecipient the fixed value of pattern parameter recipient, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<Communication.Match> getOneArbitraryMatch(final DataFlowEntity pSender, final DataFlow pFlow, final DataFlowEntity pRecipient) {
      return rawGetOneArbitraryMatch(new Object[]{pSender, pFlow, pRecipient});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pSender the fixed value of pattern parameter sender, or null if not bound.
     * @param pFlow the fixed value of pattern parameter flow, or null if not bound.
     * @param pRecipient the fixed value of pattern parameter recipient, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final DataFlowEntity pSender, final DataFlow pFlow, final DataFlowEntity pRecipient) {
      return rawHasMatch(new Object[]{pSender, pFlow, pRecipient});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pSender the fixed value of pattern parameter sender, or null if not bound.
     * @param pFlow the fixed value of pattern parameter flow, or null if not bound.
     * @param pRecipient the fixed value of pattern parameter recipient, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final DataFlowEntity pSender, final DataFlow pFlow, final DataFlowEntity pRecipient) {
      return rawCountMatches(new Object[]{pSender, pFlow, pRecipient});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pSender the fixed value of pattern parameter sender, or null if not bound.
     * @param pFlow the fixed value of pattern parameter flow, or null if not bound.
     * @param pRecipient the fixed value of pattern parameter recipient, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final DataFlowEntity pSender, final DataFlow pFlow, final DataFlowEntity pRecipient, final Consumer<? super Communication.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pSender, pFlow, pRecipient}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pSender the fixed value of pattern parameter sender, or null if not bound.
     * @param pFlow the fixed value of pattern parameter flow, or null if not bound.
     * @param pRecipient the fixed value of pattern parameter recipient, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public Communication.Match newMatch(final DataFlowEntity pSender, final DataFlow pFlow, final DataFlowEntity pRecipient) {
      return Communication.Match.newMatch(pSender, pFlow, pRecipient);
    }
    
    /**
     * Retrieve the stream of values that occur in matches for sender.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    protected Stream<DataFlowEntity> rawStreamAllValuesOfsender(final Object[] parameters) {
      // Class::cast passes null through and throws ClassCastException for a value of another type.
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
     * Retrieve the stream of values that occur in matches for sender.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfsender() {
      return rawStreamAllValuesOfsender(emptyArray());
    }
    
    /**
     * Retrieve the stream of values that occur in matches for sender.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfsender(final Communication.Match partialMatch) {
      // The sender slot of partialMatch is included, so a partial match that already binds sender
      // yields at most that one value.
      return rawStreamAllValuesOfsender(partialMatch.toArray());
    }
    
    /**
     * Retrieve the stream of values that occur in matches for sender.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfsender(final DataFlow pFlow, final DataFlowEntity pRecipient) {
      // The sender slot is null, so it stays unbound and the result ranges over every sender
      // matching the given flow and recipient.
      return rawStreamAllValuesOfsender(new Object[]{null, pFlow, pRecipient});
    }
    
    /**
     * Retrieve the set of values that occur in matches for sender.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlowEntity> getAllValuesOfsender(final Communication.Match partialMatch) {
      return rawStreamAllValuesOfsender(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for sender.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlowEntity> getAllValuesOfsender(final DataFlow pFlow, final DataFlowEntity pRecipient) {
      return rawStreamAllValuesOfsender(new Object[]{null, pFlow, pRecipient}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the stream of values that occur in matches for flow.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    protected Stream<DataFlow> rawStreamAllValuesOfflow(final Object[] parameters) {
      return rawStreamAllValues(POSITION_FLOW, parameters).map(DataFlow.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for flow.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfflow() {
      return rawStreamAllValuesOfflow(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the stream of values that occur in matches for flow.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfflow() {
      return rawStreamAllValuesOfflow(emptyArray());
    }
    
    /**
     * Retrieve the stream of values that occur in matches for flow.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfflow(final Communication.Match partialMatch) {
      // As with sender, a flow already bound in partialMatch limits the result to that value.
      return rawStreamAllValuesOfflow(partialMatch.toArray());
    }
    
    /**
     * Retrieve the stream of values that occur in matches for flow.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataFlow> streamAllValuesOfflow(final DataFlowEntity pSender, final DataFlowEntity pRecipient) {
      return rawStreamAllValuesOfflow(new Object[]{pSender, null, pRecipient});
    }
    
    /**
     * Retrieve the set of values that occur in matches for flow.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfflow(final Communication.Match partialMatch) {
      return rawStreamAllValuesOfflow(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for flow.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlow> getAllValuesOfflow(final DataFlowEntity pSender, final DataFlowEntity pRecipient) {
      return rawStreamAllValuesOfflow(new Object[]{pSender, null, pRecipient}).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the stream of values that occur in matches for recipient.
     * @return the stream of all values or an empty stream if there are no matches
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
     * Retrieve the stream of values that occur in matches for recipient.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfrecipient() {
      return rawStreamAllValuesOfrecipient(emptyArray());
    }
    
    /**
     * Retrieve the stream of values that occur in matches for recipient.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfrecipient(final Communication.Match partialMatch) {
      // As with sender, a recipient already bound in partialMatch limits the result to that value.
      return rawStreamAllValuesOfrecipient(partialMatch.toArray());
    }
    
    /**
     * Retrieve the stream of values that occur in matches for recipient.
     * @return the stream of all values or an empty stream if there are no matches
     * 
     */
    public Stream<DataFlowEntity> streamAllValuesOfrecipient(final DataFlowEntity pSender, final DataFlow pFlow) {
      return rawStreamAllValuesOfrecipient(new Object[]{pSender, pFlow, null});
    }
    
    /**
     * Retrieve the set of values that occur in matches for recipient.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlowEntity> getAllValuesOfrecipient(final Communication.Match partialMatch) {
      return rawStreamAllValuesOfrecipient(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for recipient.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DataFlowEntity> getAllValuesOfrecipient(final DataFlowEntity pSender, final DataFlow pFlow) {
      return rawStreamAllValuesOfrecipient(new Object[]{pSender, pFlow, null}).collect(Collectors.toSet());
    }
    
    @Override
    protected Communication.Match tupleToMatch(final Tuple t) {
      try {
          // A null element casts without error, so partially bound tuples still convert. Only an
          // element of the wrong type reaches the catch, which logs the problem and returns null
          // instead of a match.
          return Communication.Match.newMatch((DataFlowEntity) t.get(POSITION_SENDER), (DataFlow) t.get(POSITION_FLOW), (DataFlowEntity) t.get(POSITION_RECIPIENT));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Communication.Match arrayToMatch(final Object[] match) {
      try {
          // Same contract as tupleToMatch, producing an immutable match. An array shorter than
          // three elements throws ArrayIndexOutOfBoundsException, which is not caught.
          return Communication.Match.newMatch((DataFlowEntity) match[POSITION_SENDER], (DataFlow) match[POSITION_FLOW], (DataFlowEntity) match[POSITION_RECIPIENT]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Communication.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same as arrayToMatch, but the result is mutable so callers can fill in fields
          // afterwards.
          return Communication.Match.newMutableMatch((DataFlowEntity) match[POSITION_SENDER], (DataFlow) match[POSITION_FLOW], (DataFlowEntity) match[POSITION_RECIPIENT]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<Communication.Matcher> querySpecification() {
      return Communication.instance();
    }
  }
  
  /**
   * Private, so the instance held by LazyHolder is the only one created.
   */
  private Communication() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static Communication instance() {
    // A failure while building the specification arrives here as ExceptionInInitializerError on
    // first access. It is handed to processInitializerError, and whatever that returns is thrown
    // to the caller.
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected Communication.Matcher instantiate(final ViatraQueryEngine engine) {
    // Engine-bound variant; goes through Matcher.on, so a matcher the engine already holds is
    // reused.
    return Communication.Matcher.on(engine);
  }
  
  @Override
  public Communication.Matcher instantiate() {
    // Engine-less variant; returns a fresh matcher each time.
    return Communication.Matcher.create();
  }
  
  @Override
  public Communication.Match newEmptyMatch() {
    return Communication.Match.newEmptyMatch();
  }
  
  @Override
  public Communication.Match newMatch(final Object... parameters) {
    // Unlike arrayToMatch, a value of the wrong type throws ClassCastException straight to the
    // caller. Fewer than three parameters throws ArrayIndexOutOfBoundsException, and any
    // parameters past the third are ignored.
    return Communication.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) parameters[1], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity) parameters[2]);
  }
  
  /**
   * The JVM runs this holder's static initializer once, on the first read of INSTANCE. The
   * specification is therefore built lazily, and concurrent first callers need no explicit
   * locking.
   */
  private static class LazyHolder {
    /**
     * Must stay declared above STATIC_INITIALIZER. Static fields initialize in text order, so if
     * it came later, ensureInitialized would call ensureInitializedInternal on a still-null
     * INSTANCE and fail with NullPointerException.
     */
    private static final Communication INSTANCE = new Communication();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final Communication.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * Each parameter is INOUT: it may be bound on input, or left null and filled in by each match.
     */
    private final PParameter parameter_sender = new PParameter("sender", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")), PParameterDirection.INOUT);
    
    private final PParameter parameter_flow = new PParameter("flow", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);
    
    private final PParameter parameter_recipient = new PParameter("recipient", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlowEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")), PParameterDirection.INOUT);
    
    /**
     * This order fixes positions 0, 1 and 2. It is relied on by the POSITION_* constants in
     * Matcher, by Match.toArray, get(int) and parameterNames, and by newMatch(Object...). All of
     * these must change together.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_sender, parameter_flow, parameter_recipient);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.Communication";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Same names and order as Match.parameterNames, but a new list is built on each call.
      return Arrays.asList("sender", "flow", "recipient");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // No backend hints are given and no backend is required, which leaves the choice of
      // evaluation backend to the engine.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          // There is a single body, so a match needs every constraint below to hold at once.
          // sndSpec and rcvSpec are not exported. Several spec objects may back one (sender, flow,
          // recipient) triple, and that triple is still one match. Nothing requires sender and
          // recipient to differ, so an entity can match as communicating with itself.
          PBody body = new PBody(this);
          PVariable var_sender = body.getOrCreateVariableByName("sender");
          PVariable var_flow = body.getOrCreateVariableByName("flow");
          PVariable var_recipient = body.getOrCreateVariableByName("recipient");
          PVariable var_sndSpec = body.getOrCreateVariableByName("sndSpec");
          PVariable var_rcvSpec = body.getOrCreateVariableByName("rcvSpec");
          // These restate the parameter types inside the body, so any binding of another type is
          // filtered out, including values supplied as fixed inputs.
          new TypeConstraint(body, Tuples.flatTupleOf(var_sender), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_flow), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_recipient), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_sender, parameter_sender),
             new ExportedParameter(body, var_flow, parameter_flow),
             new ExportedParameter(body, var_recipient, parameter_recipient)
          ));
          // 	SenderSpecifiable.sender(sndSpec, sender)
          new TypeConstraint(body, Tuples.flatTupleOf(var_sndSpec), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "SenderSpecifiable")));
          // The value of the sender feature gets its own variable. It is typed as DataFlowEntity
          // and then unified with var_sender through the Equality, rather than constraining
          // var_sender directly.
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          new TypeConstraint(body, Tuples.flatTupleOf(var_sndSpec, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "SenderSpecifiable", "sender")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
          new Equality(body, var__virtual_0_, var_sender);
          // 	flow is transitively reachable from sndSpec via SendSpecReachable
          new BinaryTransitiveClosure(body, Tuples.flatTupleOf(var_sndSpec, var_flow), SendSpecReachable.instance().getInternalQueryRepresentation());
          // 	RecipientSpecifiable.recipient(rcvSpec, recipient)
          new TypeConstraint(body, Tuples.flatTupleOf(var_rcvSpec), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "RecipientSpecifiable")));
          // Same indirection as .virtual{0}, here for the recipient feature of rcvSpec.
          PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
          new TypeConstraint(body, Tuples.flatTupleOf(var_rcvSpec, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "RecipientSpecifiable", "recipient")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlowEntity")));
          new Equality(body, var__virtual_1_, var_recipient);
          // 	flow is transitively reachable from rcvSpec via ReceiveSpecReachable
          new BinaryTransitiveClosure(body, Tuples.flatTupleOf(var_rcvSpec, var_flow), ReceiveSpecReachable.instance().getInternalQueryRepresentation());
          bodies.add(body);
      }
      return bodies;
    }
  }
}
