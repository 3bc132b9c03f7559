/*
 * Evaluates queries by backtracking over the list of the scope's objects, which is taken once at
 * construction. It caches every query result keyed by the query and its bound values, so later
 * model changes go unseen by this evaluator. The runtime's Rete and local-search backends instead
 * keep results up to date.
 */
package org.eclipse.viatra.query.runtime.emf;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EDataTypeInSlotsKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.PatternCallConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Inequality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.BinaryTransitiveClosure;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * Stand-in for the model-query runtime's query evaluation backend: evaluates a query over a
 * snapshot of an {@link EMFScope}. Each body is solved by a backtracking join: the next constraint
 * is the cheapest one given the variables bound so far (checks first, then constraints that bind
 * from bound ones, then enumerations); its rows (value lists for its variables) are unified with
 * the bindings. Called queries are evaluated with the values bound so far and their results are
 * kept for the life of this evaluator. The query set must not be recursive, except through
 * BinaryTransitiveClosure.
 */
public final class EMFQueryEvaluator {
    private final List<EObject> objects;
    private final Map<List<Object>, Collection<Tuple>> results = new HashMap<>();
    private Set<Object> attributeValues;

    public EMFQueryEvaluator(EMFScope scope) {
        this.objects = scope.getAllObjects();
    }

    /**
     * The distinct parameter tuples of the query's matches (the union over its bodies); a non-null
     * entry of {@code bound} fixes the parameter at that position.
     */
    public Collection<Tuple> evaluate(PQuery query, Object[] bound) {
        List<Object> key = new ArrayList<>(Arrays.asList(bound));
        key.add(0, query);
        Collection<Tuple> cached = results.get(key);
        if (cached != null) {
            return cached;
        }
        Set<Tuple> tuples = new LinkedHashSet<>();
        for (PBody body : query.getDisjunctBodies()) {
            PVariable[] exported = new PVariable[query.getParameters().size()];
            Map<PVariable, Object> binding = new HashMap<>();
            boolean consistent = true;
            for (ExportedParameter parameter : body.getSymbolicParameters()) {
                int position = query.getParameters().indexOf(parameter.getParameter());
                exported[position] = parameter.getParameterVariable();
                Object value = position < bound.length ? bound[position] : null;
                if (value != null && binding.putIfAbsent(exported[position], value) != null) {
                    consistent &= binding.get(exported[position]).equals(value);
                }
            }
            List<PConstraint> pending = new ArrayList<>(body.getConstraints());
            pending.removeIf(ExportedParameter.class::isInstance);
            if (consistent) {
                solve(pending, binding, complete -> tuples.add(Tuples.flatTupleOf(Arrays.stream(exported).map(complete::get).toArray())));
            }
        }
        Collection<Tuple> result = Collections.unmodifiableSet(tuples);
        results.put(key, result);
        return result;
    }

    private void solve(List<PConstraint> pending, Map<PVariable, Object> binding, Consumer<Map<PVariable, Object>> emit) {
        if (pending.isEmpty()) {
            emit.accept(binding);
            return;
        }
        PConstraint next = Collections.min(pending, Comparator.comparingInt(constraint -> cost(constraint, binding)));
        List<PConstraint> rest = new ArrayList<>(pending);
        rest.remove(next);
        if (next instanceof NegativePatternCall || next instanceof Inequality) {
            if (holds(next, binding)) {
                solve(rest, binding, emit);
            }
            return;
        }
        List<PVariable> variables = next.getVariables();
        for (Object[] row : rows(next, binding)) {
            List<PVariable> added = new ArrayList<>();
            boolean unified = true;
            for (int i = 0; i < row.length && unified; i++) {
                Object current = binding.get(variables.get(i));
                if (current == null) {
                    binding.put(variables.get(i), row[i]);
                    added.add(variables.get(i));
                } else {
                    unified = current.equals(row[i]);
                }
            }
            if (unified) {
                solve(rest, binding, emit);
            }
            added.forEach(binding::remove);
        }
    }

    /** Lower is earlier: checks, then binding from bound values, then enumerations. */
    private static int cost(PConstraint constraint, Map<PVariable, Object> binding) {
        List<PVariable> variables = constraint.getVariables();
        long unbound = variables.stream().distinct().filter(variable -> !binding.containsKey(variable)).count();
        if (unbound == 0) {
            return 0;
        }
        if (constraint instanceof ConstantValue) {
            return 1;
        }
        if (constraint instanceof Equality) {
            return unbound == 1 ? 1 : 100;
        }
        if (constraint instanceof NegativePatternCall || constraint instanceof Inequality) {
            return 90;
        }
        if (constraint instanceof TypeConstraint && ((TypeConstraint) constraint).getSupplierKey() instanceof EDataTypeInSlotsKey) {
            return 50;
        }
        return (int) (unbound < variables.size() ? 2 + unbound : 10 + unbound);
    }

    private boolean holds(PConstraint constraint, Map<PVariable, Object> binding) {
        Object[] values = constraint.getVariables().stream().map(binding::get).toArray();
        if (constraint instanceof Inequality) {
            // An inequality picked while a side is still unbound throws here. The runtime's
            // planners schedule such a deferred check only once both sides are bound.
            if (values[0] == null || values[1] == null) {
                throw new IllegalStateException("Inequality over an unbound variable in " + constraint.getBody().getPattern().getFullyQualifiedName());
            }
            return !values[0].equals(values[1]);
        }
        return evaluate(((NegativePatternCall) constraint).getReferredQuery(), values).isEmpty();
    }

    /** The value rows of an enumerable constraint, restricted by the bound values where it can. */
    private Iterable<Object[]> rows(PConstraint constraint, Map<PVariable, Object> binding) {
        List<PVariable> variables = constraint.getVariables();
        Object first = binding.get(variables.get(0));
        List<Object[]> rows = new ArrayList<>();
        if (constraint instanceof ConstantValue) {
            rows.add(new Object[] {((ConstantValue) constraint).getSupplierKey()});
        } else if (constraint instanceof Equality) {
            Object value = first != null ? first : binding.get(variables.get(1));
            if (value == null) {
                throw new IllegalStateException("Equality of two unbound variables in " + constraint.getBody().getPattern().getFullyQualifiedName());
            }
            rows.add(new Object[] {value, value});
        } else if (constraint instanceof TypeConstraint) {
            typeRows(((TypeConstraint) constraint).getSupplierKey(), first, rows);
        } else if (constraint instanceof PositivePatternCall) {
            Object[] values = variables.stream().map(binding::get).toArray();
            evaluate(((PositivePatternCall) constraint).getReferredQuery(), values).forEach(tuple -> rows.add(tuple.getElements()));
        } else if (constraint instanceof BinaryTransitiveClosure) {
            closureRows(((PatternCallConstraint) constraint).getReferredQuery(), first, rows);
        } else {
            // Other constraint kinds throw here, such as the check expressions, match counters and
            // aggregations that the runtime's backends evaluate.
            throw new UnsupportedOperationException("Constraint not supported: " + constraint);
        }
        return rows;
    }

    private void typeRows(Object key, Object first, List<Object[]> rows) {
        if (key instanceof EClassTransitiveInstancesKey) {
            EClassTransitiveInstancesKey classKey = (EClassTransitiveInstancesKey) key;
            for (Object object : first != null ? List.of(first) : objects) {
                if (classKey.getEmfKey().isInstance(object)) {
                    rows.add(new Object[] {object});
                }
            }
        } else if (key instanceof EDataTypeInSlotsKey) {
            EDataTypeInSlotsKey typeKey = (EDataTypeInSlotsKey) key;
            for (Object value : first != null ? List.of(first) : attributeValues()) {
                if (typeKey.getEmfKey().isInstance(value)) {
                    rows.add(new Object[] {value});
                }
            }
        } else if (key instanceof EStructuralFeatureInstancesKey) {
            EStructuralFeature feature = ((EStructuralFeatureInstancesKey) key).getEmfKey();
            for (Object source : first != null ? List.of(first) : objects) {
                for (Object value : values(source, feature)) {
                    rows.add(new Object[] {source, value});
                }
            }
        } else {
            throw new UnsupportedOperationException("Type key not supported: " + key);
        }
    }

    /** (source, target) pairs where target is reached from source by one or more steps. */
    private void closureRows(PQuery stepQuery, Object source, List<Object[]> rows) {
        Map<Object, List<Object>> steps = new LinkedHashMap<>();
        for (Tuple step : evaluate(stepQuery, new Object[2])) {
            steps.computeIfAbsent(step.get(0), from -> new ArrayList<>()).add(step.get(1));
        }
        for (Object from : source != null ? List.of(source) : new ArrayList<>(steps.keySet())) {
            Set<Object> reached = new LinkedHashSet<>();
            Deque<Object> todo = new ArrayDeque<>(steps.getOrDefault(from, List.of()));
            while (!todo.isEmpty()) {
                Object to = todo.pop();
                if (reached.add(to)) {
                    todo.addAll(steps.getOrDefault(to, List.of()));
                }
            }
            reached.forEach(to -> rows.add(new Object[] {from, to}));
        }
    }

    /** The values of a feature of an object: none, one, or each of a many-valued one. */
    private static Collection<?> values(Object source, EStructuralFeature feature) {
        if (!(source instanceof EObject) || !((EObject) source).eClass().getEAllStructuralFeatures().contains(feature)) {
            return List.of();
        }
        Object value = ((EObject) source).eGet(feature);
        if (feature.isMany()) {
            return value instanceof Map ? ((Map<?, ?>) value).entrySet() : (Collection<?>) value;
        }
        return value == null ? List.of() : List.of(value);
    }

    private Set<Object> attributeValues() {
        if (attributeValues == null) {
            attributeValues = new LinkedHashSet<>();
            for (EObject object : objects) {
                for (EAttribute attribute : object.eClass().getEAllAttributes()) {
                    attributeValues.addAll(values(object, attribute));
                }
            }
        }
        return attributeValues;
    }
}
