/*
 * Wraps an ISO26262 ASIL level as a comparable variant property. Levels are ordered by the enum's
 * declaration order, QM lowest and D highest, and the description is a fixed label.
 */
package be.kuleuven.cs.distrinet.merge.data.model.properties;

import java.util.List;

public class ASILLevelVariantProperty extends EnumBasedVariantProperty {
    
    public ASILLevelVariantProperty(String desc, String prop) {
        // valueOf needs an exact constant name such as "ASIL_B"; a string like "B" throws
        // IllegalArgumentException.
        super(ASILLevel.valueOf(prop));
    }
    
    public ASILLevelVariantProperty(ASILLevel level) {
        super(level);
    }

    @Override
    public int compareTo(VariantProperty o) {
        // Both sides must hold an ASILLevel, or the cast throws ClassCastException.
        return ((ASILLevel) this.property).compareTo((ASILLevel)o.property);
    }

    @Override
    public double getAvg(List<? extends VariantProperty> list) {
        return 0.0;
    }
    
    @Override
    public double getMax(List<? extends VariantProperty> list) {
        return 0.0;
    }
    
    @Override
    public double getMin(List<? extends VariantProperty> list) {
        return 0.0;
    }

    @Override
    public String getDescription() {
        return "ASIL-Level";
    }
    
}
