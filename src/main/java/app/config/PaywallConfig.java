/*
 * Gives typed access to the keys of the paywall section and reads its "entries" array as plain
 * sections.
 */
package app.config;

import java.util.ArrayList;

/**
 * Configuration values for the paywall section
 */
public class PaywallConfig extends com.paperlit.reader.util.JsonConfig
{
	public Boolean getFlag()
	{
		return getBooleanForKey("flag");
	}

	public String getId()
	{
		return getStringForKey("id");
	}

	public String getKey()
	{
		return getStringForKey("key");
	}

	public String getName()
	{
		return getStringForKey("name");
	}

	public String getOption()
	{
		return getStringForKey("option");
	}

	public String getSecretKey()
	{
		return getStringForKey("secretKey");
	}

	public String getUrl()
	{
		return getStringForKey("url");
	}

	public boolean isDisabled()
	{
		return getBooleanForKey("disabled");
	}

	/**
	 * The covariant return lets setData chain into the getters without a cast.
	 */
	@Override
	public PaywallConfig setData(final String p_value)
	{
		super.setData(p_value);
		return this;
	}

	/**
	 * Each call builds new sections from the array, and the list is empty when "entries" is
	 * absent.
	 */
	public ArrayList getEntries()
	{
		return SectionLists.of(this, "entries", com.paperlit.reader.util.JsonConfig::new);
	}
}
