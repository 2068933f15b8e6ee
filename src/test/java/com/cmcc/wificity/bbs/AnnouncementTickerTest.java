package com.cmcc.wificity.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.activity.BBSVoteDetailActivity;
import com.cmcc.wificity.gonggao.ViewFlipperLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** C10: the ticker asks :8899/cos getTopList2, shows the newest text posts two a page and opens the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTickerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void tickerShowsTheNewestTextPostsAndOpensOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // as a layout holding it builds it: the view sends its request itself
        ViewFlipperLayout ticker = new ViewFlipperLayout(activity);
        activity.setContentView(ticker);
        ViewFlipper flipper = (ViewFlipper) ticker.findViewById(R.id.viewFlipper_notify);
        assertTrue(ForumTestSupport.waitFor(() -> flipper.getChildCount() > 0));
        // four posts with text: two pages of two
        assertEquals(2, flipper.getChildCount());
        assertEquals(View.VISIBLE, ticker.getVisibility());
        TextView first = (TextView) flipper.getChildAt(0).findViewById(R.id.tv_1);
        assertEquals("选出你最爱的公园", first.getText().toString());

        first.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(BBSVoteDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("301", open.getStringExtra("topicid"));
    }
}
