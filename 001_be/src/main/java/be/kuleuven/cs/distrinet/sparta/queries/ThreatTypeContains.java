package be.kuleuven.cs.distrinet.sparta.queries;

import be.kuleuven.cs.distrinet.sparta.spartamodel.AbstractThreatType;
import be.kuleuven.cs.distrinet.sparta.spartamodel.CompositeThreatType;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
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
 * A pattern-specific query specification that can instantiate ThreatTypeContains in a type-safe way.
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class ThreatTypeContains extends BaseGeneratedEMFQuerySpecification<ThreatTypeContains.Matcher> {
  /**
   * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.ThreatTypeContains pattern,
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
  public static abstract class Match extends BasePatternMatch {
    private CompositeThreatType fParent;

    private AbstractThreatType fChild;

    /**
     * This order (parent, then child) must match toArray, get(int), the POSITION_ constants in
     * Matcher and the PParameter list in GeneratedPQuery. The engine reads match tuples by
     * position.
     */
    private static List<String> parameterNames = makeImmutableList("parent", "child");

    private Match(final CompositeThreatType pParent, final AbstractThreatType pChild) {
      this.fParent = pParent;
      this.fChild = pChild;
    }

    @Override
    public Object get(final String parameterName) {
      int _hashCode = parameterName.hashCode();
      switch (_hashCode) {
        // The switch on the name's hash only narrows the search, and the equals check below it
        // guards against collisions. Each case constant must match the String hashCode of the name
        // tested under it. If a parameter is renamed and its constant is not updated, get(String)
        // returns null for that name.
        case -995424086:
        if (parameterName.equals("parent")) {
          return this.fParent;
        }
        break;
        case 94631196:
        if (parameterName.equals("child")) {
          return this.fChild;
        }
        break;
        default:
        
      }
      // An unknown name also gives null here, so it cannot be told apart from a known parameter
      // that is unbound.
      return null;
    }

    @Override
    public Object get(final int index) {
      // Index 0 is parent and index 1 is child, the same order as parameterNames. Any other index
      // gives null instead of throwing.
      switch(index) {
        case 0: return fParent;
        case 1: return fChild;
        default: return null;
      }
    }

    public CompositeThreatType getParent() {
      return this.fParent;
    }

    public AbstractThreatType getChild() {
      return this.fChild;
    }

    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Only matches built as Mutable may be changed. Matches from newMatch or from query results
      // throw here.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("parent".equals(parameterName) ) {
          // A value of the wrong type throws ClassCastException. A null value unbinds the
          // parameter.
          this.fParent = (be.kuleuven.cs.distrinet.sparta.spartamodel.CompositeThreatType) newValue;
          return true;
      }
      if ("child".equals(parameterName) ) {
          this.fChild = (be.kuleuven.cs.distrinet.sparta.spartamodel.AbstractThreatType) newValue;
          return true;
      }
      // An unknown name changes nothing and returns false.
      return false;
    }

    public void setParent(final CompositeThreatType pParent) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fParent = pParent;
    }

    public void setChild(final AbstractThreatType pChild) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fChild = pChild;
    }

    @Override
    public String patternName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.ThreatTypeContains";
    }

    @Override
    public List<String> parameterNames() {
      return Match.parameterNames;
    }

    @Override
    public Object[] toArray() {
      return new Object[]{fParent, fChild};
    }

    @Override
    public Match toImmutable() {
      // A mutable match is copied into a new immutable one, so later edits to it do not affect the
      // copy. An immutable match is returned as it is.
      return isMutable() ? newMatch(this.fParent, this.fChild) : this;
    }

    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"parent\"=" + prettyPrintValue(this.fParent) + ", ");
      
      result.append("\"child\"=" + prettyPrintValue(this.fChild)
      );
      return result.toString();
    }

    @Override
    public int hashCode() {
      // Hash and equality use both fields. A mutable match that is changed after being put in a
      // hashed set can no longer be found there.
      return Objects.hash(fParent, fChild);
    }

    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      if (obj instanceof Match) {
          Match other = (Match) obj;
          return Objects.equals(fParent, other.fParent) && Objects.equals(fChild, other.fChild);
      } else {
          // Any other IPatternMatch is equal when it has the same specification and the same
          // values in the same positions.
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }

    @Override
    public ThreatTypeContains specification() {
      return ThreatTypeContains.instance();
    }

    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable for pattern matching.
     * 
     * @return the empty match.
     * 
     */
    public static Match newEmptyMatch() {
      // Both fields start null, so every parameter is unbound and the match selects everything.
      return new Mutable(null, null);
    }

    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable for pattern matching.
     * 
     * @param pParent the fixed value of pattern parameter parent, or null if not bound.
     * @param pChild the fixed value of pattern parameter child, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static Match newMutableMatch(final CompositeThreatType pParent, final AbstractThreatType pChild) {
      return new Mutable(pParent, pChild);
    }

    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pParent the fixed value of pattern parameter parent, or null if not bound.
     * @param pChild the fixed value of pattern parameter child, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static Match newMatch(final CompositeThreatType pParent, final AbstractThreatType pChild) {
      return new Immutable(pParent, pChild);
    }

    private static final class Mutable extends ThreatTypeContains.Match {
      Mutable(final CompositeThreatType pParent, final AbstractThreatType pChild) {
        super(pParent, pChild);
      }

      @Override
      public boolean isMutable() {
        return true;
      }
    }

    private static final class Immutable extends ThreatTypeContains.Match {
      Immutable(final CompositeThreatType pParent, final AbstractThreatType pChild) {
        super(pParent, pChild);
      }

      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }

  /**
   * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.ThreatTypeContains pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see ThreatTypeContains
   * 
   */
  public static class Matcher extends BaseMatcher<ThreatTypeContains.Match> {
    /**
     * These indexes must agree with the parameter order in Match and in GeneratedPQuery's
     * parameter list.
     */
    private static final int POSITION_PARENT = 0;

    private static final int POSITION_CHILD = 1;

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
      // An existing matcher is reused from the engine, so repeated calls on one engine share one
      // incrementally kept match set.
      if (matcher == null) {
          matcher = engine.getMatcher(querySpecification());
          
      }
      return matcher;
    }

    /**
     * The matcher is built directly, without asking any engine, so each call yields a separate
     * instance.
     */
    public static Matcher create() {
      return new Matcher();
    }

    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);

    private Matcher() {
      super(querySpecification());
    }

    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pParent the fixed value of pattern parameter parent, or null if not bound.
     * @param pChild the fixed value of pattern parameter child, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<Match> getAllMatches(final CompositeThreatType pParent,
        final AbstractThreatType pChild) {
      // Results are collected into a set, so matches that are equal by Match.equals appear once. A
      // null argument leaves that parameter unbound.
      return rawStreamAllMatches(new Object[]{pParent, pChild}).collect(Collectors.toSet());
    }

    /**
     * Returns a stream of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pParent the fixed value of pattern parameter parent, or null if not bound.
     * @param pChild the fixed value of pattern parameter child, or null if not bound.
     * @return a stream of matches represented as a Match object.
     * 
     */
    public Stream<Match> streamAllMatches(final CompositeThreatType pParent,
        final AbstractThreatType pChild) {
      return rawStreamAllMatches(new Object[]{pParent, pChild});
    }

    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pParent the fixed value of pattern parameter parent, or null if not bound.
     * @param pChild the fixed value of pattern parameter child, or null if not bound.
     * @return a match represented as a Match object, or an empty Optional if no match is found.
     * 
     */
    public Optional<Match> getOneArbitraryMatch(final CompositeThreatType pParent,
        final AbstractThreatType pChild) {
      // No match gives an empty Optional, never null.
      return rawGetOneArbitraryMatch(new Object[]{pParent, pChild});
    }

    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pParent the fixed value of pattern parameter parent, or null if not bound.
     * @param pChild the fixed value of pattern parameter child, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final CompositeThreatType pParent, final AbstractThreatType pChild) {
      return rawHasMatch(new Object[]{pParent, pChild});
    }

    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pParent the fixed value of pattern parameter parent, or null if not bound.
     * @param pChild the fixed value of pattern parameter child, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final CompositeThreatType pParent, final AbstractThreatType pChild) {
      return rawCountMatches(new Object[]{pParent, pChild});
    }

    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pParent the fixed value of pattern parameter parent, or null if not bound.
     * @param pChild the fixed value of pattern parameter child, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final CompositeThreatType pParent,
        final AbstractThreatType pChild, final Consumer<? super Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pParent, pChild}, processor);
    }

    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pParent the fixed value of pattern parameter parent, or null if not bound.
     * @param pChild the fixed value of pattern parameter child, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public Match newMatch(final CompositeThreatType pParent, final AbstractThreatType pChild) {
      return Match.newMatch(pParent, pChild);
    }

    /**
     * Retrieve the set of values that occur in matches for parent.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Stream<CompositeThreatType> rawStreamAllValuesOfparent(final Object[] parameters) {
      // Values are cast to the parent type. The engine only supplies values that meet the
      // pattern's type constraints.
      return rawStreamAllValues(POSITION_PARENT, parameters).map(CompositeThreatType.class::cast);
    }

    /**
     * Retrieve the set of values that occur in matches for parent.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<CompositeThreatType> getAllValuesOfparent() {
      // emptyArray() leaves both parameters unbound, so every parent that occurs in any match is
      // returned.
      return rawStreamAllValuesOfparent(emptyArray()).collect(Collectors.toSet());
    }

    /**
     * Retrieve the set of values that occur in matches for parent.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<CompositeThreatType> streamAllValuesOfparent() {
      return rawStreamAllValuesOfparent(emptyArray());
    }

    /**
     * Retrieve the set of values that occur in matches for parent.
     * @param partialMatch a partial match to filter the results
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<CompositeThreatType> streamAllValuesOfparent(final Match partialMatch) {
      // The partial match must not be null. Its null fields act as unbound parameters.
      return rawStreamAllValuesOfparent(partialMatch.toArray());
    }

    /**
     * Retrieve the set of values that occur in matches for parent.
     * @param pChild the fixed value of pattern parameter child, or null if not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<CompositeThreatType> streamAllValuesOfparent(final AbstractThreatType pChild) {
      // Parent's slot is null so it stays unbound, and only the child is fixed.
      return rawStreamAllValuesOfparent(new Object[]{null, pChild});
    }

    /**
     * Retrieve the set of values that occur in matches for parent.
     * @param partialMatch a partial match to filter the results
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<CompositeThreatType> getAllValuesOfparent(final Match partialMatch) {
      return rawStreamAllValuesOfparent(partialMatch.toArray()).collect(Collectors.toSet());
    }

    /**
     * Retrieve the set of values that occur in matches for parent.
     * @param pChild the fixed value of pattern parameter child, or null if not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<CompositeThreatType> getAllValuesOfparent(final AbstractThreatType pChild) {
      return rawStreamAllValuesOfparent(new Object[]{null, pChild}).collect(Collectors.toSet());
    }

    /**
     * Retrieve the set of values that occur in matches for child.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Stream<AbstractThreatType> rawStreamAllValuesOfchild(final Object[] parameters) {
      return rawStreamAllValues(POSITION_CHILD, parameters).map(AbstractThreatType.class::cast);
    }

    /**
     * Retrieve the set of values that occur in matches for child.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<AbstractThreatType> getAllValuesOfchild() {
      return rawStreamAllValuesOfchild(emptyArray()).collect(Collectors.toSet());
    }

    /**
     * Retrieve the set of values that occur in matches for child.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<AbstractThreatType> streamAllValuesOfchild() {
      return rawStreamAllValuesOfchild(emptyArray());
    }

    /**
     * Retrieve the set of values that occur in matches for child.
     * @param partialMatch a partial match to filter the results
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<AbstractThreatType> streamAllValuesOfchild(final Match partialMatch) {
      return rawStreamAllValuesOfchild(partialMatch.toArray());
    }

    /**
     * Retrieve the set of values that occur in matches for child.
     * @param pParent the fixed value of pattern parameter parent, or null if not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Stream<AbstractThreatType> streamAllValuesOfchild(final CompositeThreatType pParent) {
      // Child's slot is null so it stays unbound, and only the parent is fixed.
      return rawStreamAllValuesOfchild(new Object[]{pParent, null});
    }

    /**
     * Retrieve the set of values that occur in matches for child.
     * @param partialMatch a partial match to filter the results
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<AbstractThreatType> getAllValuesOfchild(final Match partialMatch) {
      return rawStreamAllValuesOfchild(partialMatch.toArray()).collect(Collectors.toSet());
    }

    /**
     * Retrieve the set of values that occur in matches for child.
     * @param pParent the fixed value of pattern parameter parent, or null if not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<AbstractThreatType> getAllValuesOfchild(final CompositeThreatType pParent) {
      return rawStreamAllValuesOfchild(new Object[]{pParent, null}).collect(Collectors.toSet());
    }

    /**
     * A tuple whose elements have the wrong types is logged and turned into null rather than
     * throwing. Callers of this conversion must allow for a null match.
     */
    @Override
    protected ThreatTypeContains.Match tupleToMatch(final Tuple t) {
      try {
          return ThreatTypeContains.Match.newMatch((CompositeThreatType) t.get(POSITION_PARENT), (AbstractThreatType) t.get(POSITION_CHILD));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }

    @Override
    protected ThreatTypeContains.Match arrayToMatch(final Object[] match) {
      try {
          return ThreatTypeContains.Match.newMatch((CompositeThreatType) match[POSITION_PARENT], (AbstractThreatType) match[POSITION_CHILD]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }

    /**
     * This works like arrayToMatch but yields a match whose fields may be set afterwards.
     */
    @Override
    protected ThreatTypeContains.Match arrayToMatchMutable(final Object[] match) {
      try {
          return ThreatTypeContains.Match.newMutableMatch((CompositeThreatType) match[POSITION_PARENT], (AbstractThreatType) match[POSITION_CHILD]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }

    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<ThreatTypeContains.Matcher> querySpecification() {
      return ThreatTypeContains.instance();
    }
  }

  /**
   * The only instance is the one held by LazyHolder. Callers reach it through instance().
   */
  private ThreatTypeContains() {
    super(GeneratedPQuery.INSTANCE);
  }

  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static ThreatTypeContains instance() {
    // The holder class is loaded on first use. A failure while building the specification arrives
    // as ExceptionInInitializerError and is rethrown in processed form.
    try{
        return ThreatTypeContains.LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }

  @Override
  protected ThreatTypeContains.Matcher instantiate(final ViatraQueryEngine engine) {
    return ThreatTypeContains.Matcher.on(engine);
  }

  @Override
  public ThreatTypeContains.Matcher instantiate() {
    return ThreatTypeContains.Matcher.create();
  }

  @Override
  public ThreatTypeContains.Match newEmptyMatch() {
    return ThreatTypeContains.Match.newEmptyMatch();
  }

  @Override
  public ThreatTypeContains.Match newMatch(final Object... parameters) {
    // At least two elements are needed, parent first. Unlike arrayToMatch, a wrong type here
    // throws ClassCastException to the caller instead of being logged.
    return ThreatTypeContains.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.CompositeThreatType) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.AbstractThreatType) parameters[1]);
  }

  /**
   * This class loads only when instance() is first called, which delays building the query until
   * it is needed.
   */
  private static class LazyHolder {
    private static final ThreatTypeContains INSTANCE = new ThreatTypeContains();

    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     *
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();

    /**
     * This runs while STATIC_INITIALIZER is being set, which happens after INSTANCE because of the
     * declaration order. Moving the fields would make it run on a null INSTANCE.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }

  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * The query structure is held once per class load and shared by the one specification
     * instance.
     */
    private static final ThreatTypeContains.GeneratedPQuery INSTANCE = new GeneratedPQuery();

    /**
     * An EClassTransitiveInstancesKey also admits instances of subclasses. INOUT lets the
     * parameter be either bound by the caller or produced by the query.
     */
    private final PParameter parameter_parent = new PParameter("parent", "be.kuleuven.cs.distrinet.sparta.spartamodel.CompositeThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "CompositeThreatType")), PParameterDirection.INOUT);

    private final PParameter parameter_child = new PParameter("child", "be.kuleuven.cs.distrinet.sparta.spartamodel.AbstractThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")), PParameterDirection.INOUT);

    /**
     * This list order defines the tuple positions that POSITION_PARENT and POSITION_CHILD read.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_parent, parameter_child);

    /**
     * This helper query matches one direct subThreatTypes step from p0 to p1. The transitive
     * closure in the main body repeats it. EMBEDDED visibility keeps it from being used as a query
     * on its own.
     */
    private class Embedded_1_CompositeThreatType_subThreatTypes extends BaseGeneratedEMFPQuery {
      private final PParameter parameter_p0 = new PParameter("p0", "be.kuleuven.cs.distrinet.sparta.spartamodel.CompositeThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "CompositeThreatType")), PParameterDirection.INOUT);

      private final PParameter parameter_p1 = new PParameter("p1", "be.kuleuven.cs.distrinet.sparta.spartamodel.AbstractThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")), PParameterDirection.INOUT);

      private final List<PParameter> embeddedParameters = Arrays.asList(parameter_p0, parameter_p1);

      public Embedded_1_CompositeThreatType_subThreatTypes() {
        super(PVisibility.EMBEDDED);
      }

      @Override
      public String getFullyQualifiedName() {
        // The name is the outer query's name plus a suffix, so it stays unique per enclosing
        // query.
        return new StringBuilder().append(GeneratedPQuery.this.getFullyQualifiedName()).append("$").append("Embedded_1_CompositeThreatType_subThreatTypes").toString();
      }

      @Override
      public List<PParameter> getParameters() {
        return embeddedParameters;
      }

      @Override
      public Set<PBody> doGetContainedBodies() {
        PBody body = new PBody(this);
        PVariable var_p0 = body.getOrCreateVariableByName("p0");
        PVariable var_p1 = body.getOrCreateVariableByName("p1");
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_p0, parameter_p0),
           new ExportedParameter(body, var_p1, parameter_p1)
        ));
        // CompositeThreatType.subThreatTypes(p0, p1)
        new TypeConstraint(body, Tuples.flatTupleOf(var_p0), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "CompositeThreatType")));
        // The feature's target gets its own variable and is tied to p1 by the Equality below,
        // instead of being constrained on p1 directly.
        PVariable var_subThreatTypes = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_p0, var_subThreatTypes), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "CompositeThreatType", "subThreatTypes")));
        // The target must be an AbstractThreatType, the same type declared for p1.
        new TypeConstraint(body, Tuples.flatTupleOf(var_subThreatTypes), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
        // This unifies the feature target with the exported parameter p1.
        new Equality(body, var_subThreatTypes, var_p1);
        return Collections.<PBody>singleton(body);
      }
    }

    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }

    @Override
    public String getFullyQualifiedName() {
      return "be.kuleuven.cs.distrinet.sparta.queries.ThreatTypeContains";
    }

    @Override
    public List<String> getParameterNames() {
      // The names and their order must match the parameters list and Match.parameterNames.
      return Arrays.asList("parent","child");
    }

    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }

    @Override
    public Set<PBody> doGetContainedBodies() {
      // No backend is chosen here, so the engine's default applies.
      setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
      Set<PBody> bodies = new LinkedHashSet<>();
      PBody body = new PBody(this);
      PVariable var_parent = body.getOrCreateVariableByName("parent");
      PVariable var_child = body.getOrCreateVariableByName("child");
      // Both ends are typed before the closure is added. Parent must be a CompositeThreatType,
      // because only that type owns subThreatTypes. Child may be any AbstractThreatType.
      new TypeConstraint(body, Tuples.flatTupleOf(var_parent), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "CompositeThreatType")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_child), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "AbstractThreatType")));
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_parent, parameter_parent),
         new ExportedParameter(body, var_child, parameter_child)
      ));
      // transitive closure of CompositeThreatType.subThreatTypes(parent, child)
      new BinaryTransitiveClosure(body, Tuples.flatTupleOf(var_parent, var_child), new Embedded_1_CompositeThreatType_subThreatTypes());
      // There is one body, so a pair matches exactly when child is reached from parent by one or
      // more subThreatTypes steps. A type reaches itself only through a cycle in the model.
      bodies.add(body);
      return bodies;
    }
  }
}
