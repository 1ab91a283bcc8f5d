/*
 * Shared helpers for tests of the user screens. They give access to DataManager and log in by
 * writing to it, open the third main tab, build ContentActivity pages from a page_flag and an
 * isLogin extra, and read the page's top fragment. They also type into EditTexts, tap views and
 * return the toast shown, and hash passwords the same way the register request sends them.
 */
package com.braretro.msgstream;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.view.activity.ContentActivity;
import com.braretro.msgstream.mvp.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Opens the 我的 tab and ContentActivity pages of the user screens, types and taps in them. */
public abstract class UserTestBase extends AppTestBase {

    protected static DataManager data() {
        return MyApp.getAppComponent().getDataManager();
    }

    /**
     * Logging in only writes the user name and id into DataManager; no request is sent.
     */
    protected static void logIn(String mobile, String id) {
        data().setUserName(mobile);
        data().setUserID(id);
    }

    protected MainActivity mineTab() {
        // Both replies are set before MainActivity is built, since it requests news and info/init
        // when it starts.
        answer("info/getxdinfo", ok("[]"));
        answer("info/init", ok("[]"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(2).select();
        // Idling the main looper lets the tab switch finish before the caller looks at the tab.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    protected static ContentActivity page(String flag, boolean isLogin) {
        return page(new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("page_flag", flag).putExtra("isLogin", isLogin));
    }

    protected static ContentActivity page(Intent intent) {
        return Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
    }

    protected static Fragment top(ContentActivity activity) {
        // The fragment in fragment_container is the page that ContentActivity is currently
        // showing.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * values needs at least fields.length entries; any extra are ignored, which lets
     * expectMessages pass a whole case row whose last entry is the expected toast.
     */
    protected static void fill(Activity activity, int[] fields, String... values) {
        for (int i = 0; i < fields.length; i++) {
            type(activity, fields[i], values[i]);
        }
    }

    /** Taps a view and gives the toast it showed at once (null for none). */
    protected static String tap(Activity activity, int id) {
        // Resetting first keeps a toast from an earlier tap from being returned as this tap's
        // toast.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Per case: fills the fields, taps the button, expects the case's last entry as toast. */
    protected static void expectMessages(Activity activity, int button, int[] fields, String[][] cases) {
        for (String[] c : cases) {
            fill(activity, fields, c);
            // c[fields.length] is the entry after the field values; with three fields that is
            // index 3.
            assertEquals(c[fields.length], tap(activity, button));
        }
    }

    protected static String md5(String text) throws Exception {
        // Formats the MD5 of the UTF-8 bytes as 32 lowercase hex digits. The signum 1 makes the
        // digest a positive number, and %032x keeps leading zeros that would otherwise be dropped.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
    }
}
