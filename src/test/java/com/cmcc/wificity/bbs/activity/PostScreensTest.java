package com.cmcc.wificity.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.cmcc.wificity.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** C5: a text topic written on the post screen goes to its forum and opens as a topic. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wificity.TestWicityApplication.class)
public class PostScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aTextTopicIsCheckedPostedAndOpened() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("base_config", 0).edit()
                .putBoolean("is_login", true).putString("user_userId", "u41").commit();
        // the post screen reads the login flag through the host's settings store
        com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().SetSettingBoolean("is_login", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSPostActivity.class);
        intent.putExtra("formid", "2");
        intent.putExtra("formname", "美食天地");
        BBSPostActivity post = Robolectric.buildActivity(BBSPostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View form = post.postFragment.getView();
        View send = post.findViewById(R.id.committext);

        send.performClick();
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.title_edittext)).setText("江湖菜馆");
        ((EditText) form.findViewById(R.id.expression_edittext)).setText("辣子鸡好吃");
        send.performClick();

        long end = System.currentTimeMillis() + 10000;
        Intent opened = null;
        while (opened == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(post).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(BBSCommonDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("发帖成功"));
        assertTrue(post.isFinishing());
        assertNull(shadowOf(post).getNextStartedActivity());
    }
}
