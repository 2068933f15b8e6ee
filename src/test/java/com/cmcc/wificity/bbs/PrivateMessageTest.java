package com.cmcc.wificity.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSMainActivity;
import com.cmcc.wificity.bbs.activity.BBSOtherUserActivity;
import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.bean.PrivateMsgBean;
import com.cmcc.wificity.bbs.widget.BBSTabBar;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** C7: a signed-in user writes to a topic's replier from the replier's space; the replier finds it among his messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class PrivateMessageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static ListView list(View root) {
        return ((PullToRefreshListView) root.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    @Test
    public void aMessageIsCheckedSentAndListedForItsAddressee() throws Exception {
        // topic 102 has one reply, by the user of account 13800000002
        BBSMainActivity forum = ForumTestSupport.myPosts("13800000001");
        BBSCommonDetailActivity detail = Robolectric.buildActivity(BBSCommonDetailActivity.class,
                ForumTestSupport.tapHotTopic(forum, "102")).setup().get();
        ListView floors = (ListView) detail.findViewById(R.id.commentlistview);
        assertTrue(ForumTestSupport.waitFor(() -> floors.getAdapter() != null
                && floors.getAdapter().getCount() > floors.getHeaderViewsCount() + floors.getFooterViewsCount()));
        ListAdapter rows = floors.getAdapter();
        int first = floors.getHeaderViewsCount();
        assertEquals("10002", ((CommentBean) rows.getItem(first)).getUserid());
        rows.getView(first, null, floors).findViewById(R.id.name).performClick();
        BBSOtherUserActivity space = Robolectric.buildActivity(BBSOtherUserActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        space.findViewById(R.id.sendmsg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText content = (EditText) dialog.findViewById(R.id.content);
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        content.setText("好");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("请输入3-200个字", ShadowToast.getTextOfLatestToast());
        content.setText("活动几点集合？");
        dialog.findViewById(R.id.submit).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ForumTestSupport.waitFor(() -> ShadowToast.showedToast("发送成功")));
        assertFalse(dialog.isShowing());

        // the addressee logs in and opens his messages in his space
        ForumTestSupport.logIn(new Intent(RuntimeEnvironment.getApplication(), WicityValidationLoginActivity.class), "13800000002");
        BBSMainActivity his = ForumTestSupport.myPosts("13800000002");
        View mine = his.findViewById(R.id.user_contain);
        // the space selects its first tab when the user's profile comes in: the profile first
        assertTrue(ForumTestSupport.waitFor(() -> his.findViewById(R.id.topview) != null
                && ((android.widget.TextView) his.findViewById(R.id.roles)).getText().length() > 0));
        ((BBSTabBar) ((View) his.findViewById(R.id.topview).getParent()).findViewById(R.id.tabbar)).setCurrentItem(4);
        assertTrue(ForumTestSupport.waitFor(() -> mine.findViewById(R.id.selectall) != null
                && list(mine).getAdapter() != null && list(mine).getAdapter().getCount() > 0));
        PrivateMsgBean message = (PrivateMsgBean) list(mine).getAdapter().getItem(0);
        assertEquals("活动几点集合？", message.getPrivmsgsText());
        assertEquals("城市用户", message.getPrivmsgsFromUserNickname());
        assertEquals("0", message.getIsread());
    }
}
