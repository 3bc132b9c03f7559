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

public final class ExternalEntityThroughExternalEntityComm
        extends BaseGeneratedEMFQuerySpecification<ExternalEntityThroughExternalEntityComm.Matcher> {
    /**
     * Pattern-specific match representation of the
     * be.kuleuven.cs.distrinet.sparta.queries.externalEntityThroughExternalEntityComm pattern,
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
     */
    public abstract static class Match extends BasePatternMatch {
        private ExternalEntity fThreatened;

        private ExternalEntity fP2;

        private DataFlow fDf;

        private ThreatType fT;

        /**
         * Same order as the constructor arguments, toArray and the Matcher POSITION constants.
         * get(int) and parameterNames() depend on this order agreeing.
         */
        private static List<String> parameterNames = makeImmutableList("threatened", "p2", "df", "t");

        private Match(final ExternalEntity pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
            this.fThreatened = pThreatened;
            this.fP2 = pP2;
            this.fDf = pDf;
            this.fT = pT;
        }

        @Override
        public Object get(final String parameterName) {
            // An unknown name returns null, which cannot be told apart from an unbound parameter.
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
            // An index outside 0 to 3 returns null rather than throwing.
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

        public ExternalEntity getP2() {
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
            // Immutable matches, such as those returned by the matcher, always reject changes.
            if (!isMutable()) throw new java.lang.UnsupportedOperationException();
            if ("threatened".equals(parameterName) ) {
                // A value of the wrong type throws ClassCastException before the field is
                // assigned, so the match is left unchanged.
                this.fThreatened = (ExternalEntity) newValue;
                return true;
            }
            if ("p2".equals(parameterName) ) {
                this.fP2 = (ExternalEntity) newValue;
                return true;
            }
            if ("df".equals(parameterName) ) {
                this.fDf = (DataFlow) newValue;
                return true;
            }
            if ("t".equals(parameterName) ) {
                this.fT = (ThreatType) newValue;
                return true;
            }
            // An unknown parameter name changes nothing and is reported by returning false.
            return false;
        }

        public void setThreatened(final ExternalEntity pThreatened) {
            // Same mutability rule as set(String, Object). Only matches built through
            // newEmptyMatch or newMutableMatch accept this.
            if (!isMutable()) throw new java.lang.UnsupportedOperationException();
            this.fThreatened = pThreatened;
        }

        public void setP2(final ExternalEntity pP2) {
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
            return "be.kuleuven.cs.distrinet.sparta.queries.externalEntityThroughExternalEntityComm";
        }

        @Override
        public List<String> parameterNames() {
            return ExternalEntityThroughExternalEntityComm.Match.parameterNames;
        }

        @Override
        public Object[] toArray() {
            return new Object[]{fThreatened, fP2, fDf, fT};
        }

        @Override
        public ExternalEntityThroughExternalEntityComm.Match toImmutable() {
            // A mutable match is copied into a new immutable one, so later setter calls do not
            // affect the returned match. An immutable match is returned as is.
            return isMutable() ? newMatch(fThreatened, fP2, fDf, fT) : this;
        }

        @Override
        public String prettyPrint() {
            StringBuilder result = new StringBuilder();
            // Fields are printed in parameter order, and the last one has no trailing separator.
            result.append("\"threatened\"=" + prettyPrintValue(fThreatened) + ", ");
            result.append("\"p2\"=" + prettyPrintValue(fP2) + ", ");
            result.append("\"df\"=" + prettyPrintValue(fDf) + ", ");
            result.append("\"t\"=" + prettyPrintValue(fT));
            return result.toString();
        }

        @Override
        public int hashCode() {
            // The hash covers all four fields, like equals. Changing a mutable match after placing
            // it in a hash-based collection leaves it under a stale hash, so it can no longer be
            // found there.
            return Objects.hash(fThreatened, fP2, fDf, fT);
        }

        @Override
        public boolean equals(final Object obj) {
            if (this == obj)
                return true;
            if (obj == null) {
                return false;
            }
            // Mutable and Immutable instances with equal fields are equal, because both take this
            // branch.
            if ((obj instanceof ExternalEntityThroughExternalEntityComm.Match)) {
                ExternalEntityThroughExternalEntityComm.Match other = (ExternalEntityThroughExternalEntityComm.Match) obj;
                return Objects.equals(fThreatened, other.fThreatened) && Objects.equals(fP2, other.fP2) && Objects.equals(fDf, other.fDf) && Objects.equals(fT, other.fT);
            } else {
                // Another IPatternMatch type is equal only when it has the same specification and
                // element-wise equal values in the same order.
                if (!(obj instanceof IPatternMatch)) {
                    return false;
                }
                IPatternMatch otherSig  = (IPatternMatch) obj;
                return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
            }
        }

        @Override
        public ExternalEntityThroughExternalEntityComm specification() {
            return ExternalEntityThroughExternalEntityComm.instance();
        }

        /**
         * Returns an empty, mutable match.
         * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
         *
         * @return the empty match.
         */
        public static ExternalEntityThroughExternalEntityComm.Match newEmptyMatch() {
            // All four parameters are unbound. The match can be filled through the setters and
            // then passed to the matcher as a partial match.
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
        public static ExternalEntityThroughExternalEntityComm.Match newMutableMatch(final ExternalEntity pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
            // Null arguments stay unbound, and the result accepts setter calls.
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
        public static ExternalEntityThroughExternalEntityComm.Match newMatch(final ExternalEntity pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
            // The result rejects every setter with UnsupportedOperationException.
            return new Immutable(pThreatened, pP2, pDf, pT);
        }

        /**
         * The only subclass whose isMutable returns true, which is what unlocks the setters in
         * Match.
         */
        private static final class Mutable extends ExternalEntityThroughExternalEntityComm.Match {
            Mutable(final ExternalEntity pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
                super(pThreatened, pP2, pDf, pT);
            }

            @Override
            public boolean isMutable() {
                return true;
            }
        }

        /**
         * isMutable returns false, so every setter throws and toImmutable returns the instance
         * itself.
         */
        private static final class Immutable extends ExternalEntityThroughExternalEntityComm.Match {
            Immutable(final ExternalEntity pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
                super(pThreatened, pP2, pDf, pT);
            }

            @Override
            public boolean isMutable() {
                return false;
            }
        }
    }

    /**
     * Generated pattern matcher API of the be.kuleuven.cs.distrinet.sparta.queries.externalEntityThroughExternalEntityComm pattern,
     * providing pattern-specific query methods.
     *
     * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
     *
     * <p>Matches of the pattern will be represented as {@link Match}.
     *
     * <p>Original source:
     * <code><pre>
     * pattern externalEntityThroughExternalEntityComm(threatened : ExternalEntity, p2:
     *         ExternalEntity, df: DataFlow, t: ThreatType)
     * {
     * 	 find threatApplicable(threatened, t, "ExternalEntityThroughExternalEntity");
     * 	 find communication(threatened, df, p2);
     * 	 find containerDiff(threatened, p2);
     * } or {
     * 	 find threatApplicable(threatened, t, "ExternalEntityThroughExternalEntity*");
     * 	 find communication(p2, df, threatened);
     * 	 find containerDiff(threatened, p2);
     * }
     * </pre></code>
     *
     * @see Match
     * @see Matcher
     *
     */
    public static class Matcher extends BaseMatcher<ExternalEntityThroughExternalEntityComm.Match> {
        /**
         * These positions must follow the order of parameterNames, of Match.toArray and of the
         * parameters list in GeneratedPQuery. For example, POSITION_DF = 2 must pick the DataFlow
         * in every array and tuple. Reordering any one of them makes the casts below fail or
         * return the wrong fields.
         */
        private static final int POSITION_THREATENED = 0;

        private static final int POSITION_P2 = 1;

        private static final int POSITION_DF = 2;

        private static final int POSITION_T = 3;

        /**
         * Initializes the pattern matcher within an existing VIATRA Query engine.
         * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
         * @param engine the existing VIATRA Query engine in which this matcher will be created.
         *
         */
        public static ExternalEntityThroughExternalEntityComm.Matcher on(final ViatraQueryEngine engine) {
            // check if matcher already exists
            ExternalEntityThroughExternalEntityComm.Matcher matcher = engine.getExistingMatcher(querySpecification());
            // Reuses a matcher that is already registered in the engine. Only when none exists
            // does getMatcher create and register one, so repeated calls share one matcher per
            // engine.
            if (matcher == null) {
                matcher = engine.getMatcher(querySpecification());
            }
            return matcher;
        }

        /**
         * Creates a new pattern matcher instance that is not registered in any engine.
         * @noreference This method is for internal matcher creation only.
         */
        public static ExternalEntityThroughExternalEntityComm.Matcher create() {
            // The result is not attached to any engine. on(engine) is the entry point that
            // registers the matcher.
            return new ExternalEntityThroughExternalEntityComm.Matcher();
        }

        private static final Logger LOGGER =ViatraQueryLoggingUtil.getLogger(ExternalEntityThroughExternalEntityComm.Matcher.class);

        /**
         * IMPLEMENTATION DETAIL - DO NOT USE THIS METHOD DIRECTLY
         */
        private Matcher() {
            super(querySpecification());
        }

        /**
         * @return the set of matches that fulfill the query with the given parameter values (null means unbound).
         */
        public Collection<ExternalEntityThroughExternalEntityComm.Match> getAllMatches(final ExternalEntity pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
            // In every query method, a null argument leaves that parameter unbound. Collecting
            // into a set merges equal matches.
            return rawStreamAllMatches(new Object[]{pThreatened, pP2, pDf, pT}).collect(Collectors.toSet());
        }

        /**
         * @return a stream of the matches that fulfill the query with the given parameter values (null means unbound).
         */
        public Stream<ExternalEntityThroughExternalEntityComm.Match> streamAllMatches(final ExternalEntity pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
            return rawStreamAllMatches(new Object[]{pThreatened, pP2, pDf, pT});
        }

        /**
         * @return a match that fulfills the query with the given parameter values, or {@link Optional#empty()} if none can be found.
         */
        public Optional<ExternalEntityThroughExternalEntityComm.Match> getOneArbitraryMatch(final ExternalEntity pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
            return rawGetOneArbitraryMatch(new Object[]{pThreatened, pP2, pDf, pT});
        }

        /**
         * @return true if the input is a valid (partial) match of the pattern.
         */
        public boolean hasMatch(final ExternalEntity pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
            return rawHasMatch(new Object[]{pThreatened, pP2, pDf, pT});
        }

        /**
         * @return the number of pattern matches found with the given parameter values.
         */
        public int countMatches(final ExternalEntity pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
            return rawCountMatches(new Object[]{pThreatened, pP2, pDf, pT});
        }

        /**
         * Executes the given processor on one arbitrary match of the pattern with the given parameter values.
         * @param processor the action that will process the selected match.
         * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
         */
        public boolean forOneArbitraryMatch(final ExternalEntity pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT, final Consumer<? super ExternalEntityThroughExternalEntityComm.Match> processor) {
            return rawForOneArbitraryMatch(new Object[]{pThreatened, pP2, pDf, pT}, processor);
        }

        /**
         * Returns a new (partial) match.
         * This can be used e.g. to call the matcher with a partial match.
         * <p>The returned match will be immutable.
         * @param pThreatened the fixed value of pattern parameter threatened, or null if not bound.
         * @param pP2 the fixed value of pattern parameter p2, or null if not bound.
         * @param pDf the fixed value of pattern parameter df, or null if not bound.
         * @param pT the fixed value of pattern parameter t, or null if not bound.
         * @return the (partial) match object.
         *
         */
        public ExternalEntityThroughExternalEntityComm.Match newMatch(final ExternalEntity pThreatened, final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
            return ExternalEntityThroughExternalEntityComm.Match.newMatch(pThreatened, pP2, pDf, pT);
        }

        /**
         * Retrieve the set of values that occur in matches for threatened.
         * @return the Set of all values or empty set if there are no matches
         */
        protected Stream<ExternalEntity> rawStreamAllValuesOfthreatened(final Object[] parameters) {
            return rawStreamAllValues(POSITION_THREATENED, parameters).map(ExternalEntity.class::cast);
        }

        /**
         * Retrieve the set of values that occur in matches for threatened.
         * @return the Set of all values or empty set if there are no matches
         */
        public Set<ExternalEntity> getAllValuesOfthreatened() {
            // emptyArray() leaves every parameter unbound, so this lists threatened over all
            // matches.
            return rawStreamAllValuesOfthreatened(emptyArray()).collect(Collectors.toSet());
        }

        /**
         * Retrieve the set of values that occur in matches for threatened.
         * @return the Set of all values or empty set if there are no matches
         */
        public Stream<ExternalEntity> streamAllValuesOfthreatened() {
            return rawStreamAllValuesOfthreatened(emptyArray());
        }

        /**
         * Retrieve the set of values that occur in matches for threatened.
         * @return the Set of all values or empty set if there are no matches
         */
        public Stream<ExternalEntity> streamAllValuesOfthreatened(final ExternalEntityThroughExternalEntityComm.Match partialMatch) {
            // Takes the bound values from the partial match, nulls included. A null partialMatch
            // throws NullPointerException.
            return rawStreamAllValuesOfthreatened(partialMatch.toArray());
        }

        /**
         * Retrieve the set of values that occur in matches for threatened.
         * @return the Set of all values or empty set if there are no matches
         */
        public Stream<ExternalEntity> streamAllValuesOfthreatened(final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
            // The slot of the parameter being listed is always passed as null, so it stays
            // unbound. The other three act as filters, and null leaves them unbound too.
            return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT});
        }

        /**
         * Retrieve the set of values that occur in matches for threatened.
         * @return the Set of all values or empty set if there are no matches
         */
        public Set<ExternalEntity> getAllValuesOfthreatened(final ExternalEntityThroughExternalEntityComm.Match partialMatch) {
            return rawStreamAllValuesOfthreatened(partialMatch.toArray()).collect(Collectors.toSet());
        }

        /**
         * Retrieve the set of values that occur in matches for threatened.
         * @return the Set of all values or empty set if there are no matches
         */
        public Set<ExternalEntity> getAllValuesOfthreatened(final ExternalEntity pP2, final DataFlow pDf, final ThreatType pT) {
            return rawStreamAllValuesOfthreatened(new Object[]{null, pP2, pDf, pT}).collect(Collectors.toSet());
        }

        /**
         * Retrieve the set of values that occur in matches for p2.
         * @return the Set of all values or empty set if there are no matches
         */
        protected Stream<ExternalEntity> rawStreamAllValuesOfp2(final Object[] parameters) {
            return rawStreamAllValues(POSITION_P2, parameters).map(ExternalEntity.class::cast);
        }

        /**
         * Retrieve the set of values that occur in matches for p2.
         * @return the Set of all values or empty set if there are no matches
         */
        public Set<ExternalEntity> getAllValuesOfp2() {
            return rawStreamAllValuesOfp2(emptyArray()).collect(Collectors.toSet());
        }

        /**
         * Retrieve the set of values that occur in matches for p2.
         * @return the Set of all values or empty set if there are no matches
         */
        public Stream<ExternalEntity> streamAllValuesOfp2() {
            return rawStreamAllValuesOfp2(emptyArray());
        }

        /**
         * Retrieve the set of values that occur in matches for p2.
         * @return the Set of all values or empty set if there are no matches
         */
        public Stream<ExternalEntity> streamAllValuesOfp2(final ExternalEntityThroughExternalEntityComm.Match partialMatch) {
            return rawStreamAllValuesOfp2(partialMatch.toArray());
        }

        /**
         * Retrieve the set of values that occur in matches for p2.
         * @return the Set of all values or empty set if there are no matches
         */
        public Stream<ExternalEntity> streamAllValuesOfp2(final ExternalEntity pThreatened, final DataFlow pDf, final ThreatType pT) {
            return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT});
        }

        /**
         * Retrieve the set of values that occur in matches for p2.
         * @return the Set of all values or empty set if there are no matches
         */
        public Set<ExternalEntity> getAllValuesOfp2(final ExternalEntityThroughExternalEntityComm.Match partialMatch) {
            return rawStreamAllValuesOfp2(partialMatch.toArray()).collect(Collectors.toSet());
        }

        /**
         * Retrieve the set of values that occur in matches for p2.
         * @return the Set of all values or empty set if there are no matches
         */
        public Set<ExternalEntity> getAllValuesOfp2(final ExternalEntity pThreatened, final DataFlow pDf, final ThreatType pT) {
            return rawStreamAllValuesOfp2(new Object[]{pThreatened, null, pDf, pT}).collect(Collectors.toSet());
        }

        /**
         * Retrieve the set of values that occur in matches for df.
         * @return the Set of all values or empty set if there are no matches
         */
        protected Stream<DataFlow> rawStreamAllValuesOfdf(final Object[] parameters) {
            return rawStreamAllValues(POSITION_DF, parameters).map(DataFlow.class::cast);
        }

        /**
         * Retrieve the set of values that occur in matches for df.
         * @return the Set of all values or empty set if there are no matches
         */
        public Set<DataFlow> getAllValuesOfdf() {
            return rawStreamAllValuesOfdf(emptyArray()).collect(Collectors.toSet());
        }

        /**
         * Retrieve the set of values that occur in matches for df.
         * @return the Set of all values or empty set if there are no matches
         */
        public Stream<DataFlow> streamAllValuesOfdf() {
            return rawStreamAllValuesOfdf(emptyArray());
        }

        /**
         * Retrieve the set of values that occur in matches for df.
         * @return the Set of all values or empty set if there are no matches
         */
        public Stream<DataFlow> streamAllValuesOfdf(final ExternalEntityThroughExternalEntityComm.Match partialMatch) {
            return rawStreamAllValuesOfdf(partialMatch.toArray());
        }

        /**
         * Retrieve the set of values that occur in matches for df.
         * @return the Set of all values or empty set if there are no matches
         */
        public Stream<DataFlow> streamAllValuesOfdf(final ExternalEntity pThreatened, final ExternalEntity pP2, final ThreatType pT) {
            return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT});
        }

        /**
         * Retrieve the set of values that occur in matches for df.
         * @return the Set of all values or empty set if there are no matches
         */
        public Set<DataFlow> getAllValuesOfdf(final ExternalEntityThroughExternalEntityComm.Match partialMatch) {
            return rawStreamAllValuesOfdf(partialMatch.toArray()).collect(Collectors.toSet());
        }

        /**
         * Retrieve the set of values that occur in matches for df.
         * @return the Set of all values or empty set if there are no matches
         */
        public Set<DataFlow> getAllValuesOfdf(final ExternalEntity pThreatened, final ExternalEntity pP2, final ThreatType pT) {
            return rawStreamAllValuesOfdf(new Object[]{pThreatened, pP2, null, pT}).collect(Collectors.toSet());
        }

        /**
         * Retrieve the set of values that occur in matches for t.
         * @return the Set of all values or empty set if there are no matches
         */
        protected Stream<ThreatType> rawStreamAllValuesOft(final Object[] parameters) {
            return rawStreamAllValues(POSITION_T, parameters).map(ThreatType.class::cast);
        }

        /**
         * Retrieve the set of values that occur in matches for t.
         * @return the Set of all values or empty set if there are no matches
         */
        public Set<ThreatType> getAllValuesOft() {
            return rawStreamAllValuesOft(emptyArray()).collect(Collectors.toSet());
        }

        /**
         * Retrieve the set of values that occur in matches for t.
         * @return the Set of all values or empty set if there are no matches
         */
        public Stream<ThreatType> streamAllValuesOft() {
            return rawStreamAllValuesOft(emptyArray());
        }

        /**
         * Retrieve the set of values that occur in matches for t.
         * @return the Set of all values or empty set if there are no matches
         */
        public Stream<ThreatType> streamAllValuesOft(final ExternalEntityThroughExternalEntityComm.Match partialMatch) {
            return rawStreamAllValuesOft(partialMatch.toArray());
        }

        /**
         * Retrieve the set of values that occur in matches for t.
         * @return the Set of all values or empty set if there are no matches
         */
        public Stream<ThreatType> streamAllValuesOft(final ExternalEntity pThreatened, final ExternalEntity pP2, final DataFlow pDf) {
            return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null});
        }

        /**
         * Retrieve the set of values that occur in matches for t.
         * @return the Set of all values or empty set if there are no matches
         */
        public Set<ThreatType> getAllValuesOft(final ExternalEntityThroughExternalEntityComm.Match partialMatch) {
            return rawStreamAllValuesOft(partialMatch.toArray()).collect(Collectors.toSet());
        }

        /**
         * Retrieve the set of values that occur in matches for t.
         * @return the Set of all values or empty set if there are no matches
         */
        public Set<ThreatType> getAllValuesOft(final ExternalEntity pThreatened, final ExternalEntity pP2, final DataFlow pDf) {
            return rawStreamAllValuesOft(new Object[]{pThreatened, pP2, pDf, null}).collect(Collectors.toSet());
        }

        @Override
        protected ExternalEntityThroughExternalEntityComm.Match tupleToMatch(final Tuple t) {
            try {
                // Tuple fields are read by the POSITION constants, so the tuple must use the same
                // parameter order as the pattern. A badly typed element is logged and null is
                // returned, so callers receive null rather than an exception.
                return ExternalEntityThroughExternalEntityComm.Match.newMatch((ExternalEntity) t.get(POSITION_THREATENED), (ExternalEntity) t.get(POSITION_P2), (DataFlow) t.get(POSITION_DF), (ThreatType) t.get(POSITION_T));
            } catch(ClassCastException e) {
                LOGGER.error("Element(s) in tuple not properly typed!",e);
                return null;
            }
        }

        @Override
        protected ExternalEntityThroughExternalEntityComm.Match arrayToMatch(final Object[] match) {
            try {
                // Same conversion as tupleToMatch, but from a raw array. The array needs at least
                // four elements, or an ArrayIndexOutOfBoundsException is thrown, which is not
                // caught here.
                return ExternalEntityThroughExternalEntityComm.Match.newMatch((ExternalEntity) match[POSITION_THREATENED], (ExternalEntity) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
            } catch(ClassCastException e) {
                LOGGER.error("Element(s) in array not properly typed!",e);
                return null;
            }
        }

        @Override
        protected ExternalEntityThroughExternalEntityComm.Match arrayToMatchMutable(final Object[] match) {
            try {
                // The mutable variant lets the caller fill or change fields afterwards, for
                // example to use the result as a partial match for a query.
                return ExternalEntityThroughExternalEntityComm.Match.newMutableMatch((ExternalEntity) match[POSITION_THREATENED], (ExternalEntity) match[POSITION_P2], (DataFlow) match[POSITION_DF], (ThreatType) match[POSITION_T]);
            } catch(ClassCastException e) {
                LOGGER.error("Element(s) in array not properly typed!",e);
                return null;
            }
        }

        /**
         * @return the singleton instance of the query specification of this pattern
         */
        public static IQuerySpecification<ExternalEntityThroughExternalEntityComm.Matcher> querySpecification() {
            return ExternalEntityThroughExternalEntityComm.instance();
        }
    }

    /**
     * Private, so the only instance is the one held by LazyHolder and returned by instance().
     */
    private ExternalEntityThroughExternalEntityComm() {
        super(GeneratedPQuery.INSTANCE);
    }

    /**
     * @return the singleton instance of the query specification
     */
    public static ExternalEntityThroughExternalEntityComm instance() {
        // The first call loads LazyHolder and builds the specification. A failure during that
        // build surfaces here as ExceptionInInitializerError and is rethrown in the form produced
        // by processInitializerError.
        try{
            return LazyHolder.INSTANCE;
        } catch (ExceptionInInitializerError err) {
            throw processInitializerError(err);
        }
    }

    @Override
    protected ExternalEntityThroughExternalEntityComm.Matcher instantiate(final ViatraQueryEngine engine) {
        // Goes through on(engine), so an existing matcher in that engine is reused instead of a
        // second one being built.
        return ExternalEntityThroughExternalEntityComm.Matcher.on(engine);
    }

    @Override
    public ExternalEntityThroughExternalEntityComm.Matcher instantiate() {
        // Builds a matcher that is not registered in any engine.
        return ExternalEntityThroughExternalEntityComm.Matcher.create();
    }

    @Override
    public ExternalEntityThroughExternalEntityComm.Match newEmptyMatch() {
        return ExternalEntityThroughExternalEntityComm.Match.newEmptyMatch();
    }

    @Override
    public ExternalEntityThroughExternalEntityComm.Match newMatch(final Object... parameters) {
        // Unlike arrayToMatch, a wrong element type here throws ClassCastException instead of
        // being logged. Fewer than four parameters throws ArrayIndexOutOfBoundsException.
        return ExternalEntityThroughExternalEntityComm.Match.newMatch((be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity) parameters[0], (be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity) parameters[1], (be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow) parameters[2], (be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType) parameters[3]);
    }

    /**
     * Inner class allowing the singleton instance of {@link ExternalEntityThroughExternalEntityComm} to be created
     *     <b>not</b> at the class load time of the outer class, but rather at the first call to {@link ExternalEntityThroughExternalEntityComm#instance()}.
     */
    private static class LazyHolder {
        private static final ExternalEntityThroughExternalEntityComm INSTANCE = new ExternalEntityThroughExternalEntityComm();

        /**
         * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
         */
        private static final Object STATIC_INITIALIZER = ensureInitialized();

        /**
         * Returns null only so that it can serve as the initializer of a static field. Its real
         * work is the call on INSTANCE, which runs once, when the holder class is first loaded.
         */
        public static Object ensureInitialized() {
            INSTANCE.ensureInitializedInternal();
            return null;
        }
    }

    private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
        /**
         * Created when GeneratedPQuery is loaded. The parameter fields below are set during this
         * construction, before any body is built.
         */
        private static final ExternalEntityThroughExternalEntityComm.GeneratedPQuery INSTANCE = new GeneratedPQuery();

        /**
         * The parameter's type key is the ExternalEntity class of the model package. Like the
         * other parameters, it is declared INOUT, so it can be passed in bound or left unbound.
         */
        private final PParameter parameter_threatened = new PParameter("threatened", "be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")), PParameterDirection.INOUT);

        private final PParameter parameter_p2 = new PParameter("p2", "be.kuleuven.cs.distrinet.sparta.spartamodel.ExternalEntity", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")), PParameterDirection.INOUT);

        private final PParameter parameter_df = new PParameter("df", "be.kuleuven.cs.distrinet.sparta.spartamodel.DataFlow", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")), PParameterDirection.INOUT);

        private final PParameter parameter_t = new PParameter("t", "be.kuleuven.cs.distrinet.sparta.spartamodel.ThreatType", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")), PParameterDirection.INOUT);

        /**
         * The list order defines the parameter positions and must match getParameterNames and the
         * symbolic parameters of each body.
         */
        private final List<PParameter> parameters = Arrays.asList(parameter_threatened, parameter_p2, parameter_df, parameter_t);

        private GeneratedPQuery() {
            super(PVisibility.PUBLIC);
        }

        @Override
        public String getFullyQualifiedName() {
            return "be.kuleuven.cs.distrinet.sparta.queries.externalEntityThroughExternalEntityComm";
        }

        @Override
        public List<String> getParameterNames() {
            // Must list the same names in the same order as the parameters list.
            return Arrays.asList("threatened","p2","df","t");
        }

        @Override
        public List<PParameter> getParameters() {
            return parameters;
        }

        @Override
        public Set<PBody> doGetContainedBodies() {
            // A null backend with an UNSPECIFIED requirement leaves the choice of evaluation
            // backend to the engine's defaults.
            setEvaluationHints(new QueryEvaluationHint(null, QueryEvaluationHint.BackendRequirement.UNSPECIFIED));
            // Each PBody added here is one alternative of the pattern. A tuple is a match if
            // either body accepts it, and a tuple accepted by both bodies yields one match, since
            // matches compare by their four values.
            Set<PBody> bodies = new LinkedHashSet<>();
            {
                PBody body = new PBody(this);
                PVariable var_threatened = body.getOrCreateVariableByName("threatened");
                PVariable var_p2 = body.getOrCreateVariableByName("p2");
                PVariable var_df = body.getOrCreateVariableByName("df");
                PVariable var_t = body.getOrCreateVariableByName("t");
                // These type constraints restrict each exported variable to its declared model
                // type within this body.
                new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
                new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
                new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
                new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
                // The symbolic parameters tie the body's variables to the query parameters in the
                // fixed order threatened, p2, df, t.
                body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
                   new ExportedParameter(body, var_threatened, parameter_threatened),
                   new ExportedParameter(body, var_p2, parameter_p2),
                   new ExportedParameter(body, var_df, parameter_df),
                   new ExportedParameter(body, var_t, parameter_t)
                ));
                // 	 find threatApplicable(threatened, t, "ExternalEntityThroughExternalEntity");
                new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
                new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
                new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
                // The variable name is local to its body. Each body creates its own ".virtual{0}"
                // and pins it to a string constant through the ConstantValue that follows.
                PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
                new ConstantValue(body, var__virtual_0_, "ExternalEntityThroughExternalEntity");
                // The third tuple element is the constant variable pinned just above, so the
                // called pattern is queried for that exact string.
                new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
                // 	 find communication(threatened, df, p2);
                new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_df, var_p2), Communication.instance().getInternalQueryRepresentation());
                // 	 find containerDiff(threatened, p2);
                new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
                bodies.add(body);
            }
            {
                // The second alternative is built the same way as the first, with its own
                // variables, because PVariables belong to a single body.
                PBody body = new PBody(this);
                PVariable var_threatened = body.getOrCreateVariableByName("threatened");
                PVariable var_p2 = body.getOrCreateVariableByName("p2");
                PVariable var_df = body.getOrCreateVariableByName("df");
                PVariable var_t = body.getOrCreateVariableByName("t");
                new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
                new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
                new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
                new TypeConstraint(body, Tuples.flatTupleOf(var_t), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ThreatType")));
                body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
                   new ExportedParameter(body, var_threatened, parameter_threatened),
                   new ExportedParameter(body, var_p2, parameter_p2),
                   new ExportedParameter(body, var_df, parameter_df),
                   new ExportedParameter(body, var_t, parameter_t)
                ));
                // 	 find threatApplicable(threatened, t, "ExternalEntityThroughExternalEntity*");
                new TypeConstraint(body, Tuples.flatTupleOf(var_threatened), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
                new TypeConstraint(body, Tuples.flatTupleOf(var_p2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "ExternalEntity")));
                new TypeConstraint(body, Tuples.flatTupleOf(var_df), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://distrinet.cs.kuleuven.be/spartamodel", "DataFlow")));
                PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
                // Unlike the first body, this literal ends in an asterisk. It is bound as a plain
                // constant, so the two bodies look up different strings through ThreatApplicable.
                new ConstantValue(body, var__virtual_0_, "ExternalEntityThroughExternalEntity*");
                new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_t, var__virtual_0_), ThreatApplicable.instance().getInternalQueryRepresentation());
                // 	 find communication(p2, df, threatened);
                new PositivePatternCall(body, Tuples.flatTupleOf(var_p2, var_df, var_threatened), Communication.instance().getInternalQueryRepresentation());
                // 	 find containerDiff(threatened, p2);
                new PositivePatternCall(body, Tuples.flatTupleOf(var_threatened, var_p2), ContainerDiff.instance().getInternalQueryRepresentation());
                bodies.add(body);
            }
            return bodies;
        }
    }
}
