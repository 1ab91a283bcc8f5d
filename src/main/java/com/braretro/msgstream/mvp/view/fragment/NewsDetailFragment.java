/*
 * Shows one article in an embedded AgentWeb page, with a collect button and an optional banner ad
 * under it. initEventAndData picks the URL from the arguments, loads it, and asks the presenter to
 * log the view and load an ad. The presenter answers through showBannerAd, showCollectResult and
 * showAdClickResult. A banner click is dispatched by interaction type: it requests click tracking
 * URLs, starts a DownloadManager APK download, or opens the ad link in AgentWebFragment. The
 * tracking URLs for a finished download and a finished install are kept in fields and sent once,
 * when a MessageBody or MessageBean event reaches onMessageEvent.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.braretro.msgstream.R;
import com.braretro.msgstream.base.BaseFragment;
import com.braretro.msgstream.event.MessageBody;
import com.braretro.msgstream.event.MessageBean;
import com.braretro.msgstream.util.StringUtils;
import com.braretro.msgstream.util.ToastUtils;
import com.braretro.msgstream.mvp.contract.NewsDetailContract;
import com.braretro.msgstream.mvp.presenter.NewsPresenter;
import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;
import com.braretro.msgstream.widget.CustomTextView;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.just.library.AgentWeb;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailFragment extends BaseFragment<NewsPresenter> implements NewsDetailContract.DetailView {

    @BindView(R.id.webview)
    LinearLayout webview;


    @BindView(R.id.btn_discuss)
    RoundTextView btnDiscuss;
    @BindView(R.id.btn_collect)
    ImageView btnCollect;
    @BindView(R.id.title_layout)
    CustomTextView titleLayout;
    @BindView(R.id.news_detail_banner)
    ImageView newsDetailBanner;
    @BindView(R.id.news_detail_banner_close)
    ImageView newsDetailBannerClose;

    /**
     * Built in initEventAndData. The lifecycle overrides check it for null so they are harmless
     * before it exists.
     */
    protected AgentWeb agentWeb;
    /**
     * Keeps its initial value when none of the three argument keys is present.
     */
    private String detailUrl = "";
    private Bundle arguments;
    private XDNewsInfo newsInfo;
    /**
     * Written into the ${DOWN_X}/${UP_X} and ${DOWN_Y}/${UP_Y} placeholders of click and link
     * URLs. For example, a template ending in x=${DOWN_X} becomes x=-999 while the initial value
     * holds.
     */
    private int touchX = -999;
    private int touchY = -999;
    /**
     * Set by showBannerAd. The banner click passes it to handleAdClick.
     */
    private XDNewsInfo bannerInfo;
    /**
     * Filled when an ad is clicked and drained by the first MessageBody event.
     */
    private List<String> downloadedTrackUrls=new ArrayList<>();
    /**
     * Filled when an ad is clicked and drained by the first MessageBean event. Both lists are
     * replaced by copies, never appended to.
     */
    private List<String> installedTrackUrls=new ArrayList<>();
    /**
     * Set by showAdClickResult and replaces ${CLICKID}. It is kept through the download report so
     * the install report can still use it.
     */
    private String clickId="";

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_detail;
    }

    @Override
    protected void initEventAndData() {
        arguments = getArguments();
        // The keys are tried in order and the first one present wins. Only "data" also sets
        // newsInfo, which collectNews later needs, and logs the view.
        if (arguments.containsKey("data")) {
            newsInfo = (XDNewsInfo) arguments.getSerializable("data");
            presenter.logDetail(newsInfo);
            detailUrl = newsInfo.getDetail_url();
        } else if (arguments.containsKey("jpush_url")) {
            detailUrl = arguments.getString("jpush_url");
        } else if (arguments.containsKey("lock")) {
            detailUrl = arguments.getString("lock");
        }
        // The web view is added to the webview LinearLayout and fills it. go() starts loading the
        // chosen URL right away.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(webview, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .setIndicatorColorWithHeight(-1, 2)
                .setSecurityType(AgentWeb.SecurityType.strict)
                .createAgentWeb()
                .ready()
                .go(detailUrl);
        titleLayout.setOnTitleClickListener(new CustomTextView.OnTitleClickListener() {
            @Override
            public void onTitleClick() {
                super.onTitleClick();
                // A tap on the title acts like the back button.
                onBackPressed();
            }
        });
        // The ad arrives asynchronously through showBannerAd.
        presenter.loadAd(context);
    }

    @OnClick({R.id.btn_discuss, R.id.btn_collect, R.id.news_detail_banner,R.id.news_detail_banner_close})
    public void onViewClicked(View view) {
        // btn_discuss is routed here as well, but no case matches it, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.btn_collect:
                // With no user id, the login screen opens instead and nothing is collected.
                if (StringUtils.isEmpty(presenter.getUserId())) {
                    startFragment(LoginFragment.class, null);
                } else {
                    presenter.collectNews(newsInfo);
                }
                break;
            case R.id.news_detail_banner:
                handleAdClick(bannerInfo);
                break;
            case R.id.news_detail_banner_close:
                // The image and its close button are hidden together, so no stray close icon is
                // left behind.
                newsDetailBanner.setVisibility(View.GONE);
                newsDetailBannerClose.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showCollectResult(String msg) {
        ToastUtils.getInstance(context).showToast(msg);
        // The icon is switched whatever text msg holds.
        btnCollect.setImageResource(R.mipmap.icon_history_profile);
    }

    @Override
    public void showBannerAd(XDNewsInfo data) {
        bannerInfo = data;
        // Only the first image is shown. The close button and the notice requests happen only when
        // that image URL is non-empty, so an ad with no image stays invisible and unreported.
        if (data.getImages() != null && data.getImages().size() > 0 && !StringUtils.isEmpty(data.getImages().get(0))) {
            Glide.with(context).load(data.getImages().get(0)).into(newsDetailBanner);
            newsDetailBannerClose.setVisibility(View.VISIBLE);
            if (data.getOther_notice_url() != null && data.getOther_notice_url().size() > 0) {
                for (int i = 0; i < data.getOther_notice_url().size(); i++) {
                    // Each notice URL is requested once for each showBannerAd call, with no
                    // placeholder substitution.
                    presenter.requestUrl(data.getOther_notice_url().get(i));
                }
            }
        }
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        // The page name must match the one given to onPageEnd so the analytics sessions pair up.
        MobclickAgent.onPageStart("newsdetail");
        super.onResume();
    }

    @Override
    public void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        MobclickAgent.onPageEnd("newsdetail");
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        // unbind in the view binding sets this field to null, hence the check.
        if (newsDetailBanner != null) {
            clearImageView(newsDetailBanner);
        }
        super.onDestroy();
    }

    // 只处理广告类型的横幅点击，按交互类型上报、下载或打开链接
    private void handleAdClick(XDNewsInfo data) {
        // Banners whose type is not exactly "ad", including a null type, ignore clicks.
        if (data.getType() == null || !data.getType().equals("ad")) {
            return;
        }
        // Type 3 sends the filled-in click URLs and then hands the coordinates to
        // presenter.reportClick. No download starts on this path.
        if (data.getInteraction_type() == 3) {
            if (data.getOther_click_url() != null && data.getOther_click_url().size() > 0) {
                for (int i = 0; i < data.getOther_click_url().size(); i++) {
                    presenter.requestUrl(data.getOther_click_url().get(i).replace("${DOWN_X}", touchX + "")
                            .replace("${DOWN_Y}", touchY + "")
                            .replace("${UP_X}", touchX + "")
                            .replace("${UP_Y}", touchY + ""));
                }
            }
            presenter.reportClick(data, touchX, touchY);
        } else if (data.getInteraction_type() == 5) {
            if (data.getOther_click_url() != null && data.getOther_click_url().size() > 0) {
                for (int i = 0; i < data.getOther_click_url().size(); i++) {
                    presenter.requestUrl(data.getOther_click_url().get(i).replace("${DOWN_X}", touchX + "")
                            .replace("${DOWN_Y}", touchY + "")
                            .replace("${UP_X}", touchX + "")
                            .replace("${UP_Y}", touchY + ""));
                }
            }
            if (!StringUtils.isEmpty(data.getStrLinkUrl())) {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(data.getStrLinkUrl()));
                request.setTitle(data.getBrand_name());
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName(data.getBrand_name()));
                downloadManager.enqueue(request);
                ToastUtils.getInstance(context).showToast("正在下载...");
            }
            if (data.getArrDownloadTrackUrl() != null && data.getArrDownloadTrackUrl().size() > 0) {
                for (int i = 0; i < data.getArrDownloadTrackUrl().size(); i++) {
                    presenter.requestUrl(data.getArrDownloadTrackUrl().get(i));
                }
            }
            if (data.getArrDownloadedTrakUrl() != null && data.getArrDownloadedTrakUrl().size() > 0) {
                // A null or empty list leaves the previously stored list in place.
                downloadedTrackUrls = new ArrayList<>(data.getArrDownloadedTrakUrl());
            }
            if (data.getArrIntalledTrackUrl() != null && data.getArrIntalledTrackUrl().size() > 0) {
                installedTrackUrls = new ArrayList<>(data.getArrIntalledTrackUrl());
            }
        } else {
            // Every other type sends the click URLs. Type 2 then downloads the link. Any other
            // type opens the link in a page with the placeholders filled in.
            if (data.getOther_click_url() != null && data.getOther_click_url().size() > 0) {
                for (int i = 0; i < data.getOther_click_url().size(); i++) {
                    presenter.requestUrl(data.getOther_click_url().get(i).replace("${DOWN_X}", touchX + "")
                            .replace("${DOWN_Y}", touchY + "")
                            .replace("${UP_X}", touchX + "")
                            .replace("${UP_Y}", touchY + ""));
                }
            }
            if (data.getInteraction_type() == 2 && !StringUtils.isEmpty(data.getStrLinkUrl())) {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(data.getStrLinkUrl()));
                request.setTitle(data.getBrand_name());
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName(data.getBrand_name()));
                downloadManager.enqueue(request);
                ToastUtils.getInstance(context).showToast("正在下载...");
            } else {
                if (!StringUtils.isEmpty(data.getStrLinkUrl())) {
                    Bundle bundle = new Bundle();
                    // AgentWebFragment reads these two keys.
                    bundle.putString("page_flag", "page_agentweb");
                    bundle.putString("webview_url", data.getStrLinkUrl().replace("${DOWN_X}", touchX + "")
                            .replace("${DOWN_Y}", touchY + "")
                            .replace("${UP_X}", touchX + "")
                            .replace("${UP_Y}", touchY + ""));
                    startFragment(AgentWebFragment.class, bundle);
                }
            }
        }
    }

    // 以品牌名作为下载文件名，去掉路径分隔符使文件留在下载目录中
    private static String apkFileName(String brandName) {
        // String.valueOf turns a null brand into "null", giving "null.apk". A brand "A/B" becomes
        // "A_B.apk".
        String name = String.valueOf(brandName).replace('/', '_').replace('\\', '_');
        return name + ".apk";
    }

    @Override
    public void showAdClickResult(XDNewsInfo data,String clickId) {
        // Stored before the loops so that both the download-start URLs below and the later
        // completion URLs get the same id.
        this.clickId=clickId;
        if (!StringUtils.isEmpty(data.getStrLinkUrl())) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(data.getStrLinkUrl()));
            request.setTitle(data.getBrand_name());
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName(data.getBrand_name()));
            downloadManager.enqueue(request);
            ToastUtils.getInstance(context).showToast("正在下载...");
        }

        if (data.getArrDownloadTrackUrl() != null && data.getArrDownloadTrackUrl().size() > 0) {
            for (int i = 0; i < data.getArrDownloadTrackUrl().size(); i++) {
                // Unlike the type-5 path in handleAdClick, the download-start URLs here have
                // ${CLICKID} replaced.
                presenter.requestUrl(data.getArrDownloadTrackUrl().get(i).replace("${CLICKID}",clickId));
            }
        }

        if (data.getArrDownloadedTrakUrl() != null && data.getArrDownloadedTrakUrl().size() > 0) {
            downloadedTrackUrls = new ArrayList<>(data.getArrDownloadedTrakUrl());
        }

        if (data.getArrIntalledTrackUrl() != null && data.getArrIntalledTrackUrl().size() > 0) {
            installedTrackUrls = new ArrayList<>(data.getArrIntalledTrackUrl());
        }
    }

    @Override
    public void onMessageEvent(Object event) {
        // The base class handling runs first, whatever the event type.
        super.onMessageEvent(event);
        if (event instanceof MessageBody) {
            // 上报下载完成的跟踪链接
            if (downloadedTrackUrls.size()>0){
                for (int i=0;i<downloadedTrackUrls.size();i++){
                    presenter.requestUrl(downloadedTrackUrls.get(i).replace("${CLICKID}",clickId));
                }
                downloadedTrackUrls.clear();
            }
        }else if (event instanceof MessageBean){
            // 上报安装完成的跟踪链接
            if (installedTrackUrls.size()>0){
                for (int i=0;i<installedTrackUrls.size();i++){
                    presenter.requestUrl(installedTrackUrls.get(i).replace("${CLICKID}",clickId));
                }
                installedTrackUrls.clear();
                // clickId is reset only here, after the install reports, because those reports are
                // the last ones that use it.
                clickId="";
            }
        }
    }
}
