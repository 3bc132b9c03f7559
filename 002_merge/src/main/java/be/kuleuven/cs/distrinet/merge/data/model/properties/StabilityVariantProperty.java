/*
 * Numeric stability measure with a caller-supplied description, built from a double or from text.
 */
package be.kuleuven.cs.distrinet.merge.data.model.properties;

public class StabilityVariantProperty extends NumberBasedVariantProperty {

    private String desc;

    public StabilityVariantProperty(String desc, String stability) {
        // Double.parseDouble throws NumberFormatException when the text is not a number.
        this(desc, Double.parseDouble(stability));
    }

    public StabilityVariantProperty(String desc, Double stability) {
        super(stability);
        this.desc = desc;
    }

    @Override
    public String getDescription() {
        return desc;
    }

}
