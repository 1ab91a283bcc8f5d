/*
 * Supplies ImplPreferencesHelper to Dagger; the one shared INSTANCE builds a new helper on each
 * get() because the constructor needs no dependencies.
 */
package com.braretro.msgstream.mvp.model.prefs;

import dagger.internal.Factory;

public final class ImplPreferencesHelper_Factory implements Factory<ImplPreferencesHelper> {
  private static final ImplPreferencesHelper_Factory INSTANCE = new ImplPreferencesHelper_Factory();

  @Override
  public ImplPreferencesHelper get() {
    return new ImplPreferencesHelper();
  }

  public static Factory<ImplPreferencesHelper> create() {
    return INSTANCE;
  }
}
