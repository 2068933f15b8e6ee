package com.cmcc.wificity.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.Screens;
import com.obvalin.universitycommunity.XListView;
import com.obvalin.wificommunity.TopicDetailsActivity;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** C3/C4/C9: a topic link opens its detail screen, which shows the topic, takes a reply and loads its floors page by page; a vote is cast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wificity.TestWicityApplication.class)
public class TopicDetailScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("base_config", 0).edit()
                .putBoolean("is_login", true).putString("user_userId", "u31").commit();
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void aTopicLinkOpensTheTopicWhichTakesAReply() throws Exception {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), TopicDetailsActivity.class);
        link.putExtra("topicid", "101");
        link.putExtra("newbbstype", "1");
        TopicDetailsActivity links = Robolectric.buildActivity(TopicDetailsActivity.class, link).setup().get();
        Intent opened = shadowOf(links).getNextStartedActivity();
        assertEquals(BBSCommonDetailActivity.class.getName(), opened.getComponent().getClassName());

        BBSCommonDetailActivity detail = Robolectric.buildActivity(BBSCommonDetailActivity.class, opened).setup().get();
        assertTrue(waitFor(() -> detail.comments != null && detail.comments.size() >= 2));
        assertEquals("轻轨新线下月通车", detail.postNameText.getText().toString());
        assertEquals("城事杂谈", detail.titleText.getText().toString());
        int before = detail.comments.size();

        detail.findViewById(R.id.post_reply).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        detail.replyEdit.setText("下月见");
        detail.findViewById(R.id.post_reply).performClick();
        assertTrue(waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> detail.comments != null && detail.comments.size() == before + 1));
        assertEquals("下月见", detail.comments.get(before).getContent());

        // topic 201 has 19 floors: 15 show, 查看更多 at the list's end brings 16-19, and then it is gone
        link.putExtra("topicid", "201");
        BBSCommonDetailActivity more = Robolectric.buildActivity(BBSCommonDetailActivity.class, shadowOf(
                Robolectric.buildActivity(TopicDetailsActivity.class, link).setup().get()).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> more.comments != null && more.comments.size() == 15));
        XListView floors = more.commentList;
        floors.setSelection(floors.getCount() - 2);
        Screens.layOut(more);
        TextView hint = (TextView) floors.footer.findViewById(R.id.xlistview_footer_hint_textview);
        Screens.assertSeen(hint);
        assertEquals("查看更多", hint.getText().toString());
        floors.footer.performClick();
        assertTrue(waitFor(() -> more.comments.size() == 19));
        assertEquals("吃完去江边散步", more.comments.get(18).getContent());
        floors.setSelection(floors.getCount() - 2);
        Screens.layOut(more);
        assertEquals(0, floors.footer.getHeight());
    }

    @Test
    public void aVoteIsCastOnceAndTheResultsShow() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSVoteDetailActivity.class);
        intent.putExtra("topicid", "301");
        BBSVoteDetailActivity vote = Robolectric.buildActivity(BBSVoteDetailActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> vote.optionContainer.getChildCount() > 1));
        vote.submitButton.performClick();
        assertEquals("请选择投票选项", ShadowToast.getTextOfLatestToast());

        View second = vote.optionContainer.getChildAt(1);
        int votes = vote.options.get(1).getNum();
        ((CheckBox) second.findViewById(R.id.cb)).setChecked(true);
        vote.submitButton.performClick();
        assertTrue(waitFor(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, second.findViewById(R.id.progressview).getVisibility());
        assertTrue(((TextView) second.findViewById(R.id.percent_text)).getText().toString().startsWith((votes + 1) + "("));
    }

    @Test
    public void anEventIsJoinedOnceWithItsFieldsChecked() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSActionDetailActivity.class);
        intent.putExtra("topicid", "302");
        BBSActionDetailActivity event = Robolectric.buildActivity(BBSActionDetailActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> event.activityBean != null));
        assertTrue(event.joinNumText.getText().toString().startsWith("已有"));
        event.joinBtn.performClick();
        Intent open = shadowOf(event).getNextStartedActivity();
        assertEquals("a302", open.getStringExtra("activityid"));

        BBSActionJoinActivity join = Robolectric.buildActivity(BBSActionJoinActivity.class, open).setup().get();
        assertTrue(waitFor(() -> join.optionContainer.getChildCount() == 2));
        android.widget.EditText name = (android.widget.EditText) join.optionContainer.getChildAt(0).findViewById(R.id.edittext);
        android.widget.EditText phone = (android.widget.EditText) join.optionContainer.getChildAt(1).findViewById(R.id.edittext);
        join.findViewById(R.id.rightbtn).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("张三");
        phone.setText("12345");
        join.findViewById(R.id.rightbtn).performClick();
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000000");
        join.findViewById(R.id.rightbtn).performClick();
        assertTrue(waitFor(() -> "活动参与成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(join.isFinishing());
    }
}
