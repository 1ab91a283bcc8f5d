/*
 * Shows a swipeable onboarding sequence built from the images in guideImages, with one dot
 * indicator per image. initViews fills two parallel lists, so index i in each refers to the same
 * page. It hands the pages to GuidPageAdapter and then listens for page changes. Each page change
 * enables only that page's dot and shows the guide button only on the last page. The button opens
 * MainActivity and finishes this activity, and onDestroy releases the drawables held by both
 * lists.
 */
package com.braretro.msgstream.mvp.view.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braretro.msgstream.R;
import com.braretro.msgstream.base.SimpleActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends SimpleActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager_guide)
    ViewPager viewpager;
    @BindView(R.id.guide_btn)
    TextView guideBtn;

    @BindView(R.id.dot_container)
    LinearLayout dotContainer;
    /**
     * The array order sets the page order, and its length sets the number of pages and dots and
     * which index counts as the last page.
     */
    private int[] guideImages = new int[]{
            R.mipmap.guide_one, R.mipmap.guide_two,R.mipmap.guide_three,R.mipmap.guide_four};

    private List<ImageView> pageViews;
    private List<ImageView> dotViews;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }


    @Override
    protected void initViews() {
        pageViews = new ArrayList<>();
        dotViews = new ArrayList<>();
        for (int i = 0; i < guideImages.length; i++) {
            ImageView img = new ImageView(this);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageResource(guideImages[i]);

            pageViews.add(img);

            //进行dot 指示器配置
            ImageView dotImg = new ImageView(this);
            // selectDot marks the current dot only through setEnabled, so how a selected dot looks
            // comes from this drawable's states.
            dotImg.setImageResource(R.drawable.radio_banner_selecter);
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            lParams.setMargins(10, 5, 10, 5);
            dotImg.setLayoutParams(lParams);
            dotContainer.addView(dotImg);
            dotViews.add(dotImg);
        }
        // The adapter shares the pageViews list itself, so it must be fully filled before this
        // call.
        viewpager.setAdapter(new GuidPageAdapter(pageViews));

        //选中第一页指示点
        selectDot(0);

        // Setting the adapter does not call onPageSelected for page 0, so the explicit
        // selectDot(0) above covers the first page.
        viewpager.setOnPageChangeListener(this);
    }

    @OnClick(R.id.guide_btn)
    public void onViewClicked() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Example with four dots and pos 2: dot 2 is enabled and dots 0, 1 and 3 are disabled; a pos
     * outside the range disables every dot.
     */
    private void selectDot(int pos) {
        for (int i = 0; i < dotViews.size(); i++) {
            ImageView img = dotViews.get(i);
            if (i == pos) {
                img.setEnabled(true);
            } else {
                img.setEnabled(false);
            }
        }


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With four images, only position 3 shows the button, and swiping back from it hides the
        // button again.
        if (position == guideImages.length - 1) {
            guideBtn.setVisibility(View.VISIBLE);
        }else {
            guideBtn.setVisibility(View.GONE);
        }
        selectDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {


    }
    /**
     * The prebuilt ImageViews serve as both the page view and its key object, so isViewFromObject
     * can compare by identity.
     */
    public class GuidPageAdapter extends PagerAdapter {
        private List<ImageView> images;

        public GuidPageAdapter(List<ImageView> images) {
            this.images = images;
        }

        /**
         * Only detaches the view from the pager; the view stays in the list, so instantiateItem
         * can add it again later.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);

        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return images == null ? 0 : images.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(images.get(position));
            return images.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            // Nothing is saved, so pager state is not carried in the saved state.
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover the case where the lists were never created.
        if (dotViews != null) {
            for (int i = 0; i < dotViews.size(); i++) {
                unbindDrawables(dotViews.get(i));
            }

        }

        if (pageViews != null) {
            for (int i = 0; i < pageViews.size(); i++) {
                unbindDrawables(pageViews.get(i));
            }

        }
        System.gc();
    }

}
