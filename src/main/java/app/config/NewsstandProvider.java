package app.config;

/**
 * The provider of the newsstand content
 */
public class NewsstandProvider extends com.paperlit.reader.util.JsonConfig
{
}
