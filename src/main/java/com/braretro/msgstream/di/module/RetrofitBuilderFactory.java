/*
 * Supplies a Retrofit.Builder through NetModule.provideRetrofitBuilder, which makes a new builder
 * on each call.
 */
package com.braretro.msgstream.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * NetModule.provideRetrofitBuilder, asked anew on each get().
 */
public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    private final NetModule module;

    public RetrofitBuilderFactory(NetModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Retrofit.Builder get() {
        // Because each builder is new, configuring one leaves another untouched; provideRetrofit
        // then sets base url, client and converters on the one it receives.
        return Preconditions.checkNotNull(module.provideRetrofitBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit.Builder> create(NetModule module) {
        return new RetrofitBuilderFactory(module);
    }
}
