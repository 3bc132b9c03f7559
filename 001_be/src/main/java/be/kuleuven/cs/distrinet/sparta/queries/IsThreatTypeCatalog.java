package be.kuleuven.cs.distrinet.sparta.queries;

import be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatTypeCatalog;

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
 * Generated pattern interface for <code>IsThreatTypeCatalog</code> pattern.
 * 
 * This pattern matches for all ThreatTypeCatalogs.
 * 
 * <p>
 * Original source:
 * 
 * <pre>
 * <code>
 * 
 * 
 * pattern isThreatTypeCatalog(catalog : ThreatTypeCatalog) {
 *     ThreatTypeCatalog(catalog);
 * }
 * 
 * </code>
 * </pre>
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class IsThreatTypeCatalog extends BaseGeneratedEMFQuerySpecification<IsThreatTypeCatalog.Matcher> {
  /**
   * Pattern-specific match representation of the {@link be.kuleuven.cs.distrinet.sparta.queries.IsThreatTypeCatalog} pattern, to be used in conjunction with {@link Matcher}.
   * 
   * <p>
   * Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see Matcher
   * @see Match
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    private ThreatTypeCatalog fCatalog;
    
    /**
     * The order here must match toArray() and get(int). Index 0 is "catalog", the same position as
     * POSITION_CATALOG.
     */
    private static List<String> parameterNames = makeImmutableList("catalog");
    
    private Match(final ThreatTypeCatalog pCatalog) {
      this.fCatalog = pCatalog;
    }
    
    @Override
    public Object get(final String parameterName) {
      switch(parameterName) {
          case "catalog": return this.fCatalog;
          // An unknown name yields null, which looks the same as an unassigned parameter.
          default: return null;
      }
    }
    
    @Override
    public Object get(final int index) {
      switch(index) {
          case 0: return this.fCatalog;
          default: return null;
      }
    }
    
    public ThreatTypeCatalog getCatalog() {
      return this.fCatalog;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Only matches from newEmptyMatch or newMutableMatch accept changes. Immutable matches throw
      // here and in setCatalog.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      // Any other name leaves the match unchanged and returns false. A value that is not a
      // ThreatTypeCatalog throws ClassCastException.
      if ("catalog".equals(parameterName) ) {
          this.fCatalog = (ThreatTypeCatalog) newValue;
          return true;
      }
      return false;
    }
    
    public void setCatalog(final ThreatTypeCatalog pCatalog) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fCatalog = pCatalog;
    }
    
    @Override
    public String patternName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.IsThreatTypeCatalog";
    }
    
    @Override
    public List<String> parameterNames() {
      return IsThreatTypeCatalog.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fCatalog};
    }
    
    @Override
    public Match toImmutable() {
      // Already immutable matches are returned as they are. A mutable one is copied into a new
      // immutable match, so later edits to it do not affect the result.
      return isMutable() ? newMatch(fCatalog) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"catalog\"=" + prettyPrintValue(fCatalog));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Hash depends only on the catalog, so mutable and immutable matches with the same catalog
      // hash alike.
      return Objects.hash(fCatalog);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
          return false;
      }
      // A match of this same class is compared by catalog only. Any other IPatternMatch is equal
      // only if it has the same specification and element-wise equal toArray() contents.
      if ((obj instanceof IsThreatTypeCatalog.Match)) {
          IsThreatTypeCatalog.Match other = (IsThreatTypeCatalog.Match) obj;
          return Objects.equals(fCatalog, other.fCatalog);
      } else {
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public IsThreatTypeCatalog specification() {
      return IsThreatTypeCatalog.instance();
    }
    
    /**
     * @return an empty, mutable match.
     * 			Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     */
    public static IsThreatTypeCatalog.Match newEmptyMatch() {
      // Catalog starts as null, meaning unbound: used as matcher input, it places no restriction
      // on the catalog.
      return new Mutable(null);
    }
    
    /**
     * @return a mutable match with the given parameters.
     * 			Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     */
    public static IsThreatTypeCatalog.Match newMutableMatch(final ThreatTypeCatalog pCatalog) {
      return new Mutable(pCatalog);
    }
    
    /**
     * @return a new (partial) match.
     * 			This can be used e.g. to call the matcher with a partial match.
     * 			<p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * 
     */
    public static IsThreatTypeCatalog.Match newMatch(final ThreatTypeCatalog pCatalog) {
      return new Immutable(pCatalog);
    }
    
    private static final class Mutable extends IsThreatTypeCatalog.Match {
      Mutable(final ThreatTypeCatalog pCatalog) {
        super(pCatalog);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends IsThreatTypeCatalog.Match {
      Immutable(final ThreatTypeCatalog pCatalog) {
        super(pCatalog);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.IsThreatTypeCatalog pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(Notifier)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * <p>Original source:
   * <pre><code>
   * pattern isThreatTypeCatalog(catalog : ThreatTypeCatalog) {
   *     ThreatTypeCatalog(catalog);
   * }
   * </code></pre>
   * 
   * @see Match
   * @see IsThreatTypeCatalog
   * 
   */
  public static class Matcher extends BaseMatcher<IsThreatTypeCatalog.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is stored.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static IsThreatTypeCatalog.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      IsThreatTypeCatalog.Matcher matcher = engine.getExistingMatcher(querySpecification());
      // getExistingMatcher returns null when this engine has no matcher for the query yet. Only
      // then is getMatcher asked to build one, so repeated calls on one engine reuse the same
      // matcher.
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
    public static IsThreatTypeCatalog.Matcher create() {
      // Builds a matcher outside any engine's cache. on(engine) is the path that reuses an
      // engine's matcher.
      return new IsThreatTypeCatalog.Matcher();
    }
    
    /**
     * Index of catalog in match tuples and parameter arrays. It must agree with the parameter
     * order in GeneratedPQuery and Match.parameterNames.
     */
    private static final int POSITION_CATALOG = 0;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(IsThreatTypeCatalog.Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<IsThreatTypeCatalog.Match> getAllMatches(final ThreatTypeCatalog pCatalog) {
      // Collected into a Set, so matches equal by catalog collapse into one entry. A null argument
      // leaves catalog unbound and returns every catalog.
      return rawStreamAllMatches(new Object[] {pCatalog}).collect(Collectors.toSet());
    }
    
    /**
     * Returns a stream of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<IsThreatTypeCatalog.Match> streamAllMatches(final ThreatTypeCatalog pCatalog) {
      return rawStreamAllMatches(new Object[] {pCatalog});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<IsThreatTypeCatalog.Match> getOneArbitraryMatch(final ThreatTypeCatalog pCatalog) {
      return rawGetOneArbitraryMatch(new Object[] {pCatalog});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final ThreatTypeCatalog pCatalog) {
      return rawHasMatch(new Object[] {pCatalog});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final ThreatTypeCatalog pCatalog) {
      return rawCountMatches(new Object[] {pCatalog});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final ThreatTypeCatalog pCatalog, final Consumer<? super IsThreatTypeCatalog.Match> processor) {
      return rawForOneArbitraryMatch(new Object[] {pCatalog}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pCatalog the fixed value of pattern parameter catalog, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public IsThreatTypeCatalog.Match newMatch(final ThreatTypeCatalog pCatalog) {
      return IsThreatTypeCatalog.Match.newMatch(pCatalog);
    }
    
    /**
     * Retrieve the values that occur in matches for catalog.
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    protected Stream<ThreatTypeCatalog> rawStreamAllValuesOfcatalog(final Object[] parameters) {
      // Each value is cast to ThreatTypeCatalog, so a value of another type would fail with
      // ClassCastException while the stream is consumed.
      return rawStreamAllValues(POSITION_CATALOG, parameters).map(ThreatTypeCatalog.class::cast);
    }
    
    /**
     * Retrieve the set of values that occur in matches for catalog.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<ThreatTypeCatalog> getAllValuesOfcatalog() {
      // emptyArray() fixes no parameter, so every catalog that occurs in a match is returned.
      return rawStreamAllValuesOfcatalog(emptyArray()).collect(Collectors.toSet());
    }
    
    /**
     * @return the Stream of all values or empty stream if there are no matches
     * 
     */
    public Stream<ThreatTypeCatalog> streamAllValuesOfcatalog() {
      return rawStreamAllValuesOfcatalog(emptyArray());
    }
    
    @Override
    protected IsThreatTypeCatalog.Match tupleToMatch(final Tuple t) {
      // A mistyped tuple element is logged and turned into a null match instead of propagating the
      // exception. Callers must cope with null.
      try {
          return IsThreatTypeCatalog.Match.newMatch((ThreatTypeCatalog) t.get(POSITION_CATALOG));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected IsThreatTypeCatalog.Match arrayToMatch(final Object[] match) {
      try {
          // Only index 0 is read; extra array elements are ignored, and an empty array throws
          // ArrayIndexOutOfBoundsException.
          return IsThreatTypeCatalog.Match.newMatch((ThreatTypeCatalog) match[POSITION_CATALOG]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected IsThreatTypeCatalog.Match arrayToMatchMutable(final Object[] match) {
      try {
          return IsThreatTypeCatalog.Match.newMutableMatch((ThreatTypeCatalog) match[POSITION_CATALOG]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the IQuerySpecification of this matcher, an instance of {@link IsThreatTypeCatalog}.
     * 
     */
    public static IQuerySpecification<IsThreatTypeCatalog.Matcher> querySpecification() {
      return IsThreatTypeCatalog.instance();
    }
  }
  
  /**
   * Private constructor, so the only instance is the one held by LazyHolder.
   */
  private IsThreatTypeCatalog() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   * 
   */
  public static IsThreatTypeCatalog instance() {
    // The first access triggers LazyHolder's initialisation, so the specification is built only on
    // demand. If that initialisation throws, the ExceptionInInitializerError is turned into the
    // exception returned by processInitializerError and rethrown.
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected Matcher instantiate(final ViatraQueryEngine engine) {
    // Engine-bound variant: delegates to on(engine) so an existing matcher in that engine is
    // reused.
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
    // Unlike arrayToMatch, a wrong type here is not caught, so it propagates as
    // ClassCastException. An empty parameters array throws ArrayIndexOutOfBoundsException.
    return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatTypeCatalog) parameters[0]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link IsThreatTypeCatalog} to be created
   *     <b>not</b> at the classloading of {@link IsThreatTypeCatalog}, but rather at the first call to {@link IsThreatTypeCatalog#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * This field must stay above STATIC_INITIALIZER. Static fields initialise in textual order, so
     * ensureInitialized() would otherwise see a null INSTANCE. The resulting NullPointerException
     * would surface as an ExceptionInInitializerError from instance().
     */
    private final static IsThreatTypeCatalog INSTANCE = new IsThreatTypeCatalog();
    
    /**
     * Forces the internal initialization of {@link #INSTANCE} during class initialization.
     * 
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();;
    
    /**
     * Runs once, while LazyHolder is being initialised. Any failure during internal setup
     * therefore aborts class initialisation and is reported through instance().
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private final static IsThreatTypeCatalog.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * {@link PParameter}(s) of {@link IsThreatTypeCatalog.GeneratedPQuery}.
     * 
     */
    private final PParameter parameter_catalog = new PParameter("catalog", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatTypeCatalog", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatTypeCatalog")), PParameterDirection.INOUT);
    
    /**
     * Built from parameter_catalog, which is declared earlier and so is already set when this
     * initialiser runs.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_catalog);
    
    private GeneratedPQuery() {
      // PUBLIC visibility lets other patterns and clients call this query.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // Must equal the string in Match.patternName() so that matches and this query identify the
      // same pattern.
      return "be.kuleuven.cs.distrinet.sparta.queries.IsThreatTypeCatalog";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("catalog");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
      }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A null backend with UNSPECIFIED requirement leaves the choice of evaluation backend to the
      // engine's defaults.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      Set<PBody> bodies = new LinkedHashSet<>();
      {
          PBody body = new PBody(this);
          PVariable var_catalog = body.getOrCreateVariableByName("catalog");
          
          new TypeConstraint(body, Tuples.flatTupleOf(var_catalog), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatTypeCatalog")));		
          // The body's variable "catalog" is exported as parameter_catalog. This binding is what
          // makes the type constraint's variable the pattern's single parameter.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_catalog, parameter_catalog)
          ));
          // 	ThreatTypeCatalog(catalog)
          new TypeConstraint(body, Tuples.flatTupleOf(var_catalog), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatTypeCatalog")));
          bodies.add(body);
      }
      return bodies;
      }
    }
}
