package com.cmcc.wificity.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.activity.BBSMainActivity;
import com.cmcc.wificity.bbs.activity.BBSOtherUserActivity;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.PrivateMsgBean;
import com.cmcc.wificity.bbs.widget.BBSTabBar;
import com.cmcc.wificity.bbs.util.LoginSession;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshListView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** C7: "my posts" in the host's me screen opens the forum on its third tab, the signed-in user's space. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSpaceTest {

    /** Each test starts from the data files: one reads the messages another deletes. */
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static ListView list(View root) {
        return ((PullToRefreshListView) root.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    /** Signs u1 in and opens the forum as "my posts" does, once every tab's first answer is in. */
    private static BBSMainActivity openMySpace() throws Exception {
        // the session reads the application of this test, not one kept from an earlier test
        Field instance = LoginSession.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RuntimeEnvironment.getApplication().getSharedPreferences("base_config", Context.MODE_PRIVATE).edit()
                .putBoolean("is_login", true).putString("user_userId", "u1").commit();

        BBSMainActivity activity = Robolectric.buildActivity(BBSMainActivity.class,
                new Intent().putExtra("page", 2)).setup().get();
        ListView hot = (ListView) activity.findViewById(R.id.hotlistview);
        LinearLayout focus = (LinearLayout) activity.findViewById(R.id.container);
        View space = activity.findViewById(R.id.user_contain);
        // the home and forum tabs load too: wait for every answer
        assertTrue(ForumTestSupport.waitFor(() -> hot.getAdapter() != null && focus.getChildCount() > 0
                && space.findViewById(R.id.pull_refresh_list) != null
                && list(space).getAdapter() != null));
        return activity;
    }

    @Test
    public void mySpaceShowsProfileAndNoticesOfMyTopics() throws Exception {
        BBSMainActivity activity = openMySpace();
        View top = activity.findViewById(R.id.topview);
        assertEquals("山城小王", ((TextView) top.findViewById(R.id.roles)).getText().toString());
        assertEquals("举人", ((TextView) top.findViewById(R.id.text0)).getText().toString());
        ListView notices = list(activity.findViewById(R.id.user_contain));
        // replies to, essence and highlight of the user's one topic, all unread
        assertEquals(3, notices.getAdapter().getCount() - notices.getHeaderViewsCount() - notices.getFooterViewsCount());
        // with the one unread message
        assertEquals(4, activity.getSharedPreferences("umsg_notice", 0).getInt("u1", 0));
    }

    @Test
    public void myMessagesAreListedDeletedAndMarkedRead() throws Exception {
        BBSMainActivity activity = openMySpace();
        View space = activity.findViewById(R.id.user_contain);
        ((BBSTabBar) ((View) activity.findViewById(R.id.topview).getParent()).findViewById(R.id.tabbar)).setCurrentItem(4);
        assertTrue(ForumTestSupport.waitFor(() -> space.findViewById(R.id.selectall) != null
                && list(space).getAdapter() != null && list(space).getAdapter().getCount() == 2));
        ListView messages = list(space);
        // newest first: the moderator's unread note, then the read system notice
        PrivateMsgBean note = (PrivateMsgBean) messages.getAdapter().getItem(0);
        assertEquals("0", note.getIsread());
        messages.getAdapter().getView(1, null, messages).findViewById(R.id.delete).performClick();
        assertTrue(ForumTestSupport.waitFor(() -> messages.getAdapter().getCount() == 1));

        PrivateMsgBean left = (PrivateMsgBean) messages.getAdapter().getItem(0);
        assertEquals("m101", left.getPrivmsgsId());
        messages.performItemClick(messages.getAdapter().getView(0, null, messages), 0, 0);
        assertTrue(ForumTestSupport.waitFor(() -> "1".equals(left.getIsread())));
    }

    @Test
    public void anotherUsersSpaceListsTheirTopicsThenTheTopicsTheyAnswered() throws Exception {
        // what a tap on a comment's avatar in a topic sends
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSOtherUserActivity.class)
                .putExtra("userid", "u2").putExtra("username", "阿丽");
        BBSOtherUserActivity activity = Robolectric.buildActivity(BBSOtherUserActivity.class, intent).setup().get();
        ListView posts = list(activity.findViewById(android.R.id.content));
        assertTrue(ForumTestSupport.waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getCount() > 0));
        assertEquals("阿丽", ((TextView) activity.findViewById(R.id.titlename)).getText().toString());
        assertEquals("秀才", ((TextView) activity.findViewById(R.id.text0)).getText().toString());
        assertEquals(2, posts.getAdapter().getCount());
        assertEquals("102", ((PostBean) posts.getAdapter().getItem(0)).getTopicId());
        assertEquals("601", ((PostBean) posts.getAdapter().getItem(1)).getTopicId());

        ((BBSTabBar) activity.findViewById(R.id.tabbar)).setCurrentItem(1);
        assertTrue(ForumTestSupport.waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getCount() == 1));
        assertEquals("101", ((PostBean) posts.getAdapter().getItem(0)).getTopicId());
    }
}
