/*
 * Base for Robolectric app tests that replaces the backend with a MockWebServer bound to the host
 * and port of the app's api_base_url, so the app's own requests reach it unchanged. The dispatcher
 * records every request and answers each path from the answers map, or with 404 when none is set.
 * A test sets answers, drives the UI, then uses waitFor and awaitRequest to let background replies
 * land and to inspect what was sent; ok and refused build the success and failure envelopes.
 */
package com.braretro.msgstream;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.braretro.msgstream.app.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a server the test starts at the app's one base-url
 * setting. answer(path, body) sets what a path answers; every request is recorded.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * A new server for each test, started in startServer and shut down in stopServer.
     */
    protected MockWebServer server;
    /**
     * Copy-on-write because the server thread appends while the test thread reads.
     */
    protected final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * Keyed by the path without leading slash or query, as path produces it.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String body = answers.get(path(request));
                // A path with no answer gets a 404 with an empty body.
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        // Read from the app's own string resource, so the test and the app always agree on the
        // address.
        HttpUrl base = HttpUrl.parse(MyApp.getInstance().getString(R.string.api_base_url));
        // Binds to the configured host as well as the port; start throws if that port is already
        // taken.
        server.start(InetAddress.getByName(base.host()), base.port());
    }

    @After
    public void stopServer() throws IOException {
        // ButterKnife turns clicks back on from a posted runnable; a later test needs it run.
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
    }

    protected void answer(String path, String body) {
        answers.put(path, body);
    }

    protected static String ok(String dataJson) {
        // Example: ok("[1]") gives {"code":200,"msg":"ok","data":[1]}, with the data inserted as
        // raw JSON.
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + dataJson + "}";
    }

    protected static String refused(String msg) {
        // Code 400 with null data; the message is placed between quotes exactly as given.
        return "{\"code\":400,\"msg\":\"" + msg + "\",\"data\":null}";
    }

    /** Runs the main looper until the condition holds, while answers arrive on other threads. */
    protected static void waitFor(Condition condition) {
        // Ten seconds from now; the deadline is checked after each pass, so failure can come up to
        // one sleep late.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first runs anything a background reply posted to the main thread before the
            // condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            try {
                // Gives the network and Rx threads time to deliver between looper passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A finger put near the view's top, dragged 300 px down and lifted, through its window. */
    protected static void pullDown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // 5 px below the view's top edge, halfway across.
        float y = at[1] + 5;
        long t = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // Sent to the root so dispatch and interception run as they would for a real finger.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 30 px, 10 ms apart, reach 300 px at 100 ms, and the up event follows at
            // 110 ms.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * 30, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + 300, 0));
    }

    /** The requests made to a path ("buser/login"), oldest first. */
    protected List<RecordedRequest> requestsTo(String path) {
        List<RecordedRequest> found = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (path(request).equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    /** Waits for a request to the path and gives the latest one. */
    protected RecordedRequest awaitRequest(String path) {
        waitFor(() -> !requestsTo(path).isEmpty());
        List<RecordedRequest> found = requestsTo(path);
        // The last entry is the newest, since the dispatcher appends in arrival order.
        return found.get(found.size() - 1);
    }

    /** A form field of the request ("" when absent); a repeated field gives its values joined by ','. */
    protected static String field(RecordedRequest request, String name) {
        StringBuilder value = new StringBuilder();
        // The body is cloned so reading it doesn't empty the recorded buffer for later calls;
        // example: a=1&b=2&a=3 gives 1,3 for a.
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            // The limit of 2 keeps any '=' inside the value.
            String[] kv = pair.split("=", 2);
            if (decode(kv[0]).equals(name)) {
                value.append(value.length() == 0 ? "" : ",").append(kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        return value.toString();
    }

    private static String decode(String s) {
        try {
            // Form decoding, so + becomes a space and %XX escapes are decoded.
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static String path(RecordedRequest request) {
        // Example: /buser/login?x=1 becomes buser/login.
        String path = request.getPath().substring(1);
        int query = path.indexOf('?');
        return query < 0 ? path : path.substring(0, query);
    }

    public interface Condition {
        boolean holds();
    }
}
