package app.config;

/**
 * Configuration values for the feed section
 */
public class FeedConfig extends com.paperlit.reader.util.JsonConfig
{
	public String getName()
	{
		return getStringForKey("name");
	}

	public String getUrl()
	{
		return getStringForKey("url");
	}
}
