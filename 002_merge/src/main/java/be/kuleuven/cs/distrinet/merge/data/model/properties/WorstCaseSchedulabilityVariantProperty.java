/*
 * Worst-case scheduling time held as a whole number, with a fixed label in place of a
 * caller-supplied description.
 */
package be.kuleuven.cs.distrinet.merge.data.model.properties;

public class WorstCaseSchedulabilityVariantProperty extends NumberBasedVariantProperty {

    public WorstCaseSchedulabilityVariantProperty(String desc, String property) {
        // The description argument is not stored; Integer.parseInt throws NumberFormatException on
        // text that is not a whole number.
        this(Integer.parseInt(property));
    }

    public WorstCaseSchedulabilityVariantProperty(Integer property) {
        super(property);
    }

    @Override
    public String getDescription() {
        return "WorstCaseSchedulingTime(ms)";
    }

}
