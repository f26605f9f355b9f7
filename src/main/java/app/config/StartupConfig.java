package app.config;

/**
 * Configuration values for the startup section
 */
public class StartupConfig extends com.paperlit.reader.util.JsonConfig
{
	public String getPath()
	{
		return getStringForKey("path");
	}

	public String getTitle()
	{
		return getStringForKey("title");
	}

	public String getUrl()
	{
		return getStringForKey("url");
	}

	public String getValue()
	{
		return getStringForKey("value");
	}

	@Override
	public StartupConfig setData(final String p_value)
	{
		super.setData(p_value);
		return this;
	}

	/**
	 * Returns the item of "item", or null when there is none
	 */
	public StartupItem getItem()
	{
		return hasKey("item") ? (StartupItem) new StartupItem().setData(getStringForKey("item")) : null;
	}
}
