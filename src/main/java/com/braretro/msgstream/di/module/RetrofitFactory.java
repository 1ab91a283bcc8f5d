/*
 * Builds a Retrofit through NetModule.provideRetrofit from a builder and an OkHttpClient, each
 * taken from its provider on every get().
 */
package com.braretro.msgstream.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * NetModule.provideRetrofit, asked anew on each get().
 */
public final class RetrofitFactory implements Factory<Retrofit> {
    private final NetModule module;
    private final Provider<Retrofit.Builder> builderProvider;
    private final Provider<OkHttpClient> clientProvider;

    public RetrofitFactory(NetModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        assert module != null;
        this.module = module;
        assert builderProvider != null;
        this.builderProvider = builderProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        // The builder is fetched before the client, by Java's left to right argument order;
        // provideRetrofit then sets base url, client, Gson converter and RxJava2 adapter, and a
        // null result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideRetrofit(builderProvider.get(), clientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static twin of the constructor.
     */
    public static Factory<Retrofit> create(NetModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        return new RetrofitFactory(module, builderProvider, clientProvider);
    }
}
