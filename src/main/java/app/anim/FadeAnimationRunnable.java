/*
 * Runs a half-second fade on one view and leaves it in the requested visibility when the fade is
 * done. run picks fade_out when the target is View.GONE and fade_in for any other value. The
 * listener sets the visibility after a hide ends, so the view stays on screen while it fades, or
 * when a show starts, so the fade-in can be seen. Both branches reset alpha to 1 on end.
 */
package app.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.tecnichenuove.olivoeolio.R;

import util.Logger;

public class FadeAnimationRunnable implements Runnable {

    private final View view;
    private final Context context;
    /**
     * Only View.GONE selects the hide path, so View.INVISIBLE is handled like View.VISIBLE and
     * fades in.
     */
    private final int visibility;

    public FadeAnimationRunnable(View v, Context c, int visibilityIn) {
        view = v;
        context = c;
        visibility = visibilityIn;
    }

    @Override
    public void run() {
        Animation animation = null;

        if (visibility == View.GONE) {
            // Animate hide.
            animation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
            animation.setStartOffset(0);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    Logger.debug("fade out animation started");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // No implementation.
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility changes only after the fade finishes, because setting GONE first
                    // would remove the view before the fade could be seen.
                    view.setVisibility(visibility);
                    view.setAlpha(1);
                }
            });

        } else {
            // Animate show.
            animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
            animation.setStartOffset(0);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    Logger.debug("fade in animation started");
                    view.setVisibility(visibility);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // No implementation.
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setAlpha(1);
                }
            });
        }

        // Set after loading, this 500 ms duration replaces whatever duration the animation
        // resource declares, in both branches.
        animation.setDuration(500);
        view.startAnimation(animation);
    }
}
