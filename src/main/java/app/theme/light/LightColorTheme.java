/*
 * Supplies the light theme's colour resource ids as fixed R.color ids, all from the _1 resource
 * set. Unlike the dark theme, it does not override getPrimaryTintColorAlt, so that call returns
 * whatever ColorTheme itself defines.
 */
package app.theme.light;

import com.tecnichenuove.olivoeolio.R;

import app.theme.ColorTheme;

public final class LightColorTheme extends ColorTheme {

    /**
     * These tint and accent ids are the same ones the dark theme uses, so those colours match
     * across both themes.
     */
    private final int primaryTintColor = R.color.primary_tint_color_1;
    private final int primaryBackgroundColor = R.color.primary_background_color_1;
    private final int accentTintColor = R.color.accent_tint_color_1;
    private final int accentBackgroundColor = R.color.accent_background_color_1;

    private final int primaryTextColor = R.color.primary_text_color_1;
    private final int secondaryTextColor = R.color.secondary_text_color_1;
    private final int highlightColor = R.color.highlight_color_1;
    private final int dividerColor = R.color.divider_color_1;

    @Override
    public int getAccentBackgroundColor() {
        return accentBackgroundColor;
    }

    /**
     * Returns primary_background_color_1, where the dark theme returns its secondary background
     * instead.
     */
    @Override
    public int getBackgroundColor() {
        return primaryBackgroundColor;
    }

    @Override
    public int getAccentTintColor() {
        return accentTintColor;
    }

    @Override
    public int getPrimaryTintColor() {
        return primaryTintColor;
    }

    @Override
    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    @Override
    public int getSecondaryTextColor() {
        return secondaryTextColor;
    }

    @Override
    public int getHighlightColor() {
        return highlightColor;
    }

    @Override
    public int getDividerColor() {
        return dividerColor;
    }

}
