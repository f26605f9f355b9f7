package app.config;

import android.content.Context;

import com.tecnichenuove.olivoeolio.R;

/**
 * Texts of the single sign-on entry
 */
public class SsoHelper
{
	public String getTitle(Context p_context)
	{
		return p_context.getString(R.string.sso_title);
	}
}
