/*
 * Checks SidebarMenuItemView's two constructors: one takes an icon resource id and a title, the
 * other an icon URL string and a title. It also checks setTitle and setIcon, where setIcon with -1
 * keeps the drawable already shown.
 */
package app.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.tecnichenuove.olivoeolio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SidebarMenuItemViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showsTheTitleAndIconAndChangesThem() {
        // An icon id of -1 sets no resource, so the layout's own drawable stays and is kept as the
        // placeholder for later comparisons.
        SidebarMenuItemView item = new SidebarMenuItemView(activity, -1, "Issues");
        ImageView icon = item.findViewById(R.id.icon);
        Drawable placeholder = icon.getDrawable();
        assertEquals("Issues", ((TextView) item.findViewById(R.id.title)).getText().toString());

        item.setTitle("Archive");
        item.setIcon(-1);
        assertEquals("Archive", ((TextView) item.findViewById(R.id.title)).getText().toString());
        // Same object, not just an equal one: setIcon(-1) does not touch the ImageView.
        assertSame(placeholder, icon.getDrawable());

        item.setIcon(android.R.drawable.star_on);
        assertNotSame(placeholder, icon.getDrawable());
        // Robolectric's shadow drawable records the resource id it was loaded from, which proves
        // that the given id was used.
        assertEquals(android.R.drawable.star_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void takesTheIconFromAUrl() {
        // The String constructor gives the text to the ImageView as a URI instead of a resource
        // id.
        SidebarMenuItemView item = new SidebarMenuItemView(activity, "android.resource://com.tecnichenuove.olivoeolio/drawable/menu_icon", "Support");
        ImageView icon = item.findViewById(R.id.icon);
        // ImageView exposes no getter for the URI it was given, so the private field is read by
        // reflection.
        assertEquals(Uri.parse("android.resource://com.tecnichenuove.olivoeolio/drawable/menu_icon"), ReflectionHelpers.getField(icon, "mUri"));
        assertEquals("Support", ((TextView) item.findViewById(R.id.title)).getText().toString());
    }
}
