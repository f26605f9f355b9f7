package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Configuration sections to merge over the current configuration, keyed by section name.
 */
public class ConfigurationUpdate extends JSONObject {
    public ConfigurationUpdate(String json) throws JSONException {
        super(json);
    }

    public void removeSection(String name) {
        remove(name);
    }
}
