package com.braretro.msgstream.di;

import com.braretro.msgstream.mvp.view.fragment.ChangePwdFragment;
import com.braretro.msgstream.mvp.view.fragment.LockScreenFragment;
import com.braretro.msgstream.mvp.view.fragment.LoginFragment;
import com.braretro.msgstream.mvp.view.fragment.MineFragment;
import com.braretro.msgstream.mvp.view.fragment.MyCollectFragment;
import com.braretro.msgstream.mvp.view.fragment.NewsDetailFragment;
import com.braretro.msgstream.mvp.view.fragment.NewsFragment;
import com.braretro.msgstream.mvp.view.fragment.NewsListFragment;
import com.braretro.msgstream.mvp.view.fragment.RegisterFragment;
import com.braretro.msgstream.mvp.view.fragment.VideoListFragment;

/**
 * One inject overload per fragment type, each served by DaggerFragmentComponent with its own
 * presenter. A new fragment type needs an overload here and a matching injector there.
 */
public interface FragmentComponent {
    void inject(NewsListFragment nlf);
    void inject(LoginFragment nlf);
    void inject(RegisterFragment nlf);
    void inject(NewsFragment nlf);
    void inject(VideoListFragment nlf);
    void inject(MyCollectFragment nlf);
    void inject(NewsDetailFragment nlf);
    void inject(MineFragment nlf);
    void inject(ChangePwdFragment nlf);
    void inject(LockScreenFragment nlf);
}
