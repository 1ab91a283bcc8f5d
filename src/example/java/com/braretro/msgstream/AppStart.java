/*
 * Drives a Robolectric run of the app's real launch path and reports what ends up on screen.
 * start() polls until WAIT_MS runs out. Each pass advances the main looper and sleeps so
 * background work can finish, then follows every explicit intent the current activity started
 * through start(Intent). GuideActivity is walked through once, and the loop ends early when
 * hasRows finds a filled list inside MainActivity. Afterwards printTexts dumps the visible text of
 * the chosen activity, and its decor view is drawn into a PNG.
 */
package com.braretro.msgstream;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braretro.msgstream.mvp.view.activity.GuideActivity;
import com.braretro.msgstream.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a phone's launcher would, under Robolectric: grants the permissions the
 * manifest asks for, starts the launcher activity, follows every activity the app starts, walks
 * through the guide like a user, and waits for the news rows of MainActivity. Prints the visible
 * texts and writes a screenshot to target/app-start.png.
 * <p>
 * The app talks to the API server of stubs/server: start it first (see README.md), then
 * {@code mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Wall-clock limit of the polling loop; with at least 100 ms of real sleep per pass, it allows
     * at most 300 passes.
     */
    private static final long WAIT_MS = 30_000;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        String[] permissions = pm.getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        // Every permission the manifest requests is granted up front, so runtime permission checks
        // in the app succeed instead of prompting.
        shadowOf(app).grantPermissions(permissions);

        // The launcher intent names an explicit component, which start(Intent) needs in order to
        // load the activity class.
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        Activity current = start(launch);
        // Keeps the latest MainActivity seen, so that it is still the one reported when its rows
        // never appear before the deadline.
        Activity main = null;
        boolean guided = false;

        long deadline = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < deadline) {
            // Delayed posts run as time goes by; network answers arrive on io threads meanwhile.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // idleFor only moves the looper's clock; the real sleep gives io threads actual time
            // to deliver their answers.
            Thread.sleep(100);

            Intent next;
            // Each started activity becomes current at once, so intents it starts during its own
            // setup are drained in the same pass.
            while ((next = shadowOf(current).getNextStartedActivity()) != null) {
                // An implicit intent cannot be mapped to a class here, so it is logged and
                // skipped.
                if (next.getComponent() == null) {
                    System.out.println("(not followed) " + next);
                    continue;
                }
                current = start(next);
            }

            // guided makes the swipe and tap happen only once, since GuideActivity can stay
            // current for another pass before the activity it starts is picked up.
            if (current instanceof GuideActivity && !guided) {
                // The user swipes to the last guide page and taps its button.
                ViewPager pager = current.findViewById(R.id.viewpager_guide);
                // The last page index is count - 1; with four guide pages that is item 3.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                // Runs the main-thread work queued by the page change before the button is tapped.
                shadowOf(Looper.getMainLooper()).idle();
                current.findViewById(R.id.guide_btn).performClick();
                guided = true;
            }
            if (current instanceof MainActivity) {
                main = current;
                if (hasRows(main.getWindow().getDecorView())) {
                    break;
                }
            }
        }
        // Flushes pending main-thread work once more, whether the loop broke on rows or timed out.
        shadowOf(Looper.getMainLooper()).idle();

        Activity shown = main != null ? main : current;
        System.out.println("== " + shown.getClass().getSimpleName());
        View decor = shown.getWindow().getDecorView();
        printTexts(decor);

        // The bitmap matches the decor view's laid-out size; a width or height of 0 makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which under Maven is the
        // project root.
        File png = new File("target", "app-start.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** Creates, starts and resumes the activity the intent names. */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("-> " + type.getSimpleName());
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views are attached and laid out.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Whether a shown list in the view tree holds rows. */
    private static boolean hasRows(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // Laid-out children are required as well as adapter items, so a list whose adapter has
            // data but no rows yet does not count.
            return list.isShown() && list.getAdapter() != null
                    && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first search that stops at the first match; a RecyclerView's own children are
            // never searched because that branch returns first.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasRows(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Prints the text of every shown TextView, in tree order. */
    private static void printTexts(View view) {
        // isShown also checks every ancestor, so text inside hidden pages or gone containers is
        // skipped even though the walk still descends into them.
        if (view instanceof TextView && view.isShown()) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
