package app.config;

/**
 * One item of the newsstand section
 */
public class NewsstandItem extends com.paperlit.reader.util.JsonConfig
{
	public String getId()
	{
		return getStringForKey("id");
	}

	public String getTitle()
	{
		return getStringForKey("title");
	}
}
