/*
 * Base for yes/no variant properties. A false value ranks below a true one, and the aggregate
 * methods read the values as 0 and 1 across a list.
 */
package be.kuleuven.cs.distrinet.merge.data.model.properties;

import java.util.List;

public abstract class BooleanBasedVariantProperty extends VariantProperty {
    public BooleanBasedVariantProperty(Boolean property) {
        super(property);
    }

    @Override
    public int compareTo(VariantProperty o) {
        // A true value ranks above a false one; against a non-boolean property the result is 0, as
        // if equal.
        if (o instanceof BooleanBasedVariantProperty) {
            BooleanBasedVariantProperty b = (BooleanBasedVariantProperty) o;
            if ((Boolean) this.property) {
                return (Boolean) b.property ? 0 : 1;
            } else {
                return (Boolean) b.property ? -1 : 0;
            }
        }
        return 0;
    }

    @Override
    public double getAvg(List<? extends VariantProperty> list) {
        if (list.isEmpty()) {
            return Double.NaN;
        }

        // Gives the share of true values among the boolean entries only, so [true, false, true]
        // gives 2/3 ≈ 0.667; a non-empty list with no boolean entries gives 0/0, which is NaN.
        double trueCount = 0;
        int count = 0;
        for (VariantProperty vp : list) {
            if (vp instanceof BooleanBasedVariantProperty) {
                BooleanBasedVariantProperty b = (BooleanBasedVariantProperty) vp;
                count++;
                if ((Boolean) b.property) {
                    trueCount += 1;
                }
            }
        }
        return trueCount / count;
    }

    @Override
    public double getMax(List<? extends VariantProperty> list) {
        if (list.isEmpty()) {
            return Double.NaN;
        }
        // Returns 1 as soon as one entry is true; otherwise 0.
        for (VariantProperty vp : list) {
            if (vp instanceof BooleanBasedVariantProperty) {
                BooleanBasedVariantProperty b = (BooleanBasedVariantProperty) vp;
                if ((Boolean) b.property) {
                    return 1;
                }
            }
        }
        return 0;
    }

    @Override
    public double getMin(List<? extends VariantProperty> list) {
        if (list.isEmpty()) {
            return Double.NaN;
        }
        // Returns 0 as soon as one entry is false; otherwise 1.
        for (VariantProperty vp : list) {
            if (vp instanceof BooleanBasedVariantProperty) {
                BooleanBasedVariantProperty b = (BooleanBasedVariantProperty) vp;
                if (!(Boolean) b.property) {
                    return 0;
                }
            }
        }
        return 1;
    }
    
    /**
     * Unboxes the stored value, so a null property throws NullPointerException.
     */
    public boolean getBooleanValue() {
        return (Boolean) this.property;
    }

}
