/*
 * Builds the video section as a tab strip over a ViewPager. initViews first places the tab bar
 * below the status bar and then fills the pager with one VideoListFragment per channel. Titles and
 * channel codes come from two parallel string arrays, and the TabLayout takes its tabs from the
 * pager's pages.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.braretro.msgstream.R;
import com.braretro.msgstream.base.RootFragment;
import com.braretro.msgstream.base.SimpleFragment;
import com.braretro.msgstream.mvp.model.bean.ChannelBean;
import com.braretro.msgstream.mvp.view.adapter.NewsPagerAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends SimpleFragment {

    @BindView(R.id.tab_news_channel)
    TabLayout tabNewsChannel;
    @BindView(R.id.viewpager_news)
    ViewPager viewpagerNews;

    NewsPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(activity, tabNewsChannel);
        setupChannels();
    }

    private void setupChannels() {
        List<ChannelBean> channelBeans = new ArrayList<>();
        List<RootFragment> fragments = new ArrayList<>();
        // Both arrays are read with the same index. If video_title_code has fewer entries than
        // video_title, the loop throws ArrayIndexOutOfBoundsException.
        String[] titles = getResources().getStringArray(R.array.video_title);
        String[] codes = getResources().getStringArray(R.array.video_title_code);
        for (int i = 0; i < titles.length; i++) {
            channelBeans.add(new ChannelBean(titles[i], codes[i]));
            fragments.add(VideoListFragment.newInstance(codes[i]));
        }
        pagerAdapter = new NewsPagerAdapter(getChildFragmentManager(), fragments, channelBeans);
        viewpagerNews.setAdapter(pagerAdapter);
        // Keeps one page alive on each side of the current page. With three channels and page 0
        // shown, only pages 0 and 1 stay attached.
        viewpagerNews.setOffscreenPageLimit(1);
        viewpagerNews.setCurrentItem(0, false);
        // The pager must already have its adapter at this point, because setupWithViewPager builds
        // the tabs from the adapter's pages.
        tabNewsChannel.setupWithViewPager(viewpagerNews);
        tabNewsChannel.setScrollPosition(0, 0, true);
    }
}
