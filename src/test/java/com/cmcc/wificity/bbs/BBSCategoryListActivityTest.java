package com.cmcc.wificity.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.activity.BBSCategoryListActivity;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.widget.BBSTabBar;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** C2: a forum's topic list, newest first, and the essence tab that filters it. */
@RunWith(RobolectricTestRunner.class)
public class BBSCategoryListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static String topicAt(ListView list, int i) {
        return ((PostBean) list.getAdapter().getItem(i)).getTopicId();
    }

    @Test
    public void listsTheForumsTopicsAndFiltersByTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSCategoryListActivity.class)
                .putExtra("formid", "1").putExtra("formname", "Forum");
        BBSCategoryListActivity activity = Robolectric.buildActivity(BBSCategoryListActivity.class, intent).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertTrue(ForumTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2));
        assertEquals("102", topicAt(list, 0));
        assertEquals("101", topicAt(list, 1));
        ((BBSTabBar) activity.findViewById(R.id.tabbar)).setCurrentItem(2);
        assertTrue(ForumTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        assertEquals("101", topicAt(list, 0));
    }

    @Test
    public void choosingAForumWithoutBannersEndsTheLastForumsBannerScroll() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSCategoryListActivity.class)
                .putExtra("formid", "1").putExtra("formname", "城事杂谈");
        ActivityController<BBSCategoryListActivity> controller = Robolectric.buildActivity(BBSCategoryListActivity.class, intent).setup();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            BBSCategoryListActivity activity = controller.get();
            android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) activity.findViewById(R.id.pager);
            assertTrue(ForumTestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2));
            activity.findViewById(R.id.titlename).performClick();
            assertTrue(ForumTestSupport.waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
            ListView forums = (ListView) org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                    .getContentView().findViewById(R.id.listview);
            forums.performItemClick(null, 1, 1);
            assertTrue(ForumTestSupport.waitFor(() -> activity.findViewById(R.id.advview).getVisibility() == View.GONE));
            // The banners turned every 5 s: no turn is left for the forum without any.
            Thread.sleep(5500);
            assertEquals("[]", crashes.toString());
        } finally {
            controller.pause().stop().destroy();
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
