/*
 * Builds a DataManager through AppModule.provideDataManager, taking its HttpHelper and
 * PreferencesHelper from the two providers given at construction; the factory keeps no DataManager
 * of its own.
 */
package com.braretro.msgstream.di.module;

import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.model.http.HttpHelper;
import com.braretro.msgstream.mvp.model.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * AppModule.provideDataManager, asked anew on each get().
 */
public final class DataManagerFactory implements Factory<DataManager> {
    private final AppModule module;
    private final Provider<HttpHelper> httpHelperProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public DataManagerFactory(AppModule module, Provider<HttpHelper> httpHelperProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        // Each assert runs only with assertions enabled; without them a null argument is stored
        // and fails as a NullPointerException in get().
        assert module != null;
        this.module = module;
        assert httpHelperProvider != null;
        this.httpHelperProvider = httpHelperProvider;
        assert preferencesHelperProvider != null;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    @Override
    public DataManager get() {
        // Java evaluates arguments left to right, so the HttpHelper provider is asked before the
        // PreferencesHelper one; a null result from the module throws NullPointerException with
        // the message below.
        return Preconditions.checkNotNull(module.provideDataManager(httpHelperProvider.get(), preferencesHelperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DataManager> create(AppModule module, Provider<HttpHelper> httpHelperProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        return new DataManagerFactory(module, httpHelperProvider, preferencesHelperProvider);
    }
}
