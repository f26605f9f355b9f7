/*
 * Stand-in for the reader library's JsonConfig, which is not published: a configuration section
 * held as one JSON object, with the lookups and the merge that the app's code calls.
 */
package com.paperlit.reader.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfig {
    private JSONObject data;

    /** Parses the text; null or "" leaves no data, bad JSON throws IllegalArgumentException. */
    public JsonConfig setData(String p_value) {
        data = p_value == null || p_value.isEmpty() ? null : parse(p_value);
        return this;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasKey(String p_key) {
        return data != null && data.has(p_key);
    }

    /** A string value as it is, an object or array as its JSON text, null when absent. */
    public String getStringForKey(String p_key) {
        Object value = data == null ? null : data.opt(p_key);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    public boolean getBooleanForKey(String p_key) {
        return data != null && data.optBoolean(p_key);
    }

    /** False without data; otherwise "isEnabled", true when that key is absent. */
    public boolean isEnabled() {
        return data != null && data.optBoolean("isEnabled", true);
    }

    public JSONObject getDataAsJsonObject() {
        return data;
    }

    public void put(String p_key, Object p_value) {
        try {
            if (data == null) {
                data = new JSONObject();
            }
            data.put(p_key, p_value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Merges the JSON text in: objects key by key at any depth, other values replaced. */
    public void mergeAll(String p_json) {
        if (data == null) {
            data = new JSONObject();
        }
        merge(data, parse(p_json));
    }

    private static void merge(JSONObject p_target, JSONObject p_source) {
        JSONArray names = p_source.names();
        for (int i = 0; names != null && i < names.length(); i++) {
            String key = names.optString(i);
            Object value = p_source.opt(key);
            Object old = p_target.opt(key);
            try {
                if (value instanceof JSONObject && old instanceof JSONObject) {
                    merge((JSONObject) old, (JSONObject) value);
                } else {
                    p_target.put(key, value);
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    private static JSONObject parse(String p_json) {
        try {
            return new JSONObject(p_json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return data == null ? "" : data.toString();
    }
}
