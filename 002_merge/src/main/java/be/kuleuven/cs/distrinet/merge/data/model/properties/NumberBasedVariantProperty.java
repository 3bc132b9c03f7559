/*
 * Base for numeric variant properties. Comparisons and aggregates read every value through
 * doubleValue, so Integer and Double subclasses can be compared and combined.
 */
package be.kuleuven.cs.distrinet.merge.data.model.properties;

import java.util.List;

public abstract class NumberBasedVariantProperty extends VariantProperty {

    public NumberBasedVariantProperty(Number property) {
        super(property);
    }

    @Override
    public int compareTo(VariantProperty o) {
        // Double.compareTo orders NaN above every other value; the other property must hold a
        // Number, or the cast throws ClassCastException.
        return Double.valueOf(((Number) this.property).doubleValue()).compareTo(
                ((Number) o.property).doubleValue());
    }

    @Override
    public double getAvg(List<? extends VariantProperty> list) {
        // Sums only the numeric entries but divides by the whole list size, so [2, 4, 6] gives 4.0
        // and an empty list gives 0/0, which is NaN.
        Double sum = 0.0;
        for (VariantProperty n : list) {
            if (n instanceof NumberBasedVariantProperty) {
                sum += ((Number) ((NumberBasedVariantProperty) n).property).doubleValue();
            }
        }
        return sum / list.size();
    }

    @Override
    public double getMax(List<? extends VariantProperty> list) {
        if (list.isEmpty()) {
            return Double.NaN;
        }
        // Starts from the first entry and then keeps the larger value; every entry's property is
        // cast to Number with no type check.
        Double max = ((Number) list.get(0).property).doubleValue();
        for (VariantProperty n : list) {
            max = Math.max(max, ((Number) n.property).doubleValue());
        }
        return max;
    }

    @Override
    public double getMin(List<? extends VariantProperty> list) {
        if (list.isEmpty()) {
            return Double.NaN;
        }
        // Starts from the first entry and then keeps the smaller value, following the same casting
        // rule as getMax.
        Double min = ((Number) list.get(0).property).doubleValue();
        for (VariantProperty n : list) {
            min = Math.min(min, ((Number) n.property).doubleValue());
        }
        return min;
    }

}
