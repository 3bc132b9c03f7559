/*
 * Numeric distance-to-main-sequence value with a caller-supplied description, built from a double
 * or from text.
 */
package be.kuleuven.cs.distrinet.merge.data.model.properties;

public class DistanceToMainSequenceVariantProperty extends NumberBasedVariantProperty {

    private String desc;

    public DistanceToMainSequenceVariantProperty(String desc, String distToMS) {
        // Parsing uses Double.parseDouble, which throws NumberFormatException on text that is not
        // a number.
        this(desc, Double.parseDouble(distToMS));
    }

    public DistanceToMainSequenceVariantProperty(String desc, Double distToMS) {
        super(distToMS);
        this.desc = desc;
    }

    @Override
    public String getDescription() {
        return desc;
    }

}
