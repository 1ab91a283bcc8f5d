/*
 * Injects a ChangePwdFragment through Dagger's MembersInjector contract. The provider comes in
 * through create or the constructor and is kept for the life of the injector. Each injectMembers
 * call forwards to injectFragment, which rejects a null fragment and then passes the fragment and
 * the held provider to FragmentPresenterInjector.
 */
package com.braretro.msgstream.mvp.view.fragment;

import com.braretro.msgstream.base.FragmentPresenterInjector;
import com.braretro.msgstream.mvp.presenter.ChangePwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePwdFragmentMembersInjector implements MembersInjector<ChangePwdFragment> {
  private final Provider<ChangePwdPresenter> provider;

  public ChangePwdFragmentMembersInjector(Provider<ChangePwdPresenter> provider) {
    // This check runs only when the JVM has assertions enabled, so without them a null provider is
    // stored unchecked.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ChangePwdFragment> create(Provider<ChangePwdPresenter> provider) {
    return new ChangePwdFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(ChangePwdFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(ChangePwdFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentPresenterInjector.injectPresenter(instance, provider);
  }
}
