/*
 * Runs the launch path from start to finish. With permissions granted and the first-run flag off,
 * the package's launcher intent starts SplashActivity, which moves on to MainActivity. The test
 * then builds MainActivity from that intent and waits for the news list to show the row from the
 * info/getxdinfo reply. Both replies are set before any activity is built, since the requests
 * begin during setup.
 */
package com.braretro.msgstream;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.mvp.view.activity.MainActivity;
import com.braretro.msgstream.mvp.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void launcherReachesMainActivityWithAChannelsNews() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        MyApp.getAppComponent().getDataManager().setIsFirst(false);
        answer("info/getxdinfo", ok("[{\"id\":\"n1\",\"title\":\"第一条\",\"type\":\"news\",\"images\":[]}]"));
        answer("info/init", ok("[]"));

        // getLaunchIntentForPackage gives the intent of the launcher activity declared in the
        // manifest, so the splash starts exactly as a launcher tap would start it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // peekNextStartedActivity only looks at the intent, so the next line can still take it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The list may be missing or without an adapter at first, so all three conditions are
        // checked on every poll.
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.view_main);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // At least one news request must be for the first channel, catid 1.
        assertTrue(requestsTo("info/getxdinfo").stream().anyMatch(r -> "1".equals(field(r, "catid"))));
        assertTrue(splash.isFinishing());
    }
}
