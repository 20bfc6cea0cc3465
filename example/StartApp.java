/*
 * Drives the app under Robolectric from its launcher activity through up to ten screens in a row,
 * printing and saving each one. start() publishes the server's URL as the api_base_url system
 * property and can preset the LANG preference before anything is built. It then loops: settle()
 * lets pending replies arrive, show() prints the title and visible texts through printTexts and
 * renders the decor view into a PNG, and the main looper is advanced before the next started
 * activity is built from its intent. The loop ends when an activity starts nothing or after screen
 * 10.
 */
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnotra.muhammadakhtarrazakhan.Activites.HomeActivity;
import com.welnotra.muhammadakhtarrazakhan.Activites.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubapi.StubApiServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here (not a test): starts the stand-in API server,
 * launches the launcher activity as a phone would, lets the 3 s splash run and follows each
 * activity the app starts. For each screen it prints the title and the visible texts and saves a
 * picture in target/screens/. -Dstart.lang=1 launches as after the language was chosen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubApiServer server = StubApiServer.start(0);
        // Set before any activity is built, so the first screen's requests can already read it.
        System.setProperty("api_base_url", server.url());
        if (System.getProperty("start.lang") != null) {
            // Written synchronously with commit() before the splash is built, so the value is
            // already stored when the app first reads the preferences; a non-numeric start.lang
            // throws NumberFormatException here.
            RuntimeEnvironment.getApplication().getSharedPreferences(HomeActivity.MY_PREFS_NAME, Context.MODE_PRIVATE)
                    .edit().putInt("LANG", Integer.parseInt(System.getProperty("start.lang"))).commit();
        }
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and can be drawn.
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Stops when no activity follows or after the tenth screen, which bounds a chain of
        // screens that keep starting each other.
        for (int screen = 1; activity != null && screen <= 10; screen++) {
            settle();
            show(screen, activity);
            // Advances the looper's clock by three seconds so that delayed posts fire and any
            // activity start they make is recorded.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Takes the latest start request off the shadow's queue; null means this screen
            // started nothing.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent without a component also ends the loop, since there is no class to build.
            // The intent itself is passed to buildActivity so the new activity sees its extras.
            activity = next == null || next.getComponent() == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }

    /** Lets the screen's requests come back. */
    private static void settle() throws InterruptedException {
        // Each of the 30 rounds idles the looper and then sleeps 50 ms, about 1.5 s of real time
        // in all. This lets replies on background threads post their callbacks, which the next
        // idle() then runs.
        for (int i = 0; i < 30; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== Screen " + screen + ": " + name + " (title: " + activity.getTitle() + ")");
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        // The bitmap takes the decor view's laid-out size; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The name joins the screen number and the activity's simple name, for example
        // target/screens/1-SplashScreenActivity.png; mkdirs creates the folder on first use.
        File file = new File("target/screens/" + screen + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void printTexts(View view) {
        // isShown also checks ancestors, so a hidden view prunes its whole subtree and texts
        // inside gone or invisible parents are not printed.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped. Buttons and EditTexts are TextViews, so their texts print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
