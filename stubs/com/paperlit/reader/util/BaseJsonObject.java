/*
 * Stand-in for the reader library's BaseJsonObject, which is not published: a JSONObject that can
 * also give its values as a map.
 */
package com.paperlit.reader.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseJsonObject extends JSONObject {
    public Map<String, Object> toMap() throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        JSONArray names = names();
        for (int i = 0; names != null && i < names.length(); i++) {
            map.put(names.getString(i), get(names.getString(i)));
        }
        return map;
    }
}
