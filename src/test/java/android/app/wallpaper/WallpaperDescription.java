package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in a method signature;
 * SDK 35 lacks it, so WallpaperManager can't load without this empty placeholder on the test path.
 */
public final class WallpaperDescription {
}
