/*
 * Checks which channel tabs MainActivity shows and which catid values its news requests carry.
 * Without a saved selection it shows the default eight channels from resources; with one, it shows
 * only the saved channels. startMain answers info/init and info/getxdinfo with empty arrays before
 * building the activity, since the activity sends both requests when it starts. catids then
 * gathers the distinct catid of every getxdinfo request made so far.
 */
package com.braretro.msgstream;

import android.support.design.widget.TabLayout;

import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

/** News tabs: the default channels from res arrays, or the saved selection instead. */
public class NewsChannelsTest extends AppTestBase {

    /**
     * Reads the tab texts in tab order; String.valueOf turns a null text into "null" instead of
     * throwing.
     */
    static List<String> titles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    Set<String> catids() {
        Set<String> catids = new HashSet<>();
        for (RecordedRequest request : requestsTo("info/getxdinfo")) {
            catids.add(field(request, "catid"));
        }
        return catids;
    }

    MainActivity startMain() {
        answer("info/init", ok("[]"));
        answer("info/getxdinfo", ok("[]"));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void defaultChannelsAreAllTabs() {
        MainActivity main = startMain();
        assertEquals(Arrays.asList("推荐", "热点", "科技", "体育", "娱乐", "财经", "汽车", "军事"),
                titles(main.findViewById(R.id.tab_news_channel)));
        // The first default tab's channel is requested with catid 1.
        waitFor(() -> catids().contains("1"));
    }

    @Test
    public void savedSelectionIsShownInstead() {
        // The saved selection is JSON holding a Title and a titleCode for each channel. The
        // titleCode values become the catids, so the two tabs request 7 and 3, and comparing
        // HashSets ignores their order.
        MyApp.getAppComponent().getDataManager().setSelChannel(
                "[{\"Title\":\"汽车\",\"titleCode\":\"7\"},{\"Title\":\"科技\",\"titleCode\":\"3\"}]");
        MainActivity main = startMain();
        assertEquals(Arrays.asList("汽车", "科技"), titles(main.findViewById(R.id.tab_news_channel)));
        waitFor(() -> catids().size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("7", "3")), catids());
    }
}
