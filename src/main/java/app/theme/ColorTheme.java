/*
 * Declares the colour resource ids that a theme must supply. MainActivity resolves
 * getBackgroundColor through getColor.
 */
package app.theme;

/**
 * The colour resources of a theme.
 */
public abstract class ColorTheme {
    public abstract int getAccentBackgroundColor();

    public abstract int getBackgroundColor();

    public abstract int getAccentTintColor();

    public abstract int getPrimaryTintColor();

    public abstract int getPrimaryTextColor();

    public abstract int getSecondaryTextColor();

    public abstract int getHighlightColor();

    public abstract int getDividerColor();

    /**
     * Defaults to the primary tint, so a theme needs to override it only to use a different
     * colour.
     */
    public int getPrimaryTintColorAlt() {
        return getPrimaryTintColor();
    }
}
