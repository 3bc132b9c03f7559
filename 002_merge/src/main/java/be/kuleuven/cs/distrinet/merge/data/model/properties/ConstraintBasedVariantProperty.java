/*
 * Boolean outcome of a named constraint, built from a Boolean or from text. It gets
 * true-over-false ordering and the 0/1 aggregates from the parent class.
 */
package be.kuleuven.cs.distrinet.merge.data.model.properties;

public class ConstraintBasedVariantProperty extends BooleanBasedVariantProperty {

    private final String description;

    public ConstraintBasedVariantProperty(String description, Boolean property) {
        super(property);
        this.description = description;
    }

    public ConstraintBasedVariantProperty(String description, String property) {
        // parseBoolean gives true only for "true" in any letter case; all other text, null
        // included, gives false.
        this(description, Boolean.parseBoolean(property));
    }

    @Override
    public String getDescription() {
        return description;
    }
}
