/*
 * Opens the Mine tab and clicks its shop and feedback links in turn. Each click must start
 * ContentActivity in web-page mode, and the started page must load that link's url. start and
 * loadedUrl are shared with NewsDetailTest.
 */
package com.braretro.msgstream;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.braretro.msgstream.mvp.view.activity.ContentActivity;
import com.braretro.msgstream.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.braretro.msgstream.NewsDetailTest.loadedUrl;
import static com.braretro.msgstream.NewsDetailTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Mine's shop and feedback links open their url in ContentActivity's web page. */
public class WebPageTest extends AppTestBase {

    @Test
    public void mineLinksOpenTheirUrlInAWebPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(2).select();
        int[] links = {R.id.mine_ad_one, R.id.user_feedback};
        // Paired by index with links; the feedback url has no scheme and is compared exactly as
        // written.
        String[] urls = {"http://www.jd.com", "www.feedback.example"};
        for (int i = 0; i < links.length; i++) {
            // Waits on mine_ad_one in every pass, the feedback pass too, as the sign that Mine's
            // layout is present.
            waitFor(() -> main.findViewById(R.id.mine_ad_one) != null);
            main.findViewById(links[i]).performClick();
            // Robolectric removes the intent it returns, so each pass reads only the activity its
            // own click started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("page_agentweb", next.getStringExtra("page_flag"));
            Activity page = start(next);
            waitFor(() -> page.findViewById(R.id.agentWeb) != null);
            assertEquals(urls[i], loadedUrl(page, R.id.agentWeb));
        }
    }
}
