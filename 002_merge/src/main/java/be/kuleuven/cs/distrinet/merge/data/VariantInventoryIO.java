/*
 * Stores and loads an inventory: a tuple of the feature model path and a map from variant id to
 * that variant's property list.
 */
package be.kuleuven.cs.distrinet.merge.data;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public interface VariantInventoryIO {
	void writeInventory(Tuple<String,HashMap<String,List<Tuple<String,Object>>>> variantInventory,
						String filename)
						throws FileNotFoundException,IOException;
	Tuple<String,HashMap<String,List<Tuple<String,Object>>>> readInventory(String filename)
			throws FileNotFoundException,IOException;
}
