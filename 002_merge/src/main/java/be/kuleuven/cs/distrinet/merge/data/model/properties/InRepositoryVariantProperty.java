package be.kuleuven.cs.distrinet.merge.data.model.properties;

/**
 * Records whether the configuration already exists in the product repository.
 */
public class InRepositoryVariantProperty extends BooleanBasedVariantProperty {

    public InRepositoryVariantProperty(Boolean property) {
        super(property);
    }

    @Override
    public String getDescription() {
        // The label is fixed, independent of any description.
        return "ExistingProduct";
    }

}
