package be.kuleuven.cs.distrinet.merge.data.model.properties;

public class StabilityVariantProperty extends NumberBasedVariantProperty {

    private String desc;

    public StabilityVariantProperty(String desc, String complexity) {
        // Throws NumberFormatException when the text is not a decimal number.
        this(desc, Double.parseDouble(complexity));
    }

    public StabilityVariantProperty(String desc, Double complexity) {
        super(complexity);
        this.desc = desc;
    }

    @Override
    public String getDescription() {
        return desc;
    }

}
