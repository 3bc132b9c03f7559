// Stand-in for FeatureIDE's de.ovgu.featureide.fm.core.io.xml.XmlFeatureModelReader: reads the
// feature-model XML (featureModel > struct of and/or/alt/feature elements, constraints of rules
// over imp/conj/disj/not/eq/var) into a FeatureModel.
package de.ovgu.featureide.fm.core.io.xml;

import de.ovgu.featureide.fm.core.Feature;
import de.ovgu.featureide.fm.core.FeatureModel;
import de.ovgu.featureide.fm.core.io.UnsupportedModelException;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class XmlFeatureModelReader {

	private final FeatureModel featureModel;

	public XmlFeatureModelReader(FeatureModel featureModel) {
		this.featureModel = featureModel;
	}

	public void readFromString(String text) throws UnsupportedModelException {
		Element root;
		try {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(text))).getDocumentElement();
		} catch (Exception e) {
			throw new UnsupportedModelException("Not well-formed XML: " + e.getMessage());
		}
		if (!root.getTagName().equals("featureModel")) {
			throw new UnsupportedModelException("Root element is not featureModel");
		}
		List<Element> structs = children(root, "struct");
		if (structs.size() != 1 || children(structs.get(0), null).size() != 1) {
			throw new UnsupportedModelException("A feature model needs one struct with one root feature");
		}
		readFeature(children(structs.get(0), null).get(0), null);
		for (Element constraints : children(root, "constraints")) {
			for (Element rule : children(constraints, null)) {
				if (!rule.getTagName().equals("rule") || children(rule, null).size() != 1) {
					throw new UnsupportedModelException("A constraint must be a rule with one formula");
				}
				// Each rule is added to the model as the clauses of its CNF, split into separate
				// clauses. FeatureIDE instead keeps a rule as one constraint holding its
				// propositional formula.
				for (List<Integer> clause : cnf(children(rule, null).get(0), true)) {
					int[] lits = new int[clause.size()];
					for (int i = 0; i < lits.length; i++) {
						lits[i] = clause.get(i);
					}
					featureModel.addConstraintClause(lits);
				}
			}
		}
	}

	private void readFeature(Element e, Feature parent) throws UnsupportedModelException {
		String tag = e.getTagName();
		int group = tag.equals("or") ? Feature.OR : tag.equals("alt") ? Feature.ALT : Feature.AND;
		if (!(tag.equals("and") || tag.equals("feature") || group != Feature.AND) || e.getAttribute("name").isEmpty()) {
			throw new UnsupportedModelException("Unexpected element " + tag + " " + e.getAttribute("name"));
		}
		// Only the name and mandatory attributes are read here; the abstract and hidden attributes
		// that FeatureIDE's reader also applies to a feature are ignored.
		Feature f = new Feature(e.getAttribute("name"), parent, group, "true".equals(e.getAttribute("mandatory")));
		if (!featureModel.addFeature(f)) {
			throw new UnsupportedModelException("Duplicate feature " + f.getName());
		}
		for (Element c : children(e, null)) {
			if (!c.getTagName().equals("description")) {
				if (tag.equals("feature")) {
					throw new UnsupportedModelException("Leaf feature " + f.getName() + " has children");
				}
				readFeature(c, f);
			}
		}
	}

	/** The formula (or, when positive is false, its negation) as clauses of feature variables. */
	private List<List<Integer>> cnf(Element e, boolean positive) throws UnsupportedModelException {
		List<Element> args = children(e, null);
		switch (e.getTagName()) {
		case "var":
			Feature f = featureModel.getFeature(e.getTextContent().trim());
			if (f == null || !args.isEmpty()) {
				throw new UnsupportedModelException("Unknown feature in constraint: " + e.getTextContent());
			}
			List<List<Integer>> unit = new ArrayList<>();
			unit.add(new ArrayList<>(List.of(positive ? featureModel.getVariable(f) : -featureModel.getVariable(f))));
			return unit;
		case "not":
			arity(args, 1);
			return cnf(args.get(0), !positive);
		case "conj":
		case "disj":
			if (args.isEmpty()) {
				throw new UnsupportedModelException(e.getTagName() + " without operands");
			}
			List<List<List<Integer>>> parts = new ArrayList<>();
			for (Element a : args) {
				parts.add(cnf(a, positive));
			}
			return e.getTagName().equals("conj") == positive ? and(parts) : or(parts);
		case "imp":
			arity(args, 2);
			return positive ? or(List.of(cnf(args.get(0), false), cnf(args.get(1), true)))
					: and(List.of(cnf(args.get(0), true), cnf(args.get(1), false)));
		case "eq":
			arity(args, 2);
			List<List<Integer>> oneWay = or(List.of(cnf(args.get(0), false), cnf(args.get(1), positive)));
			List<List<Integer>> otherWay = or(List.of(cnf(args.get(0), true), cnf(args.get(1), !positive)));
			return and(List.of(oneWay, otherWay));
		default:
			throw new UnsupportedModelException("Unknown constraint element " + e.getTagName());
		}
	}

	private static List<List<Integer>> and(List<List<List<Integer>>> parts) {
		List<List<Integer>> result = new ArrayList<>();
		parts.forEach(result::addAll);
		return result;
	}

	/** Distributes the disjunction over the parts' clauses. */
	private static List<List<Integer>> or(List<List<List<Integer>>> parts) {
		List<List<Integer>> result = new ArrayList<>();
		result.add(new ArrayList<>());
		for (List<List<Integer>> part : parts) {
			List<List<Integer>> next = new ArrayList<>();
			for (List<Integer> r : result) {
				for (List<Integer> c : part) {
					List<Integer> joined = new ArrayList<>(r);
					joined.addAll(c);
					next.add(joined);
				}
			}
			result = next;
		}
		return result;
	}

	private static void arity(List<Element> args, int n) throws UnsupportedModelException {
		if (args.size() != n) {
			throw new UnsupportedModelException("Operator needs " + n + " operands");
		}
	}

	/** Child elements, all of them or those with the given tag. */
	private static List<Element> children(Element e, String tag) {
		List<Element> result = new ArrayList<>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (tag == null || ((Element) n).getTagName().equals(tag))) {
				result.add((Element) n);
			}
		}
		return result;
	}
}
