/*
 * Base for properties whose value is an enum constant, giving typed access to that constant.
 */
package be.kuleuven.cs.distrinet.merge.data.model.properties;

public abstract class EnumBasedVariantProperty extends VariantProperty {

    public EnumBasedVariantProperty(Enum property) {
        super(property);
    }

    public Enum<?> getEnum() {
        return (Enum<?>) this.property;
    }
}
