/*
 * Hosts the three tab fragments in one container and switches between them without recreating
 * them. showTab hides the fragment on screen, then shows the chosen one if the fragment manager
 * already holds it or adds it otherwise, all in one transaction. The current field carries the
 * on-screen fragment from one call to the next. initViews shows tab 0 itself, and the TabLayout's
 * selection callback drives every later switch.
 */
package com.braretro.msgstream.mvp.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.braretro.msgstream.R;
import com.braretro.msgstream.base.BaseActivity;
import com.braretro.msgstream.mvp.presenter.SplashPresenter;
import com.braretro.msgstream.mvp.view.fragment.MineFragment;
import com.braretro.msgstream.mvp.view.fragment.NewsFragment;
import com.braretro.msgstream.mvp.view.fragment.VideoFragment;

/**
 * The three tabs 新闻, 视频 and 我的; each tab's fragment is added on first selection and then
 * shown or hidden. The presenter caches the splash ad for the next start.
 */
public class MainActivity extends BaseActivity<SplashPresenter> {
    /**
     * One instance per tab, indexed by tab position, so the array order must match the tab order
     * in the layout.
     */
    private final Fragment[] fragments = {new NewsFragment(), new VideoFragment(), new MineFragment()};
    /**
     * Null until the first showTab, so that call hides nothing.
     */
    private Fragment current;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInjector() {
        // Sets presenter through MainActivity_MembersInjector; initViews calls presenter, so this
        // injection must already have run.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViews() {
        presenter.loadSplashAd();
        TabLayout tabs = findViewById(R.id.main_tabs);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions index fragments directly; a tab past position 2 would throw
                // ArrayIndexOutOfBoundsException.
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener fires only on later changes, so the first tab is shown by hand.
        showTab(0);
    }

    private void showTab(int index) {
        // Example: tabs 0, 1, 0 give add News; hide News, add Video; hide Video, show News, so
        // each fragment keeps its state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        current = fragments[index];
        // isAdded separates a reused fragment from a new one; adding an already added fragment
        // would make the transaction throw.
        if (current.isAdded()) {
            transaction.show(current);
        } else {
            transaction.add(R.id.fragment_container, current);
        }
        // commit only schedules the transaction; the switch is applied on a later pass of the main
        // thread.
        transaction.commit();
    }
}
