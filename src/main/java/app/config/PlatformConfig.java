/*
 * Gives typed access to the keys of the platform section. updateName and updateValue write back
 * into this same section, so a later getName returns the new name.
 */
package app.config;

/**
 * Configuration values for the platform section
 */
public class PlatformConfig extends com.paperlit.reader.util.JsonConfig
{
	public String getId()
	{
		return getStringForKey("id");
	}

	public String getKey()
	{
		return getStringForKey("key");
	}

	public String getLabel()
	{
		return getStringForKey("label");
	}

	public String getName()
	{
		return getStringForKey("name");
	}

	public String getSecondaryValue()
	{
		return getStringForKey("secondaryValue");
	}

	public String getSecretKey()
	{
		return getStringForKey("secretKey");
	}

	public String getVersion()
	{
		return getStringForKey("version");
	}

	/**
	 * This reads the "restriction" key, not a key named after the method.
	 */
	public boolean hasRestriction()
	{
		return getBooleanForKey("restriction");
	}

	@Override
	public PlatformConfig setData(final String p_value)
	{
		super.setData(p_value);
		return this;
	}

	/**
	 * This writes "name", which is the key that getName reads.
	 */
	public void updateName(String p_value)
	{
		put("name", p_value);
	}

	/**
	 * This writes the "value" key, which no getter of this class reads.
	 */
	public void updateValue(String p_value)
	{
		put("value", p_value);
	}
}
