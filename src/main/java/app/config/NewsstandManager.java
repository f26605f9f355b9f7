package app.config;

import android.content.Context;
import android.util.DisplayMetrics;

import device.DeviceInfo;

import model.NewsstandLayout;

/**
 * Lays out the newsstand for the screen
 */
public class NewsstandManager
{
	private final Context context;

	public NewsstandManager(final Context p_context)
	{
		context = p_context;
	}

	/**
	 * Returns the layout with no installed versions
	 */
	public NewsstandLayout getLayout(DisplayMetrics p_metrics, DeviceInfo.DisplayType p_displayType)
	{
		return prepareLayout(null, null, p_metrics, p_displayType);
	}

	/**
	 * Returns a layout of 2 columns on a phone and 3 otherwise, one more when the screen is wider
	 * than tall, holding the installed issue versions (a JSON object keyed by item id)
	 */
	public NewsstandLayout prepareLayout(String p_installedIssuesVersions,
			String p_installedArticlesVersions, DisplayMetrics p_metrics, DeviceInfo.DisplayType p_displayType)
	{
		int columns = p_displayType == DeviceInfo.DisplayType.DISPLAY_PHONE ? 2 : 3;
		if (p_metrics.widthPixels > p_metrics.heightPixels)
		{
			columns++;
		}
		return new NewsstandLayout(context, columns, p_installedIssuesVersions);
	}
}
