/*
 * Gives access to the headers section, reading its "headers" array as HeaderConfig sections.
 */
package app.config;

import java.util.ArrayList;

/**
 * Configuration values for the headers section
 */
public class HeadersConfig extends com.paperlit.reader.util.JsonConfig
{
	public ArrayList getHeaders()
	{
		return SectionLists.of(this, "headers", HeaderConfig::new);
	}

	/**
	 * Builds the whole list just to test whether it is empty.
	 */
	public boolean hasHeaders()
	{
		return !getHeaders().isEmpty();
	}
}
