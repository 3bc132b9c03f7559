/*
 * Holds variants keyed by id over one feature model, built from an inventory file or from a tuple
 * pairing the feature model file name with each variant's property list. Construction loads the
 * feature model first, then reads each variant's configuration file named in its properties and
 * wraps it in a Variant. Queries filter variants against a configuration's selected and unselected
 * features and collect distinct property pairs. setToBaseConfig and restoreConfig rewrite a
 * caller's configuration in place.
 */
package be.kuleuven.cs.distrinet.merge.data.model;

import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.io.ConfigurationIO;
import be.kuleuven.cs.distrinet.merge.data.io.FeatureModelIO;
import be.kuleuven.cs.distrinet.merge.data.io.VariantInventoryIOImpl;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ConfigurationVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import de.ovgu.featureide.fm.core.Feature;
import de.ovgu.featureide.fm.core.FeatureModel;
import de.ovgu.featureide.fm.core.configuration.Configuration;
import de.ovgu.featureide.fm.core.configuration.SelectableFeature;
import de.ovgu.featureide.fm.core.configuration.Selection;
import de.ovgu.featureide.fm.core.io.UnsupportedModelException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *
 * A class that acts as a collection of variants over a feature model
 *
 */

public class VariantInventory implements IVariantInventory{

    /**
     * Keyed by variant id, so adding an existing id replaces the earlier variant. Iteration
     * follows the HashMap, so its order is unspecified.
     */
    private final HashMap<String, Variant> variants = new HashMap<>();

    private final FeatureModel fm;

    private final String dataDir;

    /**
     * Constructs a VariantInventory  object by reading an inventory file from the data directory.
     *
     */
    public VariantInventory(String dataDir, String variantInventoryFilename) throws FileNotFoundException, IOException {
        // Reads the serialized tuple through VariantInventoryIOImpl rooted at dataDir, then
        // delegates to the tuple constructor.
        this(dataDir, new VariantInventoryIOImpl(dataDir).readInventory(variantInventoryFilename));
    }

    /**
     * Constructs a VariantInventory  object from the feature model file name and the variant properties per variant id.
     *
     * @param dataDir
     * @param inventory
     * @throws java.io.IOException
     */
    public VariantInventory(String dataDir, Tuple<String, HashMap<String, List<VariantProperty>>> inventory) throws IOException {
        try{
            this.dataDir=dataDir;
            // The feature model must be read before the loop, because every configuration is built
            // over this.fm.
            this.fm = new FeatureModelIO(dataDir).readFeatureModel(inventory.x);
            for (String k : inventory.y.keySet()) {
                // Each property list is used twice: to locate the configuration file and as the
                // variant's properties.
                this.addVariant(k, this.readConfiguration(dataDir, inventory.y.get(k), this.fm), inventory.y.get(k));
            }
        }catch(UnsupportedModelException ume){
            // A feature model parse failure is rethrown as FileNotFoundException, so this
            // constructor throws only IOException subtypes.
            throw new FileNotFoundException("Unsupported feature model "+ume.toString());
        }
    }

    /**
     * Uses the first ConfigurationVariantProperty described "configFile" as a file name relative
     * to dataDir. Returns null when no such property exists; when reading fails it prints the
     * stack trace and throws an IOException.
     */
    private Configuration readConfiguration(String dataDir, List<VariantProperty> props, FeatureModel fm) throws IOException{
        try {
            for(VariantProperty prop : props){
                if(prop instanceof ConfigurationVariantProperty){
                    if(prop.getDescription().equals("configFile")){
                        String configFileName = ((ConfigurationVariantProperty)prop).getValue();
                        // Passing true records features absent from the file as manually
                        // unselected rather than leaving them undefined.
                        return new ConfigurationIO(dataDir).readConfiguration(fm, configFileName, true);
                    }
                }
            }
            return null;
        }catch(Exception e){
            e.printStackTrace();
            throw new IOException("Cannot read configuration for variant", e);
        }
    }

    @Override
    public void addVariant(String id, Configuration config, List<VariantProperty> props) {
        this.variants.put(id, new Variant(id, config, props));
    }

    @Override
    public FeatureModel getFeatureModel() {
        return this.fm;
    }

    @Override
    public String toString() {
        return this.variants.toString();
    }

    @Override
    public List<Variant> getVariants() {
        // Builds a fresh list on each call, so callers can modify it without affecting the map.
        ArrayList<Variant> result = new ArrayList<>();
        result.addAll(this.variants.values());
        return result;
    }

    @Override
    public List<Variant> getVariantSubset(SelectableFeature feature) {
        List<Variant> result = new ArrayList<>();
        // The constraints come from the whole configuration the feature belongs to: every selected
        // name and every unselected name.
        Set<String> selectedFeatures = feature.getConfiguration().getSelectedFeatureNames();
        if(feature.getSelection().equals(Selection.SELECTED)){
            selectedFeatures.add(feature.getName());
        }
        Set<String> unSelectedFeatures = new HashSet<>();
        for(Feature f : feature.getConfiguration().getUnSelectedFeatures()){
            unSelectedFeatures.add(f.getName());
        }
        // A variant passes only when it selects every name in selectedFeatures and unselects every
        // name in unSelectedFeatures. For example, with A selected and B unselected, a variant
        // selecting A and C and unselecting B passes, while one selecting B fails.
        for (Variant v : this.getVariants()) {
            if(v.compliesWithConstraints(selectedFeatures, unSelectedFeatures )){
                result.add(v);
            }
        }
        return result;
    }

    @Override
    public String getDataDir() {
        return this.dataDir;
    }

    @Override
    /**
     * Identifies the common variation space of a set of variants.
     * This configuration will automatically be written to the passed argument current.
     *
     */
    public void setToBaseConfig(Configuration current, List<Variant> vars){
        // vars must be non-empty, or vars.get(0) throws IndexOutOfBoundsException. The first
        // variant's manual selections seed current, matched by feature name.
        for(SelectableFeature sel: vars.get(0).getConfiguration().getFeatures()){
            current.setManual(sel.getName(), sel.getManual());
        }
        // After running the below loop, the elements of toConsider will be the features where all configs agree upon
        List<SelectableFeature> toConsider = new ArrayList<>(current.getFeatures());
        for(Variant var : vars){
            List<SelectableFeature> donts = new ArrayList<>();
            for(SelectableFeature sel : toConsider){
                // Compares manual selections by feature name. If X is SELECTED in the first two
                // variants and UNSELECTED in the third, X becomes UNDEFINED, and once it is
                // removed from toConsider it is never compared again.
                if(! (sel.getManual() == var.getConfiguration().getSelectablefeature(sel.getName()).getManual())){
                    current.setManual(sel, Selection.UNDEFINED);
                    donts.add(sel);
                }
            }
            toConsider.removeAll(donts);
        }
    }

    @Override
    public void restoreConfig(Configuration current, Configuration old){
        // Copies manual selections back by feature name, so passing a configuration that still
        // holds the earlier selections undoes setToBaseConfig.
        for(SelectableFeature sel : old.getFeatures()){
            current.setManual(sel.getName(), sel.getManual());
        }
    }

    public Variant getVariantWithID(String id){
        return this.variants.get(id);
    }

    @Override
    public List<Tuple<Class<? extends VariantProperty>,String>> getDistinctPropertyTypes(){
        return this.getDistinctPropertyTypes(VariantProperty.class);
    }

    @Override
    public List<Tuple<Class<? extends VariantProperty>,String>> getDistinctPropertyTypes(Class<? extends VariantProperty> propertyType) {
        List<Tuple<Class<? extends VariantProperty>,String>> varianttypes = new ArrayList<>();
        for(Variant variant : this.getVariants()){
            List<Tuple<Class<? extends VariantProperty>,String>> vartypes = variant.getDistinctPropertyTypes();
            for(Tuple<Class<? extends VariantProperty>,String> tup : vartypes){
                // Merges the pairs from every variant in first-seen order, dropping repeats found
                // by contains (that is, by Tuple's equals). Only pairs whose class is propertyType
                // or one of its subtypes are kept.
                if(!varianttypes.contains(tup) && propertyType.isAssignableFrom(tup.x)){
                    varianttypes.add(tup);
                }
            }
        }
        return varianttypes;
    }


}
