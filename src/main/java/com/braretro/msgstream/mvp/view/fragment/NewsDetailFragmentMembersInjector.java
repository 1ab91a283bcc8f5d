/*
 * Injects a NewsDetailFragment with a Provider of NewsPresenter. A single final field holds that
 * provider after construction. injectMembers forwards to injectFragment, which rejects null and
 * then calls FragmentPresenterInjector.injectPresenter for the actual injection.
 */
package com.braretro.msgstream.mvp.view.fragment;

import com.braretro.msgstream.base.FragmentPresenterInjector;
import com.braretro.msgstream.mvp.presenter.NewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailFragmentMembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<NewsPresenter> provider;

  public NewsDetailFragmentMembersInjector(Provider<NewsPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Exposes the injector through the MembersInjector interface type, so callers need not know this
   * class.
   */
  public static MembersInjector<NewsDetailFragment> create(Provider<NewsPresenter> provider) {
    return new NewsDetailFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(NewsDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentPresenterInjector.injectPresenter(instance, provider);
  }
}
