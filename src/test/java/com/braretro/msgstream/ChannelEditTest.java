/*
 * Exercises the channel-editing dialog that MainActivity opens from add_channel. openChannels
 * seeds the stored selection and scripts empty init and news answers, so the activity starts
 * without data. openDialog caches the dialog and its RecyclerView in fields that click and spans
 * then read. The first test moves channels in edit mode and checks the tabs and saved JSON after
 * collapsing. The second drives ChannelAdapter sections, drag reordering through
 * ItemDragHelperCallback, and the grid span at each position.
 */
package com.braretro.msgstream;

import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.mvp.model.bean.ChannelBean;
import com.braretro.msgstream.mvp.view.activity.MainActivity;
import com.braretro.msgstream.mvp.view.adapter.ChannelAdapter;
import com.braretro.msgstream.widget.channelhelper.ItemDragHelperCallback;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Channel editing: moves between my channels and recommended, saved and shown as tabs on dismiss. */
public class ChannelEditTest extends AppTestBase {
    /**
     * Replaced on every openDialog, so after the dialog is dismissed these must be refreshed
     * before use, as the first test does before its last check.
     */
    private DialogFragment dialog;
    private RecyclerView list;

    private MainActivity openChannels(String saved) {
        // A null selection leaves the app to choose its own starting channels. A JSON array fixes
        // exactly which channels start in my section.
        MyApp.getAppComponent().getDataManager().setSelChannel(saved);
        answer("info/init", ok("[]"));
        answer("info/getxdinfo", ok("[]"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openDialog(main);
        return main;
    }

    private void openDialog(MainActivity main) {
        main.findViewById(R.id.add_channel).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("channel") != null);
        dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("channel");
        list = dialog.getDialog().findViewById(R.id.recyclerView);
    }

    /**
     * Only attached child views are searched, so the title must be laid out on screen; a missing
     * title fails with an AssertionError. The waitFor with an already-true condition lets pending
     * work settle before the next lookup.
     */
    private void click(String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView channel = list.getChildAt(i).findViewById(R.id.tvChannel);
            if (channel != null && title.equals(channel.getText().toString())) {
                channel.performClick();
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no channel " + title);
    }

    private static List<String> titles(List<ChannelBean> channels) {
        List<String> titles = new ArrayList<>();
        for (ChannelBean channel : channels) {
            titles.add(channel.Title);
        }
        return titles;
    }

    /**
     * Spans come from the layout manager's lookup for every adapter position, not just the
     * attached children. Section headers take 4 columns and channels take 1.
     */
    private List<Integer> spans() {
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        List<Integer> spans = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            spans.add(grid.getSpanSizeLookup().getSpanSize(i));
        }
        return spans;
    }

    @Test
    public void movedChannelsAreSavedAndShownAsTabs() {
        MainActivity main = openChannels(null);
        ((TabLayout) main.findViewById(R.id.tab_news_channel)).getTabAt(5).select();
        waitFor(() -> true);
        // Child 0 is the my-channels header; its tvEdit switches the adapter into edit mode, in
        // which taps move channels between sections.
        list.getChildAt(0).findViewById(R.id.tvEdit).performClick();
        click("体育");
        click("军事");
        click("体育");
        // Collapsing dismisses the dialog, and the tabs and the stored selection JSON must then
        // list the same titles in the same order.
        dialog.getDialog().findViewById(R.id.icon_collapse).performClick();
        waitFor(() -> true);
        List<String> expected = Arrays.asList("推荐", "热点", "科技", "娱乐", "财经", "汽车", "体育");
        assertEquals(expected, NewsChannelsTest.titles(main.findViewById(R.id.tab_news_channel)));
        assertEquals(expected, titles(Arrays.asList(new Gson().fromJson(
                MyApp.getAppComponent().getDataManager().getSelChannel(), ChannelBean[].class))));
        openDialog(main);
        // A reopened dialog rebuilds from the saved state, leaving 军事 as the only recommended
        // channel.
        assertEquals(Arrays.asList("军事"), titles(((ChannelAdapter) list.getAdapter()).getUnselectedData()));
    }

    @Test
    public void adapterMovesBetweenSectionsAndSpansFollowTypes() {
        openChannels("[{\"Title\":\"推荐\",\"titleCode\":\"1\"}]");
        ChannelAdapter adapter = (ChannelAdapter) list.getAdapter();
        // With one saved channel, the positions are: header (4), 推荐 (1), recommended header (4),
        // then seven recommended channels (1 each).
        assertEquals(Arrays.asList(4, 1, 4, 1, 1, 1, 1, 1, 1, 1), spans());
        // Outside edit mode a tap leaves a selected channel where it is.
        click("推荐");
        assertEquals(Arrays.asList("推荐"), titles(adapter.getSelectedData()));
        list.getChildAt(0).findViewById(R.id.tvEdit).performClick();
        click("推荐");
        assertEquals(Arrays.asList(), titles(adapter.getSelectedData()));
        assertEquals("推荐", adapter.getUnselectedData().get(0).Title);
        // Removing 推荐 empties my section, so both headers sit at 0 and 1 and 推荐 heads the eight
        // recommended channels.
        assertEquals(Arrays.asList(4, 4, 1, 1, 1, 1, 1, 1, 1, 1), spans());
        click("汽车");
        click("科技");
        assertEquals(Arrays.asList("汽车", "科技"), titles(adapter.getSelectedData()));
        ItemDragHelperCallback drag = new ItemDragHelperCallback();
        // Dragging position 2 (科技) onto position 1 (汽车) swaps them within my section; the return
        // value is not checked here.
        drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        // A drag from my section into the recommended section at position 4 is refused with false,
        // and the order stays unchanged.
        assertFalse(drag.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(4)));
        assertEquals(Arrays.asList("科技", "汽车"), titles(adapter.getSelectedData()));
        assertEquals(Arrays.asList("推荐", "热点", "体育", "娱乐", "财经", "军事"), titles(adapter.getUnselectedData()));
        // With two selected channels, the layout is: header, two channels, recommended header,
        // then six channels.
        assertEquals(Arrays.asList(4, 1, 1, 4, 1, 1, 1, 1, 1, 1), spans());
    }
}
