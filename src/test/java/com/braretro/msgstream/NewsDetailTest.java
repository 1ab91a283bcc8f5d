/*
 * Opens the news detail page of ContentActivity, either with an XDNewsInfo or with only a push
 * URL, and checks what the page loads and reports. The checks cover the web view URL, the
 * info/detaillog request, the buser/history record for a logged-in user, the collect button when
 * logged out and when logged in, and the banner ad built from the info/init reply. openDetail
 * builds the item with Gson so that detail_url lies under the API base URL from resources. BASE,
 * loadedUrl and start are static and package-visible because ReceiversTest reuses them.
 */
package com.braretro.msgstream;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;
import com.braretro.msgstream.mvp.view.activity.ContentActivity;
import com.braretro.msgstream.mvp.view.fragment.LoginFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News detail: detail log and history, collect or login, the banner ad. */
public class NewsDetailTest extends AppTestBase {
    static final String BASE = MyApp.getInstance().getString(R.string.api_base_url);

    static String loadedUrl(Activity activity, int parentId) {
        // The web view must be the first child of the view with parentId; the Robolectric shadow
        // gives the last URL passed to it for loading.
        return shadowOf((WebView) ((ViewGroup) activity.findViewById(parentId)).getChildAt(0)).getLastLoadedUrl();
    }

    static Activity start(Intent intent) {
        return Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
    }

    private Activity openDetail() {
        // The item has two images so that the images[] field can be checked in its comma-joined
        // form, a.png,b.png.
        XDNewsInfo info = new Gson().fromJson("{\"id\":\"n9\",\"title\":\"标题\",\"source\":\"来源\",\"type\":\"news\","
                + "\"detail_url\":\"" + BASE + "article/n9\",\"images\":[\"a.png\",\"b.png\"]}", XDNewsInfo.class);
        return start(new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("page_flag", "page_news_detail").putExtra("data", info));
    }

    @Test
    public void loggedOutDetailIsLoggedAndCollectOpensLogin() {
        answer("info/init", ok("[]"));
        Activity detail = openDetail();
        assertEquals(BASE + "article/n9", loadedUrl(detail, R.id.webview));
        assertEquals("n9", field(awaitRequest("info/detaillog"), "id"));

        detail.findViewById(R.id.btn_collect).performClick();
        waitFor(() -> ((FragmentActivity) detail).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof LoginFragment);
        // When logged out, tapping collect only brings up LoginFragment; neither a collect request
        // nor a history request is sent.
        assertTrue(requestsTo("buser/collect").isEmpty());
        assertTrue(requestsTo("buser/history").isEmpty());
    }

    @Test
    public void loggedInDetailGoesToHistoryAndCollectShowsServerMessage() {
        MyApp.getAppComponent().getDataManager().setUserID("7");
        answer("info/init", ok("[]"));
        answer("buser/collect", "{\"code\":200,\"msg\":\"收藏成功\",\"data\":null}");
        Activity detail = openDetail();
        // The array holds pairs of field name and expected value, read two at a time: index i is
        // the name and index i+1 the value, so the eight entries give four checks, at i = 0, 2, 4
        // and 6.
        String[] history = {"userid", "7", "id", "n9", "detail_url", BASE + "article/n9", "images[]", "a.png,b.png"};
        for (int i = 0; i < history.length; i += 2) {
            assertEquals(history[i + 1], field(awaitRequest("buser/history"), history[i]));
        }
        awaitRequest("info/detaillog");

        detail.findViewById(R.id.btn_collect).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7", field(awaitRequest("buser/collect"), "userid"));
        assertEquals("a.png,b.png", field(awaitRequest("buser/collect"), "images[]"));

        // A refused reply makes the same button show the server's message as a toast.
        answer("buser/collect", refused("用户不存在"));
        detail.findViewById(R.id.btn_collect).performClick();
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));

        // A page opened from a push carries only jpush_url and no XDNewsInfo. Its collect tap
        // sends nothing, so the count stays at the two requests from the earlier taps.
        Activity pushed = start(new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("page_flag", "page_news_detail").putExtra("jpush_url", BASE + "article/p1"));
        pushed.findViewById(R.id.btn_collect).performClick();
        waitFor(() -> true);
        assertEquals(2, requestsTo("buser/collect").size());
    }

    @Test
    public void bannerAdIsShownPingedAndClosed() {
        // The info/init reply holds one ad with interaction_type 2 and an other_notice_url.
        // Showing it as the banner pings that URL, and a tap on it starts no DownloadManager
        // request.
        answer("info/init", ok("[{\"id\":\"ad1\",\"type\":\"ad\",\"interaction_type\":2,\"images\":[\"" + BASE + "img/a.png\"],"
                + "\"other_notice_url\":[\"" + BASE + "track/notice\"]}]"));
        Activity detail = openDetail();
        View banner = detail.findViewById(R.id.news_detail_banner);
        View close = detail.findViewById(R.id.news_detail_banner_close);
        waitFor(() -> close.getVisibility() == View.VISIBLE);
        awaitRequest("track/notice");
        banner.performClick();
        waitFor(() -> true);
        assertEquals(0, shadowOf((DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

        close.performClick();
        // Closing hides both the close button and the banner.
        waitFor(() -> close.getVisibility() == View.GONE && banner.getVisibility() == View.GONE);
    }
}
