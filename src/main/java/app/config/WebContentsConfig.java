/*
 * Gives access to the web contents section, whose "entries" array getEntries reads as plain
 * sections.
 */
package app.config;

import java.util.List;

/**
 * Configuration values for the web contents section
 */
public class WebContentsConfig extends com.paperlit.reader.util.JsonConfig
{
	@Override
	public WebContentsConfig setData(final String p_value)
	{
		super.setData(p_value);
		return this;
	}

	/**
	 * The list is empty when "entries" is absent.
	 */
	public List getEntries()
	{
		return SectionLists.of(this, "entries", com.paperlit.reader.util.JsonConfig::new);
	}
}
