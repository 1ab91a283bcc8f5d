/*
 * Checks MainActivity's bottom tabs and the splash ad it saves from info/init.
 * tabsSwitchBetweenNewsVideoAndMine selects each tab, idles the main looper, and asserts that
 * exactly one matching fragment is visible. The ad test makes RxJava io work run inline and
 * collects any errors reaching RxJavaPlugins. It then starts the activity twice: once with two
 * ads, once with an empty list. resetSchedulers undoes those plugin hooks after every test.
 */
package com.braretro.msgstream;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.model.bean.SplashAdInfo;
import com.braretro.msgstream.mvp.view.activity.MainActivity;
import com.braretro.msgstream.mvp.view.fragment.MineFragment;
import com.braretro.msgstream.mvp.view.fragment.NewsFragment;
import com.braretro.msgstream.mvp.view.fragment.VideoFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity: the three tabs and the splash ad it caches for the next start. */
public class MainTabsTest extends AppTestBase {

    /**
     * Without this reset, the inline scheduler and error collector would stay installed for later
     * tests in the same process.
     */
    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /**
     * Returns the class of the one visible fragment, or null if none is visible; a second visible
     * fragment fails the assertion.
     */
    private static Class<?> shown(FragmentActivity activity) {
        Class<?> shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertEquals(null, shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }

    @Test
    public void tabsSwitchBetweenNewsVideoAndMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        Class<?>[] pages = {NewsFragment.class, VideoFragment.class, MineFragment.class, NewsFragment.class};
        String[] titles = {"新闻", "视频", "我的", "新闻"};
        for (int i = 0; i < pages.length; i++) {
            // i % 3 wraps the fourth step back to tab 0, checking that news can be shown again
            // after 我的.
            tabs.getTabAt(i % 3).select();
            // Idling the main looper lets the pending fragment transaction run before visibility
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(titles[i], tabs.getTabAt(i % 3).getText().toString());
            assertEquals(pages[i], shown(main));
        }
    }

    @Test
    public void firstInitAdBecomesTheNextSplashAdAndAnEmptyListStoresNothing() {
        // Trampoline runs io work on the calling thread, so the init request finishes during setup
        // and the looper idle.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        DataManager data = MyApp.getAppComponent().getDataManager();
        answer("info/init", ok("[{\"id\":\"a1\",\"title\":\"广告一\",\"type\":\"ad\",\"images\":[\"http://h/1.png\"],"
                + "\"other_notice_url\":[\"http://h/n1\"],\"strLinkUrl\":\"http://h/c1\",\"detail_url\":\"http://h/d1\"},"
                + "{\"id\":\"a2\",\"title\":\"广告二\",\"type\":\"ad\",\"images\":[\"http://h/2.png\"]}]"));
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        SplashAdInfo ad = new Gson().fromJson(data.getSplashAd(), SplashAdInfo.class);
        assertEquals("http://h/1.png", ad.getImage_url());
        assertEquals("http://h/n1", ad.getNotice_url());
        assertEquals("http://h/c1", ad.getClick_url());
        assertEquals("http://h/d1", ad.getLoad_url());

        String stored = data.getSplashAd();
        answer("info/init", ok("[]"));
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Two requests confirm that the second start really asked the server, and received the
        // empty list.
        assertEquals(2, requestsTo("info/init").size());
        // An empty answer must leave the earlier stored ad untouched.
        assertEquals(stored, data.getSplashAd());
        // No error reached the collecting handler during either start.
        assertEquals("[]", crashes.toString());
    }
}
