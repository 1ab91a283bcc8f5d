/*
 * Checks the 我的 tab in both log-in states: the header views shown and the page each entry opens.
 * Every entry starts ContentActivity, and the page is chosen by the page_flag extra, plus isLogin
 * for settings. The logged-in test also opens the collection page and checks that it asks
 * buser/gcollect for the stored user.
 */
package com.braretro.msgstream;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.braretro.msgstream.mvp.view.activity.ContentActivity;
import com.braretro.msgstream.mvp.view.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab: logged-out and logged-in header, and the pages its entries open. */
public class MineTest extends UserTestBase {

    /**
     * Taps the view and returns the intent Robolectric recorded, failing unless it targets
     * ContentActivity.
     */
    private static Intent opened(MainActivity main, int id) {
        tap(main, id);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void loggedOutShowsUnLoginAndAsksForLogin() {
        MainActivity main = mineTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.unLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.user_name).getVisibility());
        // While logged out, both collect and the avatar send the user to login first.
        assertEquals("page_login", opened(main, R.id.user_collect).getStringExtra("page_flag"));
        assertEquals("page_login", opened(main, R.id.user_pic).getStringExtra("page_flag"));
        Intent setting = opened(main, R.id.user_setting);
        assertEquals("page_setting", setting.getStringExtra("page_flag"));
        // The default of true makes this fail unless the extra is present and false.
        assertFalse(setting.getBooleanExtra("isLogin", true));
    }

    @Test
    public void loggedInShowsMaskedMobileAndOpensUserPages() {
        logIn("13812345678", "7");
        MainActivity main = mineTab();
        assertEquals(View.GONE, main.findViewById(R.id.unLogin).getVisibility());
        assertEquals("138****5678", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals("page_user_info", opened(main, R.id.user_pic).getStringExtra("page_flag"));
        assertEquals("page_user_info", opened(main, R.id.user_name).getStringExtra("page_flag"));
        Intent setting = opened(main, R.id.user_setting);
        // The default of false makes this fail unless the extra is present and true.
        assertTrue(setting.getBooleanExtra("isLogin", false));
        assertEquals("page_setting", setting.getStringExtra("page_flag"));

        answer("buser/gcollect", ok("[]"));
        // The collection page is built from the recorded intent, and its request must carry the
        // user id "7" stored by logIn.
        page(opened(main, R.id.user_collect));
        assertEquals("7", field(awaitRequest("buser/gcollect"), "userid"));
    }
}
