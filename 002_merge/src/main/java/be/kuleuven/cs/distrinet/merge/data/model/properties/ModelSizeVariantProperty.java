/*
 * Whole-number model size with a caller-supplied description. It is stored as an Integer, but
 * comparisons and aggregates read it as a double.
 */
package be.kuleuven.cs.distrinet.merge.data.model.properties;

public class ModelSizeVariantProperty extends NumberBasedVariantProperty {

    private String desc;
    
    public ModelSizeVariantProperty(String desc, String size) {
        // Integer.parseInt rejects decimals, so "12.5" throws NumberFormatException.
        this(desc, Integer.parseInt(size));
    }

    public ModelSizeVariantProperty(String desc, Integer size) {
        super(size);
        this.desc = desc;
    }

    @Override
    public String getDescription() {
        return desc;
    }

}
