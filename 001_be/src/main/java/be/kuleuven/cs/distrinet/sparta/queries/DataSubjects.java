package be.kuleuven.cs.distrinet.sparta.queries;

import be.kuleuven.cs.distrinet.sparta.spartamodel.DataSubjectType;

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
 */
@SuppressWarnings("all")
public final class DataSubjects extends BaseGeneratedEMFQuerySpecification<DataSubjects.Matcher> {
	/**
	 * Pattern-specific match representation of the be.kuleuven.cs.distrinet.sparta.queries.dataSubjects pattern,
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
		/**
		 * Null means the parameter is unbound. This is how a partial match leaves ds free when it
		 * is used as matcher input.
		 */
		private DataSubjectType fDs;
		
		private static List<String> parameterNames = makeImmutableList("ds");
		
		/**
		 * Only the Mutable and Immutable subclasses call this, so whether a match can be changed
		 * is fixed when it is created.
		 */
		private Match(final DataSubjectType pDs) {
			this.fDs = pDs;
		}
		
		@Override
		public Object get(final String parameterName) {
			// An unknown name gives null, the same result as an unbound ds, so callers cannot tell
			// the two apart.
			switch(parameterName) {
				case "ds": return this.fDs;
				default: return null;
			}
		}
		
		@Override
		public Object get(final int index) {
			switch(index) {
				case 0: return this.fDs;
				default: return null;
			}
		}
		
		public DataSubjectType getDs() {
			return this.fDs;
		}
		
		@Override
		public boolean set(final String parameterName, final Object newValue) {
			// Immutable matches, which include every match the matcher builds from results, reject
			// changes here before the name is checked.
			if (!isMutable()) throw new java.lang.UnsupportedOperationException();
			if ("ds".equals(parameterName) ) {
				// A value that is not a DataSubjectType throws ClassCastException and leaves fDs
				// unchanged.
				this.fDs = (be.kuleuven.cs.distrinet.sparta.spartamodel.DataSubjectType) newValue;
				return true;
			}
			// An unknown name is reported by the return value and does not throw.
			return false;
		}
		
		public void setDs(final DataSubjectType pDs) {
			if (!isMutable()) throw new java.lang.UnsupportedOperationException();
			this.fDs = pDs;
		}
		
		@Override
		public String patternName() {
			return "be.kuleuven.cs.distrinet.sparta.queries.dataSubjects";
		}
		
		@Override
		public List<String> parameterNames() {
			return Match.parameterNames;
		}
		
		@Override
		public Object[] toArray() {
			return new Object[]{fDs};
		}
		
		@Override
		public Match toImmutable() {
			// A mutable match is copied into a new Immutable snapshot, so a later setDs on the
			// original does not change the copy.
			return isMutable() ? newMatch(fDs) : this;
		}
		
		@Override
		public String prettyPrint() {
			StringBuilder result = new StringBuilder();
			result.append("\"ds\"=" + prettyPrintValue(fDs));
			return result.toString();
		}
		
		@Override
		public int hashCode() {
			// The hash and equality use only fDs, so a Mutable and an Immutable with the same ds
			// are equal. Changing a mutable match while it sits in a hash-based collection changes
			// its hash.
			return Objects.hash(fDs);
		}
		
		@Override
		public boolean equals(final Object obj) {
			if (this == obj)
				return true;
			if (obj == null) {
				return false;
			}
			// Covers both subclasses, so mutability plays no part in equality.
			if ((obj instanceof Match)) {
				Match other = (Match) obj;
				return Objects.equals(fDs, other.fDs);
			} else {
				// this should be infrequent
				if (!(obj instanceof IPatternMatch)) {
					return false;
				}
				// Other IPatternMatch implementations are equal only if they have the same
				// specification and the same parameter values in the same order.
				IPatternMatch otherSig = (IPatternMatch) obj;
				return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
			}
		}
		
		@Override
		public DataSubjects specification() {
			return DataSubjects.instance();
		}
		
		/**
		 * Returns an empty, mutable match.
		 * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
		 * 
		 * @return the empty match.
		 * 
		 */
		public static Match newEmptyMatch() {
			// Every parameter starts unbound, so passing this match as input unchanged matches
			// everything.
			return new Mutable(null);
		}
		
		/**
		 * Returns a mutable (partial) match.
		 * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
		 * 
		 * @param pDs the fixed value of pattern parameter ds, or null if not bound.
		 * @return the new, mutable (partial) match object.
		 * 
		 */
		public static Match newMutableMatch(final DataSubjectType pDs) {
			return new Mutable(pDs);
		}
		
		/**
		 * Returns a new (partial) match.
		 * This can be used e.g. to call the matcher with a partial match.
		 * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
		 * @param pDs the fixed value of pattern parameter ds, or null if not bound.
		 * @return the (partial) match object.
		 * 
		 */
		public static Match newMatch(final DataSubjectType pDs) {
			return new Immutable(pDs);
		}
		
		private static final class Mutable extends Match {
			Mutable(final DataSubjectType pDs) {
				super(pDs);
			}
			
			@Override
			public boolean isMutable() {
				return true;
			}
		}
		
		private static final class Immutable extends Match {
			Immutable(final DataSubjectType pDs) {
				super(pDs);
			}
			
			@Override
			public boolean isMutable() {
				return false;
			}
		}
	}
	
	/**
	 * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.dataSubjects pattern,
	 * providing pattern-specific query methods.
	 * 
	 * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
	 * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
	 * 
	 * <p>Matches of the pattern will be represented as {@link Match}.
	 * 
	 * @see Match
	 * @see DataSubjects
	 * 
	 */
	public static class Matcher extends BaseMatcher<Match> {
		/**
		 * Initializes the pattern matcher within an existing VIATRA Query engine.
		 * If the pattern matcher is already constructed in the engine, only a light-weight reference is stored.
		 * @throws IllegalArgumentException if the parameter is null
		 * @param engine the existing VIATRA Query engine in which this matcher will be created.
		
		 * @noreference This method is called by the framework.
		 * 
		 */
		public static Matcher on(final ViatraQueryEngine engine) {
			// check if matcher already exists
			Matcher matcher = engine.getExistingMatcher(querySpecification());
			// The engine caches one matcher per specification. getMatcher builds and registers one
			// only when none exists yet.
			if (matcher == null) {
				matcher = engine.getMatcher(querySpecification());
			}
			return matcher;
		}
		
		/**
		 * @noreference This method is called by the framework.
		
		
		 * <p>Use {@link #on(ViatraQueryEngine)} 
		 * 
		 */
		public static Matcher create() {
			// Bypasses the engine, so the result is not registered or shared. Engine users should
			// call on(engine).
			return  new Matcher();
		}
		
		/**
		 * Index of ds in result tuples and arrays. This relies on ds being the first entry of
		 * GeneratedPQuery's parameter list.
		 */
		private static final int POSITION_DS = 0;
		
		private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
		
		/**
		 * Creates a matcher for this query specification.
		 * <p>Use {@link #on(ViatraQueryEngine)} 
		 * @noreference This constructor is called by the framework.
		 * 
		 */
		private Matcher() {
			super(querySpecification());
		}
		
		/**
		 * Returns all matches of the pattern.
		 * <p>Fields of the obtained matches will be set to fixed values of the input parameters given as non-null.
		 * Each input parameter that is not assigned to a fixed value is considered to have a range of allowed values.
		 * <p>IMPORTANT: the returned matches will still be parts of the result set of the pattern matcher.
		 * Thus, they will be live, i.e. they are automatically updated during model manipulation, and they must NOT be modified.
		 * @param pDs the fixed value of pattern parameter ds, or null if not bound.
		 * @return matches represented as a Match object.
		 * 
		 */
		public Collection<Match> getAllMatches(final DataSubjectType pDs) {
			// Collecting into a set merges matches that are equal by value.
			return rawStreamAllMatches(new Object[]{pDs}).collect(Collectors.toSet());
		}
		
		/**
		 * Returns matches of the pattern.
		 * <p>Fields of the obtained matches will be set to fixed values of the input parameters given as non-null.
		 * Each input parameter that is not assigned to a fixed value is considered to have a range of allowed values.
		 * <p>IMPORTANT: the returned matches will still be parts of the result set of the pattern matcher.
		 * Thus, they will be live, i.e. they are automatically updated during model manipulation, and they must NOT be modified.
		 * @param pDs the fixed value of pattern parameter ds, or null if not bound.
		 * @return a stream of matches represented as a Match object.
		 * 
		 */
		public Stream<Match> streamAllMatches(final DataSubjectType pDs) {
			return rawStreamAllMatches(new Object[]{pDs});
		}
		
		/**
		 * Returns an arbitrarily chosen match of the pattern.
		 * Neither determinism nor randomness of selection is guaranteed, but
		 * a repeated call with the same parameter in most cases will return the same match.
		 * <p>IMPORTANT: the returned match will still be part of the result set of the pattern matcher.
		 * Thus, it will be live, i.e. it is automatically updated during model manipulation, and it must NOT be modified.
		 * @param pDs the fixed value of pattern parameter ds, or null if not bound.
		 * @return an Optional with a match represented as a Match object, or empty if no match is found.
		 * 
		 */
		public Optional<Match> getOneArbitraryMatch(final DataSubjectType pDs) {
			// Passing null leaves ds unbound, so this returns any DataSubjectType match, or empty
			// if none exists.
			return rawGetOneArbitraryMatch(new Object[]{pDs});
		}
		
		/**
		 * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
		 * under any possible substitution of the unspecified parameters (if any).
		 * @param pDs the fixed value of pattern parameter ds, or null if not bound.
		 * @return true if the input is a valid (partial) match of the pattern.
		 * 
		 */
		public boolean hasMatch(final DataSubjectType pDs) {
			// With null this is true exactly when the model holds at least one DataSubjectType
			// instance.
			return rawHasMatch(new Object[]{pDs});
		}
		
		/**
		 * Returns the number of all matches of the pattern.
		 * <p>Fields of the obtained matches will be set to fixed values of the input parameters given as non-null.
		 * Each input parameter that is not assigned to a fixed value is considered to have a range of allowed values.
		 * @param pDs the fixed value of pattern parameter ds, or null if not bound.
		 * @return the number of pattern matches found.
		 * 
		 */
		public int countMatches(final DataSubjectType pDs) {
			return rawCountMatches(new Object[]{pDs});
		}
		
		/**
		 * Executes the given processor on an arbitrarily chosen match of the pattern.
		 * Neither determinism nor randomness of selection is guaranteed, but
		 * a repeated call with the same parameter in most cases will return the same match.
		 * <p>IMPORTANT: the provided match will still be part of the result set of the pattern matcher.
		 * Thus, it will be live, i.e. it is automatically updated during model manipulation, and it must NOT be modified.
		 * @param pDs the fixed value of pattern parameter ds, or null if not bound.
		 * @param processor a function that will be submitted the match object arbitrarily chosen, if any.
		 * @return true if a match was found and processed.
		 * 
		 */
		public boolean forOneArbitraryMatch(final DataSubjectType pDs, final Consumer<? super Match> processor) {
			return rawForOneArbitraryMatch(new Object[]{pDs}, processor);
		}
		
		/**
		 * Returns a new (partial) match.
		 * This can be used e.g. to call the matcher with a partial match.
		 * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
		 * @param pDs the fixed value of pattern parameter ds, or null if not bound.
		 * @return the (partial) match object.
		 * 
		 */
		public Match newMatch(final DataSubjectType pDs) {
			return Match.newMatch(pDs);
		}
		
		/**
		 * Casts each value. This holds because the type constraint only admits DataSubjectType
		 * instances.
		 */
		protected Stream<DataSubjectType> rawStreamAllValuesOfds(final Object[] parameters) {
			return rawStreamAllValues(POSITION_DS, parameters).map(DataSubjectType.class::cast);
		}
		
		/**
		 * Retrieve the set of values that occur in matches for ds.
		 * @return the Set of all values, or an empty set if there are no matches.
		 * 
		 */
		public Set<DataSubjectType> getAllValuesOfds() {
			// emptyArray() binds no parameter, so every value of ds is collected, with duplicates
			// merged.
			return rawStreamAllValuesOfds(emptyArray()).collect(Collectors.toSet());
		}
		
		/**
		 * Retrieve the set of values that occur in matches for ds.
		 * <p>IMPORTANT: the returned stream will still be backed by the result set of the pattern matcher.
		 * Thus, it will be live, i.e. it is automatically updated during model manipulation, and it must NOT be modified.
		 * @return a stream of values, possibly containing duplicates.
		 * 
		 */
		public Stream<DataSubjectType> streamAllValuesOfds() {
			return rawStreamAllValuesOfds(emptyArray());
		}
		
		@Override
		protected Match tupleToMatch(final Tuple t) {
			// A typing error is logged and the caller receives null in place of a match.
			try {
				return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataSubjectType) t.get(POSITION_DS));
			} catch(ClassCastException e) {
				LOGGER.error("Element(s) in tuple not properly typed!",e);
				return null;
			}
		}
		
		@Override
		protected Match arrayToMatch(final Object[] match) {
			try {
				return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataSubjectType) match[POSITION_DS]);
			} catch(ClassCastException e) {
				LOGGER.error("Element(s) in array not properly typed!",e);
				return null;
			}
		}
		
		@Override
		protected Match arrayToMatchMutable(final Object[] match) {
			try {
				return Match.newMutableMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataSubjectType) match[POSITION_DS]);
			} catch(ClassCastException e) {
				LOGGER.error("Element(s) in array not properly typed!",e);
				return null;
			}
		}
		
		/**
		 * @return the singleton instance of the query specification of this pattern
		 * @noreference This method is called by the framework.
		 * 
		 */
		public static IQuerySpecification<Matcher> querySpecification() {
			return DataSubjects.instance();
		}
	}
	
	private DataSubjects() {
		// Referring to GeneratedPQuery.INSTANCE here is what loads and builds the query
		// definition.
		super(GeneratedPQuery.INSTANCE);
	}
	
	/**
	 * @return the singleton instance of the query specification
	 * @throws ViatraQueryException if the pattern definition could not be loaded
	 * 
	 */
	public static DataSubjects instance() {
		// The first access to LazyHolder runs its initializers. Only that first failure arrives as
		// ExceptionInInitializerError. Later accesses to a class whose initialization failed raise
		// NoClassDefFoundError, which this catch does not intercept.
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
		// Expects at least one argument of type DataSubjectType. An empty array throws
		// ArrayIndexOutOfBoundsException and a wrong type throws ClassCastException.
		return Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.DataSubjectType) parameters[0]);
	}
	
	/**
	 * Inner class allowing the singleton instance of {@link DataSubjects} to be created 
	 * 		<b>not</b> at the class load time of the outer class, 
	 * 		but rather at the first call to {@link DataSubjects#instance()}.
	 * 
	 */
	private static class LazyHolder {
		/**
		 * Static initializers run in textual order, so INSTANCE must stay above
		 * STATIC_INITIALIZER. Otherwise ensureInitialized would see a null INSTANCE.
		 */
		private static final DataSubjects INSTANCE = new DataSubjects();
		
		private static final Object STATIC_INITIALIZER = ensureInitialized();
		
		public static Object ensureInitialized() {
			INSTANCE.ensureInitializedInternal();
			// The returned value is never used. It exists so the call can serve as a field
			// initializer.
			return null;
		}
	}
	
	private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
		private static final GeneratedPQuery INSTANCE = new GeneratedPQuery();
		
		/**
		 * INOUT lets callers bind ds or leave it free. The transitive key also admits instances of
		 * subclasses of DataSubjectType.
		 */
		private final PParameter parameter_ds = new PParameter("ds", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataSubjectType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataSubjectType")), PParameterDirection.INOUT);
		
		/**
		 * The order of this list defines the parameter positions that POSITION_DS and the Match
		 * index accessors depend on.
		 */
		private final List<PParameter> parameters = Arrays.asList(parameter_ds);
		
		private GeneratedPQuery() {
			super(PVisibility.PUBLIC);
		}
		
		@Override
		public String getFullyQualifiedName() {
			return "be.kuleuven.cs.distrinet.sparta.queries.dataSubjects";
		}
		
		@Override
		public List<String> getParameterNames() {
			// Must list the names in the same order as the parameters.
			return Arrays.asList("ds");
		}
		
		@Override
		public List<PParameter> getParameters() {
			return parameters;
		}
		
		
		@Override
		public Set<PBody> doGetContainedBodies() {
			// No backend is named, so the engine's default evaluation backend is used.
			setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
			// A LinkedHashSet keeps bodies in the order they are added.
			Set<PBody> bodies = new LinkedHashSet<>();
			{
				// The single body matches every instance of DataSubjectType in the model,
				// including subclass instances.
				PBody body = new PBody(this);
				PVariable var_ds = body.getOrCreateVariableByName("ds");
				new TypeConstraint(body, Tuples.flatTupleOf(var_ds), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataSubjectType")));
				
				body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
					new ExportedParameter(body, var_ds, parameter_ds)
				));
				new TypeConstraint(body, Tuples.flatTupleOf(var_ds), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataSubjectType")));
				bodies.add(body);
			}
			return bodies;
		}
	}
	
}
