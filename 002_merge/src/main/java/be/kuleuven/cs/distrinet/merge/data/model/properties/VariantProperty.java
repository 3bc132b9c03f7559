/*
 * Common root of all variant properties: it holds one untyped value, and each subclass casts that
 * value to its own type to compare it and to average, maximise or minimise lists of properties.
 */
package be.kuleuven.cs.distrinet.merge.data.model.properties;

import java.util.List;

public abstract class VariantProperty implements Comparable<VariantProperty> {

    /**
     * Shared by subclasses, which read it directly and cast it; it is fixed at construction.
     */
    public final Object property;

    public VariantProperty(Object property) {
        this.property = property;
    }

    public abstract String getDescription();

    public abstract double getAvg(List<? extends VariantProperty> list);

    public abstract double getMax(List<? extends VariantProperty> list);

    public abstract double getMin(List<? extends VariantProperty> list);

    @Override
    public String toString() {
        // A null value prints as an empty string, not "null".
        if (property != null) {
            return property.toString();
        }
        return "";
    }

    public VariantProperty(String property) {
        // The cast selects the Object constructor; without it this call would resolve to this same
        // constructor.
        this((Object) property);
    }

    public VariantProperty(String description, String property) {
        this(property);
    }
}
