/*
 * Checks DataManager at three levels: its network calls, its stored preferences and the row types
 * of the news list. Each network call is scripted on the test server, run synchronously with
 * blockingFirst, and then matched against the recorded form POST. Each preference is written
 * through one DataManager and read back through a second one built on a fresh
 * ImplPreferencesHelper. The last test feeds NewsListAdapter a Gson-parsed list and records its
 * view type per row.
 */
package com.braretro.msgstream;

import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.model.bean.LoginBean;
import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;
import com.braretro.msgstream.mvp.model.http.response.HttpResponse;
import com.braretro.msgstream.mvp.model.prefs.ImplPreferencesHelper;
import com.braretro.msgstream.mvp.view.adapter.NewsListAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** DataManager: MyApis calls as form POSTs to the base-url server, typed answers, stored preferences; news row types. */
public class DataManagerTest extends AppTestBase {

    @Test
    public void callsPostFormsToTheServerAndReadTypedAnswers() {
        DataManager data = MyApp.getAppComponent().getDataManager();
        answer("buser/login", ok("{\"userid\":7,\"username\":\"13800000000\"}"));
        answer("info/getxdinfo", ok("[{\"id\":\"n1\",\"title\":\"标题\",\"images\":[\"a.png\",\"b.png\"],\"cat_id\":3}]"));
        answer("buser/collect", "{\"code\":200,\"msg\":\"收藏成功\",\"data\":null}");

        // blockingFirst waits for the first emission, so the typed answer can be asserted straight
        // away without polling.
        HttpResponse<LoginBean> login = data.doLogin(form("mobile", "13800000000", "pwd", "e10adc")).blockingFirst();
        assertEquals(200, login.getCode());
        assertEquals(7, login.getData().getUserid());
        assertEquals("13800000000", login.getData().getUsername());
        RecordedRequest sent = awaitRequest("buser/login");
        assertEquals("POST", sent.getMethod());
        assertTrue(sent.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("13800000000", field(sent, "mobile"));
        assertEquals("e10adc", field(sent, "pwd"));
        // form always adds _token, so every call made through it carries the same token field.
        assertEquals("YOUR_API_TOKEN", field(sent, "_token"));

        List<XDNewsInfo> news = data.getxdInfo(form("catid", "3", "page", "1")).blockingFirst().getData();
        assertEquals("标题", news.get(0).getTitle());
        assertEquals(Arrays.asList("a.png", "b.png"), news.get(0).getImages());
        assertEquals(3, news.get(0).getCat_id());
        assertEquals("3", field(awaitRequest("info/getxdinfo"), "catid"));

        // The image list is passed apart from the form map, yet it reaches the request under the
        // images[] name and reads back as "a.png,b.png".
        HttpResponse collect = data.newsCollect(form("userid", "7", "id", "n1"), Arrays.asList("a.png", "b.png")).blockingFirst();
        assertEquals("收藏成功", collect.getMsg());
        sent = awaitRequest("buser/collect");
        assertEquals("a.png,b.png", field(sent, "images[]"));
        assertEquals("n1", field(sent, "id"));
    }

    @Test
    public void preferencesHaveDefaultsAndSurviveANewHelper() {
        DataManager data = MyApp.getAppComponent().getDataManager();
        assertTrue(data.isFirst());
        // A getter returning null would add the text "null" to this concatenation, so an empty
        // result shows that every string preference defaults to empty.
        assertEquals("", data.getUserName() + data.getUserID() + data.getSelChannel() + data.getImei()
                + data.getImsi() + data.getVersionCode() + data.getSplashAd() + data.getLockData());

        data.setIsFirst(false);
        data.setUserName("name");
        data.setUserID("id");
        data.setSelChannel("channel");
        data.setImei("imei");
        data.setImsi("imsi");
        data.setVersionCode("version");
        data.setSplashAd("splash");
        data.setLockData("lock");
        // A second DataManager on a fresh ImplPreferencesHelper still reads the written values, so
        // the setters persist them. The null first argument is not used because only preferences
        // are read.
        DataManager again = new DataManager(null, new ImplPreferencesHelper());
        assertFalse(again.isFirst());
        assertEquals(Arrays.asList("name", "id", "channel", "imei", "imsi", "version", "splash", "lock"),
                Arrays.asList(again.getUserName(), again.getUserID(), again.getSelChannel(), again.getImei(),
                        again.getImsi(), again.getVersionCode(), again.getSplashAd(), again.getLockData()));
    }

    @Test
    public void newsRowTypeFollowsTypeAndImageCount() {
        // Expected types: refresh is 4 and video is 5 whatever its images. Any other row with 3 or
        // more images is 3. Below 3 images an ad is 2 and news is 1, with no image list counting
        // as below 3.
        List<XDNewsInfo> items = new Gson().fromJson("[{\"type\":\"refresh\"},{\"type\":\"video\",\"images\":[\"1\",\"2\",\"3\"]},"
                + "{\"type\":\"ad\",\"images\":[\"1\",\"2\",\"3\"]},{\"type\":\"news\",\"images\":[\"1\",\"2\",\"3\",\"4\"]},"
                + "{\"type\":\"ad\",\"images\":[\"1\"]},{\"type\":\"ad\"},{\"type\":\"news\",\"images\":[\"1\",\"2\"]},{\"type\":\"news\"}]",
                new TypeToken<List<XDNewsInfo>>() {}.getType());
        NewsListAdapter adapter = new NewsListAdapter(RuntimeEnvironment.getApplication(), items);
        int[] types = new int[items.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = adapter.getItemViewType(i);
        }
        assertEquals("[4, 5, 3, 3, 2, 2, 1, 1]", Arrays.toString(types));
    }

    /**
     * Arguments alternate key and value; an odd count throws at pairs[i + 1]. _token is put last,
     * so it overrides any _token pair given.
     */
    private static Map<String, Object> form(String... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        map.put("_token", "YOUR_API_TOKEN");
        return map;
    }
}
