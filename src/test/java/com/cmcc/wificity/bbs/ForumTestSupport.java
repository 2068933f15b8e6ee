package com.cmcc.wificity.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.HomeSetActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.bbs.activity.BBSMainActivity;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.util.LoginSession;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Runs the main looper until a screen has what the stub server sent (or 10 s pass); opens the forum as a user does. */
final class ForumTestSupport {

    private ForumTestSupport() {
    }

    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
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

    /** The forum's session of this test's application, none kept from an earlier test's (the settings: TestWicityApplication). */
    private static void freshStart() throws Exception {
        Field session = LoginSession.class.getDeclaredField("instance");
        session.setAccessible(true);
        session.set(null, null);
    }

    /** Types an account of stubs/data/account (password 123456) on the login screen and logs in. */
    static void logIn(Intent login, String account) throws Exception {
        assertEquals(WicityValidationLoginActivity.class.getName(), login.getComponent().getClassName());
        WicityValidationLoginActivity screen = Robolectric.buildActivity(WicityValidationLoginActivity.class, login).setup().get();
        ((EditText) screen.findViewById(R.id.input_username)).setText(account);
        ((EditText) screen.findViewById(R.id.input_password)).setText("123456");
        screen.findViewById(R.id.login_btn).performClick();
        assertTrue(waitFor(screen::isFinishing));
    }

    /** The "me" tab's "my posts" (asking a guest to log in as account first) opens the forum on the user's space. */
    static BBSMainActivity myPosts(String account) throws Exception {
        freshStart();
        HomeSetActivity me = Robolectric.buildActivity(HomeSetActivity.class).setup().get();
        me.findViewById(R.id.mine_mybbs).performClick();
        Intent forum = shadowOf(me).getNextStartedActivity();
        if (!BBSMainActivity.class.getName().equals(forum.getComponent().getClassName())) {
            logIn(forum, account);
            shadowOf(me).receiveResult(forum, Activity.RESULT_OK, null);
            forum = shadowOf(me).getNextStartedActivity();
        }
        assertEquals(BBSMainActivity.class.getName(), forum.getComponent().getClassName());
        return Robolectric.buildActivity(BBSMainActivity.class, forum).setup().get();
    }

    /** Goes to the forum's home tab and taps the hot topic with this id; the intent of the topic screen. */
    static Intent tapHotTopic(BBSMainActivity forum, String topicId) throws Exception {
        forum.findViewById(R.id.tab0).performClick();
        ListView hot = (ListView) forum.findViewById(R.id.hotlistview);
        assertTrue(waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0));
        for (int i = 0; i < hot.getAdapter().getCount(); i++) {
            if (topicId.equals(((PostBean) hot.getAdapter().getItem(i)).getTopicId())) {
                hot.performItemClick(hot.getAdapter().getView(i, null, hot), i, i);
                return shadowOf(forum).getNextStartedActivity();
            }
        }
        throw new AssertionError("no hot topic " + topicId);
    }
}
