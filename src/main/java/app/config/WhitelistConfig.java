package app.config;

/**
 * Configuration values for the whitelist section
 */
public class WhitelistConfig extends com.paperlit.reader.util.JsonConfig
{
	public String getValue()
	{
		return getStringForKey("value");
	}
}
