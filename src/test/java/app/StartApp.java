/*
 * Runs MainActivity once, as it would start for real, and lets the main looper run for a second of
 * posted work. It then prints the text of each TextView found under the title, subtitle, sidebar
 * and newsstand views, and renders the whole window to an image file.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as its host would (run with mvn -B test -Dtest=StartApp): Robolectric creates
 * the manifest's App and starts MainActivity. Prints what the screen shows and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric's main looper is paused, so delayed runnables posted by the activity run
        // only when its clock is moved on like this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Title: " + ((TextView) activity.findViewById(com.tecnichenuove.olivoeolio.R.id.app_title)).getText());
        System.out.println("Subtitle: " + ((TextView) activity.findViewById(com.tecnichenuove.olivoeolio.R.id.app_subtitle)).getText());
        print("Sidebar", activity.findViewById(com.tecnichenuove.olivoeolio.R.id.sidebar));
        print("Newsstand", activity.findViewById(com.tecnichenuove.olivoeolio.R.id.newsstand));

        View root = activity.getWindow().getDecorView();
        // Width and height come from the layout pass done by setup(); createBitmap throws
        // IllegalArgumentException if either is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Only the NATIVE graphics mode set on the class draws real pixels here.
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; FileOutputStream throws
        // FileNotFoundException if target does not exist, and try-with-resources closes the stream
        // even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static void print(String name, View view) {
        // TextView is checked first, so its text is printed whole; views that are neither a
        // TextView nor a group, such as images, print nothing.
        if (view instanceof TextView) {
            System.out.println(name + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(name, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
