package be.kuleuven.cs.distrinet.sparta.queries;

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
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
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
 *         // Extract personal data types 
 * 			pattern personalDataTypes(dt : PersonalDataType) {
 * 				PersonalDataType(dt);
 * 			}
 *          
 */
@SuppressWarnings("all")
public final class PersonalDataTypes extends BaseGeneratedEMFQuerySpecification<PersonalDataTypes.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.personalDataTypes pattern,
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
    private PersonalDataType fDt;
    
    /**
     * The order of these names must match get(int) and toArray.
     */
    private static List<String> parameterNames = makeImmutableList("dt");
    
    /**
     * Only the Mutable and Immutable subclasses call this constructor, and the subclass alone
     * decides isMutable.
     */
    private Match(final PersonalDataType pDt) {
      this.fDt = pDt;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name yields null, the same value as an unbound dt.
      switch(parameterName) {
          case "dt": return this.fDt;
          default: return null;
      }
    }
    
    @Override
    public Object get(final int index) {
      // Any index other than 0 yields null rather than throwing.
      switch(index) {
          case 0: return this.fDt;
          default: return null;
      }
    }
    
    public PersonalDataType getDt() {
      return this.fDt;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change with UnsupportedOperationException before the name
      // is checked.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("dt".equals(parameterName) ) {
          // The cast accepts null, meaning unbound, and throws ClassCastException for any other
          // non-PersonalDataType value.
          this.fDt = (PersonalDataType) newValue;
          return true;
      }
      // An unknown parameter name leaves the match unchanged and reports false.
      return false;
    }
    
    public void setDt(final PersonalDataType pDt) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fDt = pDt;
    }
    
    @Override
    public String patternName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.personalDataTypes";
    }
    
    @Override
    public List<String> parameterNames() {
      return PersonalDataTypes.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fDt};
    }
    
    @Override
    public PersonalDataTypes.Match toImmutable() {
      // An already immutable match is returned as is, while a mutable one is copied, so later
      // setDt calls on the original do not affect the result.
      return isMutable() ? newMatch(fDt) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // For example, this produces "dt"= followed by the printed value of dt.
      result.append("\"dt\"=" + prettyPrintValue(fDt));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Objects.hash over one value gives 31 + dt.hashCode(), or 31 for an unbound dt. Calling
      // setDt on a mutable match changes its hash, so it must not be mutated while held in a
      // hash-based collection.
      return Objects.hash(fDt);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Both Mutable and Immutable pass this check, so a mutable and an immutable match with the
      // same dt are equal. Other IPatternMatch types are equal only with the same specification
      // and element-wise equal toArray contents.
      if ((obj instanceof PersonalDataTypes.Match)) {
          PersonalDataTypes.Match other = (PersonalDataTypes.Match) obj;
          return Objects.equals(fDt, other.fDt);
      } else {
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && 
            Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public PersonalDataTypes specification() {
      // Every match reports the same singleton specification, which the IPatternMatch branch of
      // equals relies on.
      return PersonalDataTypes.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static PersonalDataTypes.Match newEmptyMatch() {
      // dt starts as null, that is unbound, so using this match as input places no restriction on
      // the query.
      return new Mutable(null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static PersonalDataTypes.Match newMutableMatch(final PersonalDataType pDt) {
      return new Mutable(pDt);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static PersonalDataTypes.Match newMatch(final PersonalDataType pDt) {
      return new Immutable(pDt);
    }
    
    private static final class Mutable extends PersonalDataTypes.Match {
      Mutable(final PersonalDataType pDt) {
        super(pDt);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends PersonalDataTypes.Match {
      Immutable(final PersonalDataType pDt) {
        super(pDt);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.personalDataTypes pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * <p>Original source:
   * <pre><code>
   * // Extract personal data types 
   * 			pattern personalDataTypes(dt : PersonalDataType) {
   * 				PersonalDataType(dt);
   * 			}
   * </code></pre>
   * 
   * @see Match
   * @see PersonalDataTypes
   * 
   */
  public static class Matcher extends BaseMatcher<PersonalDataTypes.Match> {
    /**
     * Index 0 must agree with the order of the parameter list, with get(int) and with toArray. All
     * three put dt first.
     */
    private final static int POSITION_DT = 0;
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static PersonalDataTypes.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      PersonalDataTypes.Matcher matcher = engine.getExistingMatcher(querySpecification());
      // The engine is asked for an existing matcher first, so repeated calls on the same engine
      // reuse it rather than building another.
      if (matcher == null) {
          matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    public static PersonalDataTypes.Matcher create() {
      // This builds a matcher from the specification directly, without looking one up in an
      // engine.
      return new PersonalDataTypes.Matcher();
    }
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<PersonalDataTypes.Match> getAllMatches(final PersonalDataType pDt) {
      // Matches are collected into a set and compare by dt, so each PersonalDataType appears once.
      // A null pDt leaves dt unbound and returns every match.
      return rawStreamAllMatches(new Object[]{pDt}).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<PersonalDataTypes.Match> streamAllMatches(final PersonalDataType pDt) {
      return rawStreamAllMatches(new Object[]{pDt});
    }
    
    /**
     * Returns an arbitrary (not deterministic) match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<PersonalDataTypes.Match> getOneArbitraryMatch(final PersonalDataType pDt) {
      return rawGetOneArbitraryMatch(new Object[]{pDt});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final PersonalDataType pDt) {
      return rawHasMatch(new Object[]{pDt});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final PersonalDataType pDt) {
      return rawCountMatches(new Object[]{pDt});
    }
    
    /**
     * Executes the given processor on an arbitrary match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final PersonalDataType pDt, final Consumer<? super PersonalDataTypes.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pDt}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public PersonalDataTypes.Match newMatch(final PersonalDataType pDt) {
      return PersonalDataTypes.Match.newMatch(pDt);
    }
    
    /**
     * Retrieve the values that occur in matches for dt.
     * @return a stream of all values, empty if there are no matches
     * 
     */
    protected Stream<PersonalDataType> rawStreamAllValuesOfdt(final Object[] parameters) {
      // Each value in the stream is cast to PersonalDataType, so a value of another type fails
      // with ClassCastException while the stream is consumed.
      return rawStreamAllValues(POSITION_DT, parameters).map(PersonalDataType.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for dt.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<PersonalDataType> getAllValuesOfdt() {
      // emptyArray binds no parameter, so every dt value that occurs in a match is returned.
      return rawStreamAllValuesOfdt(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * Retrieve the values that occur in matches for dt.
     * @return a stream of all values, empty if there are no matches
     * 
     */
    public Stream<PersonalDataType> streamAllValuesOfdt() {
      return rawStreamAllValuesOfdt(emptyArray());
    }
    
    @Override
    protected PersonalDataTypes.Match tupleToMatch(final Tuple t) {
      // A badly typed tuple element is logged, and null is returned instead of throwing, so
      // callers of the raw API can receive a null match.
      try {
          return PersonalDataTypes.Match.newMatch((PersonalDataType) t.get(POSITION_DT));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected PersonalDataTypes.Match arrayToMatch(final Object[] match) {
      // Same rule as tupleToMatch: on a type mismatch this logs and returns null.
      try {
          return PersonalDataTypes.Match.newMatch((PersonalDataType) match[POSITION_DT]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected PersonalDataTypes.Match arrayToMatchMutable(final Object[] match) {
      // Same as arrayToMatch, but produces a mutable match.
      try {
          return PersonalDataTypes.Match.newMutableMatch((PersonalDataType) match[POSITION_DT]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<PersonalDataTypes.Matcher> querySpecification() {
      return PersonalDataTypes.instance();
    }
  }
  
  /**
   * Pattern details for be.kuleuven.cs.distrinet.sparta.queries.personalDataTypes pattern.
   * <p>Original source:
   * <pre><code>
   * // Extract personal data types 
   * 			pattern personalDataTypes(dt : PersonalDataType) {
   * 				PersonalDataType(dt);
   * 			}
   * </code></pre>
   * 
   */
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private final static PersonalDataTypes.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * The transitive-instances key makes instances of subclasses of PersonalDataType valid values
     * for dt, not only direct instances.
     */
    private final PParameter parameter_dt = new PParameter("dt", "be.kuleuven.cs.distrinet.sparta.spartamodel.PersonalDataType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "PersonalDataType")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(parameter_dt);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.personalDataTypes";
    }
    
    @Override
    public List<String> getParameterNames() {
      // This name must equal the name of parameter_dt and the key accepted by Match.get(String).
      return Arrays.asList("dt");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // Passing a null backend factory with UNSPECIFIED requirement leaves the choice of
      // evaluation backend to the engine.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // LinkedHashSet keeps the bodies in the order they are added.
      Set<PBody> bodies = new LinkedHashSet<PBody>();
      {
          PBody body = new PBody(this);
          PVariable var_dt = body.getOrCreateVariableByName("dt");
          new TypeConstraint(body, Tuples.flatTupleOf(var_dt), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "PersonalDataType")));
          // The exported parameter must reference the same parameter_dt object returned by
          // getParameters, so that body variable dt is bound to pattern parameter 0.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_dt, parameter_dt)
          ));
          // 	PersonalDataType(dt)
          new TypeConstraint(body, Tuples.flatTupleOf(var_dt), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "PersonalDataType")));
          bodies.add(body);
      }
      return bodies;
    }
  }
  
  private PersonalDataTypes() {
    super(PersonalDataTypes.GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static PersonalDataTypes instance() {
    try{
        // The first read triggers LazyHolder's static initialization. If that throws, the JVM
        // wraps it in ExceptionInInitializerError, which is converted and rethrown here. Any later
        // access to LazyHolder fails with NoClassDefFoundError instead.
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected PersonalDataTypes.Matcher instantiate(final ViatraQueryEngine engine) {
    // Going through on(engine) keeps the reuse of an existing matcher for this engine.
    return PersonalDataTypes.Matcher.on(engine);
  }
  
  @Override
  public PersonalDataTypes.Matcher instantiate() {
    return PersonalDataTypes.Matcher.create();
  }
  
  @Override
  public PersonalDataTypes.Match newEmptyMatch() {
    return PersonalDataTypes.Match.newEmptyMatch();
  }
  
  @Override
  public PersonalDataTypes.Match newMatch(final Object... parameters) {
    // Only parameters[0] is read. An empty array throws ArrayIndexOutOfBoundsException, and a
    // value of the wrong type throws ClassCastException, which is not caught here, unlike in
    // arrayToMatch.
    return PersonalDataTypes.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.PersonalDataType) parameters[0]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link PersonalDataTypes} to be created 
   * 	<b>not</b> at the class load time of the outer class, 
   * but rather at the first call to {@link PersonalDataTypes#instance()}.
   * 
   */
  private static class LazyHolder {
    private final static PersonalDataTypes INSTANCE = new PersonalDataTypes();
    
    /**
     * Statically initialized field to force eager initialization of query specification. 
     */
    @SuppressWarnings("unused")
    private final static Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
}
