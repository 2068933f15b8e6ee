package com.cmcc.wificity.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.activity.BBSMainActivity;
import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.bean.PostBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** C1: the forum home shows the headline pager, the hot posts, the forums and the focus blocks. */
@RunWith(RobolectricTestRunner.class)
public class BBSMainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void homeShowsHotPostsForumsAndFocus() throws Exception {
        BBSMainActivity activity = Robolectric.buildActivity(BBSMainActivity.class).setup().get();
        ListView hot = (ListView) activity.findViewById(R.id.hotlistview);
        ListView forums = (ListView) activity.findViewById(R.id.categorylistview);
        LinearLayout focus = (LinearLayout) activity.findViewById(R.id.container);
        assertTrue(ForumTestSupport.waitFor(() -> hot.getAdapter() != null && forums.getAdapter() != null
                && focus != null && focus.getChildCount() > 0));
        assertEquals(4, hot.getAdapter().getCount());
        assertEquals("301", ((PostBean) hot.getAdapter().getItem(0)).getTopicId());
        assertEquals("城事杂谈", ((CategoryBean) forums.getAdapter().getItem(0)).getName());
        // two headline posts, each end padded with the other one for the loop, the first real one shown
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
