package app.config;

/**
 * The item that the app opens at startup
 */
public class StartupItem extends com.paperlit.reader.util.JsonConfig
{
}
