/*
 * Injects a VideoListFragment with a Provider of VideoListPresenter. The provider is stored once
 * and reused for each fragment. injectMembers goes through injectFragment, which throws
 * NullPointerException for a null fragment before delegating to
 * FragmentPresenterInjector.injectPresenter.
 */
package com.braretro.msgstream.mvp.view.fragment;

import com.braretro.msgstream.base.FragmentPresenterInjector;
import com.braretro.msgstream.mvp.presenter.VideoListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListFragmentMembersInjector implements MembersInjector<VideoListFragment> {
  private final Provider<VideoListPresenter> provider;

  public VideoListFragmentMembersInjector(Provider<VideoListPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Returns the injector through the MembersInjector interface, wrapping the provider that was
   * passed in.
   */
  public static MembersInjector<VideoListFragment> create(Provider<VideoListPresenter> provider) {
    return new VideoListFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(VideoListFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(VideoListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentPresenterInjector.injectPresenter(instance, provider);
  }
}
