/*
 * Feeds one fragment per channel to a ViewPager, with the channel titles as tab titles. The page
 * count comes from the channel list, so the fragment list must have at least as many entries.
 * Because getItemPosition always returns POSITION_NONE, each updateData or notifyDataSetChanged
 * makes the pager drop and recreate all pages against the new lists.
 */
package com.braretro.msgstream.mvp.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.braretro.msgstream.base.RootFragment;
import com.braretro.msgstream.mvp.model.bean.ChannelBean;

import java.util.List;

/**
 * 新闻频道fragment适配器
 */
public class NewsPagerAdapter extends FragmentStatePagerAdapter {
    private List<RootFragment> fragments;
    private List<ChannelBean> channels;

    public void updateData(List<RootFragment> fragments, List<ChannelBean> channels) {
        this.fragments = fragments;
        this.channels = channels;
        notifyDataSetChanged();
    }

    public NewsPagerAdapter(FragmentManager fm, List<RootFragment> fragments, List<ChannelBean> channels) {
        super(fm);
        this.fragments = fragments;
        this.channels = channels;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null channel list gives zero pages, so getItem is never asked for a fragment.
        return channels == null ? 0 : channels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels == null ? "" : channels.get(position).Title;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every existing page as gone, so a channel reorder rebuilds pages rather than
        // keeping stale fragments at old positions.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

}
