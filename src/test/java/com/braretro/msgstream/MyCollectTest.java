/*
 * Drives the collections page of ContentActivity against prepared buser/gcollect replies and
 * checks paging, pull-to-refresh, the empty view with its reload, and opening an item. Each test
 * logs in as user id "7" first, so every request carries that userid. A reply must be set with
 * answer before the action that sends the request, because the page asks for data when it is
 * created, when the list is scrolled to its end, when it is pulled down and when the empty view is
 * tapped. The helpers build reply bodies, find the RecyclerView with id view_main and count its
 * rows.
 */
package com.braretro.msgstream;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;
import com.braretro.msgstream.mvp.view.activity.ContentActivity;
import com.braretro.msgstream.mvp.view.fragment.NewsDetailFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.*;

/** My collections (page_collect): buser/gcollect paging, the empty view and its reload, opening an item. */
public class MyCollectTest extends UserTestBase {

    /**
     * Builds a reply of count news items with ids prefix0 up to prefix(count-1), wrapped with ok;
     * for example, items("b", 3) gives ids b0, b1 and b2, and a count of 0 gives an empty array.
     */
    private static String items(String prefix, int count) {
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // The comma is left out before the first element so the array stays valid JSON.
            json.append(i == 0 ? "" : ",").append("{\"id\":\"").append(prefix).append(i).append("\",\"type\":\"news\"}");
        }
        return ok("[" + json + "]");
    }

    private static RecyclerView list(ContentActivity activity) {
        return activity.findViewById(R.id.view_main);
    }

    private static int rows(ContentActivity activity) {
        RecyclerView.Adapter a = list(activity).getAdapter();
        // Before the first reply is bound there is no adapter, and this counts as zero rows so
        // that polling in waitFor does not throw.
        return a == null ? 0 : a.getItemCount();
    }

    private static void scrollToEnd(ContentActivity activity) {
        list(activity).scrollToPosition(rows(activity) - 1);
        // The always-true waitFor is used as a pause, so the work that follows the scroll can
        // happen before the caller checks the requests.
        waitFor(() -> true);
    }

    @Test
    public void pagesThroughCollectionsAndOpensOne() {
        logIn("13812345678", "7");
        answer("buser/gcollect", items("a", 10));
        ContentActivity activity = page("page_collect", true);
        // The first reply has ten items, so ten rows must appear, and the first request must ask
        // for page 1.
        waitFor(() -> rows(activity) == 10);
        assertEquals("7", field(requestsTo("buser/gcollect").get(0), "userid"));
        assertEquals("1", field(requestsTo("buser/gcollect").get(0), "page"));

        // The second page has only three items, fewer than the ten of the first page, so the list
        // ends at 13 rows. A further scroll to the end must then neither start loading nor send a
        // third request.
        answer("buser/gcollect", items("b", 3));
        scrollToEnd(activity);
        waitFor(() -> requestsTo("buser/gcollect").size() == 2);
        assertEquals("2", field(requestsTo("buser/gcollect").get(1), "page"));
        waitFor(() -> rows(activity) == 13);
        scrollToEnd(activity);
        assertFalse(((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).isLoading());
        assertEquals(2, requestsTo("buser/gcollect").size());

        // The pull starts from the top. It reloads page 1 and replaces the 13 rows with the 10 of
        // the fresh reply, so both the row count and the page number of the third request go back
        // to their first values.
        list(activity).scrollToPosition(0);
        waitFor(() -> list(activity).findViewHolderForAdapterPosition(0) != null);
        answer("buser/gcollect", items("a", 10));
        pullDown(list(activity));
        waitFor(() -> requestsTo("buser/gcollect").size() == 3 && rows(activity) == 10);
        assertEquals("1", field(requestsTo("buser/gcollect").get(2), "page"));
        // Tapping a row puts NewsDetailFragment on top, with the tapped XDNewsInfo under the
        // argument "data", so row 0 gives id a0.
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> top(activity) instanceof NewsDetailFragment);
        assertEquals("a0", ((XDNewsInfo) top(activity).getArguments().getSerializable("data")).getId());
    }

    @Test
    public void emptyAnswerShowsEmptyViewThatReloadsOnTap() {
        logIn("13812345678", "7");
        answer("buser/gcollect", ok("[]"));
        ContentActivity activity = page("page_collect", true);
        ViewGroup root = (ViewGroup) top(activity).getView();
        // The empty view is taken to be the last child of the top fragment's root view, so this
        // lookup depends on the layout order.
        View empty = root.getChildAt(root.getChildCount() - 1);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // Tapping the empty view reloads page 1 and not page 2, which is why the second request
        // asks for page 1 and the empty view is then gone.
        answer("buser/gcollect", items("a", 2));
        empty.performClick();
        waitFor(() -> rows(activity) == 2);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(2, requestsTo("buser/gcollect").size());
        assertEquals("1", field(requestsTo("buser/gcollect").get(1), "page"));
        waitFor(() -> list(activity).findViewHolderForAdapterPosition(1) != null);
        list(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> top(activity) instanceof NewsDetailFragment);
        assertEquals("a1", ((XDNewsInfo) top(activity).getArguments().getSerializable("data")).getId());
    }
}
