package app.config;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Prepares a remote configuration for the merge
 */
public class ConfigurationNormalizer
{
	/**
	 * Drops the null values at any depth, so that a remote null does not overwrite a bundled
	 * value on merge
	 */
	public void normalize(JSONObject p_json)
	{
		JSONArray names = p_json.names();
		for (int i = 0; names != null && i < names.length(); i++)
		{
			Object value = p_json.opt(names.optString(i));
			if (value == JSONObject.NULL)
			{
				p_json.remove(names.optString(i));
			}
			else if (value instanceof JSONObject)
			{
				normalize((JSONObject) value);
			}
			else if (value instanceof JSONArray)
			{
				for (int j = 0; j < ((JSONArray) value).length(); j++)
				{
					if (((JSONArray) value).opt(j) instanceof JSONObject)
					{
						normalize(((JSONArray) value).optJSONObject(j));
					}
				}
			}
		}
	}
}
