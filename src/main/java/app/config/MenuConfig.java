package app.config;

import java.util.List;

/**
 * Configuration values for the menu entries of the sidebar or tab bar
 */
public class MenuConfig extends com.paperlit.reader.util.JsonConfig
{
	@Override
	public MenuConfig setData(final String p_value)
	{
		super.setData(p_value);
		return this;
	}

	/**
	 * Returns the entries of "items", each with a "title" and an optional "icon" URL
	 */
	public List getItems()
	{
		return SectionLists.of(this, "items", com.paperlit.reader.util.JsonConfig::new);
	}
}
