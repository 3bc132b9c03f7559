package org.eclipse.viatra.query.runtime.api.impl;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

/**
 * Stand-in for the model-query runtime's BaseMatcher: the matcher of one query on one engine. The
 * raw methods take the parameter values as an array in parameter order, where null leaves a
 * parameter open; each call evaluates the query over the engine's scope as it is now.
 *
 * @param <Match> the match type
 */
public abstract class BaseMatcher<Match extends IPatternMatch> {
    private final IQuerySpecification<? extends BaseMatcher<Match>> specification;
    private ViatraQueryEngine engine;

    protected BaseMatcher(IQuerySpecification<? extends BaseMatcher<Match>> specification) {
        this.specification = specification;
    }

    public IQuerySpecification<? extends BaseMatcher<Match>> getSpecification() {
        return specification;
    }

    /** Called by {@link ViatraQueryEngine#getMatcher}: the engine this matcher evaluates on. */
    public void attachTo(ViatraQueryEngine queryEngine) {
        if (engine != null && engine != queryEngine) {
            throw new IllegalStateException("Matcher of " + specification.getFullyQualifiedName() + " already belongs to an engine");
        }
        engine = queryEngine;
    }

    /** All matches, in the order found. */
    public Collection<Match> getAllMatches() {
        return rawStreamAllMatches(emptyArray()).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    protected Stream<Match> rawStreamAllMatches(Object[] parameters) {
        return tuples(parameters).stream().map(this::tupleToMatch);
    }

    protected Optional<Match> rawGetOneArbitraryMatch(Object[] parameters) {
        return rawStreamAllMatches(parameters).findFirst();
    }

    protected boolean rawHasMatch(Object[] parameters) {
        return !tuples(parameters).isEmpty();
    }

    protected int rawCountMatches(Object[] parameters) {
        return tuples(parameters).size();
    }

    protected boolean rawForOneArbitraryMatch(Object[] parameters, Consumer<? super Match> processor) {
        Optional<Match> match = rawGetOneArbitraryMatch(parameters);
        match.ifPresent(processor);
        return match.isPresent();
    }

    /** The values of one parameter over the matches (with repeats). */
    protected Stream<Object> rawStreamAllValues(int position, Object[] parameters) {
        return tuples(parameters).stream().map(tuple -> tuple.get(position));
    }

    /** Parameter values with every parameter open. */
    protected Object[] emptyArray() {
        return new Object[specification.getParameterNames().size()];
    }

    protected abstract Match tupleToMatch(Tuple t);

    protected abstract Match arrayToMatch(Object[] match);

    protected abstract Match arrayToMatchMutable(Object[] match);

    private Collection<Tuple> tuples(Object[] parameters) {
        if (engine == null) {
            throw new IllegalStateException("Matcher of " + specification.getFullyQualifiedName() + " is not attached to an engine; use ViatraQueryEngine.getMatcher");
        }
        return engine.evaluate(specification.getInternalQueryRepresentation(), parameters);
    }
}
