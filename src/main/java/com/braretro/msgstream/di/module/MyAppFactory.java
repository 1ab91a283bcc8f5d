/*
 * Supplies the MyApp instance held by an AppModule, checked to be non-null on each get().
 */
package com.braretro.msgstream.di.module;

import com.braretro.msgstream.app.MyApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * AppModule.provideApp, asked anew on each get().
 */
public final class MyAppFactory implements Factory<MyApp> {
    private final AppModule module;

    public MyAppFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MyApp get() {
        // A null MyApp given to AppModule surfaces here as NullPointerException, not when the
        // module is built.
        return Preconditions.checkNotNull(module.provideApp(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyApp> create(AppModule module) {
        return new MyAppFactory(module);
    }
}
