/*
 * Free-text configuration value with its own description. Ordering comes from plain string
 * comparison in the parent class.
 */
package be.kuleuven.cs.distrinet.merge.data.model.properties;

public class ConfigurationVariantProperty extends StringBasedVariantProperty {

    private String description;

    public ConfigurationVariantProperty(String description, String property) {
        super(property);
        this.description = description;
    }

    /**
     * Returns the stored text, cast back from the shared property field.
     */
    public String getValue() {
        return (String) this.property;
    }

    @Override
    public String getDescription() {
        return description;
    }

}
