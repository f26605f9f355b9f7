/*
 * Gives typed access to the keys of the advertising section. setData returns this type so calls
 * can be chained, and getEntries reads the "entries" array as sections.
 */
package app.config;

import java.util.ArrayList;

/**
 * Configuration values for the advertising section
 */
public class AdvertisingConfig extends com.paperlit.reader.util.JsonConfig
{
	public String getBannerUrl()
	{
		return getStringForKey("bannerUrl");
	}

	public String getInterstitialRefresh()
	{
		return getStringForKey("interstitialRefresh");
	}

	public String getInterstitialUrl()
	{
		return getStringForKey("interstitialUrl");
	}

	public String getKey()
	{
		return getStringForKey("key");
	}

	public String getValue()
	{
		return getStringForKey("value");
	}

	public boolean isActive()
	{
		return getBooleanForKey("active");
	}

	public boolean isBannerEnabled()
	{
		return getBooleanForKey("bannerEnabled");
	}

	public boolean isInterstitialEnabled()
	{
		return getBooleanForKey("interstitialEnabled");
	}

	public boolean isReady()
	{
		return getBooleanForKey("ready");
	}

	/**
	 * The covariant return lets callers write new AdvertisingConfig().setData(json).isActive()
	 * without a cast.
	 */
	@Override
	public AdvertisingConfig setData(final String p_value)
	{
		super.setData(p_value);
		return this;
	}

	/**
	 * Each call builds new sections from the array, and the list is empty when "entries" is
	 * absent.
	 */
	public ArrayList getEntries()
	{
		return SectionLists.of(this, "entries", com.paperlit.reader.util.JsonConfig::new);
	}
}
