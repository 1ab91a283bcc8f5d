/*
 * Exercises the first news channel inside MainActivity. openFirstChannel sets the replies, builds
 * the activity, finds the first child fragment of NewsFragment and its view_main list, and keeps
 * them in main, channel and list for the test to use. The other helpers read back the requests,
 * the empty view, the rows and the DownloadManager state that the tests assert on. The tests cover
 * refresh and load-more paging, pull-down refresh, empty and refused replies, item clicks, and the
 * tracking and downloads of ad rows for each interaction_type.
 */
package com.braretro.msgstream;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;
import com.braretro.msgstream.mvp.view.activity.ContentActivity;
import com.braretro.msgstream.mvp.view.activity.MainActivity;
import com.braretro.msgstream.mvp.view.fragment.NewsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A channel's news: refresh, load more, empty and refused answers, item and ad clicks with their tracking. */
public class NewsListTest extends AppTestBase {
    private MainActivity main;
    private Fragment channel;
    private RecyclerView list;

    /**
     * Builds the JSON for count news items numbered from "from"; for example, news(11, 3) gives
     * ids n11 to n13 with titles ending in 11 to 13, and no images.
     */
    private static String news(int from, int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = from; i < from + count; i++) {
            json.append(i == from ? "" : ",").append("{\"id\":\"n").append(i).append("\",\"title\":\"新闻")
                    .append(i).append("\",\"type\":\"news\",\"images\":[]}");
        }
        return json.append("]").toString();
    }

    private void openFirstChannel(String answer) {
        answer("info/init", ok("[]"));
        answer("info/getxdinfo", answer);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The child fragment at index 0 of the NewsFragment is the channel that the tests treat as
        // catid 1; if more than one NewsFragment is found, the last one is used.
        for (Fragment news : main.getSupportFragmentManager().getFragments()) {
            if (news instanceof NewsFragment) {
                channel = news.getChildFragmentManager().getFragments().get(0);
            }
        }
        list = channel.getView().findViewById(R.id.view_main);
        waitFor(() -> list.getAdapter() != null);
    }

    private RecordedRequest lastOfChannel() {
        RecordedRequest last = null;
        for (RecordedRequest request : requestsTo("info/getxdinfo")) {
            // The loop keeps overwriting last, so the result is the latest request with catid 1,
            // or null if there is none.
            last = "1".equals(field(request, "catid")) ? request : last;
        }
        return last;
    }

    private View emptyView() {
        ArrayList<View> found = new ArrayList<>();
        // The empty view is found by its text, not by its id. The result is null while no view
        // shows that text, and the refused-reply test relies on this to see the view go away
        // during a reload.
        channel.getView().findViewsWithText(found, "暂无内容", View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    private View row(int position) {
        // The row is scrolled into view first, because findViewHolderForAdapterPosition returns
        // null for positions that are not laid out.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean pinged(String pathStart) {
        for (RecordedRequest request : requests) {
            // Paths that still contain "$" are skipped, so a ping only counts once a placeholder
            // such as ${DOWN_X} has been replaced.
            if (request.getPath().startsWith(pathStart) && !request.getPath().contains("$")) {
                return true;
            }
        }
        return false;
    }

    private List<String> downloads() {
        ShadowDownloadManager manager = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        List<String> uris = new ArrayList<>();
        // Download ids are walked upward from 0, skipping the gaps, until as many requests have
        // been found as the shadow reports. The resulting id order is what the final assertion
        // treats as the order in which downloads were started.
        for (long id = 0; uris.size() < manager.getRequestCount(); id++) {
            if (manager.getRequest(id) != null) {
                uris.add(shadowOf(manager.getRequest(id)).getUri().toString());
            }
        }
        return uris;
    }

    @Test
    public void refreshThenLoadMoreAppendsUntilAShortPage() {
        openFirstChannel(ok(news(1, 10)));
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("1", field(lastOfChannel(), "page"));
        answer("info/getxdinfo", ok(news(11, 3)));
        // Scrolling far past the end triggers load more. The reply for page 2 has only three
        // items, a short page, so the later scroll must not start loading again.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("2", field(lastOfChannel(), "page"));
        assertEquals("新闻13", ((TextView) row(12).findViewById(R.id.news_title)).getText().toString());
        SmartRefreshLayout refresh = channel.getView().findViewById(R.id.refreshLayout);
        list.scrollBy(0, 100000);
        assertFalse(refresh.isLoading());
    }

    @Test
    public void pullingDownRefreshesPageOneAboveTheMarkerRow() {
        openFirstChannel(ok(news(1, 10)));
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        answer("info/getxdinfo", ok(news(11, 2)));
        pullDown(list);
        // The list holds 10 old rows, 2 new rows and 1 marker row, 13 in all. The new items sit at
        // rows 0 and 1, and the marker row with the news_refresh text sits at row 2, above the old
        // items.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("1", field(lastOfChannel(), "page"));
        assertEquals("新闻11", ((TextView) row(0).findViewById(R.id.news_title)).getText().toString());
        assertEquals(main.getString(R.string.news_refresh), ((TextView) row(2)).getText().toString());
    }

    @Test
    public void emptyOrRefusedAnswerShowsTheEmptyView() {
        openFirstChannel(ok("[]"));
        assertNotNull(emptyView());
        answer("info/getxdinfo", refused("频道暂不可用"));
        // Tapping the empty view reloads the channel, so the view disappears at once. It comes
        // back after the refused reply's message has been shown as a toast.
        emptyView().performClick();
        assertNull(emptyView());
        waitFor(() -> "频道暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(emptyView());
    }

    @Test
    public void itemClickOpensTheDetailPage() {
        openFirstChannel(ok(news(1, 2)));
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        row(1).performClick();
        // Tapping row 1 starts ContentActivity with page_news_detail and that row's XDNewsInfo, so
        // the id is n2.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("page_news_detail", next.getStringExtra("page_flag"));
        assertEquals("n2", ((XDNewsInfo) next.getSerializableExtra("data")).getId());
    }

    @Test
    public void adClicksOpenDownloadAndTrack() {
        // All ad links and tracking URLs point at the mock server, so each click or ping shows up
        // as a recorded request.
        String base = server.url("/").toString();
        // The ad/click reply supplies clickid c1 and the dstlink x.apk; only the interaction_type
        // 3 ad requests it.
        answer("ad/click", "{\"ret\":0,\"data\":{\"clickid\":\"c1\",\"dstlink\":\"" + base + "x.apk\"}}");
        // Five ads are placed in rows 0 to 4. Type 1 opens page_agentweb with ${DOWN_X} replaced
        // by a number, and its notice URL is pinged once it is shown. Type 2 downloads strLinkUrl
        // and pings other_click_url. Type 3 requests its strLinkUrl, ad/click, then downloads
        // dstlink and pings its download track with ${CLICKID} set to c1. Type 5 downloads
        // strLinkUrl and pings arrDownloadTrackUrl. The sixth entry has no link.
        openFirstChannel(ok("[{\"type\":\"ad\",\"interaction_type\":1,\"strLinkUrl\":\"" + base + "land?x=${DOWN_X}\","
                + "\"other_notice_url\":[\"" + base + "track?n=1\"]},"
                + "{\"type\":\"ad\",\"interaction_type\":2,\"strLinkUrl\":\"" + base + "a2.apk\",\"brand_name\":\"a2\","
                + "\"other_click_url\":[\"" + base + "track?c=2&x=${DOWN_X}\"]},"
                + "{\"type\":\"ad\",\"interaction_type\":3,\"strLinkUrl\":\"" + base + "ad/click?ad=a3&x=${DOWN_X}\","
                + "\"brand_name\":\"a3\",\"arrDownloadTrackUrl\":[\"" + base + "track?d=3&id=${CLICKID}\"]},"
                + "{\"type\":\"ad\",\"interaction_type\":5,\"strLinkUrl\":\"" + base + "a5.apk\",\"brand_name\":\"a5\","
                + "\"arrDownloadTrackUrl\":[\"" + base + "track?d=5\"]},"
                + "{\"type\":\"ad\",\"interaction_type\":2,\"brand_name\":\"a6\"}]"));
        waitFor(() -> pinged("/track?n=1"));
        row(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("page_agentweb", web.getStringExtra("page_flag"));
        assertTrue(web.getStringExtra("webview_url").matches(base + "land\\?x=\\d+"));
        row(1).performClick();
        waitFor(() -> pinged("/track?c=2&x="));
        row(2).performClick();
        waitFor(() -> pinged("/track?d=3&id=c1"));
        assertTrue(pinged("/ad/click?ad=a3&x="));
        row(3).performClick();
        waitFor(() -> pinged("/track?d=5"));
        row(4).performClick();
        // The downloads come in click order, a2.apk, x.apk and a5.apk; the tap on row 4 adds none.
        assertEquals(Arrays.asList(base + "a2.apk", base + "x.apk", base + "a5.apk"), downloads());
    }
}
