/*
 * Stores and loads the variant inventory tuple as XStream XML under basePath. On write the XML
 * passes through an ObjectOutputStream, and on read through an ObjectInputStream, so the two
 * methods must keep using matching wrappers to read back each other's files.
 */
package be.kuleuven.cs.distrinet.merge.data.io;

import be.kuleuven.cs.distrinet.merge.data.Tuple;
import be.kuleuven.cs.distrinet.merge.data.model.properties.VariantProperty;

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

public class VariantInventoryIOImpl extends FileIO implements VariantInventoryIO{

    public VariantInventoryIOImpl(String basePath) {
        super(basePath);
    }

    @Override
    public void writeInventory(Tuple<String, HashMap<String, List<VariantProperty>>> data, String filename) throws FileNotFoundException, IOException {
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(this.basePath+filename)));
        XStream xstream = new XStream();
        xstream.toXML(data, out);
        out.close();
    }

    @Override
    public Tuple<String, HashMap<String, List<VariantProperty>>> readInventory(String filename) throws FileNotFoundException, IOException {
        // Constructing the ObjectInputStream consumes the stream header that writeInventory's
        // ObjectOutputStream wrote before the XML.
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(this.basePath+filename)));
        XStream xstream = new XStream();
        XStream.setupDefaultSecurity(xstream);
        // Besides XStream's default permitted types, only classes under
        // be.kuleuven.cs.distrinet.merge.data and its subpackages may be instantiated from the
        // file.
        xstream.allowTypesByWildcard(new String[] {"be.kuleuven.cs.distrinet.merge.data.**"});
        Tuple<String, HashMap<String, List<VariantProperty>>> returnvalue;
        try {
            returnvalue = (Tuple<String, HashMap<String, List<VariantProperty>>>)xstream.fromXML(in);
        } finally {
            in.close();
        }
        return returnvalue;
    }


}
