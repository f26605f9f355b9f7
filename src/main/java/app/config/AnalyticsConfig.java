package app.config;

/**
 * Configuration values for the Analytics sections
 */
public class AnalyticsConfig extends com.paperlit.reader.util.JsonConfig
{

	/**
	 * All four sections stay null until setData has run. Every getter below dereferences its
	 * section without a check.
	 */
	private ProviderSection googleSection;
	private ProviderSection netMetrixSection;
	private ProviderSection webtrekkSection;
	private ProviderSection nielsenSection;
	
	/**
	 * Returns Google tracking id
	 * 
	 * @return String tracking ID
	 */
	String getTrackingId()
	{
		return googleSection.getStringForKey("trackingId");
	}

	/**
	 * Returns NetMetrix language
	 * 
	 * @return String NetMetrix language
	 */
	String getLanguage()
	{
		return netMetrixSection.getStringForKey("language");
	}

	/**
	 * Returns NetMetrix offer name
	 * 
	 * @return String NetMetrix offer name
	 */
	String getOfferName()
	{
		return netMetrixSection.getStringForKey("offerName");
	}
	
	/**
	 * Returns Nielsen app id
	 *
	 * @return String Nielsen app id
	 */
	public String getAppId()
	{
		// Returns the value of the Nielsen section's "appId" key.
		return nielsenSection.getStringForKey("appId");
	}
	/**
	 * Returns Nielsen app name
	 *
	 * @return String Nielsen app name
	 */
	public String getAppName()
	{
		return nielsenSection.getStringForKey("appName");
	}
	
	/**
	 * Returns Webtrekk CG1
	 * 
	 * @return String Webtrekk CG1
	 */
	String getTrackingCg1()
	{
		return webtrekkSection.getStringForKey("trackingCG1");
	}

	/**
	 * Returns Webtrekk CG2
	 * 
	 * @return String Webtrekk CG2
	 */
	String getTrackingCg2()
	{
		return webtrekkSection.getStringForKey("trackingCG2");
	}

	/**
	 * Returns Webtrekk domain
	 * 
	 * @return String Webtrekk domain
	 */
	String getTrackingDomain()
	{
		return webtrekkSection.getStringForKey("trackingDomain");
	}

	/**
	 * Returns Webtrekk tracking ID
	 * 
	 * @return String Webtrekk tracking ID
	 */
	String getWebtrekkTrackingId()
	{
		return webtrekkSection.getStringForKey("trackingId");
	}

	/**
	 * Returns Google state
	 * 
	 * @return boolean Google state
	 */
	boolean isGoogleEnabled()
	{
		return googleSection.isEnabled();
	}

	/**
	 * Returns NetMetrix state
	 * 
	 * @return boolean NetMetrix state
	 */
	boolean isNetMetrixEnabled()
	{
		return netMetrixSection.isEnabled();
	}
	/**
	 * Returns Nielsen state
	 * 
	 * @return boolean Nielsen state
	 */
	public boolean isNielsenEnabled()
	{
		// Unlike the other providers, Nielsen reads its "enabled" key directly instead of calling
		// isEnabled().
		return nielsenSection.getBooleanForKey("enabled");
	}

	/**
	 * Returns Webtrekk state
	 * 
	 * @return boolean Webtrekk state
	 */
	boolean isWebtrekkEnabled()
	{
		return webtrekkSection.isEnabled();
	}

	/**
	 * Sets input string and parses it
	 */
	@Override
	public AnalyticsConfig setData(final String p_value)
	{
		// The whole object has to be parsed first, because the provider sections are cut from its
		// "google", "netMetrix", "webtrekk" and "nielsen" keys below.
		AnalyticsConfig config = (AnalyticsConfig) super.setData(p_value);
		
		this.googleSection = 
				(ProviderSection) new ProviderSection().setData(getStringForKey("google"));
		this.netMetrixSection = 
				(ProviderSection) new ProviderSection().setData(getStringForKey("netMetrix"));
		this.webtrekkSection = 
				(ProviderSection) new ProviderSection().setData(getStringForKey("webtrekk"));
		this.nielsenSection =
				(ProviderSection) new ProviderSection().setData(getStringForKey("nielsen"));
		// Returns the instance produced by the base parse, so the call can be chained after the
		// constructor.
		return config;
	}

	/**
	 * Holds one provider's sub-object, so the provider's keys can be read with the base lookup
	 * methods.
	 */
	private class ProviderSection extends com.paperlit.reader.util.JsonConfig
	{
	}
}
