package app.menu;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * One entry of a menu: an icon and a title.
 */
public abstract class MenuItemView extends LinearLayout {
    public MenuItemView(Context context) {
        super(context);
    }

    public abstract void setIcon(int icon);

    public abstract void setTitle(String title);
}
