package legacy;

/**
 * Keeps the configuration in the older flat format for the parts of the app that still read it.
 */
public class LegacyConfigurationManager {
    private static final LegacyConfigurationManager instance = new LegacyConfigurationManager();
    private String configuration;

    public static LegacyConfigurationManager getInstance() {
        return instance;
    }

    public void setConfiguration(String configuration) {
        this.configuration = configuration;
    }

    public String getConfiguration() {
        return configuration;
    }
}
