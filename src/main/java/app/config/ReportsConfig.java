package app.config;

/**
 * Configuration values for the reports section
 */
public class ReportsConfig extends com.paperlit.reader.util.JsonConfig
{
	public String getValue()
	{
		return getStringForKey("value");
	}

	@Override
	public ReportsConfig setData(final String p_value)
	{
		super.setData(p_value);
		return this;
	}
}
