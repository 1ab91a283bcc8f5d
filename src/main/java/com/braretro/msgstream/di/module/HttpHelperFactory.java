/*
 * Supplies the HttpHelper by passing the RetrofitHelper from its provider through
 * AppModule.provideHttpHelper, which returns it as is; module and provider are fixed at
 * construction.
 */
package com.braretro.msgstream.di.module;

import com.braretro.msgstream.mvp.model.http.HttpHelper;
import com.braretro.msgstream.mvp.model.http.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * AppModule.provideHttpHelper, asked anew on each get().
 */
public final class HttpHelperFactory implements Factory<HttpHelper> {
    private final AppModule module;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public HttpHelperFactory(AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
        assert module != null;
        this.module = module;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public HttpHelper get() {
        // The RetrofitHelper provider is asked on every get(); a null from the module throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideHttpHelper(retrofitHelperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor, asserts included.
     */
    public static Factory<HttpHelper> create(AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new HttpHelperFactory(module, retrofitHelperProvider);
    }
}
