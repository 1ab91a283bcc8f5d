/*
 * Injects a NewsFragment with a Provider of ChannelPresenter. The provider set at construction is
 * reused for every fragment injected. The route is injectMembers, then injectFragment's null
 * check, then FragmentPresenterInjector.injectPresenter.
 */
package com.braretro.msgstream.mvp.view.fragment;

import com.braretro.msgstream.base.FragmentPresenterInjector;
import com.braretro.msgstream.mvp.presenter.ChannelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragmentMembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<ChannelPresenter> provider;

  public NewsFragmentMembersInjector(Provider<ChannelPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<NewsFragment> create(Provider<ChannelPresenter> provider) {
    return new NewsFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    injectFragment(instance);
  }

  /**
   * The fragment must not be null, otherwise NullPointerException is thrown and nothing is
   * delegated.
   */
  public void injectFragment(NewsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentPresenterInjector.injectPresenter(instance, provider);
  }
}
