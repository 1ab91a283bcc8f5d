/*
 * Shows news channels as tabs above a ViewPager with one NewsListFragment per selected channel.
 * initEventAndData asks the presenter for the channels. showChannels stores the selected and other
 * lists and calls refreshTabs, which rebuilds the pages and tabs. The add button opens
 * ChannelFragment. When it is dismissed with a different selection, the new selection is saved
 * through the presenter and the tabs are rebuilt.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.braretro.msgstream.R;
import com.braretro.msgstream.base.BaseFragment;
import com.braretro.msgstream.base.RootFragment;
import com.braretro.msgstream.mvp.contract.ChannelContract;
import com.braretro.msgstream.mvp.presenter.ChannelPresenter;
import com.braretro.msgstream.mvp.model.bean.ChannelBean;
import com.braretro.msgstream.mvp.view.adapter.NewsPagerAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment<ChannelPresenter> implements ChannelContract.ChannelView {

    @BindView(R.id.tab_news_channel)
    TabLayout tabNewsChannel;
    @BindView(R.id.viewpager_news)
    ViewPager viewpagerNews;
    @BindView(R.id.layout_news_title)
    LinearLayout layoutNewsTitle;
    @BindView(R.id.add_channel)
    ImageView add_channel;

    /**
     * channels becomes tabs. otherChannels is only passed to ChannelFragment as the list of
     * channels not selected.
     */
    private List<ChannelBean> channels = new ArrayList<>();
    private List<ChannelBean> otherChannels = new ArrayList<>();
    private NewsPagerAdapter pagerAdapter;
    /**
     * Rebuilt from scratch on each refresh, with one new page per channel, in the same order as
     * channels.
     */
    private List<RootFragment> fragments = new ArrayList<>();


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initEventAndData() {
        presenter.loadChannels();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * 显示频道标签
     */
    @Override
    public void showChannels(List<ChannelBean> channels, List<ChannelBean> otherChannels) {
        this.channels = channels;
        this.otherChannels = otherChannels;
        refreshTabs();
    }

    private void refreshTabs() {
        fragments.clear();
        //切换标签后刷新viewpager
        for (ChannelBean bean : channels) {
            NewsListFragment fragment=NewsListFragment.newInstance(bean.getTitleCode());
            fragments.add(fragment);
        }
        // The first refresh creates and attaches the adapter. Later refreshes take it back from
        // the pager and hand it the new lists.
        if (pagerAdapter == null) {
            pagerAdapter = new NewsPagerAdapter(getChildFragmentManager(), fragments, channels);
            viewpagerNews.setAdapter(pagerAdapter);
        } else {
            pagerAdapter = (NewsPagerAdapter) viewpagerNews.getAdapter();
            pagerAdapter.updateData(fragments, channels);
        }
        // Keeps one page on each side of the current one alive.
        viewpagerNews.setOffscreenPageLimit(1);
        // Every rebuild returns to the first channel without animation.
        viewpagerNews.setCurrentItem(0, false);
        // The tabs are regenerated from the adapter, so they always match the current page list.
        tabNewsChannel.setupWithViewPager(viewpagerNews);
        //把第一个tab标签默认选中
        tabNewsChannel.setScrollPosition(0, 0f, true);
        // Posted so it runs after layout. Child 0 of the TabLayout is its tab strip. Measuring
        // with spec 0 (UNSPECIFIED) gives the strip's natural width. Its minimum is then set to
        // that width plus add_channel's width, leaving that much extra scroll room after the last
        // tab.
        tabNewsChannel.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup viewGroup = (ViewGroup) tabNewsChannel.getChildAt(0);
                viewGroup.setMinimumWidth(0);
                viewGroup.measure(0, 0);
                viewGroup.setMinimumWidth(viewGroup.getMeasuredWidth() + add_channel.getMeasuredWidth());
            }
        });
    }

    @OnClick(R.id.add_channel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_channel:
                // The dialog starts from the current selected and unselected lists.
                ChannelFragment channelFragment = ChannelFragment.newInstance(channels, otherChannels);
                channelFragment.show(getFragmentManager(), "channel");
                channelFragment.setOnDismissListener(new ChannelFragment.OnChannelChangedListener() {
                    @Override
                    public void onChannelChanged(List<ChannelBean> selectedChannels, List<ChannelBean> otherChannels) {
                        //频道改变后更新presenter数据
                        Gson gson = new Gson();
                        // JSON is compared as a structural equality check. The same channels in
                        // the same order is a no-op, while a reorder such as [A,B] to [B,A] counts
                        // as a change.
                        if (!gson.toJson(channels).equals(gson.toJson(selectedChannels))) {
                            //改变了频道
                            channels = selectedChannels;
                            // Qualified because the parameter has the same name as the field.
                            NewsFragment.this.otherChannels = otherChannels;
                            presenter.saveSelectedChannels(channels);
                            refreshTabs();
                        }
                    }
                });
                break;
        }
    }
}
