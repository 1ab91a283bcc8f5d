/*
 * Walks GuideActivity's four-page ViewPager back and forth to check that guide_btn is visible only
 * while the last page (index 3) is current. It must also hide again when the pager leaves that
 * page. Tapping the button must then start MainActivity and finish the guide.
 */
package com.braretro.msgstream;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braretro.msgstream.mvp.view.activity.GuideActivity;
import com.braretro.msgstream.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Guide: the button shows on the last page only and opens MainActivity. */
public class GuideTest extends AppTestBase {

    @Test
    public void lastPageShowsTheButtonThatOpensMain() {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager_guide);
        View button = guide.findViewById(R.id.guide_btn);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, button.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.GONE, button.getVisibility());
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, button.getVisibility());
        // Moving back off the last page must hide the button again, so visibility follows every
        // page change rather than being set once.
        pager.setCurrentItem(2);
        assertEquals(View.GONE, button.getVisibility());

        pager.setCurrentItem(3);
        button.performClick();
        // Robolectric records the started intent instead of launching it, and its component names
        // the target activity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
