/*
 * Unit tests for the variant table filters, run on plain Variant objects without a display. Each
 * filter is built from a property key pair, set through its text setters, and queried through
 * select, with null viewer and parent arguments. The tests check inclusive number bounds and
 * substring, boolean and enum matching. They also check how unparsable or empty text switches a
 * filter off and how an inverse filter flips another filter's result. A FilterManager test groups
 * filters under registered root property types, using viewers that hold no table.
 */
package be.kuleuven.cs.distrinet.merge.varmgr.views.filters;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.model.Variant;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ASILLevel;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ASILLevelVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.BooleanBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ComplexityVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ConfigurationVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.ConstraintBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.EnumBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.NumberBasedVariantProperty;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import de.ovgu.featureide.fm.core.FeatureModel;
import de.ovgu.featureide.fm.core.configuration.Configuration;

import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/** Filters run headless: no widget is created. */
class FiltersTest {

    /**
     * Keys that pair a property class with a description; each one matches exactly one property
     * that variant() attaches, and the filters under test are built from these keys.
     */
    private static final Tuple<Class<? extends VariantProperty>, String> SIZE = new Tuple<>(ComplexityVariantProperty.class, "size");
    private static final Tuple<Class<? extends VariantProperty>, String> FILE = new Tuple<>(ConfigurationVariantProperty.class, "file");
    private static final Tuple<Class<? extends VariantProperty>, String> SAFE = new Tuple<>(ConstraintBasedVariantProperty.class, "safe");
    private static final Tuple<Class<? extends VariantProperty>, String> ASIL = new Tuple<>(ASILLevelVariantProperty.class, "ASIL-Level");

    /**
     * Builds a variant whose id is the file name, over an empty feature model, with one property
     * for each key above.
     */
    private static Variant variant(double size, String file, boolean safe, ASILLevel level) {
        return new Variant(file, new Configuration(new FeatureModel()), List.of(new ComplexityVariantProperty("size", size),
                new ConfigurationVariantProperty("file", file), new ConstraintBasedVariantProperty("safe", safe),
                new ASILLevelVariantProperty(level)));
    }

    /**
     * small passes every bound and pattern the tests set; big differs in every property: size 6, a
     * WD1 file, safe false and ASIL_C.
     */
    private final Variant small = variant(2, "configs/ED1.config", true, ASILLevel.ASIL_A);
    private final Variant big = variant(6, "configs/WD1.config", false, ASILLevel.ASIL_C);

    @Test
    void minMaxBoundsAreInclusiveAndBadTextDisablesThem() {
        // With no bound set, the filter accepts anything, even an object that is not a Variant.
        MinMaxFilter f = new MinMaxFilter(SIZE);
        assertTrue(f.select(null, null, "not a variant"));
        f.setMin("2");
        f.setMax("5");
        // Bounds are inclusive: small's size 2 equals the minimum and passes, while big's 6
        // exceeds the maximum 5.
        assertTrue(f.select(null, null, small));
        assertFalse(f.select(null, null, big));
        // Once a bound is active, an element that is not a Variant is rejected.
        assertFalse(f.select(null, null, "not a variant"));
        // Unparsable text drops only the maximum, so big now passes on the minimum 2 alone.
        f.setMax("many");
        assertTrue(f.select(null, null, big));
        // Clearing the minimum as well leaves no bound, so the filter turns inactive.
        f.setMin("");
        assertFalse(f.isActive());
    }

    @Test
    void stringBooleanAndEnumFiltersMatchTheirProperty() {
        StringFilter s = new StringFilter(FILE);
        assertTrue(s.select(null, null, big));
        // ED1 occurs in small's file configs/ED1.config but not in big's configs/WD1.config.
        s.setFilterValue("ED1");
        assertTrue(s.select(null, null, small));
        assertFalse(s.select(null, null, big));
        s.setFilterValue("ED1(");
        assertFalse(s.select(null, null, small));

        BooleanFilter b = new BooleanFilter(SAFE);
        // Selects variants whose safe flag is false; the value is given in upper case here.
        b.setFilterValue("FALSE");
        assertTrue(b.select(null, null, big));
        assertFalse(b.select(null, null, small));
        // Text that is neither true nor false deactivates the filter, which then accepts every
        // variant.
        b.setFilterValue("maybe");
        assertFalse(b.isActive());
        assertTrue(b.select(null, null, small));

        EnumFilter e = new EnumFilter(ASIL);
        e.setFilterValue("ASIL_C");
        assertTrue(e.select(null, null, big));
        assertFalse(e.select(null, null, small));
        // An empty value disables the enum filter again, so small passes.
        e.setFilterValue("");
        assertTrue(e.select(null, null, small));
    }

    @Test
    void inverseSelectsWhatSomeFilterRejects() {
        StringFilter s = new StringFilter(FILE);
        s.setFilterValue("WD");
        // s matches only big's WD1 file, so the inverse keeps small and drops big.
        InverseFilter inverse = new InverseFilter(s, null);
        assertTrue(inverse.select(null, null, small));
        assertFalse(inverse.select(null, null, big));
        // With no wrapped filter, the inverse selects nothing.
        assertFalse(new InverseFilter().select(null, null, small));
    }

    @Test
    void managerListsFiltersPerRootTypeWithStatus() {
        // Headless viewers let the manager attach its filters without any widget.
        FilterManager fm = new FilterManager(new HeadlessViewer(), new HeadlessViewer());
        fm.addRootType(NumberBasedVariantProperty.class);
        fm.addRootType(EnumBasedVariantProperty.class);
        // SIZE and ASIL fall under the two registered root types, but SAFE falls under neither, so
        // no filter is made for it.
        fm.addTypeFilter(SIZE);
        fm.addTypeFilter(ASIL);
        fm.addTypeFilter(SAFE);
        assertArrayEquals(new String[] { "size" }, fm.getFilterArrayForRootType(NumberBasedVariantProperty.class));
        assertArrayEquals(new String[] { "ASIL-Level" }, fm.getFilterArrayForRootType(EnumBasedVariantProperty.class));
        assertNull(fm.getFilter(SAFE));
        ((MinMaxFilter) fm.getFilter(SIZE)).setMin("3");
        // Minimum 3 makes the size filter active, which the status listing reports. Small (2)
        // fails that filter, so the manager's inverse filter selects small and rejects big (6).
        assertArrayEquals(new String[] { "size - active" }, fm.getFilterArrayForRootTypeWithStatusInfo(NumberBasedVariantProperty.class));
        assertTrue(fm.getInverseFilter().select(null, null, small));
        assertFalse(fm.getInverseFilter().select(null, null, big));
        // A root type that was never registered yields null, not an empty array.
        assertNull(fm.getFiltersForRootType(BooleanBasedVariantProperty.class));
    }

    /** A viewer without a table: it keeps its filters and refreshes nothing. */
    private static class HeadlessViewer extends TableViewer {
        /**
         * Passes a null table; hookControl is overridden to do nothing, since there is no control
         * to hook.
         */
        HeadlessViewer() {
            super((Table) null);
        }

        @Override
        protected void hookControl(Control control) {
        }

        @Override
        public void refresh() {
        }
    }
}
