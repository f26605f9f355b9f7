package app.config;

/**
 * Configuration values for the featured articles section
 */
public class FeaturedArticlesConfig extends com.paperlit.reader.util.JsonConfig
{
}
