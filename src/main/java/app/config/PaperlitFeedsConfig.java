package app.config;

/**
 * Configuration values for the feeds section
 */
public class PaperlitFeedsConfig extends com.paperlit.reader.util.JsonConfig
{
	public String getUrl()
	{
		return getStringForKey("url");
	}
}
