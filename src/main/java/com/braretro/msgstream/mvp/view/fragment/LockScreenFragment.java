/*
 * Lock-screen page. initData sets the current wallpaper as the background, sets up a horizontal,
 * scaled card list of news, writes the date, and asks the injected presenter to load news. The
 * presenter delivers items through showLockNews, which appends them on the UI thread. Tapping a
 * card opens NewsDetailFragment with that item's URL. onResume hides the system bars, and
 * onDestroy drops the wallpaper reference.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braretro.msgstream.R;
import com.braretro.msgstream.base.BaseFragment;
import com.braretro.msgstream.util.DateUtils;
import com.braretro.msgstream.mvp.contract.LockNewsContract;
import com.braretro.msgstream.mvp.model.bean.LockNewsBean;
import com.braretro.msgstream.mvp.presenter.LockNewsPresenter;
import com.braretro.msgstream.widget.discretescrollview.DiscreteScrollView;
import com.braretro.msgstream.widget.discretescrollview.ScrollOrientation;
import com.braretro.msgstream.widget.discretescrollview.transform.ScaleTransformer;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

/**
 * @desc 锁屏页
 */
public class LockScreenFragment extends BaseFragment<LockNewsPresenter> implements LockNewsContract.View {


    /**
     * Kept as a field so onDestroy can release it.
     */
    Drawable wallpaperDrawable;
    @BindView(R.id.lock_date)
    TextView lockDate;
    @BindView(R.id.news_list)
    DiscreteScrollView newsList;
    @BindView(R.id.lock_page_layout)
    RelativeLayout lockPageLayout;

    /**
     * Each row shows the item's image, title and source.
     */
    BaseQuickAdapter newsAdapter = new BaseQuickAdapter<LockNewsBean.DataBean>(R.layout.item_list_lock_news) {

        @Override
        protected void convert(BaseViewHolder helper, LockNewsBean.DataBean item) {

            // A light grey placeholder shows until the image loads.
            Glide.with(activity)
                    .load(item.getImg())
                    .placeholder(R.color.light_gary)
                    .into((ImageView) helper.getView(R.id.lock_news_pic));

            helper.setText(R.id.lock_news_title, item.getTitle());
            helper.setText(R.id.lock_news_from, item.getFrom());
        }
    };

    @Override
    protected void initInject() {

        getFragmentComponent().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lock_screen;
    }

    @Override
    protected void initData() {

        wallpaperDrawable = WallpaperManager.getInstance(activity).getDrawable();
        lockPageLayout.setBackgroundDrawable(wallpaperDrawable);


        newsList.setAdapter(newsAdapter);
        // Cards away from the centre shrink to 90% of their size.
        newsList.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.9f)
                .build());
        newsList.setOrientation(ScrollOrientation.HORIZONTAL);

        newsList.setSlideOnFling(true);
        // Starts on the first card.
        newsList.scrollToPosition(0);


        newsAdapter.setOnItemClickListener((adapter, view, position) -> {

            // position indexes the adapter's current data, so the item is the one that was tapped.
            LockNewsBean.DataBean item = (LockNewsBean.DataBean) adapter.getData().get(position);

            openNewsDetail(item);

        });


        // The pattern gives a two-digit month and day, each followed by a Chinese character, then
        // the full weekday name.
        lockDate.setText(DateUtils.formatTimestamp(System.currentTimeMillis(), "MM月dd日 EEEE"));


        presenter.loadLockNews();
    }

    @Override
    public void showLockNews(List<LockNewsBean.DataBean> list) {

        // Adapter changes must happen on the main thread; runOnUiThread runs at once if already
        // there and otherwise posts the work.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // addData appends, so repeated loads add to the existing cards rather than
                // replacing them.
                newsAdapter.addData(list);
            }
        });


    }

    private void openNewsDetail(LockNewsBean.DataBean item) {

        Bundle bundle = new Bundle();

        bundle.putString("page_flag", "page_news_detail");
        // The URL goes under the key "lock" and the origin flag under "is_from_lock_screen", which
        // the detail page can read back.
        bundle.putSerializable("lock", item.getUrl());
        // The flag is the string "true", not a boolean.
        bundle.putString("is_from_lock_screen", "true");
        startFragment(NewsDetailFragment.class, bundle);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-applied on every resume: transparent, full-screen bars with the navigation bar
        // hidden.
        ImmersionBar.with(this).transparentBar()
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the reference and then asks for a garbage collection, which the runtime treats
        // only as a hint.
        if (wallpaperDrawable != null) {
            wallpaperDrawable = null;
            System.gc();
        }
    }
}
