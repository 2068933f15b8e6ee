package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.Screens;
import com.obvalin.universitycommunity.model.CategoryObject;
import com.obvalin.universitycommunity.model.TopicObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** F1/F2: the campus forum home: forums, hot topics, one forum's topics page by page, and the campus tabs. */
@RunWith(RobolectricTestRunner.class)
public class CampusHomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    static CampusBBSFragment home(FragmentActivity activity) {
        return (CampusBBSFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_uc_campus_activity);
    }

    @Test
    public void showsTheForumsAndTheHotTopics() throws Exception {
        FragmentActivity activity = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        CampusBBSFragment home = home(activity);
        // the hot list and campus style come first, then the server's forums
        CampusHost.await(() -> home.forums.size() == 5, 5000);
        assertEquals("校园生活", home.forums.get(2).forumName);
        assertEquals(5, home.forumAdapter.getCount());
        // the title 热门 is not in a plain text's grey, which does not read on the blue bar
        assertNotEquals(new TextView(activity).getCurrentTextColor(), home.titleView.getCurrentTextColor());

        TopicListFragment hot = (TopicListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.flFragment_hottopicfragment);
        CampusHost.await(() -> hot.topicList.size() == 2, 5000);
        assertEquals("高数期末复习资料", ((TopicObject) hot.topicList.get(0)).title);
        CampusHost.await(() -> hot.forums.size() == 3, 5000);
    }

    @Test
    public void choosingAForumShowsItsTopicsPageByPage() throws Exception {
        FragmentActivity activity = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        CampusBBSFragment home = home(activity);
        CampusHost.await(() -> home.forums.size() == 5, 5000);
        home.forumGrid.performItemClick(null, 4, 4);
        assertEquals("版务管理", home.titleView.getText().toString());
        assertEquals("5", home.forumId);
        CampusHost.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.flFragment_normaltopicfragment) != null, 5000);
        TopicListFragment list = (TopicListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.flFragment_normaltopicfragment);
        CampusHost.await(() -> list.topicList.size() == 20, 5000);
        for (Object topic : list.topicList) {
            assertEquals("5", ((TopicObject) topic).forumObj.forumId);
        }
        // 21 topics: 查看更多 at the end of the first 20 brings the 21st, and then it is gone
        list.topicListView.setSelection(list.topicListView.getCount() - 2);
        Screens.layOut(activity);
        Screens.assertSeen(list.topicListView.footer.findViewById(R.id.xlistview_footer_hint_textview));
        list.topicListView.footer.performClick();
        CampusHost.await(() -> list.topicList.size() == 21, 5000);
        list.topicListView.setSelection(list.topicListView.getCount() - 2);
        Screens.layOut(activity);
        assertEquals(0, list.topicListView.footer.getHeight());
    }

    @Test
    public void aHotPictureOpensItsTopic() throws Exception {
        FragmentActivity activity = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        TopicListFragment hot = (TopicListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.flFragment_hottopicfragment);
        CampusHost.await(() -> ((CategoryObject) hot.categories.get(0)).topicObj != null, 10000);
        ((View) hot.viewPager.getAdapter().instantiateItem(new FrameLayout(activity), 0)).performClick();
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("t1", topic.getStringExtra("id"));
        assertEquals("校园生活", topic.getStringExtra("forumName"));
        CampusHost.settle();
    }

    @Test
    public void campusStyleCellOpensThePhotos() throws Exception {
        FragmentActivity activity = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        CampusBBSFragment home = home(activity);
        CampusHost.await(() -> home.forums.size() == 5, 5000);
        home.forumGrid.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CampusStyleDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void myCampusOpensTheSchoolsBoardTab() throws Exception {
        FragmentActivity activity = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        CampusBBSFragment home = home(activity);
        new CampusBBSTabClickListener(home).onClick(null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCampusMainTabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bbs_module_id", next.getStringExtra("tab"));
        assertTrue(next.getStringExtra("collegeId") != null);
    }
}
