/*
 * Checks FadeAnimationRunnable: running it puts a 500 ms animation on the view, and the view takes
 * the target visibility only when the main looper has run past that animation. A fade to a hidden
 * state also sets the alpha back to 1.
 */
package app.anim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FadeAnimationRunnableTest {
    /**
     * setup() makes the activity resumed, so its window can take the content view set in the
     * initializer below.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View view = new View(activity);

    {
        // An instance initializer runs after the field initializers above it, so the activity and
        // the view already exist here.
        activity.setContentView(view, new FrameLayout.LayoutParams(100, 100));
    }

    @Test
    public void fadesOutThenHidesTheViewAndResetsItsAlpha() {
        new FadeAnimationRunnable(view, activity, View.GONE).run();
        // The alpha is changed after the start so that the later check shows the end of the run
        // setting it back to 1.
        view.setAlpha(0.5f);
        assertEquals(500, view.getAnimation().getDuration());
        // While the animation runs, the visibility is left as it was.
        assertEquals(View.VISIBLE, view.getVisibility());

        // One second covers the 500 ms animation, so its end callback has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(1f, view.getAlpha(), 0f);
    }

    @Test
    public void showsTheViewWhenTheFadeInRuns() {
        view.setVisibility(View.INVISIBLE);
        new FadeAnimationRunnable(view, activity, View.VISIBLE).run();
        assertEquals(500, view.getAnimation().getDuration());
        // A fade-in leaves the view INVISIBLE until the animation ends.
        assertEquals(View.INVISIBLE, view.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
