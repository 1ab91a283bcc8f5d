/*
 * Supplies the PreferencesHelper by passing the ImplPreferencesHelper from its provider through
 * AppModule.providePreferencesHelper, which returns it unchanged; callers see only the interface.
 */
package com.braretro.msgstream.di.module;

import com.braretro.msgstream.mvp.model.prefs.ImplPreferencesHelper;
import com.braretro.msgstream.mvp.model.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * AppModule.providePreferencesHelper, asked anew on each get().
 */
public final class PreferencesHelperFactory implements Factory<PreferencesHelper> {
    private final AppModule module;
    private final Provider<ImplPreferencesHelper> implPreferencesHelperProvider;

    /**
     * Both arguments are checked only by asserts, which run only with assertions enabled.
     */
    public PreferencesHelperFactory(AppModule module, Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
        assert module != null;
        this.module = module;
        assert implPreferencesHelperProvider != null;
        this.implPreferencesHelperProvider = implPreferencesHelperProvider;
    }

    @Override
    public PreferencesHelper get() {
        // The provider is asked on every get(), so sharing one ImplPreferencesHelper depends on
        // what that provider returns; a null from the module throws NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(module.providePreferencesHelper(implPreferencesHelperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PreferencesHelper> create(AppModule module, Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
        return new PreferencesHelperFactory(module, implPreferencesHelperProvider);
    }
}
