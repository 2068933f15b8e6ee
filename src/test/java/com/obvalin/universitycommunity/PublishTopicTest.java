package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.model.TopicObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** F2: publishing a topic from the forum home (postSave), and the empty title the screen refuses. */
@RunWith(RobolectricTestRunner.class)
public class PublishTopicTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** The publish screen as the forum home opens it for forum "3" (debug mode off: through the login check). */
    static PublishTopicActivity openPublish() throws Exception {
        // 小明 is logged in: the server takes no topic from no one
        RuntimeEnvironment.getApplication().getSharedPreferences("base_config", Context.MODE_PRIVATE).edit()
                .putBoolean("is_login", true).putString("user_userId", "u1").commit();
        FragmentActivity activity = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        CampusBBSFragment home = CampusHomeTest.home(activity);
        CampusHost.await(() -> home.forums.size() == 5, 5000);
        home.forumGrid.performItemClick(null, 2, 2);
        shadowOf(activity).getNextStartedActivity();
        home.publishButton.performClick();
        Intent check = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckLoginInfoActivity.class.getName(), check.getComponent().getClassName());
        CheckLoginInfoActivity gate = CampusHost.build(check);
        CampusHost.await(() -> shadowOf(gate).peekNextStartedActivity() != null, 5000);
        PublishTopicActivity publish = CampusHost.next(gate);
        assertEquals("3", publish.getIntent().getStringExtra("forumId"));
        return publish;
    }

    @Test
    public void publishesANewTopicThatTheForumThenLists() throws Exception {
        PublishTopicActivity publish = openPublish();
        ((EditText) publish.findViewById(R.id.etTitle_uc_publishtopicactivity)).setText("图书馆占座问题");
        ((EditText) publish.findViewById(R.id.etContent_uc_publishtopicactivity)).setText("大家怎么看？");
        publish.findViewById(R.id.ibtnPublish_uc_publishtopicactivity).performClick();
        CampusHost.await(publish::isFinishing, 5000);
        assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TopicListFragment.needRefresh);

        FragmentActivity again = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        CampusBBSFragment home = CampusHomeTest.home(again);
        CampusHost.await(() -> home.forums.size() == 5, 5000);
        home.forumGrid.performItemClick(null, 2, 2);
        CampusHost.await(() -> again.getSupportFragmentManager().findFragmentById(R.id.flFragment_normaltopicfragment) != null, 5000);
        TopicListFragment list = (TopicListFragment) again.getSupportFragmentManager()
                .findFragmentById(R.id.flFragment_normaltopicfragment);
        CampusHost.await(() -> list.topicList.size() == 3, 5000);
        assertEquals("图书馆占座问题", ((TopicObject) list.topicList.get(0)).title);
    }

    @Test
    public void anEmptyTitleIsRefusedBeforeSending() throws Exception {
        PublishTopicActivity publish = openPublish();
        ((EditText) publish.findViewById(R.id.etContent_uc_publishtopicactivity)).setText("没有标题");
        publish.findViewById(R.id.ibtnPublish_uc_publishtopicactivity).performClick();
        assertEquals(publish.getString(R.string.uc_emptyTitle), ShadowToast.getTextOfLatestToast());
        assertTrue(!publish.isFinishing());
        assertEquals(null, publish.progressDialog);
    }
}
