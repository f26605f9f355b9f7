/*
 * Gives typed access to the reader section's "value", "active" and "flag" keys.
 */
package app.config;

/**
 * Configuration values for the reader section
 */
public class ReaderConfig extends com.paperlit.reader.util.JsonConfig
{
	public String getValue()
	{
		return getStringForKey("value");
	}

	public boolean isActive()
	{
		return getBooleanForKey("active");
	}

	public boolean isFlagSet()
	{
		return getBooleanForKey("flag");
	}
}
