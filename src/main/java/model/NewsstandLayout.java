package model;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

import app.MainActivity;

/**
 * How the start screen lays out the newsstand: its columns and the installed issue versions.
 */
public class NewsstandLayout implements Serializable {
    public static final String EXTRA = "newsstandLayout";

    private final transient Context context;
    private final int columns;
    private final String installedIssuesVersions;

    public NewsstandLayout(Context context, int columns, String installedIssuesVersions) {
        this.context = context;
        this.columns = columns;
        this.installedIssuesVersions = installedIssuesVersions;
    }

    public int getColumns() {
        return columns;
    }

    /** The installed version of the item, or null when it is not installed. */
    public String getInstalledVersion(String itemId) {
        try {
            return installedIssuesVersions == null ? null : new JSONObject(installedIssuesVersions).optString(itemId, null);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Opens the start screen with this layout, in a new task. */
    public void show() {
        context.startActivity(new Intent(context, MainActivity.class)
                .putExtra(EXTRA, this)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
