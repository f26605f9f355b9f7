package app.config;

/**
 * Configuration values for the behaviours section
 */
public class BehavioursConfig extends com.paperlit.reader.util.JsonConfig
{
	public String getKey()
	{
		return getStringForKey("key");
	}

	public String getUrl()
	{
		return getStringForKey("url");
	}

	public String getValue()
	{
		return getStringForKey("value");
	}

	public boolean isOptionEnabled()
	{
		return getBooleanForKey("optionEnabled");
	}

	/**
	 * Returns the number of counted uses after which the in-app rating dialog shows; 0 when absent
	 */
	public int getThreshold()
	{
		return getDataAsJsonObject() != null ? getDataAsJsonObject().optInt("threshold") : 0;
	}
}
