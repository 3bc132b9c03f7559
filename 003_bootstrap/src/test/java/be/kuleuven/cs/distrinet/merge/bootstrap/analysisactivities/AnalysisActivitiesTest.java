/*
 * Tests each analysis activity against the data files shipped in data/. One inventory supplies the
 * feature model for all tests. variant() builds variants with chosen features and file-name
 * properties, and values() turns an activity's property list into a description-to-value map for
 * comparison.
 */
package be.kuleuven.cs.distrinet.merge.bootstrap.analysisactivities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.model.Variant;
import be.kuleuven.cs.distrinet.merge.data.model.VariantInventory;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ASILLevel;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ConfigurationVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import de.ovgu.featureide.fm.core.configuration.Configuration;
import de.ovgu.featureide.fm.core.configuration.Selection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each analysis on the shipped data files (the tests run in the repository root). */
class AnalysisActivitiesTest {

	private static VariantInventory vi;

	@BeforeAll
	static void inventory() throws Exception {
		// Reads only the feature model, with an empty property map, once for all tests.
		vi = new VariantInventory("data/", new Tuple<>("featureModel/model.xml", new HashMap<>()));
	}

	/**
	 * Builds a variant over the shared model with the given features selected, plus properties
	 * naming its model file, its ATO report and its description, all derived from the name.
	 */
	private static Variant variant(String name, List<String> features) {
		Configuration config = new Configuration(vi.getFeatureModel());
		for (String f : features) {
			config.setManual(f, Selection.SELECTED);
		}
		List<VariantProperty> props = new ArrayList<>();
		props.add(new ConfigurationVariantProperty("variantFile", "variants/" + name + ".uml"));
		props.add(new ConfigurationVariantProperty("atoReportFile", "atoReports/" + name + "_Metrics.txt"));
		props.add(new ConfigurationVariantProperty("description", name));
		return new Variant(name, config, props);
	}

	/** description -> value */
	private static Map<String, Object> values(List<VariantProperty> props) {
		// A TreeMap sorts the keys, which makes the toString compared in the ATO test stable; a
		// repeated description keeps the later value.
		Map<String, Object> result = new TreeMap<>();
		for (VariantProperty p : props) {
			result.put(p.getDescription(), p.property);
		}
		return result;
	}

	@Test
	void asilLevelClimbsOneStepAtATime() {
		ASILLevelAnalysisActivity asil = new ASILLevelAnalysisActivity();
		String[][] steps = { {}, { "BackgroundSelfTesting" }, { "ErrorDebouncing", "SelfCorrection" },
				{ "WatchDog", "MARCHTest", "FailSafeMode" }, { "CorrectionOverTemperature", "RAMTesting", "ROMTesting" } };
		List<String> features = new ArrayList<>();
		// Features accumulate, so after step i the level must be the i-th enum constant: no
		// features gives the first constant, and all five groups give the last.
		for (int i = 0; i < steps.length; i++) {
			features.addAll(List.of(steps[i]));
			assertEquals(ASILLevel.values()[i], asil.getProperties(variant("v", features), vi).get(0).property);
		}
		// ASIL_B's features without ASIL_A's
		assertEquals(ASILLevel.ASIL_QM, asil.getProperties(variant("v", List.of(steps[2])), vi).get(0).property);
	}

	@Test
	void atoReportKeepsTheListedKeysPrefixed() {
		// Reads atoReports/ADCCC1ED1SC1_Metrics.txt through the name-derived property; no selected
		// features are needed.
		Map<String, Object> ato = values(new ATOModelAnalysisActivity().getProperties(variant("ADCCC1ED1SC1", List.of()), vi));
		assertEquals("{ato_hasWatchdogs=false, ato_modelsize=16, ato_nb_associations=1, ato_nb_attributes=3, "
				+ "ato_nb_classes=4, ato_nb_operations=6, ato_nb_packages=1}", ato.toString());
	}

	@Test
	void packageMetricsOfTheFirstPackage() throws Exception {
		// package sensor: classes SafetySensor, ADCClippingCheck, ErrorDebouncer, FailSafeMode, interface Check;
		// within: association SafetySensor-Check, realization ADCClippingCheck-Check, usages to ErrorDebouncer
		// and FailSafeMode; out: usage SafetySensor->WatchDog; in: realization SelfTest->Check
		Map<String, Object> m = values(new SDMetricsModelAnalysisActivity()
				.getProperties("data/variants/ADCCC1BST1ED1FSM1MARCHT1RAMT1WD1.uml"));
		assertEquals(4, m.get("sdm_NumCls_tc"));
		assertEquals(5, m.get("sdm_NumOpsCls"));
		assertEquals(1, m.get("sdm_NumInterf"));
		// The four relations within the package are the association, the realization and the two
		// usages.
		assertEquals(4.0, m.get("sdm_R"));
		assertEquals(1.0, m.get("sdm_H")); // (4 + 1) / 5
		assertEquals(1.0, m.get("sdm_ConnComp"));
		assertEquals(0.5, m.get("sdm_I")); // Ce 1 / (Ca 1 + Ce 1)
		assertEquals(0.2, m.get("sdm_A")); // 1 interface of 5
		// The delta is needed for doubles: DN is the absolute value of A + I - 1 = 0.2 + 0.5 - 1,
		// which is 0.3, and D divides that by the square root of 2.
		assertEquals(0.3, (Double) m.get("sdm_DN"), 1e-9);
		assertEquals(0.3 / Math.sqrt(2), (Double) m.get("sdm_D"), 1e-9);
	}

	@Test
	void schedulabilitySumsClassWeightsAndCountsAnUnweightedClassAsZero() throws Exception {
		// SafetySensor 4 + ADCClippingCheck 2 + ErrorDebouncer 1 + Corrector (no weight)
		assertEquals(7, new SchedulabilityAnalysisActivity().getProperties("data/variants/ADCCC1ED1SC1.uml").get(0).property);
	}

	@Test
	void repositoryHoldsTheListedProductsOnly() {
		RepositoryAnalysisActivity repo = new RepositoryAnalysisActivity();
		// The two variants differ only in name, yet only ADCCC1ED1 is held, so the answer follows
		// the name.
		assertEquals(true, repo.getProperties(variant("ADCCC1ED1", List.of()), vi).get(0).property);
		assertEquals(false, repo.getProperties(variant("ADCCC1ED1SC1", List.of()), vi).get(0).property);
	}
}
