/*
 * A sidebar menu entry that shows a title and an icon, built from either a drawable resource id or
 * an image URL. Each constructor clears the children the MenuItemView superclass created, inflates
 * sidebar_menu_item into this view, and then fills in the title and icon. That layout must contain
 * the title and icon ids with the types cast to, or the lookups fail.
 */
package app.anim;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;

import app.menu.MenuItemView;
import com.paperlit.paperlitsp.presentation.view.component.CachedUrlImageView;
import com.paperlit.reader.view.PPTextView;
import com.tecnichenuove.olivoeolio.R;

public class SidebarMenuItemView extends MenuItemView {

    public SidebarMenuItemView(Context context, int icon, String title) {
        super(context);
        removeAllViews();
        inflateLayout(context);
        setTextAndResourceIcon(title, icon);
    }

    public SidebarMenuItemView(Context context, String iconUrl, String title) {
        super(context);
        removeAllViews();
        inflateLayout(context);
        setTextAndUrlIcon(title, iconUrl);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sidebar_menu_item, this);
    }

    private void setTextAndResourceIcon(String text, int icon) {
        setText(text);
        setResourceIcon(icon);
    }

    private void setTextAndUrlIcon(String text, String iconUrl) {
        setText(text);
        setUrlIcon(iconUrl);
    }

    private void setResourceIcon(int icon) {
        // An icon of -1 means no icon, and the icon view is left as inflated, both at construction
        // and through setIcon.
        if (icon != -1)
            ((CachedUrlImageView)findViewById(R.id.icon))
                    .setImageResource(icon);
    }

    private void setText(String text) {
        ((PPTextView)findViewById(R.id.title)).setText(text);
    }

    private void setUrlIcon(String iconUrl) {
        ((CachedUrlImageView)findViewById(R.id.icon))
                .setImageURI(Uri.parse(iconUrl));
    }

    /**
     * After construction, icons can be changed only by resource id, because no public setter takes
     * a URL.
     */
    @Override
    public void setIcon(int icon) {
        setResourceIcon(icon);
    }

    @Override
    public void setTitle(String title) {
        setText(title);
    }
}
