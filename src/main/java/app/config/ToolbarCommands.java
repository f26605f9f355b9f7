/*
 * Turns the JSON array under a section's "bottomToolbarCommands" or "toolbarCommands" key into a
 * list of ToolbarCommand objects. The bottom variant also adjusts two special URLs. It disables
 * the SSO command unless billing is free, and disables the subscriptions command unless
 * subscriptions and the billing store are available and the billing flag is set. It also gives
 * both a title.
 */
package app.config;

import android.content.Context;

import com.paperlit.paperlitcore.configuration.ToolbarCommand;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import com.tecnichenuove.olivoeolio.R;

public abstract class ToolbarCommands
{

	public static List getBottomToolbarCommands(final Context context, final AppConfiguration p_config, final com.paperlit.reader.util.JsonConfig p_section)
	{
		List l_toolbarCommands = new ArrayList();
		
		try
		{
			// A section without this key throws JSONException here, so the method returns an empty
			// list.
			JSONArray jToolbarCommands = 
					p_section.getDataAsJsonObject().getJSONArray("bottomToolbarCommands");
	
			for (int i = 0; i < jToolbarCommands.length(); i++)
			{
				String cfg = jToolbarCommands.getJSONObject(i).toString();
				ToolbarCommand tc = (ToolbarCommand) new ToolbarCommand().setData(cfg);
				if (tc.getUrl().equalsIgnoreCase("paperlit://opensso"))
				{
					if (!p_config.isBillingFree())
					{
						tc.put("isEnabled", false);
					}
					
					tc.put("title", new SsoHelper().getTitle(context));
				}
				else if (tc.getUrl().equalsIgnoreCase("paperlit://opensubscriptions"))
				{
					if (!p_config.isSubscriptionAvailable())
					{
						tc.put("isEnabled", false);
					}
					// Either failed check disables the command, and nothing later turns it back
					// on.
					if (!p_config.isBillingStoreAvailable() || !p_config.getBillingFlag())
					{
						tc.put("isEnabled", false);
					}
					tc.put("title", context.getString(R.string.subscriptions));
				}
				l_toolbarCommands.add(tc);
			}
		}
		catch (JSONException | ClassCastException e)
		{
			e.printStackTrace();
		}
		// After a parse error, the commands added before the failing entry are still returned.
		return l_toolbarCommands;
	}
	
	public static List getToolbarCommands(com.paperlit.reader.util.JsonConfig p_section)
	{
		List l_toolbarCommands = new ArrayList();
		
		try
		{
			JSONArray jToolbarCommands = p_section.getDataAsJsonObject().getJSONArray("toolbarCommands");
	
			for (int i = 0; i < jToolbarCommands.length(); i++)
			{
				String cfg = jToolbarCommands.getJSONObject(i).toString();
				l_toolbarCommands.add((ToolbarCommand) new ToolbarCommand().setData(cfg));
			}
		}
		catch (JSONException | ClassCastException e)
		{
			e.printStackTrace();
		}
		return l_toolbarCommands;
	}
}
