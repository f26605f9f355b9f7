/*
 * Gives typed access to the oauth section's "secret" and "value" keys.
 */
package app.config;

/**
 * Configuration values for the oauth section
 */
public class OauthConfig extends com.paperlit.reader.util.JsonConfig
{
	public String getSecret()
	{
		return getStringForKey("secret");
	}

	public String getValue()
	{
		return getStringForKey("value");
	}

	/**
	 * The covariant return lets setData chain into the getters.
	 */
	@Override
	public OauthConfig setData(final String p_value)
	{
		super.setData(p_value);
		return this;
	}
}
