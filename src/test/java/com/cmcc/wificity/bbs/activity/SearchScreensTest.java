package com.cmcc.wificity.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cmcc.wificity.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** C6: a word typed on the search screen lists the posts that hold it, with their forum. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wificity.TestWicityApplication.class)
public class SearchScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aWordFindsItsPostsAndABlankWordSearchesNothing() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.keywordEdit.setText("  ");
        search.findViewById(R.id.search).performClick();
        assertNull(shadowOf(search).getNextStartedActivity());

        search.keywordEdit.setText("火锅");
        search.findViewById(R.id.search).performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchDetailActivity.class.getName(), results.getComponent().getClassName());

        SearchDetailActivity detail = Robolectric.buildActivity(SearchDetailActivity.class, results).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (detail.adapter == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, detail.posts.size());
        assertEquals("老街火锅推荐", detail.posts.get(0).getTopicTitle());
        assertEquals("美食天地", detail.posts.get(0).getFormname());
        assertTrue(detail.headerView.getText().toString().contains("火锅"));
    }
}
