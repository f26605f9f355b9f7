/*
 * Gives typed access to the keys of the billing section. getType turns "type" into a BillingType,
 * and the product methods read the "products" array through SectionLists. Each product call parses
 * that array again into new BillingProduct objects, so nothing is cached between calls.
 */
package app.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Configuration values for the billing section
 */
public class BillingConfig extends com.paperlit.reader.util.JsonConfig
{
	public String getBaseUrl()
	{
		return getStringForKey("baseUrl");
	}

	public Boolean getEnabledFlag()
	{
		return getBooleanForKey("enabledFlag");
	}

	public Boolean getFlag()
	{
		return getBooleanForKey("flag");
	}

	public String getId()
	{
		return getStringForKey("id");
	}

	public String getInappTransactionsUrl()
	{
		return getStringForKey("inappTransactionsUrl");
	}

	public String getKey()
	{
		return getStringForKey("key");
	}

	public String getLicense()
	{
		return getStringForKey("license");
	}

	public String getMerchant()
	{
		return getStringForKey("merchant");
	}

	public Boolean getOptionFlag()
	{
		return getBooleanForKey("optionFlag");
	}

	public String getProductId()
	{
		return getStringForKey("productId");
	}

	public String getProvider()
	{
		return getStringForKey("provider");
	}

	public String getPublicKey()
	{
		return getStringForKey("publicKey");
	}

	public String getRegion()
	{
		return getStringForKey("region");
	}

	public String getRestoreTransactionsUrl()
	{
		return getStringForKey("restoreTransactionsUrl");
	}

	public String getSecret()
	{
		return getStringForKey("secret");
	}

	public String getSecretKey()
	{
		return getStringForKey("secretKey");
	}

	public String getSettings()
	{
		return getStringForKey("settings");
	}

	public String getSku()
	{
		return getStringForKey("sku");
	}

	public String getStoreId()
	{
		return getStringForKey("storeId");
	}

	public String getSubscriptionId()
	{
		return getStringForKey("subscriptionId");
	}

	public String getTag()
	{
		return getStringForKey("tag");
	}

	public String getToken()
	{
		return getStringForKey("token");
	}

	public String getUrl()
	{
		return getStringForKey("url");
	}

	public String getValue()
	{
		return getStringForKey("value");
	}

	public boolean isActive()
	{
		return getBooleanForKey("active");
	}

	public boolean isConfigured()
	{
		return getBooleanForKey("configured");
	}

	public boolean isFree()
	{
		return getBooleanForKey("free");
	}

	public boolean isPurchaseEnabled()
	{
		return getBooleanForKey("purchaseEnabled");
	}

	public boolean isReady()
	{
		return getBooleanForKey("ready");
	}

	public boolean isStoreAvailable()
	{
		return getBooleanForKey("storeAvailable");
	}

	/**
	 * The covariant return lets setData chain straight into the getters without a cast.
	 */
	@Override
	public BillingConfig setData(final String p_value)
	{
		super.setData(p_value);
		return this;
	}

	public BillingType getType()
	{
		// Upper-casing with Locale.ROOT keeps the result independent of the device language, so
		// "store" gives STORE and "Free" gives FREE. Any other value makes valueOf throw
		// IllegalArgumentException.
		return BillingType.valueOf(getStringForKey("type").toUpperCase(Locale.ROOT));
	}

	/**
	 * Returns the ids of the configured products
	 * 
	 * @return List of product ids, as plain strings
	 */
	public List getProducts()
	{
		// The ids keep the order of the array, and duplicate ids are kept.
		List l_ids = new ArrayList();
		for (BillingProduct product : SectionLists.of(this, "products", BillingProduct::new))
		{
			l_ids.add(product.getStringForKey("id"));
		}
		return l_ids;
	}

	/**
	 * Returns the product with the given id, or null when none has it
	 */
	public BillingProduct getProduct(String p_productId)
	{
		// The scan is linear and returns the first match when ids repeat. Because equals is called
		// on p_productId, a null id throws NullPointerException as soon as there is at least one
		// product; with no products it simply returns null.
		for (BillingProduct product : SectionLists.of(this, "products", BillingProduct::new))
		{
			if (p_productId.equals(product.getStringForKey("id")))
			{
				return product;
			}
		}
		return null;
	}

	public String getProductValue(String p_productId)
	{
		// The result is null when no product has the id, so callers cannot tell that case apart
		// from a product that exists but whose "value" reads as null.
		BillingProduct product = getProduct(p_productId);
		return product != null ? product.getStringForKey("value") : null;
	}
}
