package app.config;

/**
 * Configuration values for the gallery section
 */
public class GalleryConfig extends com.paperlit.reader.util.JsonConfig
{
	public String getValue()
	{
		return getStringForKey("value");
	}
}
