package app.config;

/**
 * Configuration values for the custom behaviours section
 */
public class CustomBehavioursConfig extends com.paperlit.reader.util.JsonConfig
{
	public String getValue()
	{
		return getStringForKey("value");
	}

	@Override
	public CustomBehavioursConfig setData(final String p_value)
	{
		super.setData(p_value);
		return this;
	}
}
