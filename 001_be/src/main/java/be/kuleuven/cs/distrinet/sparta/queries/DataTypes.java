package be.kuleuven.cs.distrinet.sparta.queries;

import be.kuleuven.cs.distrinet.sparta.spartamodel.DataType;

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
 * Query specification of the be.kuleuven.cs.distrinet.sparta.queries.dataTypes pattern.
 */
@SuppressWarnings("all")
public final class DataTypes extends BaseGeneratedEMFQuerySpecification<DataTypes.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.dataTypes pattern,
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
    private DataType fDt;

    private static List<String> parameterNames = makeImmutableList("dt");

    private Match(final DataType pDt) {
      this.fDt = pDt;
    }

    @Override
    public Object get(final String parameterName) {
      // A null name throws NullPointerException from the string switch. An unknown name returns
      // null, which looks the same as an unassigned dt.
      switch(parameterName) {
          case "dt": return this.fDt;
          default: return null;
      }
    }

    @Override
    public Object get(final int index) {
      switch(index) {
          case 0: return this.fDt;
          default: return null;
      }
    }

    public DataType getDt() {
      return this.fDt;
    }

    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change. On a mutable one, a value that is not a DataType
      // throws ClassCastException, and an unknown name returns false.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("dt".equals(parameterName) ) {
          this.fDt = (be.kuleuven.cs.distrinet.sparta.spartamodel.DataType) newValue;
          return true;
      }
      return false;
    }

    public void setDt(final DataType pDt) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fDt = pDt;
    }

    @Override
    public String patternName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.dataTypes";
    }

    @Override
    public List<String> parameterNames() {
      return Match.parameterNames;
    }

    @Override
    public Object[] toArray() {
      // Builds a fresh array on each call, ordered like parameterNames, so changing it leaves this
      // match untouched.
      return new Object[]{fDt};
    }

    @Override
    public Match toImmutable() {
      // An immutable match returns itself. A mutable one yields a new immutable copy and itself
      // stays mutable.
      return isMutable() ? newMatch(fDt) : this;
    }

    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"dt\"=" + prettyPrintValue(fDt));
      return result.toString();
    }

    @Override
    public int hashCode() {
      // Objects.hash wraps fDt in a one-element array, so an unset dt hashes to 31 and a set one
      // to 31 + fDt.hashCode().
      return Objects.hash(fDt);
    }

    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (null == obj) {
          return false;
      }
      // A Mutable and an Immutable instance are equal whenever their dt is equal. Any other
      // IPatternMatch must share both the specification and the parameter values.
      if (obj instanceof Match) {
          Match other = (Match) obj;
          return Objects.equals(fDt, other.fDt);
      } else {
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(),otherSig.toArray());
      }
    }

    @Override
    public DataTypes specification() {
      return DataTypes.instance();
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
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static Match newMutableMatch(final DataType pDt) {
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
    public static Match newMatch(final DataType pDt) {
      return new Immutable(pDt);
    }

    private static final class Mutable extends Match {
      Mutable(final DataType pDt) {
        super(pDt);
      }

      @Override
      public boolean isMutable() {
        return true;
      }
    }

    private static final class Immutable extends Match {
      Immutable(final DataType pDt) {
        super(pDt);
      }

      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }

  /**
   * Pattern-specific matcher API of the be.kuleuven.cs.distrinet.sparta.queries.dataTypes pattern,
   * providing pattern-specific query methods.
   *
   * <p>Use {@link DataTypes#instance()} to obtain a reusable, thread-safe instance of this matcher API.
   *
   * @see Match
   * @see DataTypes
   *
   */
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * This is the index of dt in the parameter list, in toArray() and in get(int). All of them
     * must agree.
     */
    private static final int POSITION_DT = 0;

    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is created.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     *
     */
    public static Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // Reuses a matcher already registered in the engine for this specification. Only when none
      // exists does the engine build one.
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
      // Builds a standalone matcher that is not obtained through any engine.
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
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return matches represented as a Match object.
     *
     */
    public Collection<Match> getAllMatches(final DataType pDt) {
      // Matches with the same dt collapse into one set entry. A null pDt leaves dt unbound, so
      // every DataType instance is returned.
      return rawStreamAllMatches(new Object[]{pDt}).collect(Collectors.toSet());
    }

    /**
     * Returns a stream of all matches of the pattern conforming to the given fixed values of some parameters.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return a stream of matches represented as a Match object.
     *
     */
    public Stream<Match> streamAllMatches(final DataType pDt) {
      return rawStreamAllMatches(new Object[]{pDt});
    }

    /**
     * Returns an arbitrarily chosen match of the pattern conforming to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     *
     */
    public Optional<Match> getOneArbitraryMatch(final DataType pDt) {
      return rawGetOneArbitraryMatch(new Object[]{pDt});
    }

    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     *
     */
    public boolean hasMatch(final DataType pDt) {
      return rawHasMatch(new Object[]{pDt});
    }

    /**
     * Returns the number of all matches of the pattern conforming to the given fixed values of some parameters.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return the number of pattern matches found.
     *
     */
    public int countMatches(final DataType pDt) {
      return rawCountMatches(new Object[]{pDt});
    }

    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern conforming to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     *
     */
    public boolean forOneArbitraryMatch(final DataType pDt, final Consumer<? super Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pDt}, processor);
    }

    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * @param pDt the fixed value of pattern parameter dt, or null if not bound.
     * @return the (partial) match object.
     *
     */
    public Match newMatch(final DataType pDt) {
      return DataTypes.Match.newMatch(pDt);
    }

    protected Stream<DataType> rawStreamAllValuesOfdt(final Object[] parameters) {
      return rawStreamAllValues(POSITION_DT, parameters).map(DataType.class::cast);
    }

    /**
     * Returns the set of all DataTypes in the model that conform to the pattern.
     * @return the set of DataType values
     *
     */
    public Set<DataType> getAllValuesOfdt() {
      // emptyArray() binds no parameter, so this yields every DataType instance the engine sees,
      // with duplicates removed by the set.
      return rawStreamAllValuesOfdt(emptyArray()).collect(Collectors.toSet());
    }

    /**
     * Returns a stream over all DataTypes in the model that conform to the pattern.
     * @return the stream of DataType values
     *
     */
    public Stream<DataType> streamAllValuesOfdt() {
      return rawStreamAllValuesOfdt(emptyArray());
    }

    @Override
    protected Match tupleToMatch(final Tuple t) {
      try {
          // A mistyped element is logged and gives a null match instead of an exception. A null
          // element casts without error and gives a match with dt unset.
          return DataTypes.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataType) t.get(POSITION_DT));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }

    @Override
    protected Match arrayToMatch(final Object[] match) {
      try {
          return DataTypes.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataType) match[POSITION_DT]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }

    @Override
    protected Match arrayToMatchMutable(final Object[] match) {
      try {
          return DataTypes.Match.newMutableMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataType) match[POSITION_DT]);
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
      return DataTypes.instance();
    }
  }

  private DataTypes() {
    super(GeneratedPQuery.INSTANCE);
  }

  /**
   * @return the singleton instance of the query specification
   *
   */
  public static DataTypes instance() {
    // A failure while initializing LazyHolder reaches this point once, as
    // ExceptionInInitializerError, and is rethrown through processInitializerError. Later calls
    // meet a class whose initialization already failed, and the JVM reports that as
    // NoClassDefFoundError, which this catch does not handle.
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
    // Only parameters[0] is read. An empty array throws ArrayIndexOutOfBoundsException, a value
    // that is not a DataType throws ClassCastException, and extra entries are ignored.
    return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataType) parameters[0]);
  }

  /**
   * Inner class allowing the singleton instance of {@link DataTypes} to be created
   *     <b>not</b> at the class load time of the outer class,
   *     but rather at the first call to {@link DataTypes#instance()}.
   *
   */
  private static class LazyHolder {
    /**
     * Static initializers run in textual order, so INSTANCE is assigned before STATIC_INITIALIZER
     * calls ensureInitialized(). Moving that field above this one would dereference a null
     * INSTANCE. This holder class is loaded only on the first call to instance().
     */
    private static final DataTypes INSTANCE = new DataTypes();

    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     *
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();

    /**
     * This method exists only to run ensureInitializedInternal() during class initialization. The
     * null it returns is the value STATIC_INITIALIZER holds.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }

  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final DataTypes.GeneratedPQuery INSTANCE = new GeneratedPQuery();

    /**
     * INOUT lets callers either bind dt or leave it null to enumerate. The transitive key also
     * admits instances of subclasses of DataType.
     */
    private final PParameter parameter_dt = new PParameter("dt", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataType")), PParameterDirection.INOUT);

    /**
     * Instance field initializers run in declaration order, so this must stay below parameter_dt
     * or the list would hold null.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_dt);

    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }

    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.dataTypes";
    }

    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("dt");
    }

    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }

    @Override
    public Set<PBody> doGetContainedBodies() {
      // A null backend with an UNSPECIFIED requirement leaves the choice of backend to the
      // engine's defaults.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      // A single body means the pattern has a single disjunct. LinkedHashSet keeps the body order
      // stable across calls.
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          PBody body = new PBody(this);
          PVariable var_dt = body.getOrCreateVariableByName("dt");
          new TypeConstraint(body, Tuples.flatTupleOf(var_dt), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataType")));
          // Exports var_dt as pattern parameter dt, which ties the body variable to position 0.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_dt, parameter_dt)
          ));
          new TypeConstraint(body, Tuples.flatTupleOf(var_dt), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataType")));
          bodies.add(body);
      }
      return bodies;
    }
  }
}
