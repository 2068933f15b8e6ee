package com.cmcc.wificity.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSShowImgActivity;
import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.newspapers.NativeKeyShadows;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** C3/C8: a signed-in user opens a hot topic from the forum home; praises, shares, opens its pictures, reads and deletes replies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class TopicActionsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** Signs in from "my posts" and opens topic 101 from the forum home's hot list. */
    private static BBSCommonDetailActivity topic101() throws Exception {
        Intent open = ForumTestSupport.tapHotTopic(ForumTestSupport.myPosts("13800000001"), "101");
        assertEquals(BBSCommonDetailActivity.class.getName(), open.getComponent().getClassName());
        BBSCommonDetailActivity detail = Robolectric.buildActivity(BBSCommonDetailActivity.class, open).setup().get();
        assertTrue(ForumTestSupport.waitFor(() -> comments(detail).size() == 2));
        return detail;
    }

    /** The floors the topic's list shows. */
    private static List<CommentBean> comments(BBSCommonDetailActivity detail) {
        List<CommentBean> floors = new ArrayList<>();
        ListAdapter adapter = ((ListView) detail.findViewById(R.id.commentlistview)).getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof CommentBean) {
                floors.add((CommentBean) adapter.getItem(i));
            }
        }
        return floors;
    }

    /** The topic's head above its floors: the post, its pictures, praise. */
    private static View head(BBSCommonDetailActivity detail) {
        ListView list = (ListView) detail.findViewById(R.id.commentlistview);
        for (int i = 0; i < list.getHeaderViewsCount(); i++) {
            View view = list.getAdapter().getView(i, null, list);
            if (view.findViewById(R.id.praise) != null) {
                return view;
            }
        }
        throw new AssertionError("no topic head");
    }

    private static View row(BBSCommonDetailActivity detail, CommentBean comment) {
        ListView list = (ListView) detail.findViewById(R.id.commentlistview);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == comment) {
                return adapter.getView(i, null, list);
            }
        }
        throw new AssertionError("no row for " + comment.getPostid());
    }

    @Test
    public void aTopicIsPraisedSharedAndItsPicturesOpen() throws Exception {
        BBSCommonDetailActivity detail = topic101();
        TextView praise = (TextView) head(detail).findViewById(R.id.praise);
        assertEquals("0", praise.getText().toString());
        praise.performClick();
        assertTrue(ForumTestSupport.waitFor(() -> "1".equals(praise.getText().toString())));
        // a second tap takes the praise back
        praise.performClick();
        assertTrue(ForumTestSupport.waitFor(() -> "0".equals(praise.getText().toString())));

        detail.findViewById(R.id.rightbtn).performClick();
        assertTrue(ForumTestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("【城事杂谈】轻轨新线下月通车：轻轨新线下月通车，沿线站点一览", share.getStringExtra(Intent.EXTRA_TEXT));

        // the topic's two pictures; the second opens the viewer on it
        LinearLayout pictures = (LinearLayout) head(detail).findViewById(R.id.img_container);
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(1).findViewById(R.id.img).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(BBSShowImgActivity.class.getName(), viewer.getComponent().getClassName());
        List<String> urls = viewer.getStringArrayListExtra("urls");
        assertTrue(urls.get(1).endsWith("/bbs_cms/upload/t101-2.png"));
        BBSShowImgActivity shown = Robolectric.buildActivity(BBSShowImgActivity.class, viewer).setup().get();
        assertEquals(1, ((android.support.v4.view.ViewPager) shown.findViewById(R.id.viewPager_uc_new_stu_big_pic)).getCurrentItem());
    }

    @Test
    public void moreRepliesLoadAndTheUsersOwnFloorIsDeleted() throws Exception {
        BBSCommonDetailActivity detail = topic101();
        // the first floor shows three of its four replies, then "查看更多回复"
        CommentBean first = comments(detail).get(0);
        assertEquals("1011", first.getPostid());
        LinearLayout replies = (LinearLayout) row(detail, first).findViewById(R.id.replyview);
        assertEquals(4, replies.getChildCount());
        replies.getChildAt(3).performClick();
        assertTrue(ForumTestSupport.waitFor(() -> first.getReplylist().size() == 4));
        assertEquals("周末人少些", first.getReplylist().get(3).getContent());

        // another's floor offers no delete; the user's own new floor does
        assertEquals(View.GONE, row(detail, first).findViewById(R.id.delete_btn).getVisibility());
        ((EditText) detail.findViewById(R.id.edittext)).setText("已经坐过了");
        detail.findViewById(R.id.post_reply).performClick();
        assertTrue(ForumTestSupport.waitFor(() -> comments(detail).size() == 3));
        CommentBean mine = comments(detail).get(2);
        assertEquals("城市用户", mine.getUsername());
        row(detail, mine).findViewById(R.id.delete_btn).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(ForumTestSupport.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, comments(detail).size());
    }
}
