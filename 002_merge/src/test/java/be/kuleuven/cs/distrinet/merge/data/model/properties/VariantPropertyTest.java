/*
 * Checks compareTo across property kinds and the average, maximum and minimum each kind computes
 * over a mixed list of properties.
 */
package be.kuleuven.cs.distrinet.merge.data.model.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class VariantPropertyTest {

    @Test
    void compareToOrdersEachKind() {
        // Number kinds compare by value across classes (3 equals 3.0); a boolean against a number
        // compares equal, false sorts before true, ASIL levels sort by rank and configurations by
        // text.
        assertEquals(0, new ModelSizeVariantProperty("n", 3).compareTo(new ComplexityVariantProperty("c", 3.0)));
        assertTrue(new ModelSizeVariantProperty("n", 2).compareTo(new StabilityVariantProperty("s", 2.5)) < 0);
        assertTrue(new ConstraintBasedVariantProperty("b", false).compareTo(new InRepositoryVariantProperty(true)) < 0);
        assertEquals(0, new InRepositoryVariantProperty(true).compareTo(new ModelSizeVariantProperty("n", 1)));
        assertTrue(new ASILLevelVariantProperty(ASILLevel.ASIL_A).compareTo(new ASILLevelVariantProperty("x", "ASIL_C")) < 0);
        assertTrue(new ConfigurationVariantProperty("d", "ED1").compareTo(new ConfigurationVariantProperty("d", "WD1")) < 0);
    }

    @Test
    void statisticsFollowEachKindsRules() {
        NumberBasedVariantProperty n = new ModelSizeVariantProperty("n", 2);
        List<VariantProperty> numbers = List.of(n, new ModelSizeVariantProperty("n", 4), new InRepositoryVariantProperty(true));
        // The average is 2.0, that is 2 plus 4 divided by all three entries, so the boolean adds
        // nothing to the sum but still counts in the divisor.
        assertEquals(2.0, n.getAvg(numbers));
        // A numeric string such as "5" is parsed, so the maximum is 5.0.
        assertEquals(5.0, n.getMax(List.of(n, new ComplexityVariantProperty("c", "5"))));
        assertEquals(2.0, n.getMin(List.of(new ComplexityVariantProperty("c", 7.0), n)));
        assertTrue(Double.isNaN(n.getMax(List.of())));

        BooleanBasedVariantProperty b = new InRepositoryVariantProperty(true);
        List<VariantProperty> flags = List.of(b, new ConstraintBasedVariantProperty("c", "false"), b, b, n);
        // Three true flags out of four booleans give 0.75, so here the number is left out of the
        // divisor; an empty list gives NaN.
        assertEquals(0.75, b.getAvg(flags));
        assertEquals(1.0, b.getMax(flags));
        assertEquals(0.0, b.getMin(flags));
        assertEquals(1.0, b.getMin(List.of(b)));
        assertTrue(Double.isNaN(b.getAvg(List.of())));

        // ASIL and configuration properties give 0.0 for these statistics.
        assertEquals(0.0, new ASILLevelVariantProperty(ASILLevel.ASIL_D).getMax(flags));
        assertEquals(0.0, new ConfigurationVariantProperty("d", "x").getAvg(flags));
    }
}
