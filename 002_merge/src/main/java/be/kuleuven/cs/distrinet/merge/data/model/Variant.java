package be.kuleuven.cs.distrinet.merge.data.model;

import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ConfigurationVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import de.ovgu.featureide.fm.core.Feature;
import de.ovgu.featureide.fm.core.configuration.Configuration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A class that represents a single variant, configuration and variants parameters.
 *
 *
 */
public class Variant {

    private String id;

    private final List<VariantProperty> props;

    private final Configuration configuration;

    /**
     * Selected feature names, taken from the configuration once at construction.
     */
    private final Set<String> stringRepresentation;

    public Variant(String id, Configuration config, List<VariantProperty> props) {

        this.id = id;

        this.props = props;
        this.configuration = config;

        this.stringRepresentation = this.configuration.getSelectedFeatureNames();

    }

    public List<VariantProperty> getVariantProperties() {
        return this.props;
    }

    public Set<String> getStringRepresentation() {
        return this.stringRepresentation;
    }

    public Configuration getConfiguration() {
        return this.configuration;
    }

    /**
     * Returns the first configuration property whose description equals desc, or null if there is
     * none.
     */
    public ConfigurationVariantProperty getConfigProperty(String desc){
        List<VariantProperty> configprops = this.getProperties(ConfigurationVariantProperty.class);
        for(VariantProperty configProp : configprops){
            if(configProp.getDescription().equals(desc)){
                return (ConfigurationVariantProperty) configProp;
            }
        }
        return null;
    }

    /**
     * One entry per property, so a class appears as many times as it has properties.
     */
    public List<Class<? extends VariantProperty>> getPropertyTypes() {
        List<Class<? extends VariantProperty>> types = new ArrayList<>();
        for (VariantProperty prop : this.props) {
            types.add(prop.getClass());
        }
        return types;
    }

    /**
     * Get all @see VariantProperty instances of type "type".
     *
     * @param type The type of property the function should return.
     * @return All properties of that type
     */
    public List<VariantProperty> getProperties(Class<? extends VariantProperty> type) {
        List<VariantProperty> result = new ArrayList<>();
        for (VariantProperty prop : this.props) {
            if (type.isInstance(prop)) {
                result.add(prop);
            }
        }
        return result;
    }


    /**
     * Get all @see VariantProperty instances of type "type" with description "desc".
     *
     * @param type The type of property the function should return.
     * @param desc The description the properties should have.
     * @return All properties of that type and description
     */
    public List<VariantProperty> getProperties(Class<? extends VariantProperty> type, String desc) {
        List<VariantProperty> result = new ArrayList<>();
        for (VariantProperty prop : this.props) {
            if (type.isInstance(prop) && prop.getDescription().equals(desc)) {
                result.add(prop);
            }
        }
        return result;
    }

    /**
     * Get the first @see VariantPorperty that is found to be of the type in the first argument
     * @param type The type of property the function should return.
     * @return The first property of the found type.
     */
    public VariantProperty getProperty(Class<? extends VariantProperty> type) {
        // Throws IndexOutOfBoundsException when the variant has no property of that type.
        return this.getProperties(type).get(0);
    }

    /**
     * Matches on both class (x, subtypes included) and description (y). Returns null when nothing
     * matches.
     */
    public VariantProperty getProperty(Tuple<Class<? extends VariantProperty>,String> type){
        List<VariantProperty> typedprops = this.getProperties(type.x);
        for(VariantProperty p : typedprops){
            if(p.getDescription().equals(type.y)){
                return p;
            }
        }
        return null;
    }


    public List<Tuple<Class <? extends  VariantProperty>,String>> getDistinctPropertyTypes(){
        return this.getDistinctPropertyTypes(VariantProperty.class);
    }

    /**
     * Each class/description pair appears once, in first-seen order, and deduplication depends on
     * Tuple's equals. Only classes equal to type or a subtype of it are kept.
     */
    public List<Tuple<Class<? extends VariantProperty>, String>> getDistinctPropertyTypes(Class<? extends VariantProperty> type){
        List<Tuple<Class<? extends VariantProperty>,String>> types = new ArrayList<>();
        for(VariantProperty prop : this.props){
            Tuple<Class<? extends VariantProperty>, String> tuple = new Tuple<>(prop.getClass(), prop.getDescription());
            if(!types.contains(tuple) && type.isAssignableFrom(prop.getClass())){
                types.add(tuple);
            }
        }
        return types;
    }

    public String getId() {
        return this.id;
    }

    public boolean containsFeature(Feature feature) {
        return this.configuration.getSelectedFeatures().contains(feature);
    }

    /**
     * A variant complies when every name in selectedFeatures is selected in it and every name in
     * unSelectedFeatures is unselected in it. Features in neither set are unconstrained, so two
     * empty sets accept every variant.
     */
    public boolean compliesWithConstraints(Set<String> selectedFeatures, Set<String> unSelectedFeatures){
        Set<String> strFeats = new HashSet<>();
        Set<String> strUnFeats = new HashSet<>();
        for(Feature f : this.configuration.getSelectedFeatures()){
            strFeats.add(f.getName());
        }
        for(Feature f : this.configuration.getUnSelectedFeatures()){
            strUnFeats.add(f.getName());
        }
        for(String f : selectedFeatures){
            // This means this variant is never available under these constraints
            if(! strFeats.contains(f)){
                return false;
            }
        }
        for(String f : unSelectedFeatures){
            if(! strUnFeats.contains(f)){
                return false;
            }
        }
        // It complies with all the constraints
        return true;
    }
}
