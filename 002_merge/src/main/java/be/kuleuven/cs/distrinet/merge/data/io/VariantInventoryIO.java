/*
 * Declares saving and loading of a variant inventory under a file name: a tuple of a feature model
 * file name and a map from each variant id to that variant's property list.
 */
package be.kuleuven.cs.distrinet.merge.data.io;

import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public interface VariantInventoryIO {

    void writeInventory(Tuple<String, HashMap<String, List<VariantProperty>>> variantInventory, String filename) throws FileNotFoundException, IOException;

    Tuple<String, HashMap<String, List<VariantProperty>>> readInventory(String filename) throws FileNotFoundException, IOException;

}
