/*
 * Collection list page that pages news items from NewsListPresenter into a RecyclerView inside a
 * SmartRefreshLayout. Pulling down calls presenter.refresh and pulling up calls
 * presenter.loadMore. Results return through showNewsList, where isRefresh tells which kind they
 * are, and hideLoading ends whichever gesture is still running. The adapter is created on the
 * first refresh result and reused afterwards, and the adapter's item count decides between content
 * and the empty view.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.braretro.msgstream.R;
import com.braretro.msgstream.base.RootFragment;
import com.braretro.msgstream.mvp.contract.NewsListContract;
import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;
import com.braretro.msgstream.mvp.presenter.NewsListPresenter;
import com.braretro.msgstream.mvp.view.adapter.NewsListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

/**
 * @d: 我的收藏
 */

public class MyCollectFragment extends RootFragment<NewsListPresenter> implements NewsListContract.View {
    @BindView(R.id.view_main)
    RecyclerView myCollectList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Null until the first refresh result arrives; onResume and hideLoading treat null the same as
     * an empty list.
     */
    private NewsListAdapter adapter;

    @Override
    protected void initInject() {
        getComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_collect;
    }

    @Override
    protected void initData() {
        myCollectList.setLayoutManager(new LinearLayoutManager(context));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Called with true before refreshing. This reverses the setEnableLoadmore(false)
                // call that showNewsList makes after a short page.
                smartRefreshLayout.setEnableLoadmore(true);
                presenter.refresh();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 数据为空的时候才刷新
        if (adapter == null || adapter.getData().size() <= 0) {
            // Returning to a page that already holds items keeps them instead of fetching again;
            // the first resume always refreshes because the adapter is still null.
            smartRefreshLayout.autoRefresh();//自动刷新
        }
    }

    @Override
    public void showNewsList(final List<XDNewsInfo> newsList, boolean isRefresh) {
        // When isRefresh is true the whole list is replaced; when false a page is appended to an
        // adapter built by an earlier refresh.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();//结束下拉刷新
            if (adapter == null) {
                adapter = new NewsListAdapter(context, newsList);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("page_flag", "page_news_detail");
                        // The clicked item is taken from the adapter's current data and handed to
                        // NewsDetailFragment as a Serializable, so the cast needs the item class
                        // to implement it.
                        bundle.putSerializable("data", (Serializable) adapter.getData().get(position));
                        navigateTo(NewsDetailFragment.class, bundle);
                    }
                });
                myCollectList.setAdapter(adapter);
            } else {
                adapter.setNewData(newsList);
            }
        } else {
            adapter.addData(newsList);
            smartRefreshLayout.finishLoadmore();//结束加载更多
        }
        // Fewer than 10 items marks the last page. For example, 7 items disables load-more, while
        // exactly 10 leaves it on until a later page returns fewer; the next refresh turns it back
        // on.
        if (newsList.size() < 10) {
            smartRefreshLayout.setEnableLoadmore(false);//不再动加载
        }
        // Checked against the adapter's total rather than this page, so an empty load-more page
        // after earlier items still shows content.
        if (adapter.getData().size() <= 0) {
            showEmptyView();
        } else {
            showContent();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends whichever state isRefreshing() or isLoading() reports, using the same
        // finishRefresh() and finishLoadmore() calls as showNewsList.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        } else if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        // 加载结束后数据为空则显示EmptyView
        if (adapter == null || adapter.getData().size() <= 0) {
            showEmptyView();
        }
    }

    @Override
    protected void onReload() {
        // Switches away from the empty view first, so the list area is shown while autoRefresh
        // triggers the refresh listener.
        showContent();//设置页面显示为content
        smartRefreshLayout.autoRefresh();//自动刷新
    }

}
