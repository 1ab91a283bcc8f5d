/*
 * Checks the lock screen's news cards. The first test fetches them from lock/news, stores the
 * response body as lock data, and opens a card's article in NewsDetailFragment. The second shows
 * the stored feed when the server cannot answer. openWithCards is the shared wait that both tests
 * need before they can assert anything.
 */
package com.braretro.msgstream;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.mvp.view.activity.LockScreenActivity;
import com.braretro.msgstream.mvp.view.fragment.NewsDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static com.braretro.msgstream.NewsDetailTest.BASE;
import static com.braretro.msgstream.NewsDetailTest.loadedUrl;
import static org.junit.Assert.assertEquals;

/** The lock screen's cards: fetched and stored, the stored feed without an answer, a card's detail. */
public class LockScreenTest extends AppTestBase {
    /**
     * The feed has two cards, each with img, title, from and an article url under BASE; the tests
     * compare the stored lock data with this exact string.
     */
    private static final String FEED = "{\"data\":[{\"img\":\"" + BASE + "img/1.png\",\"title\":\"锁屏一\",\"from\":\"甲\","
            + "\"url\":\"" + BASE + "article/1\"},{\"img\":\"" + BASE + "img/2.png\",\"title\":\"锁屏二\",\"from\":\"乙\","
            + "\"url\":\"" + BASE + "article/2\"}]}";

    private LockScreenActivity openWithCards() {
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        RecyclerView cards = lock.findViewById(R.id.news_list);
        // The item count can reach 2 before position 1 is bound, so the wait needs both. Checking
        // the second title confirms the cards kept the feed's order.
        waitFor(() -> cards.getAdapter().getItemCount() == 2 && cards.findViewHolderForAdapterPosition(1) != null);
        TextView title = cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lock_news_title);
        assertEquals("锁屏二", title.getText().toString());
        return lock;
    }

    @Test
    public void cardsComeFromTheFeedAreStoredAndOpenTheirDetail() {
        answer("lock/news", FEED);
        LockScreenActivity lock = openWithCards();
        // The stored lock data is the raw response body, character for character.
        assertEquals(FEED, MyApp.getAppComponent().getDataManager().getLockData());

        ((RecyclerView) lock.findViewById(R.id.news_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> lock.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NewsDetailFragment);
        // The detail fragment replaces fragment_container in the same activity, and its web view
        // loads the tapped card's url.
        assertEquals(BASE + "article/2", loadedUrl(lock, R.id.webview));
    }

    @Test
    public void withoutAnAnswerTheStoredFeedIsShown() throws IOException {
        MyApp.getAppComponent().getDataManager().setLockData(FEED);
        // With the server down the fetch fails, so the two cards can only come from the lock data
        // stored above.
        server.shutdown();
        openWithCards();
    }
}
