/*
 * Sends broadcasts through the Robolectric application and checks what each one causes. A
 * screen-off broadcast starts LockScreenActivity. An opened push leads to a detail page that loads
 * the pushed URL. Download-complete and package-added broadcasts send the tracking of a clicked
 * download ad only once each. broadcast sends the intent, lets pending work run and returns the
 * next activity that the application started, or null if there is none.
 */
package com.braretro.msgstream;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.braretro.msgstream.mvp.view.activity.ContentActivity;
import com.braretro.msgstream.mvp.view.activity.LockScreenActivity;
import com.braretro.msgstream.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.braretro.msgstream.NewsDetailTest.BASE;
import static com.braretro.msgstream.NewsDetailTest.loadedUrl;
import static com.braretro.msgstream.NewsDetailTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Broadcasts: screen off, an opened push, a finished download and an installed package. */
public class ReceiversTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent broadcast(Intent intent) {
        app.sendBroadcast(intent);
        waitFor(() -> true);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenOffStartsTheLockScreen() {
        Intent next = broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(LockScreenActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void openedPushShowsItsArticle() {
        answer("info/init", ok("[]"));
        // The push extra is JSON with notice_type 1 and a notice_url. The resulting intent carries
        // page_news_detail, and starting it loads that URL in the web view.
        Intent next = broadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA",
                "{\"notice_type\":\"1\",\"notice_url\":\"" + BASE + "article/p1\"}"));
        assertEquals("page_news_detail", next.getStringExtra("page_flag"));
        assertEquals(BASE + "article/p1", loadedUrl(start(next), R.id.webview));
    }

    @Test
    public void clickedDownloadAdTracksDownloadedAndInstalledOnce() {
        // The ad has interaction_type 5 and separate tracking lists for the start of the download,
        // its completion and the install, each pointing at its own path.
        answer("info/getxdinfo", ok("[{\"id\":\"ad5\",\"title\":\"应用\",\"type\":\"ad\",\"images\":[],\"interaction_type\":5,"
                + "\"arrDownloadTrackUrl\":[\"" + BASE + "track/start\"],"
                + "\"brand_name\":\"app\",\"strLinkUrl\":\"" + BASE + "download/ad5.apk\",\"arrDownloadedTrakUrl\":[\""
                + BASE + "track/done\"],\"arrIntalledTrackUrl\":[\"" + BASE + "track/installed\"]}]"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the lambda store the view holder it finds, since a captured
        // local variable must be effectively final.
        RecyclerView.ViewHolder[] ad = new RecyclerView.ViewHolder[1];
        waitFor(() -> (ad[0] = ((RecyclerView) main.findViewById(R.id.view_main)).findViewHolderForAdapterPosition(0)) != null);
        ad[0].itemView.performClick();
        awaitRequest("track/start");

        // Each broadcast is sent twice, so the counts below show that the completed and installed
        // tracking fire once and not once per broadcast.
        for (Intent event : new Intent[]{new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:x"))}) {
            broadcast(event);
            broadcast(event);
        }
        awaitRequest("track/done");
        awaitRequest("track/installed");
        // A second click sends the start tracking again, while the completed and installed
        // tracking stay at one request each.
        ad[0].itemView.performClick();
        waitFor(() -> requestsTo("track/start").size() == 2);
        assertEquals(1, requestsTo("track/done").size());
        assertEquals(1, requestsTo("track/installed").size());
    }
}
