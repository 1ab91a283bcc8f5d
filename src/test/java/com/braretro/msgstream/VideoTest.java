/*
 * Opens MainActivity on empty canned answers, switches to the video tab and checks its channel
 * titles and the catid that each channel's list request sends. catids and firstPages read back the
 * recorded info/getinfo requests, so the waits in the test poll that record rather than the
 * screen.
 */
package com.braretro.msgstream;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.braretro.msgstream.mvp.view.activity.MainActivity;
import com.braretro.msgstream.mvp.view.fragment.VideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

/** Video tabs: titles from res arrays, each tab's list requested with its own channel code, pulled down again. */
public class VideoTest extends AppTestBase {

    /**
     * Distinct catids across all recorded info/getinfo requests; the set counts repeated loads of
     * one channel only once.
     */
    private Set<String> catids() {
        Set<String> catids = new HashSet<>();
        for (RecordedRequest request : requestsTo("info/getinfo")) {
            catids.add(field(request, "catid"));
        }
        return catids;
    }

    private long firstPages(String catid) {
        return requestsTo("info/getinfo").stream()
                .filter(r -> catid.equals(field(r, "catid")) && "1".equals(field(r, "page"))).count();
    }

    @Test
    public void eachTabRequestsItsOwnChannel() {
        answer("info/init", ok("[]"));
        answer("info/getxdinfo", ok("[]"));
        answer("info/getinfo", ok("[]"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(1).select();
        waitFor(() -> true);
        Fragment video = null;
        // Keeps the last VideoFragment seen; if there is none, video stays null and the next line
        // throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            video = f instanceof VideoFragment ? f : video;
        }
        TabLayout tabs = video.getView().findViewById(R.id.tab_news_channel);
        assertEquals(Arrays.asList("推荐", "搞笑", "影视", "音乐"), NewsChannelsTest.titles(tabs));
        RecyclerView first = video.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.view_main);
        waitFor(() -> first.getAdapter() != null);
        pullDown(first);
        // Two page-1 requests for 1001 means the tab's first load and the load caused by the
        // pull-down.
        waitFor(() -> firstPages("1001") == 2);
        tabs.getTabAt(2).select();
        tabs.getTabAt(3).select();
        waitFor(() -> catids().size() == 4);
        assertEquals(new HashSet<>(Arrays.asList("1001", "1002", "1003", "1004")), catids());
    }
}
