/*
 * Assigns each variant one ASIL level based on the features selected in its configuration, and
 * returns it as a one-element property list. The levels form a ladder that starts at ASIL_QM, and
 * each rung is tried only when the one below it was reached. So a configuration that selects every
 * ASIL_D feature but lacks BackgroundSelfTesting still ends at ASIL_QM. Each of the four private
 * checks scans the configuration's selectable features and matches names exactly, including case.
 */
package be.kuleuven.cs.distrinet.merge.bootstrap.analysisactivities;

import be.kuleuven.cs.distrinet.merge.data.model.Variant;
import be.kuleuven.cs.distrinet.merge.data.model.VariantInventory;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ASILLevel;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ASILLevelVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import de.ovgu.featureide.fm.core.configuration.Configuration;
import de.ovgu.featureide.fm.core.configuration.SelectableFeature;
import de.ovgu.featureide.fm.core.configuration.Selection;

import java.util.ArrayList;
import java.util.List;

public class ASILLevelAnalysisActivity extends ModelAnalysisActivity {
	
	
	@Override
	public List<VariantProperty> getProperties(Variant variant, VariantInventory vi) {
		List<VariantProperty> result = new ArrayList<VariantProperty>();
		
		Configuration config = variant.getConfiguration();
		
		// This default is kept when even the first rung fails.
		ASILLevel level = ASILLevel.ASIL_QM;
		
		if(this.isASIL_A(config)){
			level = ASILLevel.ASIL_A;
		}
		
		// Example: with BackgroundSelfTesting, ErrorDebouncing and SelfCorrection selected but
		// WatchDog not, the A and B checks pass and the C check fails. The D check is then skipped
		// because level is ASIL_B, which is the result.
		if(level.equals(ASILLevel.ASIL_A) && this.isASIL_B(config)){
			level = ASILLevel.ASIL_B;
		}
		
		if(level.equals(ASILLevel.ASIL_B) && this.isASIL_C(config)){
			level = ASILLevel.ASIL_C;
		}
		
		if(level.equals(ASILLevel.ASIL_C) && this.isASIL_D(config)){
			level = ASILLevel.ASIL_D;
		}
		
		result.add(new ASILLevelVariantProperty(level));
		
		return result;
	}
	
	/**
	 * Returns true as soon as the feature is found selected; any other selection state, or a
	 * feature name absent from the model, gives false.
	 */
	private boolean isASIL_A(Configuration config){
		for (SelectableFeature f : config.getFeatures()){
			if (f.getName().equals("BackgroundSelfTesting") && f.getSelection().equals(Selection.SELECTED)){
				return true;
			}
		}
		return false;
	}
		
	/**
	 * Both features must be selected. The loop scans every feature instead of stopping early, so
	 * their order in the model does not matter.
	 */
	private boolean isASIL_B(Configuration config){
		boolean hasErrorDebouncing = false;
		boolean hasSelfCorrection = false;
		for (SelectableFeature f : config.getFeatures()){
			if (f.getName().equals("ErrorDebouncing") && f.getSelection().equals(Selection.SELECTED)){
				hasErrorDebouncing = true;
			}
			if (f.getName().equals("SelfCorrection") && f.getSelection().equals(Selection.SELECTED)){
				hasSelfCorrection = true;
			}
		}
		if(hasErrorDebouncing && hasSelfCorrection){
			return true;
		}else{
			return false;
		}
	}
	
	private boolean isASIL_C(Configuration config){
		boolean hasWatchDog = false;
		boolean hasMarchTest = false;
		boolean hasErrorDebouncing = false;
		boolean hasFailSafeMode = false;
		for (SelectableFeature f : config.getFeatures()){
			if (f.getName().equals("WatchDog") && f.getSelection().equals(Selection.SELECTED)){
				hasWatchDog = true;
			}
			if (f.getName().equals("MARCHTest") && f.getSelection().equals(Selection.SELECTED)){
				hasMarchTest = true;
			}
			if (f.getName().equals("ErrorDebouncing") && f.getSelection().equals(Selection.SELECTED)){
				hasErrorDebouncing = true;
			}
			if (f.getName().equals("FailSafeMode") && f.getSelection().equals(Selection.SELECTED)){
				hasFailSafeMode = true;
			}
		}
		if(hasWatchDog && hasMarchTest & hasErrorDebouncing && hasFailSafeMode){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * This check is reached only after ASIL_C, so these three features alone never raise the
	 * level.
	 */
	private boolean isASIL_D(Configuration config){
		boolean hasCorrectionOverTemperature = false;
		boolean hasRamTesting = false;
		boolean hasRomTesting = false;
		for (SelectableFeature f : config.getFeatures()){
			if (f.getName().equals("CorrectionOverTemperature") && f.getSelection().equals(Selection.SELECTED)){
				hasCorrectionOverTemperature = true;
			}
			if (f.getName().equals("RAMTesting") && f.getSelection().equals(Selection.SELECTED)){
				hasRamTesting = true;
			}
			if (f.getName().equals("ROMTesting") && f.getSelection().equals(Selection.SELECTED)){
				hasRomTesting = true;
			}
		}
		if(hasCorrectionOverTemperature && hasRamTesting && hasRomTesting){
			return true;
		}else{
			return false;
		}
	}
	
}
