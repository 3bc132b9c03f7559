package be.kuleuven.cs.distrinet.merge.data.model.properties;

public class ModelSizeVariantProperty extends NumberBasedVariantProperty {

    private String desc;
    
    public ModelSizeVariantProperty(String desc, String nbClasses) {
        // Integer.parseInt rejects decimals such as "12.5" with NumberFormatException.
        this(desc, Integer.parseInt(nbClasses));
    }

    public ModelSizeVariantProperty(String desc, Integer nbClasses) {
        super(nbClasses);
        this.desc = desc;
    }

    @Override
    public String getDescription() {
        return desc;
    }

}
