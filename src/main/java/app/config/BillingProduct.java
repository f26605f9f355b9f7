package app.config;

/**
 * One product of the billing section: its "id" and "value"
 */
public class BillingProduct extends com.paperlit.reader.util.JsonConfig
{
}
