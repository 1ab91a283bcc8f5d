/*
 * Shows one video channel's list, with pull-to-refresh and load-more paging. newInstance stores
 * the channel code in the arguments, onCreate reads it back into videoId, and initViews connects
 * the refresh layout to the presenter and asks for the first page. The presenter answers through
 * showVideoList, whose isFirst flag decides between replacing the list and appending to it.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.braretro.msgstream.R;
import com.braretro.msgstream.base.RootFragment;
import com.braretro.msgstream.mvp.contract.VideoListContract;
import com.braretro.msgstream.mvp.model.bean.VideoListBean;
import com.braretro.msgstream.mvp.presenter.VideoListPresenter;
import com.braretro.msgstream.mvp.view.adapter.VideoListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class VideoListFragment extends RootFragment<VideoListPresenter> implements VideoListContract.View {
    /**
     * This stays null if the fragment was created without arguments. Every presenter call passes
     * it as given.
     */
    private String videoId;

    @BindView(R.id.view_main)
    RecyclerView videoList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private VideoListAdapter adapter;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initViews() {
        // The list needs a layout manager before any adapter is attached in showVideoList.
        videoList.setLayoutManager(new LinearLayoutManager(activity));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                presenter.loadFirstPage(videoId);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                presenter.loadNextPage(videoId);
            }
        });
        // Loads the first page immediately, without waiting for a pull gesture.
        presenter.loadFirstPage(videoId);
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This key must match the one that newInstance writes.
            videoId = getArguments().getString("video_id");
        }
    }

    public static VideoListFragment newInstance(String videoId) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("video_id", videoId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void showVideoList(List<VideoListBean> list, boolean isFirst) {
        if (isFirst) {
            refreshLayout.finishRefresh();
            // The adapter is created once and then reused, so a later refresh replaces its data
            // instead of building a new adapter.
            if (adapter == null) {
                adapter = new VideoListAdapter(list);
            } else {
                adapter.setNewData(list);
            }
            videoList.setAdapter(adapter);
        } else {
            adapter.addData(list);
            refreshLayout.finishLoadmore();
        }
    }
}
