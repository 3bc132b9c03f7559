/*
 * Declares a collection of variants over one feature model. It covers adding and listing variants
 * and filtering them by a feature's configuration. It also rewrites a configuration to the
 * selections a set of variants share and back again, and collects distinct property class and
 * description pairs, optionally limited to one property type.
 */
package be.kuleuven.cs.distrinet.merge.data.model;

import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import de.ovgu.featureide.fm.core.FeatureModel;
import de.ovgu.featureide.fm.core.configuration.Configuration;
import de.ovgu.featureide.fm.core.configuration.SelectableFeature;

import java.util.List;

public interface IVariantInventory {

    void addVariant(String id, Configuration config, List<VariantProperty> props);

    FeatureModel getFeatureModel();

    List<Variant> getVariants();

    List<Variant> getVariantSubset(SelectableFeature feat);

    String getDataDir();

    void setToBaseConfig(Configuration current, List<Variant> vars);
    
    void restoreConfig(Configuration current, Configuration old);

    List<Tuple<Class<? extends VariantProperty>,String>> getDistinctPropertyTypes();

    List<Tuple<Class<? extends VariantProperty>, String>> getDistinctPropertyTypes(Class<? extends VariantProperty> propertyType);
}
