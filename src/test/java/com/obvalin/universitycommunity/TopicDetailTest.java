package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.Screens;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.TopicObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** F2: a topic opened from a forum's list (topicInfo), read, replied to (postSave) and shown with its reply; topics searched (queryTopicByKeyWords). */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void opensATopicFromTheForumListAndShowsItsReply() throws Exception {
        // 小红 is logged in: the reply is hers
        Intent open = topicIntent("u2", "周末篮球约起");
        ActivityController<TopicDetailActivity> controller = Robolectric.buildActivity(TopicDetailActivity.class, open).setup();
        TopicDetailActivity detail = controller.get();
        CampusHost.await(() -> detail.topicList.size() == 1, 5000);
        assertEquals("周六下午三点，风雨操场。", ((TopicObject) detail.topicList.get(0)).topicText);
        // the list below the bars gets the room that is left
        assertTrue(detail.listView.getHeight() > 0);

        detail.findViewById(R.id.tvOpt2_uc_commontitle).performClick();
        Intent check = shadowOf(detail).getNextStartedActivity();
        assertEquals(CheckLoginInfoActivity.class.getName(), check.getComponent().getClassName());
        CheckLoginInfoActivity gate = CampusHost.build(check);
        CampusHost.await(() -> shadowOf(gate).peekNextStartedActivity() != null, 5000);
        PublishTopicActivity reply = CampusHost.next(gate);
        controller.pause().stop();
        ((EditText) reply.findViewById(R.id.etContent_uc_publishtopicactivity)).setText("算我一个");
        reply.findViewById(R.id.ibtnPublish_uc_publishtopicactivity).performClick();
        CampusHost.await(reply::isFinishing, 5000);
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        CampusHost.await(() -> detail.topicList.size() == 2, 5000);
        assertEquals("算我一个", ((TopicObject) detail.topicList.get(1)).topicText);
        assertEquals("u2", ((TopicObject) detail.topicList.get(1)).userInfoObj.userId);
        Screens.layOut(detail);
        Screens.assertSeen(detail.listView.getChildAt(detail.listView.getHeaderViewsCount() + 1));
        CampusHost.settle();
    }

    static String titleAt(TopicListFragment list, int row) {
        return ((TopicObject) list.topicList.get(row)).title;
    }

    @Test
    public void deletingSomeoneElsesTopicFromTheTitleBarWithNoRowTappedSaysOnlyOwnPostsCanBeDeleted() throws Exception {
        TopicDetailActivity detail = openTopic("u2", "周末篮球约起");
        detail.findViewById(R.id.tvOpt0_uc_commontitle).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("抱歉你只能删除自已的帖子", ShadowToast.getTextOfLatestToast());
        CampusHost.settle();
    }

    @Test
    public void deletingOwnReplyThatStandsFirstOnPageTwoDeletesOnlyThatReplyAndKeepsTheTopic() throws Exception {
        // 小红 has posted eleven replies to 小明's topic: the tenth stands first on page 2
        for (int i = 1; i <= 11; i++) {
            MobileRequest post = new MobileRequest("postSave");
            post.addParam("forumId", "3");
            post.addParam("topicId", "t1");
            post.addParam("postText", "第" + i + "楼");
            post.addParam("userId", "u2");
            new UcConnect().doRequest(RuntimeEnvironment.getApplication(), "http://203.0.113.10:8010/campus/dispatch.rpc",
                    post.toMap(), null, UcConnect.HttpMethod.POST, answer -> { });
        }
        TopicDetailActivity detail = openTopic("u2", "食堂新开了小面窗口");
        detail.findViewById(R.id.btnNextPage_uc_topicdetail_activity).performClick();
        CampusHost.await(() -> detail.topicList.size() == 2, 5000);
        Screens.layOut(detail);
        int first = detail.listView.getHeaderViewsCount();
        detail.listView.performItemClick(detail.listView.getChildAt(first), first, first);
        detail.popupWindow.getContentView().findViewById(R.id.btnDelete_uc_topicdetail_opt).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CampusHost.await(() -> detail.topicList.size() == 1, 5000);
        assertFalse(detail.isFinishing());
        detail.findViewById(R.id.btnPreviousPage_uc_topicdetail_activity).performClick();
        CampusHost.await(() -> detail.totalReplies == 11, 5000);
        assertEquals("二楼东边，味道不错。", ((TopicObject) detail.topicList.get(0)).topicText);
        CampusHost.settle();
    }

    /** Logs userId in and opens the topic titled title from the list of its forum. */
    static TopicDetailActivity openTopic(String userId, String title) throws Exception {
        TopicDetailActivity detail = CampusHost.build(topicIntent(userId, title));
        CampusHost.await(() -> detail.topicList.size() >= 1, 5000);
        return detail;
    }

    /** Logs userId in and taps the topic titled title in the list of its forum: the intent that opens it. */
    static Intent topicIntent(String userId, String title) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("base_config", Context.MODE_PRIVATE).edit()
                .putBoolean("is_login", true).putString("user_userId", userId).commit();
        FragmentActivity campus = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        CampusBBSFragment home = CampusHomeTest.home(campus);
        CampusHost.await(() -> home.forums.size() == 5, 5000);
        home.forumGrid.performItemClick(null, 2, 2);
        CampusHost.await(() -> campus.getSupportFragmentManager().findFragmentById(R.id.flFragment_normaltopicfragment) != null, 5000);
        TopicListFragment list = (TopicListFragment) campus.getSupportFragmentManager()
                .findFragmentById(R.id.flFragment_normaltopicfragment);
        CampusHost.await(() -> list.topicList.size() >= 2, 5000);
        while (shadowOf(campus).getNextStartedActivity() != null) {
            // what the forum's choice started before
        }
        int row = 0;
        while (!title.equals(titleAt(list, row))) {
            row++;
        }
        list.topicListView.performItemClick(null, row + list.topicListView.getHeaderViewsCount(), 0);
        return shadowOf(campus).getNextStartedActivity();
    }

    @Test
    public void searchesTheTopicsOfAWord() throws Exception {
        FragmentActivity campus = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        CampusBBSFragment home = CampusHomeTest.home(campus);
        home.searchButton.performClick();
        TopicSearchActivity search = CampusHost.next(campus);
        search.searchInput.setText("复习");
        search.findViewById(R.id.btTopic_uc_topicsearch).performClick();
        CampusHost.await(() -> search.results.size() == 1, 5000);
        assertEquals("高数期末复习资料", ((TopicObject) search.results.get(0)).title);
        CampusHost.settle();
    }

    @Test
    public void listsAFoundTopicThatHasNoStatus() throws Exception {
        FragmentActivity campus = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        CampusHost.settle();
        CampusHomeTest.home(campus).searchButton.performClick();
        TopicSearchActivity search = CampusHost.next(campus);
        // the server sends the found topic without a status
        StubServer.route(8010, "/campus/dispatch.rpc", r -> "{\"resultCode\":\"200\",\"data\":{\"totalSize\":\"1\",\"resultList\":"
                + "[{\"topicId\":\"t9\",\"topicTitle\":\"复习小组\",\"forum\":{\"forumId\":\"4\",\"forumName\":\"学习交流\"},\"user\":{\"nickName\":\"小明\"}}]}}");
        try {
            search.searchInput.setText("复习");
            search.findViewById(R.id.btTopic_uc_topicsearch).performClick();
            CampusHost.await(() -> search.results.size() == 1, 5000);
            Screens.layOut(search);
            assertEquals("复习小组 ", ((TextView) search.listView.findViewById(R.id.tvTitle_topiclistitem)).getText().toString());
        } finally {
            StubServer.start();
        }
    }
}
