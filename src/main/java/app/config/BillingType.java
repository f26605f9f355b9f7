package app.config;

/**
 * The kind of billing of the billing section's "type"
 */
public enum BillingType
{
	STORE, FREE
}
