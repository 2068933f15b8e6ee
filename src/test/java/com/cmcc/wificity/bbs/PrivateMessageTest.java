package com.cmcc.wificity.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.PrivateMsg;
import com.cmcc.wificity.bbs.net.PrivateMsgParser;
import com.cmcc.wificity.bbs.views.SendPrivateMsgDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** C7: writing a private message from the forum's dialog, and the addressee's message list. */
@RunWith(RobolectricTestRunner.class)
public class PrivateMessageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static PrivateMsg list(String query) throws Exception {
        PrivateMsgParser parser = new PrivateMsgParser(RuntimeEnvironment.getApplication(),
                "http://203.0.113.10:8787/bbs_cms/front/user/findPrivmsgPageInfo.action?userId=u4&pageSize=15&page=1" + query);
        ForumRequestsTest.Outcome outcome = new ForumRequestsTest.Outcome();
        parser.callback = outcome;
        parser.execute();
        assertTrue(ForumTestSupport.waitFor(() -> outcome.done));
        return (PrivateMsg) outcome.data;
    }

    @Test
    public void aMessageIsCheckedSentAndListedForItsAddressee() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SendPrivateMsgDialog dialog = new SendPrivateMsgDialog(activity, "u4", "版主");
        dialog.showFullScreen();
        EditText content = (EditText) dialog.findViewById(R.id.content);

        dialog.findViewById(R.id.submit).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        content.setText("好");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("请输入3-200个字", ShadowToast.getTextOfLatestToast());

        content.setText("活动几点集合？");
        dialog.findViewById(R.id.submit).performClick();
        assertTrue(ForumTestSupport.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(dialog.isShowing());

        PrivateMsg all = list("");
        assertEquals(1, all.getPrivatelist().size());
        assertEquals("活动几点集合？", all.getPrivatelist().get(0).getPrivmsgsText());
        assertEquals(1, all.getNew_privmsg_number());
        assertNull(list("&isRead=1").getPrivatelist());
    }
}
