package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.util.DisplayMetrics;

import device.DeviceInfo;

import legacy.LegacyConfigurationManager;

import util.Logger;

import model.ConfigurationUpdate;
import model.NewsstandLayout;

import com.tecnichenuove.olivoeolio.R;

import text.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * wrapper for the configuration settings of this app
 */
public class AppConfiguration extends com.paperlit.reader.util.JsonConfig 
{
	/**
	 * Each section field stays null until loadSections finds its key. Getters that skip a null
	 * check require that section to be configured.
	 */
	private AnalyticsConfig analyticsConfig;

	private PlatformConfig platformConfig;

	private StartupConfig startupConfig;

	private ReportsConfig reportsConfig;

	private PaywallConfig paywallConfig;

	private CustomBehavioursConfig customBehavioursConfig;

	private Context context;

	private boolean forceRefresh;

	private boolean paused;


	private BehavioursConfig behavioursConfig;

	private SupportConfig supportConfig;

	private UiConfig uiConfig;

	private FeedConfig feedConfig;

	private ReaderConfig readerConfig;
	
	private WebContentsConfig webContentsConfig;

	private GalleryConfig galleryConfig;

	private OauthConfig oauthConfig;

	private NewsstandConfig newsstandConfig;

	private BillingConfig billingConfig;

	private AdvertisingConfig advertisingConfig;

	private WhitelistConfig whitelistConfig;

	private HeadersConfig headersConfig;

	private FeaturedArticlesConfig featuredArticlesConfig;

	private PaperlitFeedsConfig paperlitFeedsConfig;
	
	private NewsstandManager newsstandManager;

	private SharedPreferences preferences;

	private MenuConfig menuConfig;

	private String appTitle;

	private String appSubtitle;

	/**
	 * These are static, so a URL set through any instance is seen by every instance.
	 */
	private static String sourceUrl = "";
	private static String shareUrl = "";

	/**
	 * Initializes base class and loads all settings
	 * 
	 * @param p_context the context where this instance is running
	 */
	public AppConfiguration(final Context p_context, final DeviceInfo.DisplayType p_displayType)
	{
		context = p_context;
		// The bundled settings asset comes first; saved values are merged over it below.
		setData(loadSettings(context.getAssets(), p_displayType));
		appTitle = context.getString(R.string.app_title);
		appSubtitle = context.getString(R.string.app_subtitle);

		// Must be assigned before applySavedConfiguration, which reads and edits these
		// preferences.
		preferences = context.getSharedPreferences("Paperlit", Context.MODE_PRIVATE);
		applySavedConfiguration(loadSavedConfiguration());

		// Runs after the merge so that the sections see the saved values.
		loadSections();
		
		// Runs last because it reads billingConfig, uiConfig and advertisingConfig. If any is
		// missing, the failure is caught inside and the legacy manager is left unset.
		loadLegacyConfiguration(context);
	}

	/**
	 * The section must be non-null. A section without data yields an immutable empty list.
	 */
	private List getBottomToolbarCommandList(com.paperlit.reader.util.JsonConfig p_section)
	{
		if (p_section.hasData())
		{
			return ToolbarCommands.getBottomToolbarCommands(context, this, p_section);
		}
		else
		{
			return Collections.emptyList();
		}
	}

	private List getToolbarCommandList(com.paperlit.reader.util.JsonConfig p_section)
	{
		if (p_section.hasData())
		{
			return ToolbarCommands.getToolbarCommands(p_section);
		}
		else
		{
			return Collections.emptyList();
		}
	}

	/**
	 * Enriches the bundled "merged.json" with values from the current sections and hands it to
	 * LegacyConfigurationManager. Any exception is only logged.
	 */
	private void loadLegacyConfiguration(final Context context)
	{
		AssetManager assets = context.getAssets();
		try
		{
			String s = 
					com.paperlit.reader.util.StreamUtil.readString(assets.open("merged.json"), "UTF-8");
	
			JSONObject oldConfiguration = new JSONObject(s);
	
			oldConfiguration.put("billing-inapp-transactions-url", 
					billingConfig.getInappTransactionsUrl());
			oldConfiguration.put("billing-restore-transactions-url", 
					billingConfig.getRestoreTransactionsUrl());
	
			// Uses the reader background color if it is non-empty. Otherwise it falls back to
			// "primaryBackgroundColor3".
			String uiBackground = 
					!StringUtil.isEmpty(uiConfig.getStringForKey("readerBackgroundColor")) ? 
							uiConfig.getStringForKey("readerBackgroundColor") : 
								uiConfig.getStringForKey("primaryBackgroundColor3");
			
			oldConfiguration.put("ui-background-color", 
					uiBackground);		
						
			// Advertising keys are written only when their flag is on. Both interstitial keys
			// depend on the interstitial flag.
			putIfEnabled(oldConfiguration, 
					isAdvertisingBannerEnabled(), 
					"advertising-banner-url", 
					getAdvertisingBannerUrl());
			putIfEnabled(oldConfiguration, 
					isInterstitialEnabled(), 
					"advertising-interstitial-url", 
					getInterstitialUrl());
			putIfEnabled(oldConfiguration, 
					isInterstitialEnabled(), 
					"advertising-interstitial-refresh", 
					getInterstitialRefresh());

			LegacyConfigurationManager l_configurationManager = LegacyConfigurationManager.getInstance();
			l_configurationManager.setConfiguration(oldConfiguration.toString());
		}
		catch (Exception e)
		{
			Logger.warn("Failed to load the legacy configuration file: "+e.getMessage());
		}
	}

	private void saveAppVersion(int p_version)
	{
		preferences.edit().putInt("SPConfiguration.appVersion", p_version).apply();
	}

	/**
	 * Rebuilds each section only when its key is present. An absent key leaves the previous object
	 * in place, or null on the first load.
	 */
	private void loadSections()
	{
		if (hasKey("newsstand"))
		{
			// A new manager is created on every reload that finds "newsstand".
			newsstandManager = new NewsstandManager(context);
		}

		if (hasKey("behaviours")) 
		{
			behavioursConfig = (BehavioursConfig) new BehavioursConfig()
				.setData(getStringForKey("behaviours"));
		}
		if (hasKey("billing")) 
		{
			billingConfig = new BillingConfig()
				.setData(getStringForKey("billing"));
		}
		if (hasKey("advertising"))
		{
			advertisingConfig = new AdvertisingConfig()
				.setData(getStringForKey("advertising"));
		}
		if (hasKey("analytics"))
		{
			analyticsConfig = new AnalyticsConfig()
				.setData(getStringForKey("analytics"));
		}
		if (hasKey("support"))
		{
			supportConfig = (SupportConfig) new SupportConfig()
				.setData(getStringForKey("support"));
		}
		if (hasKey("whitelist"))
		{
			whitelistConfig = (WhitelistConfig) new WhitelistConfig()
				.setData(getStringForKey("whitelist"));
		}
		if (hasKey("newsstand"))
		{
			newsstandConfig = new NewsstandConfig()
				.setData(getStringForKey("newsstand"));
		}
		if (hasKey("oauth")) 
		{
			oauthConfig = new OauthConfig()
				.setData(getStringForKey("oauth"));
		}
		if (hasKey("ui"))
		{
			uiConfig = new UiConfig()
				.setData(getStringForKey("ui"));

			// The ui menu type selects the section: TABBAR reads "tabbar", every other type reads
			// "menu".
			String menuId;
			if (uiConfig.getMenuType() == UiConfig.MenuType.TABBAR)
			{
				menuId = "tabbar";
			}
			else
			{
				menuId = "menu";
			}
			menuConfig = new MenuConfig()
				.setData(getStringForKey(menuId));
		}
		if (hasKey("feed")) 
		{
			feedConfig = (FeedConfig) new FeedConfig()
				.setData(getStringForKey("feed"));
		}
		if (hasKey("reader")) 
		{
			readerConfig = (ReaderConfig) new ReaderConfig()
				.setData(getStringForKey("reader"));
		}
		if (hasKey("webContents")) 
		{
			webContentsConfig = new WebContentsConfig()
				.setData(getStringForKey("webContents"));
		}
		if (hasKey("gallery")) 
		{
			galleryConfig = (GalleryConfig) new GalleryConfig()
				.setData(getStringForKey("gallery"));
		}
		if (hasKey("startup")) 
		{
			startupConfig = new StartupConfig()
				.setData(getStringForKey("startup"));
		}
		// Platform, reports and customBehaviours are built on the first call even without their
		// keys. Later reloads keep the first objects.
		if (platformConfig == null)
		{
			platformConfig = new PlatformConfig()
				.setData(getStringForKey("platform"));
		}
		if (reportsConfig == null)
		{
			reportsConfig = new ReportsConfig()
				.setData(getStringForKey("reports"));
		}
		if (hasKey("paywall")) 
		{
			paywallConfig = new PaywallConfig()
				.setData(getStringForKey("paywall"));
		}
		if (customBehavioursConfig == null)
		{
			customBehavioursConfig = new CustomBehavioursConfig()
				.setData(getStringForKey("customBehaviours"));
		}
		if (hasKey("headers")) 
		{
			headersConfig = (HeadersConfig) new HeadersConfig()
				.setData(getStringForKey("headers"));
		}
		if (hasKey("featuredArticles")) 
		{
			featuredArticlesConfig =  (FeaturedArticlesConfig) new FeaturedArticlesConfig()
				.setData(getStringForKey("featuredArticles"));
		}
		if (hasKey("paperlitFeeds")) 
		{
			paperlitFeedsConfig =  (PaperlitFeedsConfig) new PaperlitFeedsConfig()
				.setData(getStringForKey("paperlitFeeds"));
		}
	}

	/**
	 * Leaves the JSON untouched when the flag is false, so the key stays absent rather than empty.
	 */
	private void putIfEnabled(JSONObject p_json, boolean p_flag, String p_property,
			String p_value) throws JSONException
	{
		if (p_flag)
		{
			p_json.put(p_property, p_value);
		}
	}

	private boolean isAdvertisingBannerEnabled()
	{
		return advertisingConfig.isBannerEnabled();
	}

	/**
	 * Stores the whole merged configuration. On the next start it is merged back only if the app
	 * version is unchanged.
	 */
	private void saveConfiguration()
	{
		preferences.edit()
			.putString("SPConfiguration.savedConfiguration", 
					toString())
			.apply();
	}

	private String getInterstitialRefresh()
	{
		return advertisingConfig.getInterstitialRefresh();
	}

	private String getInterstitialUrl()
	{
		return advertisingConfig.getInterstitialUrl();
	}

	private boolean isAnalyticsActive()
	{
		return analyticsConfig != null && 
				analyticsConfig.isGoogleEnabled();
	}

	private boolean isInterstitialEnabled()
	{
		return advertisingConfig.isInterstitialEnabled();
	}

	/**
	 * -1 means no version has been saved yet, so the first run never matches and starts without a
	 * saved configuration.
	 */
	private int getSavedAppVersion()
	{
		return preferences.getInt("SPConfiguration.appVersion", -1);
	}

	/**
	 * Returns the saved configuration only when the stored app version equals the installed
	 * versionCode. Otherwise it records the new version, drops the saved data and returns "".
	 * Example: stored 41, installed 42 gives "" and stores 42.
	 */
	private String loadSavedConfiguration()
	{
		String savedConfiguration = 
				preferences.getString("SPConfiguration.savedConfiguration", "");

		int savedVersionCode = getSavedAppVersion();

		// Stays 0 if the package lookup fails.
		int versionCode = 0;
		try
		{
			PackageInfo pack = 
					context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

			versionCode = pack.versionCode;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}


		if (versionCode == savedVersionCode)
		{
			return savedConfiguration;
		}
		else
		{
			// clean up saved configuration on app update
			saveAppVersion(versionCode);
			preferences.edit()
				.remove("SPConfiguration.savedConfiguration")
				.apply();
			return "";
		}
	}

	/**
	 * Picks "settings.phone" for phones and "settings.tablet" for every other display type.
	 * Returns "" if the asset cannot be read.
	 */
	private String loadSettings(final AssetManager p_assetManager, final DeviceInfo.DisplayType p_displayType)
	{
		String settings = ""; 
		final String suffix;

		if (p_displayType == DeviceInfo.DisplayType.DISPLAY_PHONE)
		{
			suffix = ".phone";
		}
		else
		{
			suffix = ".tablet";
		}

		try
		{
			settings = 
				com.paperlit.reader.util.StreamUtil.readString(
						p_assetManager.open("settings"+suffix), "UTF-8");
		}
		catch (IOException e)
		{
			Logger.error("Failed to load settings from assets");
		}
		return settings;
	}

	/**
	 * An empty string skips the merge. A saved configuration that makes mergeAll throw
	 * IllegalArgumentException is removed so the next start does not hit it again.
	 */
	private void applySavedConfiguration(String savedConfiguration)
	{
		try
		{
			if (!StringUtil.isEmpty(savedConfiguration))
			{
				mergeAll(savedConfiguration);
			}
		}
		catch (IllegalArgumentException e)
		{
			Logger.warn("Exception applying the saved configuration. Removing it for safety");
			preferences.edit()
				.remove("SPConfiguration.savedConfiguration")
				.apply();
		}
	}

	/**
	 * Removes the billing section from the update when the platform has a restriction. Otherwise
	 * the update is left as is.
	 */
	private void addBillingIfNeeded(ConfigurationUpdate p_update)
	{
		if (hasPlatformRestriction())
		{
			p_update.removeSection("billing");
		}
	}

	/**
	 * Returns support email
	 * 
	 * @return String support email
	 */
	public String getSupportEmail()
	{
		return supportConfig.getEmail();
	}

	/**
	 * Returns newsstand Id value
	 * 
	 * @return newsstand value
	 */
	public String getNewsstandId()
	{
		return newsstandConfig.getId();
	}

	/**
	 * Returns the list of newsstand items
	 * 
	 * @return list of newsstand items
	 */
	public List getNewsstandItems()
	{
		return newsstandConfig.getItems();
	}

	public BillingType getBillingType()
	{
		return billingConfig.getType();
	}

	/**
	 * Returns newsstand domain
	 * 
	 * @return String newsstand domain
	 */
	public String getNewsstandDomain()
	{
		return newsstandConfig.getDomain();
	}

	/**
	 * Returns support contact
	 * 
	 * @return String support contact
	 */
	public String getSupportContact()
	{
		return supportConfig.getContact();
	}

	/**
	 * Returns custom behaviours value
	 * 
	 * @return String custom behaviours value
	 */
	public String getCustomBehavioursValue()
	{
		return customBehavioursConfig.getValue();
	}

	/**
	 * Returns billing key
	 * 
	 * @return String billing key
	 */
	public String getBillingKey()
	{
		return billingConfig.getKey();
	}

	/**
	 * Merges an update into the configuration, reloads the sections and saves the result
	 */
	void applyConfigurationUpdate(ConfigurationUpdate p_update)
	{
		try
		{
			addBillingIfNeeded(p_update);
			mergeAll(p_update.toString());
			loadSections();
			saveConfiguration();
		}
		catch (NullPointerException | IllegalArgumentException e)
		{
			Logger.error("Error parsing configuration data: " + e.getMessage());
		}
	}

	public String getNewsstandHost()
	{
		return newsstandConfig.getHost();
	}

	/**
	 * Returns startup url
	 * 
	 * @return String startup url
	 */
	public String getStartupUrl()
	{
		return startupConfig.getUrl();
	}

	public void setPaused()
	{
		paused = true;
	}

	public void clearPaused()
	{
		paused = false;
	}

	/**
	 * Returns newsstand key
	 * 
	 * @return String newsstand key
	 */
	public String getNewsstandKey()
	{
		return newsstandConfig.getKey();
	}

	/**
	 * Returns newsstand name
	 * 
	 * @return String newsstand name
	 */
	public String getNewsstandName()
	{
		return newsstandConfig.getName();
	}

	public String getPlatformVersion()
	{
		return platformConfig.getVersion();
	}

	/**
	 * Returns newsstand path
	 * 
	 * @return String newsstand path
	 */
	public String getNewsstandPath()
	{
		return newsstandConfig.getPath();
	}

	/**
	 * Returns billing provider
	 * 
	 * @return String billing provider
	 */
	public String getBillingProvider()
	{
		return billingConfig.getProvider();
	}

	void setForceRefresh(boolean p_forceRefresh)
	{
		forceRefresh = p_forceRefresh;
	}

	/**
	 * Returns newsstand flag
	 * 
	 * @return Boolean newsstand flag
	 */
	public Boolean getNewsstandFlag()
	{
		return newsstandConfig.getFlag();
	}

	/**
	 * Returns list of toolbar commands
	 * 
	 * @return List of ToolbarCommand objects that contains the toolbar commands
	 */
	public List getWebContentsItems()
	{
		return getToolbarCommandList(webContentsConfig);
	}

	public void setShareUrl(String p_url)
	{
		shareUrl = p_url;
	}

	/**
	 * Returns newsstand title
	 * 
	 * @return String newsstand title
	 */
	public String getNewsstandTitle()
	{
		return newsstandConfig.getTitle();
	}

	/**
	 * Returns list of toolbar commands
	 * 
	 * @return List of ToolbarCommand objects that contains the toolbar commands
	 */
	public List getNewsstandToolbarCommands()
	{
		return getToolbarCommandList(newsstandConfig);
	}

	/**
	 * Returns Webtrekk CG1
	 * 
	 * @return String Webtrekk CG1
	 */
	public String getAnalyticsCg1()
	{
		String cg1 = null;
		if (analyticsConfig != null && isWebtrekkEnabled())
		{
			cg1 = analyticsConfig.getTrackingCg1();
		}
		return cg1;
	}

	/**
	 * Parses the given JSON, normalizes it, merges it into the configuration and reloads the sections
	 */
	void applyRemoteConfiguration(String p_json)
	{
		JSONObject configuration;
		try
		{
			configuration = new JSONObject(p_json);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			configuration = null;
		}
		if (configuration != null)
		{
			new ConfigurationNormalizer().normalize(configuration);
			mergeAll(configuration.toString());
		}
		loadSections();
	}

	/**
	 * Returns Webtrekk CG2
	 * 
	 * @return String Webtrekk CG2
	 */
	public String getAnalyticsCg2()
	{
		String cg2 = null;
		if (analyticsConfig != null && isWebtrekkEnabled())
		{
			cg2 = analyticsConfig.getTrackingCg2();
		}
		return cg2;
	}

	/**
	 * Returns Webtrekk domain
	 * 
	 * @return String Webtrekk domain
	 */
	public String getAnalyticsDomain()
	{
		String domain = null;
		if (analyticsConfig != null && isWebtrekkEnabled())
		{
			domain = analyticsConfig.getTrackingDomain();
		}
		return domain;
	}

	void updatePlatformName(String p_value)
	{
		platformConfig.updateName(p_value);
	}

	public String getShareUrl()
	{
		return shareUrl;
	}

	/**
	 * Returns Webtrekk id
	 * 
	 * @return String Webtrekk id
	 */
	public String getAnalyticsWebtrekkId()
	{
		String trackingId = null;
		// isWebtrekkEnabled already returns false when analytics is missing.
		if (isWebtrekkEnabled())
		{
			trackingId = analyticsConfig.getWebtrekkTrackingId();
		}
		return trackingId;
	}

	/**
	 * Stores a flag for the given product bundle
	 */
	public void markProductBundle(String p_bundle)
	{
		if (preferences != null)
		{
			SharedPreferences.Editor editor = preferences.edit();
			// Keeps one flag per bundle under "PREF_KEY_PRODUCT_BUNDLE_" plus the bundle name. It
			// is only ever set to true.
			editor.putBoolean("PREF_KEY_PRODUCT_BUNDLE_" + p_bundle, true);
			editor.apply();
		}
	}

	public FeaturedArticlesConfig getFeaturedArticlesConfig()
	{
		return featuredArticlesConfig;
	}

	public void updatePlatformValue(String p_value)
	{
		platformConfig.updateValue(p_value);
	}

	public void setSourceUrl(String p_url)
	{
		sourceUrl = p_url;
	}

	public StartupItem getStartupItem()
	{
		// Null when either the startup section or its item is missing.
		return startupConfig != null && startupConfig.getItem() != null ? 
				startupConfig.getItem() : null;
	}

	/**
	 * Returns list of web contents entries
	 * 
	 * @return List of web contents entries
	 */
	public List getWebContentsEntries()
	{
		// Requires the webContents section to exist. A disabled section yields an immutable empty
		// list.
		if (webContentsConfig.isEnabled())
		{
			return webContentsConfig.getEntries();
		}
		else
		{
			return Collections.emptyList();
		}
	}

	/**
	 * Returns the subtitle to be put in newsstand item if so configured
	 * 
	 * @return String subtitle value
	 */
	public String getNewsstandSubtitle()
	{
		return newsstandConfig.getSubtitle();
	}

	/**
	 * Set the flag to store if the onboarding message has already been shown to the user 
	 * @param isOnboardingShown true if the onboarding message has been shown to the user, false if
	 * not 
	 */
	public void setOnboardingShown(Boolean isOnboardingShown)
	{
		if (preferences != null)
		{
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("PREF_KEY_ONBOARDING_SHOWN", isOnboardingShown);
			editor.apply();
		}
	}


	/**
	 * Returns Nielsen app id
	 * 
	 * @return String Nielsen app id, empty if analytics is not configured
	 */
	public String getAnalyticsAppId()
	{
		// Returns "" when analytics is missing, while the language and offer name getters return
		// null in that case.
		String appId = "";
		if (analyticsConfig != null)
		{
			appId = analyticsConfig.getAppId();
		}
		return appId;
	}

	/**
	 * Returns Nielsen app name
	 * 
	 * @return String Nielsen app name, empty if analytics is not configured
	 */
	public String getAnalyticsAppName()
	{
		String appName = "";
		if (analyticsConfig != null)
		{
			appName = analyticsConfig.getAppName();
		}
		return appName;
	}

	/**
	 * Returns whitelist value
	 * 
	 * @return String Whitelist value
	 */
	public String getWhitelistValue()
	{
		return whitelistConfig.getValue();
	}
	
	/**
	 * Returns the main feed url
	 * 
	 * @return String feed url
	 */
	public String getFeedUrl()
	{
		return feedConfig.getUrl();
	}

	/**
	 * Returns behaviour threshold
	 * 
	 * @return int behaviour threshold
	 */
	public int getBehavioursThreshold()
	{
		return behavioursConfig.getThreshold();
	}

	/**
	 * Returns true if headers are present
	 * 
	 * @return boolean headers presence
	 */
	public boolean hasHeaders()
	{
		return headersConfig != null && 
				headersConfig.hasHeaders();
	}

	/**
	 * Returns true if at least one header is enabled
	 * 
	 * @return boolean headers enabled flag
	 */
	public boolean hasEnabledHeader()
	{
		// Returns true at the first enabled header. Returns false when there are no headers or the
		// section is missing.
		if (headersConfig != null && headersConfig.hasHeaders())
		{
			ArrayList headers = headersConfig.getHeaders();
			for (int i = 0; i < headers.size(); i++)
			{
				if (((HeaderConfig) headers.get(i)).isEnabled())
				{
					return true;
				}
			}
			return false;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Returns true when the in-app rating counter has reached the behaviours threshold;
	 * otherwise increases the counter while it is still below the threshold
	 */
	public Boolean shouldShowInAppRatingDialog()
	{
		// A threshold of 0 turns the dialog off. Each call below the threshold counts up once and
		// returns false. With threshold 3, calls one to three return false as the counter goes 0
		// to 3, and the fourth returns true. It keeps returning true until
		// resetInAppRatingCounter. A counter above the threshold never returns true and is never
		// increased.
		if (preferences != null)
		{
			int counter = preferences.getInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", 0);
			if (getBehavioursThreshold() == 0)
			{
				return Boolean.FALSE;
			}
			// The threshold is read three times, so each read must give the same value.
			if (counter == getBehavioursThreshold())
			{
				Logger.debug("shouldShowInAppRatingDialog - true - counter: " + counter);
				return Boolean.TRUE;
			}
			Logger.debug("shouldShowInAppRatingDialog - false - counter: " + counter);
			if (counter < getBehavioursThreshold())
			{
				increaseInAppRatingCounter();
			}
			return Boolean.FALSE;
		}
		return Boolean.FALSE;
	}

	/**
	 * Returns platform label
	 * 
	 * @return String platform label
	 */
	public String getPlatformLabel()
	{
		return platformConfig.getLabel();
	}

	/**
	 * Returns true if newsstand is active
	 * 
	 * @return boolean false if newsstand is not configured
	 */
	public boolean isNewsstandActive()
	{
		return newsstandConfig != null && 
				newsstandConfig.isActive();
	}

	/**
	 * Returns paywall flag
	 * 
	 * @return Boolean paywall flag
	 */
	public Boolean getPaywallFlag()
	{
		return paywallConfig.getFlag();
	}

	/**
	 * Returns feed name
	 * 
	 * @return String feed name
	 */
	public String getFeedName()
	{
		return feedConfig.getName();
	}

	/**
	 * Returns billing store Id
	 * 
	 * @return String billing store Id
	 */
	public String getBillingStoreId()
	{
		return billingConfig.getStoreId();
	}

	/**
	 * Returns true if support is enabled
	 * 
	 * @return boolean support enabled flag
	 */
	public boolean isSupportEnabled()
	{
		return supportConfig.isAvailable();
	}

	public boolean isUiPrimaryOptionEnabled() 
	{
		return uiConfig.isPrimaryOptionEnabled();
	}

	public boolean isUiSecondaryOptionEnabled()
	{
		return uiConfig.isSecondaryOptionEnabled();
	}

	public String getPaperlitFeedUrl()
	{
		return paperlitFeedsConfig != null ? paperlitFeedsConfig.getUrl() : null;
	}

	/**
	 * Returns newsstand enabled option
	 * 
	 * @return boolean newsstand enabled option
	 */
	public boolean isNewsstandEnabledOption()
	{
		return newsstandConfig.isEnabledOption();
	}
	
	/**
	 * Returns list of toolbar commands
	 * 
	 * @return List of ToolbarCommand objects that contains the feed toolbar commands
	 */
	public List getFeedToolbarCommands()
	{
		return getToolbarCommandList(feedConfig);
	}
	
	public String getPaywallUrl()
	{
		return paywallConfig.getUrl();
	}

	public Boolean isOnboardingShown()
	{
		if (preferences != null)
		{
			return preferences.getBoolean("PREF_KEY_ONBOARDING_SHOWN", false);
		}
		return Boolean.FALSE;
	}

	public boolean isBehavioursOptionEnabled()
	{
		return behavioursConfig.isOptionEnabled();
	}

	public BillingProduct getBillingProduct(String p_productId)
	{
		return billingConfig.getProduct(p_productId);
	}

	public String getPaywallKey()
	{
		return paywallConfig.getKey();
	}


	public boolean isSupportFlag()
	{
		return supportConfig.isFlagSet();
	}

	/**
	 * Shows the layout for newsstand
	 */
	public void showNewsstandLayout(String p_installedIssuesVersions,
			String p_installedArticlesVersions, DisplayMetrics p_metrics, DeviceInfo.DisplayType p_displayMode)
	{
		// Requires the "newsstand" key to have been present, since only then is the manager
		// created.
		newsstandManager.prepareLayout(p_installedIssuesVersions, 
				p_installedArticlesVersions, 
				p_metrics, 
				p_displayMode)
		.show();
	}
	
	public boolean isBillingActive()
	{
		return billingConfig != null && 
				billingConfig.isActive();
	}	

	/**
	 * Returns paywall name
	 * 
	 * @return String paywall name
	 */
	public String getPaywallName()
	{
		return paywallConfig.getName();
	}

	public boolean hasStartupUrl()
	{
		// Requires the startup section to exist. A null or empty URL counts as absent.
		return !StringUtil.isEmpty(startupConfig.getUrl());
	}

	/**
	 * Returns billing flag
	 * 
	 * @return Boolean billing flag
	 */
	public Boolean getBillingFlag()
	{
		return billingConfig.getFlag();
	}

	public String getPaywallOption()
	{
		return paywallConfig.getOption();
	}

	/**
	 * Increases the counter for the in-app rating dialog
	 */
	public void increaseInAppRatingCounter()
	{
		if (preferences != null)
		{
			SharedPreferences.Editor editor = preferences.edit();
			// Reads the current value and writes value plus one. The preferences object updates in
			// memory at once, and apply() writes it to disk in the background.
			int counter = preferences.getInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", 0) + 1;
			editor.putInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", counter);
			editor.apply();
			Logger.debug("increaseInAppRatingCounter - new value: " + counter);
		}
	}

	public String getBillingPublicKey()
	{
		return billingConfig != null ? 
				billingConfig.getPublicKey() : null;
	}

	public ArrayList getPaywallEntries()
	{
		return paywallConfig.getEntries();
	}

	/**
	 * Returns reader value
	 * 
	 * @return String reader value
	 */
	public String getReaderValue()
	{
		return readerConfig.getValue();
	}
	
	/**
	 * Returns billing option flag
	 * 
	 * @return Boolean billing option flag
	 */
	public Boolean getBillingOptionFlag()
	{
		return billingConfig.getOptionFlag();
	}

	/**
	 * Returns gallery value
	 * 
	 * @return String gallery value
	 */
	public String getGalleryValue()
	{
		return galleryConfig.getValue();
	}

	public String getBillingSecret()
	{
		return billingConfig.getSecret();
	}

	public boolean isReaderFlag()
	{
		return readerConfig.isFlagSet();
	}

	public String getPlatformSecondaryValue()
	{
		return platformConfig.getSecondaryValue();
	}

	public boolean hasPlatformRestriction()
	{
		return platformConfig.hasRestriction();
	}

	/**
	 * Returns Google tracking id
	 * 
	 * @return String Google tracking id, null if Google analytics is not active
	 */
	public String getAnalyticsTrackingId()
	{
		// isAnalyticsActive repeats the null check and also requires Google to be enabled.
		String trackingId = null;
		if (analyticsConfig != null && isAnalyticsActive())
		{
			trackingId = analyticsConfig.getTrackingId();
		}
		return trackingId;
	}

	/**
	 * Returns support url
	 * 
	 * @return String support url
	 */
	public String getSupportUrl()
	{
		return supportConfig.getUrl();
	}

	/**
	 * Returns oauth value
	 * 
	 * @return String oauth value
	 */
	public String getOauthValue()
	{
		return oauthConfig.getValue();
	}

	/**
	 * Returns billing value
	 * 
	 * @return String billing value
	 */
	public String getBillingValue()
	{
		return billingConfig.getValue();
	}

	public boolean isSubscriptionAvailable()
	{
		// Subscriptions count as available if the billing store is available or billing is free.
		return isBillingStoreAvailable() || isBillingFree();
	}

	public String getOauthSecret()
	{
		return oauthConfig.getSecret();
	}

	/**
	 * Returns advertising value
	 * 
	 * @return String advertising value
	 */
	public String getAdvertisingValue()
	{
		return advertisingConfig.getValue();
	}	

	/**
	 * Returns true if the app is in paused state
	 * 
	 * @return boolean the app paused status
	 */
	public boolean isPaused()
	{
		return paused;
	}

	public ArrayList getHeaders()
	{
		// Returns a new empty list when there is no headers section.
		return headersConfig != null ? 
				headersConfig.getHeaders() : 
					new ArrayList();
	}

	public String getPlatformKey()
	{
		return platformConfig.getKey();
	}

	/**
	 * Returns true if billing is ready
	 * 
	 * @return boolean billing ready flag
	 */
	public boolean isBillingReady()
	{
		return billingConfig.isReady();
	}

	/**
	 * Returns empty string
	 * 
	 * @return String empty string
	 */
	public String getEmptyString()
	{
		return "";
	}

	public boolean isBillingConfigured()
	{
		return billingConfig.isConfigured();
	}

	/**
	 * Returns ui value
	 * 
	 * @return String ui value
	 */
	public String getUiValue()
	{
		return uiConfig.getValue();
	}

	/**
	 * Returns list of toolbar commands
	 * 
	 * @return List of ToolbarCommand objects that contains the toolbar commands
	 */
	public List getReaderCommands()
	{
		return getToolbarCommandList(readerConfig);
	}

	public boolean isForceRefresh()
	{
		return forceRefresh;
	}

	public Boolean getBillingEnabledFlag()
	{
		return billingConfig.getEnabledFlag();
	}

	public String getBillingSecretKey()
	{
		return billingConfig.getSecretKey();
	}

	public boolean isReaderEnabled()
	{
		return readerConfig.isActive();
	}

	public String getBillingUrl()
	{
		return billingConfig.getUrl();
	}

	public String getBillingSettings()
	{
		return billingConfig.getSettings();
	}

	public String getBillingToken()
	{
		return billingConfig.getToken();
	}

	/**
	 * Returns reports value
	 * 
	 * @return String reports value
	 */
	public String getReportsValue()
	{
		return reportsConfig.getValue();
	}

	/**
	 * Returns behaviours value
	 * 
	 * @return String behaviours value
	 */
	public String getBehavioursValue()
	{
		return behavioursConfig.getValue();
	}

	public boolean isHeadersEnabled()
	{
		return headersConfig != null && 
				headersConfig.isEnabled();
	}

	public String getBillingId()
	{
		return billingConfig.getId();
	}

	public NewsstandLayout getNewsstandLayout(DisplayMetrics p_metrics,
			DeviceInfo.DisplayType p_displayMode)
	{
		return newsstandManager.getLayout(p_metrics, p_displayMode);
	}

	public String getBillingProductId()
	{
		return billingConfig.getProductId();
	}
	
	public boolean isBillingStoreAvailable()
	{
		return billingConfig.isStoreAvailable();
	}

	public List getBillingProducts()
	{
		return billingConfig.getProducts();
	}

	/**
	 * Returns billing license
	 * 
	 * @return String billing license
	 */
	public String getBillingLicense()
	{
		return billingConfig.getLicense();
	}

	public String getBillingSubscriptionId()
	{
		return billingConfig.getSubscriptionId();
	}

	public String getBillingRegion()
	{
		return billingConfig.getRegion();
	}

	public boolean isNewsstandSyncEnabled()
	{
		return newsstandConfig.isSyncEnabled();
	}

	/**
	 * Returns behaviours key
	 * 
	 * @return String behaviours key
	 */
	public String getBehavioursKey()
	{
		return behavioursConfig.getKey();
	}

	public String getBillingProductValue(String p_productId)
	{
		return billingConfig.getProductValue(p_productId);
	}

	public boolean isNewsstandVisible()
	{
		return !newsstandConfig.isHidden();
	}

	public String getPlatformName()
	{
		return platformConfig.getName();
	}

	public MenuConfig getMenuConfig()
	{
		return menuConfig;
	}

	public String getBillingMerchant()
	{
		return billingConfig.getMerchant();
	}

	public String getBillingTag()
	{
		return billingConfig.getTag();
	}

	public boolean isNetMetrixActive()
	{
		return analyticsConfig != null && 
				analyticsConfig.isNetMetrixEnabled();
	}

	public String getAppSubtitle()
	{
		return appSubtitle;
	}

	public boolean isAdvertisingEnabled()
	{
		return advertisingConfig.isActive();
	}

	public String getAppTitle()
	{
		return appTitle;
	}

	/**
	 * Returns project id
	 * 
	 * @return String project id
	 */
	public String getProjectId()
	{
		return getStringForKey("projectId");
	}
	
	/**
	 * If the Nielsen tracking is enabled
	 * @return Nielsen enable status
	 */
	public Boolean getNielsenEnabled()
	{
		if (analyticsConfig != null)
		{
			return analyticsConfig.isNielsenEnabled();
		}
		// False when there is no analytics section.
		return false;
	}

	public String getNewsstandSource()
	{
		return newsstandConfig != null ? newsstandConfig.getSource() : null;
	}

	public UiConfig.MenuType getUiMode()
	{
		return uiConfig.getMenuType();
	}

	public Boolean isPianoGenericProviderFlag()
	{
		// Matches the substring anywhere in the string form of the whole products list, not per
		// product field.
		if (getBillingProducts().toString().contains("piano/generic"))
		{
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	public String getAdvertisingBannerUrl()
	{
		return advertisingConfig.getBannerUrl();
	}

	public NewsstandProvider getNewsstandProvider()
	{
		return newsstandConfig.getProvider();
	}

	public String getPlatformSecretKey()
	{
		return platformConfig.getSecretKey();
	}

	public Boolean isProductBundleMarked(String p_bundle)
	{
		if (preferences != null)
		{
			return preferences.getBoolean("PREF_KEY_PRODUCT_BUNDLE_" + p_bundle, false);
		}
		return Boolean.FALSE;
	}

	public String getAnalyticsLanguage()
	{
		String language = null;
		if (analyticsConfig != null)
		{
			language = analyticsConfig.getLanguage();
		}
		return language;
	}

	public boolean isNewsstandActiveFlag()
	{
		return newsstandConfig.isActiveFlag();
	}

	public boolean isBillingFree()
	{
		// A platform restriction overrides the free flag, so billing is never free on a restricted
		// platform.
		return !hasPlatformRestriction() && 
				billingConfig.isFree();
	}

	public String getBillingPlatformUrl()
	{
		// Joins the base URL and the platform key with "/". Example: base "b" and key "k" give
		// "b/k".
		return billingConfig.getBaseUrl() + "/" + getPlatformKey();
	}

	public String getAnalyticsOfferName()
	{
		String offerName = null;
		if (analyticsConfig != null)
		{
			offerName = analyticsConfig.getOfferName();
		}
		return offerName;
	}

	public String getAdvertisingKey()
	{
		return advertisingConfig.getKey();
	}

	public boolean isBillingPurchaseEnabled()
	{
		return billingConfig.isPurchaseEnabled();
	}

	public ArrayList getAdvertisingEntries()
	{
		return advertisingConfig.getEntries();
	}

	public String getSourceUrl()
	{
		return sourceUrl;
	}

	public boolean isAdvertisingReady()
	{
		return advertisingConfig.isReady();
	}

	public String getPaywallId()
	{
		return paywallConfig.getId();
	}

	public List getNewsstandBottomToolbarCommands()
	{
		return getBottomToolbarCommandList(newsstandConfig);
	}

	public String getBehavioursUrl()
	{
		return behavioursConfig.getUrl();
	}

	public boolean isWebtrekkEnabled()
	{
		// Safe to call before analytics is configured; returns false in that case.
		return analyticsConfig != null && 
				analyticsConfig.isWebtrekkEnabled();
	}

	public String getPaywallSecretKey()
	{
		return paywallConfig.getSecretKey();
	}

	public String getNewsstandCode()
	{
		return newsstandConfig.getCode();
	}

	/**
	 * Returns startup value
	 * 
	 * @return String startup value
	 */
	public String getStartupValue()
	{
		return startupConfig.getValue();
	}

	public String getPlatformId()
	{
		return platformConfig.getId();
	}

	public String getStartupTitle()
	{
		return startupConfig.getTitle();
	}

	public boolean isPaywallEnabled()
	{
		return paywallConfig != null && 
				!paywallConfig.isDisabled();
	}

	public String getStartupPath()
	{
		return startupConfig.getPath();
	}

	public String getNewsstandUrl()
	{
		return newsstandConfig.getUrl();
	}

	public String getBillingSku()
	{
		return billingConfig.getSku();
	}

    /**
     * Reset the counter for the in-app rating dialog that manages the reminder to the user
     */
    public void resetInAppRatingCounter() {
        Logger.debug("resetInAppRatingCounter");
        // update preference key
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            // Setting 0 restarts the cycle, so the dialog is shown again after another threshold's
            // worth of calls.
            editor.putInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", 0);
            editor.apply();
        }
    }
}
