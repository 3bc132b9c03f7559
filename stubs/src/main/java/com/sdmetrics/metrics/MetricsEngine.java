// Stand-in for SDMetrics' MetricsEngine: computes a metric's value for a model element by
// evaluating the metric's definition over the model. A definition is an arithmetic expression
// (numbers, + - * /, parentheses; x/0 gives 0) over the element's other metrics (by name) and
// these functions, where T is a list of element type names:
//   count(t)         elements of type t that the element owns
//   count(t, a)      the same, only those whose attribute a is "true"
//   count_tc(t)      elements of type t that the element owns directly or transitively
//   sum(t, m)        sum of metric m over the owned elements of type t
//   relations(T)     relation elements (see MetricStore) with both sides among the owned
//                    elements of the types T
//   components(T)    connected components of the owned elements of the types T, linked by relations
//   efferent(T)      elements of the types T outside the owned ones that an owned one relates to
//   afferent(T)      elements of the types T outside the owned ones that relate to an owned one
//   abs(x), sqrt(x)
// A whole-number value is returned as an Integer, any other as a Double.
package com.sdmetrics.metrics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.sdmetrics.model.Model;
import com.sdmetrics.model.ModelElement;

public class MetricsEngine {

	private final MetricStore store;
	private final Model model;
	private final Map<String, Double> values = new HashMap<String, Double>();

	public MetricsEngine(MetricStore store, Model model) {
		this.store = store;
		this.model = model;
	}

	public Object getMetricValue(ModelElement element, Metric metric) {
		double v = value(element, metric);
		if (v == Math.rint(v) && Math.abs(v) <= Integer.MAX_VALUE) {
			return Integer.valueOf((int) v);
		}
		return Double.valueOf(v);
	}

	private double value(ModelElement element, Metric metric) {
		String key = element.getXMIID() + "/" + metric.getName();
		Double v = values.get(key);
		if (v == null) {
			v = new Expression(element, metric.getDefinition()).parse();
			values.put(key, v);
		}
		return v;
	}

	private double value(ModelElement element, String metricName) {
		Metric metric = store.getMetric(element.getType(), metricName);
		if (metric == null) {
			throw new IllegalArgumentException("No metric " + metricName + " for " + element.getType());
		}
		return value(element, metric);
	}

	/** Owned elements of the given types; transitively when deep. */
	private static List<ModelElement> owned(ModelElement element, List<String> types, boolean deep) {
		List<ModelElement> result = new ArrayList<ModelElement>();
		for (ModelElement child : element.getOwnedElements()) {
			if (types.contains(child.getType().getName())) {
				result.add(child);
			}
			if (deep) {
				result.addAll(owned(child, types, true));
			}
		}
		return result;
	}

	/** The elements that a path leads to from the start element. */
	private static Set<ModelElement> follow(ModelElement start, String path) {
		Set<ModelElement> current = new LinkedHashSet<ModelElement>(Arrays.asList(start));
		for (String step : path.split("\\.")) {
			Set<ModelElement> next = new LinkedHashSet<ModelElement>();
			for (ModelElement e : current) {
				if (step.equals("context")) {
					if (e.getOwner() != null) {
						next.add(e.getOwner());
					}
				} else {
					next.addAll(e.getRefs(step));
				}
			}
			current = next;
		}
		return current;
	}

	/** Each relation element as its two sides: [from, to]. */
	private List<List<Set<ModelElement>>> relationSides() {
		List<List<Set<ModelElement>>> result = new ArrayList<List<Set<ModelElement>>>();
		for (MetricStore.Relation r : store.relations) {
			for (ModelElement e : model.getAcceptedElements(r.type)) {
				result.add(Arrays.asList(follow(e, r.from), follow(e, r.to)));
			}
		}
		return result;
	}

	private double relations(Set<ModelElement> inside) {
		int count = 0;
		for (List<Set<ModelElement>> sides : relationSides()) {
			if (!sides.get(0).isEmpty() && !sides.get(1).isEmpty()
					&& inside.containsAll(sides.get(0)) && inside.containsAll(sides.get(1))) {
				count++;
			}
		}
		return count;
	}

	private double components(Set<ModelElement> inside) {
		Map<ModelElement, ModelElement> parent = new HashMap<ModelElement, ModelElement>();
		for (ModelElement e : inside) {
			parent.put(e, e);
		}
		int count = inside.size();
		for (List<Set<ModelElement>> sides : relationSides()) {
			for (ModelElement f : sides.get(0)) {
				for (ModelElement t : sides.get(1)) {
					if (inside.contains(f) && inside.contains(t)) {
						ModelElement rf = root(parent, f), rt = root(parent, t);
						if (rf != rt) {
							parent.put(rf, rt);
							count--;
						}
					}
				}
			}
		}
		return count;
	}

	private static ModelElement root(Map<ModelElement, ModelElement> parent, ModelElement e) {
		while (parent.get(e) != e) {
			e = parent.get(e);
		}
		return e;
	}

	/** Outside elements of the types related to (efferent) or from (afferent) inside ones. */
	private double coupling(Set<ModelElement> inside, List<String> types, boolean efferent) {
		Set<ModelElement> outside = new HashSet<ModelElement>();
		for (List<Set<ModelElement>> sides : relationSides()) {
			for (ModelElement f : sides.get(0)) {
				for (ModelElement t : sides.get(1)) {
					ModelElement in = efferent ? f : t, out = efferent ? t : f;
					if (inside.contains(in) && !inside.contains(out) && types.contains(out.getType().getName())) {
						outside.add(out);
					}
				}
			}
		}
		return outside.size();
	}

	/** Recursive-descent evaluation of one definition for one element. */
	private class Expression {
		private final ModelElement element;
		private final String text;
		private int pos;

		Expression(ModelElement element, String text) {
			this.element = element;
			this.text = text;
		}

		double parse() {
			double v = sum();
			skip();
			if (pos < text.length()) {
				throw error();
			}
			return v;
		}

		private double sum() {
			double v = product();
			while (true) {
				if (eat('+')) {
					v += product();
				} else if (eat('-')) {
					v -= product();
				} else {
					return v;
				}
			}
		}

		private double product() {
			double v = factor();
			while (true) {
				if (eat('*')) {
					v *= factor();
				} else if (eat('/')) {
					double d = factor();
					v = d == 0 ? 0 : v / d;
				} else {
					return v;
				}
			}
		}

		private double factor() {
			if (eat('-')) {
				return -factor();
			}
			if (eat('(')) {
				double v = sum();
				expect(')');
				return v;
			}
			skip();
			int start = pos;
			if (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
				while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
					pos++;
				}
				return Double.parseDouble(text.substring(start, pos));
			}
			String name = identifier();
			if (!eat('(')) {
				return value(element, name);
			}
			if (name.equals("abs") || name.equals("sqrt")) {
				double x = sum();
				expect(')');
				return name.equals("abs") ? Math.abs(x) : Math.sqrt(x);
			}
			List<String> args = new ArrayList<String>();
			do {
				args.add(identifier());
			} while (eat(','));
			expect(')');
			return function(name, args);
		}

		private double function(String name, List<String> args) {
			switch (name) {
			case "count":
				int n = 0;
				for (ModelElement e : owned(element, args.subList(0, 1), false)) {
					if (args.size() == 1 || "true".equals(e.getPlainAttribute(args.get(1)))) {
						n++;
					}
				}
				return n;
			case "count_tc":
				return owned(element, args, true).size();
			case "sum":
				double total = 0;
				for (ModelElement e : owned(element, args.subList(0, 1), false)) {
					total += value(e, args.get(1));
				}
				return total;
			case "relations":
				return relations(new HashSet<ModelElement>(owned(element, args, false)));
			case "components":
				return components(new LinkedHashSet<ModelElement>(owned(element, args, false)));
			case "efferent":
			case "afferent":
				return coupling(new HashSet<ModelElement>(owned(element, args, false)), args, name.equals("efferent"));
			default:
				throw error();
			}
		}

		private String identifier() {
			skip();
			int start = pos;
			while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_')) {
				pos++;
			}
			if (start == pos) {
				throw error();
			}
			return text.substring(start, pos);
		}

		private void skip() {
			while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
				pos++;
			}
		}

		private boolean eat(char c) {
			skip();
			if (pos < text.length() && text.charAt(pos) == c) {
				pos++;
				return true;
			}
			return false;
		}

		private void expect(char c) {
			if (!eat(c)) {
				throw error();
			}
		}

		private IllegalArgumentException error() {
			return new IllegalArgumentException("Bad metric definition at " + pos + ": " + text);
		}
	}
}
