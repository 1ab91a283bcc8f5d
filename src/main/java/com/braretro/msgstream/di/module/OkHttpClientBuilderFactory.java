/*
 * Supplies an OkHttpClient.Builder through NetModule.provideOkHttpClientBuilder, which makes a new
 * one on each call.
 */
package com.braretro.msgstream.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * NetModule.provideOkHttpClientBuilder, asked anew on each get().
 */
public final class OkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final NetModule module;

    public OkHttpClientBuilderFactory(NetModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OkHttpClient.Builder get() {
        // Each call here yields a separate builder, so settings made on one are not seen by
        // another; the null check can only pass, since the module returns a new object.
        return Preconditions.checkNotNull(module.provideOkHttpClientBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient.Builder> create(NetModule module) {
        return new OkHttpClientBuilderFactory(module);
    }
}
