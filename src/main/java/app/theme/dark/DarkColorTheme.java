/*
 * Supplies the dark theme's colour resource ids. Each getter returns a fixed R.color id rather
 * than a resolved colour, so callers still resolve it through Resources. Tint and accent ids use
 * the _1 resources also used by the light theme, while the text, highlight and divider ids come
 * from the _2 set.
 */
package app.theme.dark;

import com.tecnichenuove.olivoeolio.R;

import app.theme.ColorTheme;

public final class DarkColorTheme extends ColorTheme {

    /**
     * Both primary tint getters return the same primary_tint_color_1 resource.
     */
    private final int primaryTintColorAlt = R.color.primary_tint_color_1;
    private final int primaryTintColor = R.color.primary_tint_color_1;
    private final int secondaryBackgroundColor = R.color.secondary_background_color_1;
    private final int accentTintColor = R.color.accent_tint_color_1;
    private final int accentBackgroundColor = R.color.accent_background_color_1;

    private final int primaryTextColor = R.color.primary_text_color_2;
    private final int secondaryTextColor = R.color.secondary_text_color_2;
    private final int highlightColor = R.color.highlight_color_2;
    private final int dividerColor = R.color.divider_color_2;

    @Override
    public int getAccentBackgroundColor() {
        return accentBackgroundColor;
    }

    /**
     * The background comes from the secondary background resource, whereas the light theme uses
     * the primary one.
     */
    @Override
    public int getBackgroundColor() {
        return secondaryBackgroundColor;
    }

    @Override
    public int getPrimaryTintColorAlt() {
        return primaryTintColorAlt;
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
