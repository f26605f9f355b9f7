/*
 * Gives typed access to the keys of the newsstand section, reads "items" as NewsstandItem sections
 * and wraps "provider" as its own section. getItems and getProvider both build new objects on
 * every call, so changes made to those objects are not written back into this section.
 */
package app.config;

import java.util.List;

/**
 * Configuration values for the newsstand section
 */
public class NewsstandConfig extends com.paperlit.reader.util.JsonConfig
{
	public String getCode()
	{
		return getStringForKey("code");
	}

	public String getDomain()
	{
		return getStringForKey("domain");
	}

	public Boolean getFlag()
	{
		return getBooleanForKey("flag");
	}

	public String getHost()
	{
		return getStringForKey("host");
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

	public String getPath()
	{
		return getStringForKey("path");
	}

	public String getSource()
	{
		return getStringForKey("source");
	}

	public String getSubtitle()
	{
		return getStringForKey("subtitle");
	}

	public String getTitle()
	{
		return getStringForKey("title");
	}

	public String getUrl()
	{
		return getStringForKey("url");
	}

	public boolean isActive()
	{
		return getBooleanForKey("active");
	}

	public boolean isActiveFlag()
	{
		return getBooleanForKey("activeFlag");
	}

	public boolean isEnabledOption()
	{
		return getBooleanForKey("enabledOption");
	}

	public boolean isHidden()
	{
		return getBooleanForKey("hidden");
	}

	public boolean isSyncEnabled()
	{
		return getBooleanForKey("syncEnabled");
	}

	/**
	 * The covariant return lets callers chain the getters after setData without a cast.
	 */
	@Override
	public NewsstandConfig setData(final String p_value)
	{
		super.setData(p_value);
		return this;
	}

	/**
	 * Returns the newsstand items of "items"
	 */
	public List getItems()
	{
		// The list is empty when "items" is absent, and each entry offers getId and getTitle.
		return SectionLists.of(this, "items", NewsstandItem::new);
	}

	public NewsstandProvider getProvider()
	{
		// NewsstandProvider does not override setData, so the result has the base type and needs
		// this cast.
		return (NewsstandProvider) new NewsstandProvider().setData(getStringForKey("provider"));
	}
}
