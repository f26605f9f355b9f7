package app.config;

import android.content.Context;

import com.tecnichenuove.olivoeolio.R;

/**
 * Resources of the app's configuration
 */
public class AppConfig
{
	/**
	 * Returns the id of the redeem message, a format with one %d for the number of transactions
	 */
	public int getRedeemMessageId(Context p_context)
	{
		return R.string.redeem_message;
	}
}
