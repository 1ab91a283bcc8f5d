/*
 * Exposes the app-wide DataManager and preferences helper, which the activity and fragment
 * components read.
 */
package com.braretro.msgstream.di;

import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.model.prefs.ImplPreferencesHelper;

public interface AppComponent {
    DataManager getDataManager();
    ImplPreferencesHelper getPreferencesHelper();
}
