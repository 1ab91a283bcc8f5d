/*
 * Injects a MyCollectFragment using a Provider of NewsListPresenter. The injector holds only that
 * final provider, so one instance can serve many fragments. Each call checks the fragment for null
 * and then delegates to FragmentPresenterInjector with the fragment and the provider.
 */
package com.braretro.msgstream.mvp.view.fragment;

import com.braretro.msgstream.base.FragmentPresenterInjector;
import com.braretro.msgstream.mvp.presenter.NewsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectFragmentMembersInjector implements MembersInjector<MyCollectFragment> {
  private final Provider<NewsListPresenter> provider;

  /**
   * The provider is stored as given, and the value it yields is left to FragmentPresenterInjector
   * to use.
   */
  public MyCollectFragmentMembersInjector(Provider<NewsListPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MyCollectFragment> create(Provider<NewsListPresenter> provider) {
    return new MyCollectFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(MyCollectFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(MyCollectFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentPresenterInjector.injectPresenter(instance, provider);
  }
}
