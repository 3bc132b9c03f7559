package be.kuleuven.cs.distrinet.sparta.queries;

import be.kuleuven.cs.distrinet.sparta.spartamodel.DFDElement;
import be.kuleuven.cs.distrinet.sparta.spartamodel.PersonalDataType;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * Pattern dataTypeAssignments(dfdel : DFDElement, dt : PersonalDataType):
 * dt is either directly an annotation of dfdel, or the data type of a DataSet annotating dfdel.
 */
@SuppressWarnings("all")
public final class DataTypeAssignments extends BaseGeneratedEMFQuerySpecification<DataTypeAssignments.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.dataTypeAssignments pattern,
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
     * Either field may be null, which marks that parameter as unbound in a partial match rather
     * than as an error.
     */
    private DFDElement fDfdel;
    
    private PersonalDataType fDt;
    
    /**
     * The order here must match get(int), toArray and the matcher's POSITION constants: dfdel at
     * 0, dt at 1.
     */
    private static List<String> parameterNames = makeImmutableList("dfdel", "dt");
    
    private Match(final DFDElement pDfdel, final PersonalDataType pDt) {
      this.fDfdel = pDfdel;
      this.fDt = pDt;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name yields null, the same as an unbound parameter, so a misspelt name goes
      // unnoticed.
      switch(parameterName) {
          case "dfdel": return this.fDfdel;
          case "dt": return this.fDt;
          default: return null;
      }
    }
    
    @Override
    public Object get(final int index) {
      // An out-of-range index yields null rather than throwing.
      switch(index) {
          case 0: return this.fDfdel;
          case 1: return this.fDt;
          default: return null;
      }
    }
    
    public DFDElement getDfdel() {
      return this.fDfdel;
    }
    
    public PersonalDataType getDt() {
      return this.fDt;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every setter. This includes all matches built by the matcher's
      // tupleToMatch and arrayToMatch.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("dfdel".equals(parameterName) ) {
          // A value of the wrong type throws ClassCastException, while null is accepted and
          // unbinds the parameter. An unknown name returns false and changes nothing.
          this.fDfdel = (DFDElement) newValue;
          return true;
      }
      if ("dt".equals(parameterName) ) {
          this.fDt = (PersonalDataType) newValue;
          return true;
      }
      return false;
    }
    
    public void setDfdel(final DFDElement pDfdel) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fDfdel = pDfdel;
    }
    
    public void setDt(final PersonalDataType pDt) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fDt = pDt;
    }
    
    @Override
    public String patternName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.dataTypeAssignments";
    }
    
    @Override
    public List<String> parameterNames() {
      return Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fDfdel, fDt};
    }
    
    @Override
    public Match toImmutable() {
      // A mutable match is copied into a new immutable one, so later setter calls on the original
      // do not affect the copy. An immutable match is returned as is.
      return isMutable() ? newMatch(fDfdel, fDt) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"dfdel\"=" + prettyPrintValue(fDfdel) + ", ");
      result.append("\"dt\"=" + prettyPrintValue(fDt));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Hash and equality use only the two values, so a mutable match's hash changes when it is
      // set. It must not be mutated while stored in a hash-based collection.
      return Objects.hash(fDfdel, fDt);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Mutable and Immutable both pass this check, so matches with equal values compare equal
      // regardless of mutability.
      if ((obj instanceof Match)) {
          Match other = (Match) obj;
          return Objects.equals(fDfdel, other.fDfdel) && Objects.equals(fDt, other.fDt);
      } else if (!(obj instanceof IPatternMatch)) { // cannot be the same as a different IPatternMatch implementor!
          return false;
      } else {
          // A match of any other type is equal only if it belongs to this same specification and
          // holds the same values in the same order.
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());  
      }
    }
    
    @Override
    public DataTypeAssignments specification() {
      return DataTypeAssignments.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static Match newEmptyMatch() {
      return new Mutable(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pDfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static Match newMutableMatch(final DFDElement pDfdel, final PersonalDataType pDt) {
      return new Mutable(pDfdel, pDt);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pDfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static Match newMatch(final DFDElement pDfdel, final PersonalDataType pDt) {
      return new Immutable(pDfdel, pDt);
    }
    
    private static final class Mutable extends Match {
      Mutable(final DFDElement pDfdel, final PersonalDataType pDt) {
        super(pDfdel, pDt);
        
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends Match {
      Immutable(final DFDElement pDfdel, final PersonalDataType pDt) {
        super(pDfdel, pDt);
        
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.dataTypeAssignments pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see DataTypeAssignments
   * 
   */
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // Reuses the matcher the engine already holds for this specification; only if there is none
      // is one obtained through the engine.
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
    public static Matcher create() {
      return new Matcher();
    }
    
    private static final int POSITION_DFDEL = 0;
    
    private static final int POSITION_DT = 1;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern that match the given partial match.
     * @param pDfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<Match> getAllMatches(final DFDElement pDfdel, final PersonalDataType pDt) {
      // A null argument leaves that parameter unbound: (e, null) returns every data type assigned
      // to e. Collecting into a Set merges equal pairs, such as one produced by both bodies.
      return rawStreamAllMatches(new Object[]{pDfdel, pDt}).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all matches of the pattern that match the given partial match.
     * @param pDfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<Match> streamAllMatches(final DFDElement pDfdel, final PersonalDataType pDt) {
      return rawStreamAllMatches(new Object[]{pDfdel, pDt});
    }
    
    /**
     * Returns an arbitrary match of the pattern that matches the given partial match.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pDfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<Match> getOneArbitraryMatch(final DFDElement pDfdel, final PersonalDataType pDt) {
      return rawGetOneArbitraryMatch(new Object[]{pDfdel, pDt});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pDfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final DFDElement pDfdel, final PersonalDataType pDt) {
      return rawHasMatch(new Object[]{pDfdel, pDt});
    }
    
    /**
     * Returns the number of all matches of the pattern that match the given partial match.
     * @param pDfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final DFDElement pDfdel, final PersonalDataType pDt) {
      return rawCountMatches(new Object[]{pDfdel, pDt});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that matches the given partial match.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pDfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final DFDElement pDfdel, final PersonalDataType pDt, final Consumer<? super Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pDfdel, pDt}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable.
     * @param pDfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public Match newMatch(final DFDElement pDfdel, final PersonalDataType pDt) {
      return Match.newMatch(pDfdel, pDt);
    }
    
    /**
     * Retrieve the stream of values that occur in matches for dfdel.
     * @return the Stream of all values
     * 
     */
    protected Stream<DFDElement> rawStreamAllValuesOfdfdel(final Object[] parameters) {
      return rawStreamAllValues(POSITION_DFDEL, parameters).map(DFDElement.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for dfdel.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DFDElement> getAllValuesOfdfdel() {
      return rawStreamAllValuesOfdfdel(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the stream of values that occur in matches for dfdel.
     * @return the Stream of all values
     * 
     */
    public Stream<DFDElement> streamAllValuesOfdfdel() {
      return rawStreamAllValuesOfdfdel(emptyArray());
    }
    
    /**
     * Retrieve the stream of values that occur in matches for dfdel.
     * @param partialMatch the partial match of the pattern to be used as fixed values
     * @return the Stream of all values
     * 
     */
    public Stream<DFDElement> streamAllValuesOfdfdel(final Match partialMatch) {
      // toArray supplies both positions, so any null field of partialMatch is treated as unbound.
      return rawStreamAllValuesOfdfdel(partialMatch.toArray());
    }
    
    /**
     * Retrieve the stream of values that occur in matches for dfdel.
     * @param dt the fixed value of pattern parameter dt, or null if not bound.
     * @return the Stream of all values
     * 
     */
    public Stream<DFDElement> streamAllValuesOfdfdel(final PersonalDataType dt) {
      // Null in position 0 leaves dfdel free. If dt is also null, every element with any
      // assignment is returned.
      return rawStreamAllValuesOfdfdel(new Object[]{null, dt} );
    }
    
    /**
     * Retrieve the set of values that occur in matches for dfdel.
     * @param partialMatch the partial match of the pattern to be used as fixed values
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DFDElement> getAllValuesOfdfdel(final Match partialMatch) {
      return rawStreamAllValuesOfdfdel(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for dfdel.
     * @param dt the fixed value of pattern parameter dt, or null if not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<DFDElement> getAllValuesOfdfdel(final PersonalDataType dt) {
      return rawStreamAllValuesOfdfdel(new Object[]{null, dt} ).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the stream of values that occur in matches for dt.
     * @return the Stream of all values
     * 
     */
    protected Stream<PersonalDataType> rawStreamAllValuesOfdt(final Object[] parameters) {
      return rawStreamAllValues(POSITION_DT, parameters).map(PersonalDataType.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for dt.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<PersonalDataType> getAllValuesOfdt() {
      return rawStreamAllValuesOfdt(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the stream of values that occur in matches for dt.
     * @return the Stream of all values
     * 
     */
    public Stream<PersonalDataType> streamAllValuesOfdt() {
      return rawStreamAllValuesOfdt(emptyArray());
    }
    
    /**
     * Retrieve the stream of values that occur in matches for dt.
     * @param partialMatch the partial match of the pattern to be used as fixed values
     * @return the Stream of all values
     * 
     */
    public Stream<PersonalDataType> streamAllValuesOfdt(final Match partialMatch) {
      return rawStreamAllValuesOfdt(partialMatch.toArray());
    }
    
    /**
     * Retrieve the stream of values that occur in matches for dt.
     * @param dfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @return the Stream of all values
     * 
     */
    public Stream<PersonalDataType> streamAllValuesOfdt(final DFDElement dfdel) {
      // Null in position 1 leaves dt free; a null dfdel makes this the same as the no-argument
      // variant.
      return rawStreamAllValuesOfdt(new Object[]{dfdel, null} );
    }
    
    /**
     * Retrieve the set of values that occur in matches for dt.
     * @param partialMatch the partial match of the pattern to be used as fixed values
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<PersonalDataType> getAllValuesOfdt(final Match partialMatch) {
      return rawStreamAllValuesOfdt(partialMatch.toArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the set of values that occur in matches for dt.
     * @param dfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<PersonalDataType> getAllValuesOfdt(final DFDElement dfdel) {
      return rawStreamAllValuesOfdt(new Object[]{dfdel, null} ).collect(Collectors.toSet());
    }
    
    @Override
    protected Match tupleToMatch(final Tuple t) {
      try {
          // A wrongly typed tuple is logged and mapped to null instead of throwing, so callers can
          // receive a null match.
          return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DFDElement) t.get(POSITION_DFDEL), (be.kuleuven.cs.distrinet.sparta.spartamodel.PersonalDataType) t.get(POSITION_DT));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatch(final Object[] match) {
      try {
          return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DFDElement) match[POSITION_DFDEL], (be.kuleuven.cs.distrinet.sparta.spartamodel.PersonalDataType) match[POSITION_DT]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatchMutable(final Object[] match) {
      try {
          // Unlike arrayToMatch, this yields a mutable match that the caller may fill in further.
          return Match.newMutableMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DFDElement) match[POSITION_DFDEL], (be.kuleuven.cs.distrinet.sparta.spartamodel.PersonalDataType) match[POSITION_DT]);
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
      return DataTypeAssignments.instance();
    }
  }
  
  /**
   * The query structure is the shared GeneratedPQuery singleton, and this specification wraps it.
   */
  private DataTypeAssignments() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static DataTypeAssignments instance() {
    // Reading LazyHolder.INSTANCE first loads the holder class. The singleton is therefore built
    // and initialised on the first call, not when this class loads. A failure during that step
    // arrives here as ExceptionInInitializerError.
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected Matcher instantiate(final ViatraQueryEngine engine) {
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
    // Unlike the matcher's conversions, a wrongly typed argument throws ClassCastException here.
    // Fewer than two arguments throws ArrayIndexOutOfBoundsException.
    return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DFDElement) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.PersonalDataType) parameters[1]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link DataTypeAssignments} to be created  
   * 	<b>not</b> at the class load time of the outer class,
   * but rather at the first call to {@link DataTypeAssignments#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * INSTANCE must be declared before STATIC_INITIALIZER because static fields initialise in
     * textual order. If they were swapped, ensureInitialized would run while INSTANCE is still
     * null.
     */
    private static final DataTypeAssignments INSTANCE = new DataTypeAssignments();
    
    /**
     * Triggers the internal initialization of the singleton instance.
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Returns null only so that it can initialise a static field; its work is the side effect on
     * INSTANCE.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final DataTypeAssignments.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT lets a caller either fix this parameter or leave it free. Position 0 is dfdel and
     * position 1 is dt throughout: in this list, in Match.parameterNames, toArray and get(int),
     * and in the matcher's POSITION constants. Reordering one without the others mixes up the
     * values.
     */
    private final PParameter parameter_dfdel = new PParameter("dfdel", "be.kuleuven.cs.distrinet.sparta.spartamodel.DFDElement", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")), PParameterDirection.INOUT);
    
    private final PParameter parameter_dt = new PParameter("dt", "be.kuleuven.cs.distrinet.sparta.spartamodel.PersonalDataType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "PersonalDataType")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(parameter_dfdel, parameter_dt);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.dataTypeAssignments";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("dfdel","dt");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    /**
     * The pattern is the disjunction of the two bodies built below: a (dfdel, dt) pair matches if
     * either body accepts it. Each body declares its own dfdel and dt variables because a variable
     * belongs to a single body.
     */
    @Override
    public Set<PBody> doGetContainedBodies() {
      // No backend is required here, so the choice of evaluation backend is left to the engine.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // A LinkedHashSet keeps the bodies in insertion order, so the direct-annotation body always
      // comes first.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          PBody body = new PBody(this);
          PVariable var_dfdel = body.getOrCreateVariableByName("dfdel");
          PVariable var_dt = body.getOrCreateVariableByName("dt");
          new TypeConstraint(body, Tuples.flatTupleOf(var_dfdel), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_dt), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "PersonalDataType")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_dfdel, parameter_dfdel),
             new ExportedParameter(body, var_dt, parameter_dt)
          ));
          // dt is an annotation of dfdel
          new TypeConstraint(body, Tuples.flatTupleOf(var_dfdel), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_dfdel), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")));
          // virtual{0} stands for one value of the dfdelementannotation feature of dfdel. When
          // dfdel has several annotations, each one is tried separately.
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          new TypeConstraint(body, Tuples.flatTupleOf(var_dfdel, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement", "dfdelementannotation")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElementAnnotation")));
          // Unifying the annotation with dt means only annotations that are also PersonalDataType
          // instances, as the next line demands, produce a match. Other annotation kinds are
          // dropped by this body.
          new Equality(body, var__virtual_0_, var_dt);
          new TypeConstraint(body, Tuples.flatTupleOf(var_dt), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "PersonalDataType")));
          bodies.add(body);
      }
      {
          PBody body = new PBody(this);
          PVariable var_dfdel = body.getOrCreateVariableByName("dfdel");
          PVariable var_dt = body.getOrCreateVariableByName("dt");
          // annot is local to this body and is not exported, so it never appears in a Match. Two
          // DataSets with the same data type on one element therefore yield the same (dfdel, dt)
          // pair.
          PVariable var_annot = body.getOrCreateVariableByName("annot");
          new TypeConstraint(body, Tuples.flatTupleOf(var_dfdel), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_dt), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "PersonalDataType")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_dfdel, parameter_dfdel),
             new ExportedParameter(body, var_dt, parameter_dt)
          ));
          // annot is an annotation of dfdel
          new TypeConstraint(body, Tuples.flatTupleOf(var_dfdel), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_dfdel), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")));
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          new TypeConstraint(body, Tuples.flatTupleOf(var_dfdel, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement", "dfdelementannotation")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElementAnnotation")));
          new Equality(body, var__virtual_0_, var_annot);
          // dt is the data type of the DataSet annot
          new TypeConstraint(body, Tuples.flatTupleOf(var_annot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataSet")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_annot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataSet")));
          PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
          new TypeConstraint(body, Tuples.flatTupleOf(var_annot, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataSet", "datatype")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataType")));
          // The datatype value is constrained only to DataType above. The PersonalDataType
          // constraint on dt at the top of this body still rejects data types that are not
          // personal.
          new Equality(body, var__virtual_1_, var_dt);
          bodies.add(body);
      }
      return bodies;
    }
  }
}
