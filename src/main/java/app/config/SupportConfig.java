/*
 * Gives typed access to the support section's contact details and its availability flags.
 */
package app.config;

/**
 * Configuration values for the support section
 */
public class SupportConfig extends com.paperlit.reader.util.JsonConfig
{
	public String getContact()
	{
		return getStringForKey("contact");
	}

	public String getEmail()
	{
		return getStringForKey("email");
	}

	public String getUrl()
	{
		return getStringForKey("url");
	}

	public boolean isAvailable()
	{
		return getBooleanForKey("available");
	}

	/**
	 * This reads the "flag" key.
	 */
	public boolean isFlagSet()
	{
		return getBooleanForKey("flag");
	}
}
