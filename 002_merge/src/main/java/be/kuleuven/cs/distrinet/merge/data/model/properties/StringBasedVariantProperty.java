/*
 * Base for text-valued variant properties. It orders values lexicographically and has no numeric
 * aggregate for text.
 */
package be.kuleuven.cs.distrinet.merge.data.model.properties;

import java.util.List;

public abstract class StringBasedVariantProperty extends VariantProperty {

    /**
     * The description argument is not stored here.
     */
    public StringBasedVariantProperty(String desc, String property) {
        this(property);
    }

    public StringBasedVariantProperty(String property) {
        super(property);
    }

    @Override
    public int compareTo(VariantProperty o) {
        // Compares character by character, so "B10" sorts before "B9"; the other property must
        // hold a String.
        return ((String) this.property).compareTo((String) o.property);
    }

    @Override
    public double getAvg(List<? extends VariantProperty> list) {
        // Text gives no numeric summary; each aggregate method returns 0.
        return 0;
    }

    @Override
    public double getMax(List<? extends VariantProperty> list) {
        return 0;
    }

    @Override
    public double getMin(List<? extends VariantProperty> list) {
        return 0;
    }

}
