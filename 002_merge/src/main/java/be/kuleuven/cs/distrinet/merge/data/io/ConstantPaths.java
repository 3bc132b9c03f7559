/*
 * Default relative directory and file names for the data layout, held in public static fields that
 * are not final.
 */
package be.kuleuven.cs.distrinet.merge.data.io;

public class ConstantPaths {

    public static String basePath = "data/";

    public static String configDir = "configs/";

    public static String kcvlDir = "kcvls/";

    public static String varDir = "variants/";

    public static String fmDir = "featureModel/";

    public static String fmFilename = "model.xml";

    public static String filenameString = "variantInventory.xml";

}
