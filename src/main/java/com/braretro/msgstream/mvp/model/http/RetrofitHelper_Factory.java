/*
 * A Dagger factory for RetrofitHelper. create wraps a Provider of MyApis, and each get call builds
 * a new RetrofitHelper from the MyApis the Provider returns at that moment.
 */
package com.braretro.msgstream.mvp.model.http;

import dagger.internal.Factory;

import com.braretro.msgstream.mvp.model.http.api.MyApis;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<MyApis> apisProvider;

  public RetrofitHelper_Factory(Provider<MyApis> apisProvider) {
    // This check runs only when JVM assertions are enabled. Otherwise a null Provider is stored
    // without complaint.
    assert apisProvider != null;
    this.apisProvider = apisProvider;
  }

  @Override
  public RetrofitHelper get() {
    return new RetrofitHelper(apisProvider.get());
  }

  public static Factory<RetrofitHelper> create(Provider<MyApis> apisProvider) {
    return new RetrofitHelper_Factory(apisProvider);
  }
}
