/*
 * Checks that the generated Dagger builders for the app, activity and fragment components refuse
 * to build when one required module or the parent AppComponent was never given. Each lambda
 * supplies every part but one, so the IllegalStateException message must name exactly that class.
 */
package com.braretro.msgstream;

import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.di.AppComponent;
import com.braretro.msgstream.di.DaggerActivityComponent;
import com.braretro.msgstream.di.DaggerAppComponent;
import com.braretro.msgstream.di.DaggerFragmentComponent;
import com.braretro.msgstream.di.module.ActivityModule;
import com.braretro.msgstream.di.module.AppModule;
import com.braretro.msgstream.di.module.FragmentModule;
import com.braretro.msgstream.di.module.NetModule;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The DI builders refuse a missing module or AppComponent, naming its class. */
public class ComponentBuildersTest extends AppTestBase {

    @Test
    public void buildersRefuseAMissingPart() {
        // The running app's component serves as a valid parent, so in those cases only the module
        // is missing.
        AppComponent app = MyApp.getAppComponent();
        assertRefused(AppModule.class, () -> DaggerAppComponent.builder().networkModule(new NetModule()).build());
        assertRefused(ActivityModule.class, () -> DaggerActivityComponent.builder().appComponent(app).build());
        assertRefused(AppComponent.class, () -> DaggerActivityComponent.builder().activityModule(new ActivityModule(null)).build());
        assertRefused(FragmentModule.class, () -> DaggerFragmentComponent.builder().appComponent(app).build());
        assertRefused(AppComponent.class, () -> DaggerFragmentComponent.builder().fragmentModule(new FragmentModule(null)).build());
    }

    /**
     * fail sits inside the try but raises AssertionError, which the IllegalStateException catch
     * does not swallow, so a builder that succeeds still fails the test.
     */
    private static void assertRefused(Class<?> missing, Runnable build) {
        try {
            build.run();
            fail("built without " + missing.getSimpleName());
        } catch (IllegalStateException e) {
            assertEquals(missing.getCanonicalName() + " must be set", e.getMessage());
        }
    }
}
