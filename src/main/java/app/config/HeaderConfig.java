package app.config;

/**
 * One header of the headers section
 */
public class HeaderConfig extends com.paperlit.reader.util.JsonConfig
{
}
