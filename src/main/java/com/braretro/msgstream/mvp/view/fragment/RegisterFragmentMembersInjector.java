/*
 * Injects a RegisterFragment with a Provider of RegisterPresenter. create builds the injector and
 * keeps the provider in a final field. Injection passes through injectFragment's null guard before
 * FragmentPresenterInjector.injectPresenter receives the fragment and the provider.
 */
package com.braretro.msgstream.mvp.view.fragment;

import com.braretro.msgstream.base.FragmentPresenterInjector;
import com.braretro.msgstream.mvp.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragmentMembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<RegisterPresenter> provider;

  public RegisterFragmentMembersInjector(Provider<RegisterPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<RegisterFragment> create(Provider<RegisterPresenter> provider) {
    return new RegisterFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    injectFragment(instance);
  }

  /**
   * Shares its body with injectMembers, so a change here affects both entry points.
   */
  public void injectFragment(RegisterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentPresenterInjector.injectPresenter(instance, provider);
  }
}
