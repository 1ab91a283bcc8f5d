/*
 * Builds SplashActivity under different permission states and stored flags, then checks where it
 * goes next. With all three permissions granted it stores the device and subscriber ids from
 * TelephonyManager in DataManager. On a first run it goes to GuideActivity, and after that to
 * MainActivity. If permissions are denied, it shows a toast and still continues to MainActivity. A
 * cached splash ad in DataManager makes it request the ad's notice_url. The data field is the
 * application's DataManager, shared with the activity under test.
 */
package com.braretro.msgstream;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.view.activity.GuideActivity;
import com.braretro.msgstream.mvp.view.activity.MainActivity;
import com.braretro.msgstream.mvp.view.activity.SplashActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash: permissions granted and refused, first run to the guide, the cached splash ad. */
public class SplashTest extends AppTestBase {
    private final DataManager data = MyApp.getAppComponent().getDataManager();

    /**
     * Grants the three permissions the splash checks, so the tests take the granted path.
     */
    private static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String nextActivity(Activity splash) {
        // Gives the class name of the activity the splash started; the call consumes that started
        // intent.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void grantedPhoneStateStoresIdsAndFirstRunOpensGuideThenMain() {
        grantAll();
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId("860000000000001");
        shadowOf(phone).setSubscriberId("460001234567890");

        Activity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(GuideActivity.class.getName(), nextActivity(first));
        assertTrue(first.isFinishing());
        assertEquals("860000000000001", data.getImei());
        assertEquals("460001234567890", data.getImsi());

        // The first launch left the first-run state behind, so a second launch with no reset goes
        // to MainActivity.
        Activity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextActivity(second));
    }

    @Test
    public void refusedPermissionsShowTheMessageAndTheSplashGoesOn() {
        // Turning off the first-run flag skips the guide, so the next activity depends only on the
        // permission outcome.
        data.setIsFirst(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Every permission the activity asked for is denied and fed back through
        // onRequestPermissionsResult with the activity's own request code.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);

        assertEquals("不给权限就不能更好地为您服务了", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), nextActivity(splash));
    }

    @Test
    public void cachedSplashAdPingsItsNoticeUrl() {
        grantAll();
        data.setIsFirst(false);
        // server.url builds addresses on the mock server, so the notice ping arrives there as the
        // path /track?ad=7.
        data.setSplashAd("{\"image_url\":\"" + server.url("img/a.png") + "\",\"notice_url\":\""
                + server.url("track?ad=7") + "\"}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("/track?ad=7", awaitRequest("track").getPath());
    }
}
