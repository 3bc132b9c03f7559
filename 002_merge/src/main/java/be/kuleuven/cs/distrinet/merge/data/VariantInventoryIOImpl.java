/*
 * Saves and loads the inventory tuple as XStream XML in the file at basePath plus the given name.
 */
package be.kuleuven.cs.distrinet.merge.data;

import be.kuleuven.cs.distrinet.merge.data.io.FileIO;

import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;

public class VariantInventoryIOImpl 
		extends FileIO
		implements VariantInventoryIO{

	public VariantInventoryIOImpl(String basePath) {
		super(basePath);
	}
	@Override
	public void writeInventory(Tuple<String,HashMap<String,List<Tuple<String, Object>>>> variantInventory,
			String filename) throws FileNotFoundException, IOException {
		// The XML goes through an ObjectOutputStream, so readInventory must open the file with the
		// matching ObjectInputStream.
		ObjectOutputStream out = new ObjectOutputStream(
				new FileOutputStream( new File(basePath+filename)));
		XStream xstream = new XStream();
		xstream.toXML(variantInventory, out);
		out.close();
		
	}
	@SuppressWarnings("unchecked")
	@Override
	public Tuple<String,HashMap<String, List<Tuple<String, Object>>>> readInventory(
			String filename) throws FileNotFoundException, IOException {
		ObjectInputStream in = new ObjectInputStream(
				new FileInputStream( new File(basePath+filename)));
		XStream xstream = new XStream();
		// Limits what fromXML will build to XStream's default allowed types plus every type in the
		// merge.data package and its subpackages.
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypesByWildcard(new String[] {"be.kuleuven.cs.distrinet.merge.data.**"});
		
		Tuple<String,HashMap<String,List<Tuple<String, Object>>>> inventory;
		try {
			inventory = (Tuple<String,HashMap<String, List<Tuple<String, Object>>>>) xstream.fromXML(in);
		} finally {
			in.close();
		}
		return inventory;
	}

}
