/*
 * Injects a NewsListFragment with a Provider of NewsListPresenter2, a different presenter type
 * from the one used by MyCollectFragment's injector. The provider is fixed when the injector is
 * created. injectMembers delegates through injectFragment, which rejects null, to
 * FragmentPresenterInjector.
 */
package com.braretro.msgstream.mvp.view.fragment;

import com.braretro.msgstream.base.FragmentPresenterInjector;
import com.braretro.msgstream.mvp.presenter.NewsListPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsListFragmentMembersInjector implements MembersInjector<NewsListFragment> {
  private final Provider<NewsListPresenter2> provider;

  public NewsListFragmentMembersInjector(Provider<NewsListPresenter2> provider) {
    // With assertions disabled, this line has no effect at runtime.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<NewsListFragment> create(Provider<NewsListPresenter2> provider) {
    return new NewsListFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(NewsListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentPresenterInjector.injectPresenter(instance, provider);
  }
}
