/*
 * Shows LockScreenFragment in a window flagged to appear over the lock screen and to dismiss a
 * non-secure keyguard, reusing the activity_content layout. A swipe on the SwipeBackLayout is
 * handled by an ActivitySwipeBackListener built with this activity. Each resume applies a
 * transparent, full-screen bar style with the navigation bar hidden.
 */
package com.braretro.msgstream.mvp.view.activity;

import android.view.WindowManager;

import butterknife.BindView;

import com.braretro.msgstream.R;
import com.braretro.msgstream.base.BaseActivity;
import com.braretro.msgstream.mvp.view.fragment.LockScreenFragment;
import com.braretro.msgstream.widget.SwipeBackLayout;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;

public class LockScreenActivity extends BaseActivity  {


    @BindView(R.id.swipeback)
    SwipeBackLayout swipeback;

    @Override
    protected int getLayoutId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        return R.layout.activity_content;
    }

    @Override
    protected void initInjector() {}

    @Override
    protected void initViews() {
        LockScreenFragment lockScreenFragment = new LockScreenFragment();
        addFragment(lockScreenFragment, false, false);
        // The listener gets this activity, so the swipe gesture can act on it.
        swipeback.setSwipeBackListener(new SwipeBackLayout.ActivitySwipeBackListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .transparentBar()
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }


}
