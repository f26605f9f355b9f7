package app.config;

/**
 * Configuration values for the ui section
 */
public class UiConfig extends com.paperlit.reader.util.JsonConfig
{
	public String getValue()
	{
		return getStringForKey("value");
	}

	public boolean isPrimaryOptionEnabled()
	{
		return getBooleanForKey("primaryOptionEnabled");
	}

	public boolean isSecondaryOptionEnabled()
	{
		return getBooleanForKey("secondaryOptionEnabled");
	}

	@Override
	public UiConfig setData(final String p_value)
	{
		super.setData(p_value);
		return this;
	}

	/**
	 * Returns the menu type of "menuType": TABBAR when it says so, SIDEBAR otherwise
	 */
	public MenuType getMenuType()
	{
		return "TABBAR".equalsIgnoreCase(getStringForKey("menuType")) ? MenuType.TABBAR : MenuType.SIDEBAR;
	}

	public enum MenuType
	{
		TABBAR, SIDEBAR
	}
}
