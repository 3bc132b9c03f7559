/*
 * Drives the configuration editor without a UI. cva overrides refresh to count its calls, so no
 * viewer is ever built, and the package-private open and setSelection are called directly. Each
 * test loads the four-variant test inventory and v0's configuration, then registers a listener or
 * provider on the VariantInventoryManagement singleton. It removes the listener or provider again
 * before asserting, so that the singleton's state does not carry over into other tests.
 */
package be.kuleuven.cs.distrinet.merge.varmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.kuleuven.cs.distrinet.merge.data.io.ConfigurationIO;
import be.kuleuven.cs.distrinet.merge.data.model.VariantInventory;
import be.kuleuven.cs.distrinet.merge.varmgr.views.editorlink.IBaseConfigRequestListener;
import be.kuleuven.cs.distrinet.merge.varmgr.views.editorlink.IFeatureListener;
import be.kuleuven.cs.distrinet.merge.varmgr.views.editorlink.VariantInventoryManagement;

import de.ovgu.featureide.fm.core.configuration.Configuration;
import de.ovgu.featureide.fm.core.configuration.SelectableFeature;
import de.ovgu.featureide.fm.core.configuration.Selection;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The configuration analysis's hand-offs through VariantInventoryManagement; runs headless. */
class ConfigurationVariantAnalysisTest {

	@TempDir
	Path dir;

	private VariantInventory vi;
	private Configuration config;
	private int refreshes;
	/**
	 * Counting stands in for the real refresh, which would need the viewer that createPartControl
	 * builds.
	 */
	private final ConfigurationVariantAnalysis cva = new ConfigurationVariantAnalysis() {
		@Override
		public void refresh() {
			refreshes++;
		}
	};

	@BeforeEach
	void load() throws Exception {
		vi = TestInventory.load(dir);
		config = new ConfigurationIO(dir + File.separator).readConfiguration(vi.getFeatureModel(), "configs/v0.config");
	}

	@Test
	void featureChangeReachesListener() {
		// A null file stands for a configuration outside the workspace; the request open makes
		// reaches no provider here, so it adds no refresh.
		cva.open(config, null);
		List<SelectableFeature> changes = new ArrayList<>();
		IFeatureListener listener = (feature, file) -> changes.add(feature);
		VariantInventoryManagement.getInstance().registerListener(listener);
		SelectableFeature watchDog = config.getSelectablefeature("WatchDog");
		// Expect one change event for WatchDog, its manual selection set to UNDEFINED and exactly
		// one refresh, which comes from setSelection.
		cva.setSelection(watchDog, Selection.UNDEFINED);
		VariantInventoryManagement.getInstance().unRegisterListener(listener);
		assertEquals(List.of(watchDog), changes);
		assertEquals(Selection.UNDEFINED, watchDog.getManual());
		assertEquals(1, refreshes);
	}

	@Test
	void baseConfigRequestReachesProviderWhichNarrowsToCommonFeatures() {
		// Narrows the configuration to what all inventory variants share and refreshes the editor.
		IBaseConfigRequestListener provider = (configuration, analysis) -> {
			vi.setToBaseConfig(configuration, vi.getVariants());
			analysis.refresh();
		};
		VariantInventoryManagement.getInstance().registerBaseConfigProvider(provider);
		// The provider must be registered first: open makes the request at once, and the
		// provider's refresh is the one counted.
		cva.open(config, null);
		VariantInventoryManagement.getInstance().unRegisterBaseConfigProvider(provider);
		assertEquals(1, refreshes);
		List<Selection> seen = new ArrayList<>();
		for (SelectableFeature f : config.getFeatures()) {
			// The expected value is the first variant's manual selection when all four agree, and
			// UNDEFINED otherwise; assertSame suffices for enum constants.
			Selection first = vi.getVariants().get(0).getConfiguration().getSelectablefeature(f.getName()).getManual();
			boolean common = vi.getVariants().stream().allMatch(v -> v.getConfiguration().getSelectablefeature(f.getName()).getManual() == first);
			assertSame(common ? first : Selection.UNDEFINED, f.getManual(), f.getName());
			seen.add(f.getManual());
		}
		// Makes sure the check has substance: at least one feature differs among the variants and
		// at least one shared feature is selected.
		assertTrue(seen.contains(Selection.UNDEFINED) && seen.contains(Selection.SELECTED));
	}
}
