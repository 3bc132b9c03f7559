package be.kuleuven.cs.distrinet.sparta.queries;

import be.kuleuven.cs.distrinet.sparta.spartamodel.DFDElement;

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
 * Query specification of the be.kuleuven.cs.distrinet.sparta.queries.dfdElement pattern.
 */
@SuppressWarnings("all")
public final class DfdElement extends BaseGeneratedEMFQuerySpecification<DfdElement.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.dfdElement pattern,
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
    private DFDElement fDfdel;

    private static List<String> parameterNames = makeImmutableList("dfdel");

    private Match(final DFDElement pDfdel) {
      this.fDfdel = pDfdel;
    }

    @Override
    public Object get(final String parameterName) {
      // Switching on a null string throws NullPointerException. An unrecognized name returns null,
      // the same result as an unassigned dfdel.
      switch(parameterName) {
          case "dfdel": return this.fDfdel;
          default: return null;
      }
    }

    @Override
    public Object get(final int index) {
      switch(index) {
          case 0: return this.fDfdel;
          default: return null;
      }
    }

    public DFDElement getDfdel() {
      return this.fDfdel;
    }

    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches refuse every update. On mutable ones, a value that is not a DFDElement
      // throws ClassCastException, and a name other than dfdel returns false.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("dfdel".equals(parameterName) ) {
          this.fDfdel = (be.kuleuven.cs.distrinet.sparta.spartamodel.DFDElement) newValue;
          return true;
      }
      return false;
    }

    public void setDfdel(final DFDElement pDfdel) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fDfdel = pDfdel;
    }

    @Override
    public String patternName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.dfdElement";
    }

    @Override
    public List<String> parameterNames() {
      return Match.parameterNames;
    }

    @Override
    public Object[] toArray() {
      // Returns a new array on every call, in parameterNames order, so modifying it does not
      // affect this match.
      return new Object[]{fDfdel};
    }

    @Override
    public Match toImmutable() {
      // Already immutable matches are returned as is. Mutable ones are copied into a new immutable
      // match and are not themselves changed.
      return isMutable() ? newMatch(fDfdel) : this;
    }

    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"dfdel\"=" + prettyPrintValue(fDfdel));
      return result.toString();
    }

    @Override
    public int hashCode() {
      // Objects.hash hashes a one-element array, so an unset dfdel gives 31 and a set one gives 31
      // + fDfdel.hashCode().
      return Objects.hash(fDfdel);
    }

    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (null == obj) {
          return false;
      }
      // Mutable and immutable variants are equal when dfdel matches. A foreign IPatternMatch needs
      // the same specification and equal parameter arrays.
      if (obj instanceof Match) {
          Match other = (Match) obj;
          return Objects.equals(fDfdel, other.fDfdel);
      } else {
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(),otherSig.toArray());
      }
    }

    @Override
    public DfdElement specification() {
      return DfdElement.instance();
    }

    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     *
     * @return the empty match.
     */
    public static Match newEmptyMatch() {
      return new Mutable(null);
    }

    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     *
     * @param pDfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static Match newMutableMatch(final DFDElement pDfdel) {
      return new Mutable(pDfdel);
    }

    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pDfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @return the (partial) match object.
     *
     */
    public static Match newMatch(final DFDElement pDfdel) {
      return new Immutable(pDfdel);
    }

    private static final class Mutable extends Match {
      Mutable(final DFDElement pDfdel) {
        super(pDfdel);
      }

      @Override
      public boolean isMutable() {
        return true;
      }
    }

    private static final class Immutable extends Match {
      Immutable(final DFDElement pDfdel) {
        super(pDfdel);
      }

      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }

  /**
   * Pattern-specific matcher API of the be.kuleuven.cs.distrinet.sparta.queries.dfdElement pattern,
   * providing pattern-specific query methods.
   *
   * <p>Use {@link DfdElement#instance()} to obtain a reusable, thread-safe instance of this matcher API.
   *
   * @see Match
   * @see DfdElement
   *
   */
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * Position of dfdel shared by the parameter list, toArray(), get(int) and the tuple
     * conversions below. Changing one without the others misreads matches.
     */
    private static final int POSITION_DFDEL = 0;

    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is created.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     *
     */
    public static Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // Returns the matcher the engine already holds for this specification when present, and asks
      // the engine to create one otherwise.
      if (matcher == null) {
          matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }

    /**
     * @return an initialized matcher
     *
     */
    public static Matcher create() {
      // The result is a matcher built directly, outside any engine.
      return new Matcher();
    }

    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);

    /**
     * Creates a matcher for the query specification of this pattern.
     *
     */
    private Matcher() {
      super(querySpecification());
    }

    /**
     * Returns all matches of the pattern conforming to the given fixed values of some parameters.
     * @param pDfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @return matches represented as a Match object.
     *
     */
    public Collection<Match> getAllMatches(final DFDElement pDfdel) {
      // The set merges matches with equal dfdel. Passing null keeps dfdel free, so all DFDElement
      // instances come back.
      return rawStreamAllMatches(new Object[]{pDfdel}).collect(Collectors.toSet());
    }

    /**
     * Returns a stream of all matches of the pattern conforming to the given fixed values of some parameters.
     * @param pDfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @return a stream of matches represented as a Match object.
     *
     */
    public Stream<Match> streamAllMatches(final DFDElement pDfdel) {
      return rawStreamAllMatches(new Object[]{pDfdel});
    }

    /**
     * Returns an arbitrarily chosen match of the pattern conforming to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pDfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     *
     */
    public Optional<Match> getOneArbitraryMatch(final DFDElement pDfdel) {
      return rawGetOneArbitraryMatch(new Object[]{pDfdel});
    }

    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pDfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     *
     */
    public boolean hasMatch(final DFDElement pDfdel) {
      return rawHasMatch(new Object[]{pDfdel});
    }

    /**
     * Returns the number of all matches of the pattern conforming to the given fixed values of some parameters.
     * @param pDfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @return the number of pattern matches found.
     *
     */
    public int countMatches(final DFDElement pDfdel) {
      return rawCountMatches(new Object[]{pDfdel});
    }

    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern conforming to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pDfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     *
     */
    public boolean forOneArbitraryMatch(final DFDElement pDfdel, final Consumer<? super Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pDfdel}, processor);
    }

    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * @param pDfdel the fixed value of pattern parameter dfdel, or null if not bound.
     * @return the (partial) match object.
     *
     */
    public Match newMatch(final DFDElement pDfdel) {
      return DfdElement.Match.newMatch(pDfdel);
    }

    protected Stream<DFDElement> rawStreamAllValuesOfdfdel(final Object[] parameters) {
      return rawStreamAllValues(POSITION_DFDEL, parameters).map(DFDElement.class::cast);
    }

    /**
     * Returns the set of all DFDElements in the model that conform to the pattern.
     * @return the set of DFDElement values
     *
     */
    public Set<DFDElement> getAllValuesOfdfdel() {
      // With emptyArray() nothing is bound, so the result holds each DFDElement instance known to
      // the engine once.
      return rawStreamAllValuesOfdfdel(emptyArray()).collect(Collectors.toSet());
    }

    /**
     * Returns a stream over all DFDElements in the model that conform to the pattern.
     * @return the stream of DFDElement values
     *
     */
    public Stream<DFDElement> streamAllValuesOfdfdel() {
      return rawStreamAllValuesOfdfdel(emptyArray());
    }

    @Override
    protected Match tupleToMatch(final Tuple t) {
      try {
          // On a wrongly typed element this logs and returns null rather than throwing. A null
          // element still casts and produces a match whose dfdel is unset.
          return DfdElement.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DFDElement) t.get(POSITION_DFDEL));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }

    @Override
    protected Match arrayToMatch(final Object[] match) {
      try {
          return DfdElement.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DFDElement) match[POSITION_DFDEL]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }

    @Override
    protected Match arrayToMatchMutable(final Object[] match) {
      try {
          return DfdElement.Match.newMutableMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DFDElement) match[POSITION_DFDEL]);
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
      return DfdElement.instance();
    }
  }

  private DfdElement() {
    super(GeneratedPQuery.INSTANCE);
  }

  /**
   * @return the singleton instance of the query specification
   *
   */
  public static DfdElement instance() {
    // If LazyHolder's initialization throws, the first caller sees ExceptionInInitializerError
    // here, passed through processInitializerError and rethrown. Every later call gets
    // NoClassDefFoundError from the JVM instead, which this catch does not intercept.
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
    // Reads parameters[0] only. No arguments raises ArrayIndexOutOfBoundsException, a value that
    // is not a DFDElement raises ClassCastException, and further arguments are ignored.
    return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DFDElement) parameters[0]);
  }

  /**
   * Inner class allowing the singleton instance of {@link DfdElement} to be created
   *     <b>not</b> at the class load time of the outer class,
   *     but rather at the first call to {@link DfdElement#instance()}.
   *
   */
  private static class LazyHolder {
    /**
     * Static fields initialize top to bottom, so INSTANCE is set before STATIC_INITIALIZER runs
     * ensureInitialized(). Swapping the two declarations would make that call hit a null INSTANCE.
     * The JVM loads this holder only when instance() first touches it.
     */
    private static final DfdElement INSTANCE = new DfdElement();

    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     *
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();

    /**
     * This method is called only from the STATIC_INITIALIZER field, so that the specification
     * finishes initializing inside class initialization. Its null result is merely stored there.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }

  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final DfdElement.GeneratedPQuery INSTANCE = new GeneratedPQuery();

    /**
     * INOUT means dfdel may be passed bound or left null to be enumerated. The transitive
     * instances key matches objects of DFDElement and of all its subclasses.
     */
    private final PParameter parameter_dfdel = new PParameter("dfdel", "be.kuleuven.cs.distrinet.sparta.spartamodel.DFDElement", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")), PParameterDirection.INOUT);

    /**
     * Field initializers execute in source order, so parameter_dfdel must be declared above this
     * list or the list would contain null.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_dfdel);

    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }

    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.dfdElement";
    }

    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("dfdel");
    }

    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }

    @Override
    public Set<PBody> doGetContainedBodies() {
      // Passing a null backend factory with an UNSPECIFIED requirement defers the backend choice
      // to the engine defaults.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // Exactly one body is added, so the pattern has no alternative disjuncts. The linked set
      // preserves insertion order.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          PBody body = new PBody(this);
          PVariable var_dfdel = body.getOrCreateVariableByName("dfdel");
          new TypeConstraint(body, Tuples.flatTupleOf(var_dfdel), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")));
          // Binds body variable var_dfdel to pattern parameter dfdel, which is what places it at
          // position 0 in results.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_dfdel, parameter_dfdel)
          ));
          new TypeConstraint(body, Tuples.flatTupleOf(var_dfdel), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DFDElement")));
          bodies.add(body);
      }
      return bodies;
    }
  }
}
