/*
 * Injects a LockScreenFragment by pairing it with a Provider of LockNewsPresenter. The factory
 * method create and the constructor store that provider once. Injection flows from injectMembers
 * to injectFragment, and the work is handed to FragmentPresenterInjector.injectPresenter together
 * with the fragment.
 */
package com.braretro.msgstream.mvp.view.fragment;

import com.braretro.msgstream.base.FragmentPresenterInjector;
import com.braretro.msgstream.mvp.presenter.LockNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockScreenFragmentMembersInjector implements MembersInjector<LockScreenFragment> {
  private final Provider<LockNewsPresenter> provider;

  public LockScreenFragmentMembersInjector(Provider<LockNewsPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<LockScreenFragment> create(Provider<LockNewsPresenter> provider) {
    return new LockScreenFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(LockScreenFragment instance) {
    // Forwards to injectFragment so that both public entry points share a single null check.
    injectFragment(instance);
  }

  public void injectFragment(LockScreenFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentPresenterInjector.injectPresenter(instance, provider);
  }
}
