/*
 * Injects a MineFragment with a Provider of UserInfoPresenter, which is the presenter type bound
 * to that fragment. create wraps the provider in a new injector. Calls then run injectMembers,
 * then injectFragment, then FragmentPresenterInjector.injectPresenter.
 */
package com.braretro.msgstream.mvp.view.fragment;

import com.braretro.msgstream.base.FragmentPresenterInjector;
import com.braretro.msgstream.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragmentMembersInjector implements MembersInjector<MineFragment> {
  private final Provider<UserInfoPresenter> provider;

  public MineFragmentMembersInjector(Provider<UserInfoPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MineFragment> create(Provider<UserInfoPresenter> provider) {
    return new MineFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectFragment(instance);
  }

  /**
   * This is also callable directly. It behaves the same as injectMembers, including the
   * NullPointerException thrown for a null fragment.
   */
  public void injectFragment(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentPresenterInjector.injectPresenter(instance, provider);
  }
}
