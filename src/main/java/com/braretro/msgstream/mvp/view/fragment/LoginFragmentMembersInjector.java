/*
 * Injects a LoginFragment with its LoginPresenter provider. The provider is fixed at construction,
 * and every injectMembers call goes through injectFragment. That method throws
 * NullPointerException for a null fragment before it delegates to FragmentPresenterInjector.
 */
package com.braretro.msgstream.mvp.view.fragment;

import com.braretro.msgstream.base.FragmentPresenterInjector;
import com.braretro.msgstream.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragmentMembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> provider;

  public LoginFragmentMembersInjector(Provider<LoginPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> provider) {
    return new LoginFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(LoginFragment instance) {
    // The explicit check makes a null target fail here, with a clear message, rather than inside
    // the shared injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentPresenterInjector.injectPresenter(instance, provider);
  }
}
