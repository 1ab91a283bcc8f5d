/*
 * Declares one inject overload for each of the ten fragment types, which DaggerFragmentComponent
 * implements by forwarding to prebuilt members injectors.
 */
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
 * The overload is chosen by the argument's static type, so a fragment must be passed as its own
 * declared class. Each overload needs a matching injector field, wiring step and method in
 * DaggerFragmentComponent.
 */
public interface FragmentComponent {
    void inject(NewsListFragment fragment);
    void inject(LoginFragment fragment);
    void inject(RegisterFragment fragment);
    void inject(NewsFragment fragment);
    void inject(VideoListFragment fragment);
    void inject(MyCollectFragment fragment);
    void inject(NewsDetailFragment fragment);
    void inject(MineFragment fragment);
    void inject(ChangePwdFragment fragment);
    void inject(LockScreenFragment fragment);
}
