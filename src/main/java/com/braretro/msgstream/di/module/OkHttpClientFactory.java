/*
 * Builds an OkHttpClient through NetModule.provideOkHttpClient from the builder its provider
 * supplies.
 */
package com.braretro.msgstream.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * NetModule.provideOkHttpClient, asked anew on each get().
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetModule module;
    private final Provider<OkHttpClient.Builder> builderProvider;

    public OkHttpClientFactory(NetModule module, Provider<OkHttpClient.Builder> builderProvider) {
        assert module != null;
        this.module = module;
        assert builderProvider != null;
        this.builderProvider = builderProvider;
    }

    @Override
    public OkHttpClient get() {
        // The builder is fetched first, then built; only what was set on it before this call ends
        // up in the client.
        return Preconditions.checkNotNull(module.provideOkHttpClient(builderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static twin of the constructor; the builder provider must not be null.
     */
    public static Factory<OkHttpClient> create(NetModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new OkHttpClientFactory(module, builderProvider);
    }
}
