package com.braretro.msgstream.mvp.view.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.braretro.msgstream.R;
import com.braretro.msgstream.base.RootFragment;
import com.braretro.msgstream.event.MessageBean;
import com.braretro.msgstream.event.MessageBody;
import com.braretro.msgstream.mvp.contract.CollectContract;
import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;
import com.braretro.msgstream.mvp.presenter.NewsListPresenter2;
import com.braretro.msgstream.mvp.view.activity.ContentActivity;
import com.braretro.msgstream.mvp.view.adapter.NewsListAdapter;
import com.braretro.msgstream.utils.ScreenUtils;
import com.braretro.msgstream.util.StringUtils;
import com.braretro.msgstream.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NewsListFragment extends RootFragment<NewsListPresenter2> implements CollectContract.View {


    @BindView(R.id.view_main)
    RecyclerView newsList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private NewsListAdapter newsAdapter;

    private XDNewsInfo refreshInfo;
    private String newsId;
    private int refreshPosition = 0;
    // Touch coordinates substituted into the ad tracking url macros
    private int touchX = -999;
    private int touchY = -999;
    private List<String> downloadedTrackUrls = new ArrayList<>();
    private List<String> installedTrackUrls = new ArrayList<>();
    private String clickId = "";

    @Override
    protected void initInject() {

        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_news_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            newsId = getArguments().getString("news_id");
        }
    }

    public static NewsListFragment newInstance(String newsId) {

        NewsListFragment newsListFragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("news_id", newsId);
        newsListFragment.setArguments(bundle);

        return newsListFragment;
    }

    @Override
    protected void initViews() {

        super.initViews();

        newsList.setLayoutManager(new LinearLayoutManager(activity));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                refreshlayout.setEnableLoadmore(true);
                showContent();
                presenter.refreshNews(activity, newsId);
            }
        });


        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                presenter.loadMoreNews(activity, newsId);
            }
        });

        refreshInfo = new XDNewsInfo();
        refreshInfo.setType("refresh");
    }

    @Override
    public void onResume() {

        super.onResume();
        MobclickAgent.onPageStart("newslistfragment" + newsId);
        if (newsAdapter == null || newsAdapter.getData().size() <= 0) {

            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        MobclickAgent.onPageEnd("newslistfragment" + newsId);
    }


    @Override
    public void showNewsList(List<XDNewsInfo> infoList, boolean isRefresh) {

        if (isRefresh) {

            refreshLayout.finishRefresh(0);
            if (newsAdapter == null) {

                newsAdapter = new NewsListAdapter(activity, infoList);
                newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        int[] location = new int[2];
                        view.getLocationOnScreen(location);

                        touchX = new Random().nextInt(ScreenUtils.getScreenSize(activity).x);
                        touchY = location[1];
                        XDNewsInfo itemInfo = (XDNewsInfo) adapter.getData().get(position);
                        handleItemClick(itemInfo);
                    }
                });
                newsList.setAdapter(newsAdapter);
            } else {

                if (refreshPosition > 0 && infoList.size() > 0) {

                    newsAdapter.remove(refreshPosition);
                }

                newsAdapter.addData(0, infoList);
                if (infoList.size() > 0) {

                    refreshPosition = infoList.size();
                    newsAdapter.addData(refreshPosition, refreshInfo);
                }
                newsAdapter.setNewData(newsAdapter.getData());
            }
        } else {

            newsAdapter.addData(infoList);
            refreshLayout.finishLoadmore();
            if (infoList.size() < 8) {

                refreshLayout.setEnableLoadmore(false);
            } else {

                refreshLayout.setEnableLoadmore(true);
            }
        }

        if (newsAdapter.getData().size() <= 0) {

            showEmptyView();
        } else {

            showContent();
        }

        reportAdExposure(infoList);
    }

    @Override
    public void hideLoading() {

        super.hideLoading();
        if (refreshLayout.isRefreshing()) {

            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {

            refreshLayout.finishLoadmore();
        }

        if (newsAdapter == null || newsAdapter.getData().size() <= 0) {

            showEmptyView();
            refreshLayout.setEnableLoadmore(false);
        }
    }

    @Override
    protected void onReload() {

        showContent();
        refreshLayout.autoRefresh();
    }

    private void reportAdExposure(List<XDNewsInfo> infoList) {

        for (XDNewsInfo item : infoList) {

            if (item.getType() != null && item.getType().equals("ad")) {

                if (item.getOther_notice_url() != null && item.getOther_notice_url().size() > 0) {

                    for (int i = 0; i < item.getOther_notice_url().size(); i++) {

                        presenter.pingTrackingUrl(item.getOther_notice_url().get(i));
                    }
                }
            }
        }
    }

    private static String apkFileName(String brandName) {

        String name = String.valueOf(brandName).replace('/', '_').replace('\\', '_');
        return name + ".apk";
    }

    private void handleItemClick(XDNewsInfo itemInfo) {

        if ("refresh".equals(itemInfo.getType())) {

            newsList.scrollToPosition(0);
            refreshLayout.autoRefresh();
        } else {

            MobclickAgent.onEvent(activity, "" + itemInfo.getCat_id());
            Bundle bundle = new Bundle();
            if (itemInfo.getType() != null && itemInfo.getType().equals("ad")) {

                if (itemInfo.getInteraction_type() == 3) {

                    if (itemInfo.getOther_click_url() != null && itemInfo.getOther_click_url().size() > 0) {

                        for (int i = 0; i < itemInfo.getOther_click_url().size(); i++) {

                            presenter.pingTrackingUrl(itemInfo.getOther_click_url().get(i)
                                    .replace("${DOWN_X}", "" + touchX)
                                    .replace("${DOWN_Y}", "" + touchY)
                                    .replace("${UP_X}", "" + touchX)
                                    .replace("${UP_Y}", "" + touchY));
                        }
                    }
                    presenter.reportClick(itemInfo, touchX, touchY);
                } else if (itemInfo.getInteraction_type() == 5) {

                    if (itemInfo.getOther_click_url() != null && itemInfo.getOther_click_url().size() > 0) {

                        for (int i = 0; i < itemInfo.getOther_click_url().size(); i++) {

                            presenter.pingTrackingUrl(itemInfo.getOther_click_url().get(i)
                                    .replace("${DOWN_X}", "" + touchX)
                                    .replace("${DOWN_Y}", "" + touchY)
                                    .replace("${UP_X}", "" + touchX)
                                    .replace("${UP_Y}", "" + touchY));
                        }
                    }

                    if (!StringUtils.isEmpty(itemInfo.getStrLinkUrl())) {

                        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(itemInfo.getStrLinkUrl()));
                        request.setTitle(itemInfo.getBrand_name());
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName(itemInfo.getBrand_name()));
                        manager.enqueue(request);
                        ToastUtils.getInstance(activity).showToast("正在下载...");
                    }

                    if (itemInfo.getArrDownloadTrackUrl() != null && itemInfo.getArrDownloadTrackUrl().size() > 0) {

                        for (int i = 0; i < itemInfo.getArrDownloadTrackUrl().size(); i++) {

                            presenter.pingTrackingUrl(itemInfo.getArrDownloadTrackUrl().get(i));
                        }
                    }

                    if (itemInfo.getArrDownloadedTrakUrl() != null && itemInfo.getArrDownloadedTrakUrl().size() > 0) {

                        downloadedTrackUrls = new ArrayList<>(itemInfo.getArrDownloadedTrakUrl());
                    }

                    if (itemInfo.getArrIntalledTrackUrl() != null && itemInfo.getArrIntalledTrackUrl().size() > 0) {

                        installedTrackUrls = new ArrayList<>(itemInfo.getArrIntalledTrackUrl());
                    }
                } else {

                    if (itemInfo.getOther_click_url() != null && itemInfo.getOther_click_url().size() > 0) {

                        for (int i = 0; i < itemInfo.getOther_click_url().size(); i++) {

                            presenter.pingTrackingUrl(itemInfo.getOther_click_url().get(i)
                                    .replace("${DOWN_X}", "" + touchX)
                                    .replace("${DOWN_Y}", "" + touchY)
                                    .replace("${UP_X}", "" + touchX)
                                    .replace("${UP_Y}", "" + touchY));
                        }
                    }

                    if (itemInfo.getInteraction_type() == 2 && !StringUtils.isEmpty(itemInfo.getStrLinkUrl())) {

                        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(itemInfo.getStrLinkUrl()));
                        request.setTitle(itemInfo.getBrand_name());
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName(itemInfo.getBrand_name()));
                        manager.enqueue(request);
                        ToastUtils.getInstance(activity).showToast("正在下载...");
                    } else {

                        if (!StringUtils.isEmpty(itemInfo.getStrLinkUrl())) {

                            bundle.putString("page_flag", "page_agentweb");
                            bundle.putString("webview_url", itemInfo.getStrLinkUrl()
                                    .replace("${DOWN_X}", "" + touchX)
                                    .replace("${DOWN_Y}", "" + touchY)
                                    .replace("${UP_X}", "" + touchX)
                                    .replace("${UP_Y}", "" + touchY));
                            activity.navigateTo(ContentActivity.class, bundle);
                        }
                    }
                }
            } else {

                bundle.putString("page_flag", "page_news_detail");
                bundle.putSerializable("data", itemInfo);
                activity.navigateTo(ContentActivity.class, bundle);
            }
        }
    }

    @Override
    public void showAdClickResult(XDNewsInfo info, String clickId) {
        this.clickId = clickId;
        if (!StringUtils.isEmpty(info.getStrLinkUrl())) {

            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.getStrLinkUrl()));
            request.setTitle(info.getBrand_name());
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName(info.getBrand_name()));
            manager.enqueue(request);
            ToastUtils.getInstance(activity).showToast("正在下载...");
        }

        if (info.getArrDownloadTrackUrl() != null && info.getArrDownloadTrackUrl().size() > 0) {

            for (int i = 0; i < info.getArrDownloadTrackUrl().size(); i++) {

                presenter.pingTrackingUrl(info.getArrDownloadTrackUrl().get(i).replace("${CLICKID}", clickId));
            }
        }

        if (info.getArrDownloadedTrakUrl() != null && info.getArrDownloadedTrakUrl().size() > 0) {

            downloadedTrackUrls = new ArrayList<>(info.getArrDownloadedTrakUrl());
        }

        if (info.getArrIntalledTrackUrl() != null && info.getArrIntalledTrackUrl().size() > 0) {

            installedTrackUrls = new ArrayList<>(info.getArrIntalledTrackUrl());
        }
    }

    @Override
    public void onMessageEvent(Object event) {

        super.onMessageEvent(event);
        if (event instanceof MessageBody) {

            if (downloadedTrackUrls.size() > 0) {

                for (int i = 0; i < downloadedTrackUrls.size(); i++) {

                    presenter.pingTrackingUrl(downloadedTrackUrls.get(i).replace("${CLICKID}", clickId));
                }
                downloadedTrackUrls.clear();
            }
        } else if (event instanceof MessageBean) {

            if (installedTrackUrls.size() > 0) {

                for (int i = 0; i < installedTrackUrls.size(); i++) {

                    presenter.pingTrackingUrl(installedTrackUrls.get(i).replace("${CLICKID}", clickId));
                }
                installedTrackUrls.clear();
                clickId = "";
            }
        }
    }

    @Override
    public void onDestroyView() {

        if (newsList != null) {

            releaseRecyclerView(newsList);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.get(activity).clearMemory();
            }
        });
    }
}
