/*
 * Supplies the MyApis service through NetModule.provideMyApis, giving it the Retrofit from its
 * provider.
 */
package com.braretro.msgstream.di.module;

import com.braretro.msgstream.mvp.model.http.api.MyApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * NetModule.provideMyApis, asked anew on each get().
 */
public final class MyApisFactory implements Factory<MyApis> {
    private final NetModule module;
    private final Provider<Retrofit> retrofitProvider;

    public MyApisFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MyApis get() {
        // NetModule builds MyApis with retrofit.create, so that Retrofit's base url, Gson
        // converter and RxJava2 adapter shape every call; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideMyApis(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static twin of the constructor, with the same asserts.
     */
    public static Factory<MyApis> create(NetModule module, Provider<Retrofit> retrofitProvider) {
        return new MyApisFactory(module, retrofitProvider);
    }
}
