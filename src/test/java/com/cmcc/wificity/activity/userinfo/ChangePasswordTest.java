package com.cmcc.wificity.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.WicityMoreResetPwd;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** B4: change the password of the user logged in (settings), and what the screen refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class ChangePasswordTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static WicityMoreResetPwd change(String old, String fresh, String again) {
        WicityMoreResetPwd screen = Robolectric.buildActivity(WicityMoreResetPwd.class).setup().get();
        ((EditText) screen.findViewById(R.id.oldpwd)).setText(old);
        ((EditText) screen.findViewById(R.id.newpwd)).setText(fresh);
        ((EditText) screen.findViewById(R.id.renewpwd)).setText(again);
        screen.findViewById(R.id.resetpwd_submit).performClick();
        return screen;
    }

    @Test
    public void newPasswordReplacesTheOldOne() throws Exception {
        // stubs/data/account/users.json: 13800000008, password 123456
        AccountTestSupport.loggedOut();
        WicityValidationLoginActivity login = AccountTestSupport.login("13800000008", "123456");
        AccountTestSupport.until(login::isFinishing, 15000);
        assertTrue(AccountTestSupport.loggedIn());

        // a wrong old password is refused by the server
        WicityMoreResetPwd screen = change("111111", "abc12345", "abc12345");
        AccountTestSupport.until(() -> "旧密码错误".equals(toast()), 10000);
        assertEquals("旧密码错误", toast());
        assertFalse(screen.isFinishing());

        screen = change("123456", "abc12345", "abc12345");
        AccountTestSupport.until(screen::isFinishing, 10000);
        assertTrue(screen.isFinishing());
        assertFalse(AccountTestSupport.loggedIn());
        assertEquals(WicityValidationLoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // the old password no longer logs in, the new one does
        login = AccountTestSupport.login("13800000008", "123456");
        AccountTestSupport.until(() -> false, 2000);
        assertFalse(AccountTestSupport.loggedIn());
        login = AccountTestSupport.login("13800000008", "abc12345");
        AccountTestSupport.until(login::isFinishing, 15000);
        assertTrue(AccountTestSupport.loggedIn());
    }

    @Test
    public void badInputSendsNothing() throws Exception {
        WicityMoreResetPwd screen = change("", "abc12345", "abc12345");
        assertEquals("密码不能为空！", toast());
        change("123456", "abc", "abc");
        assertEquals("密码长度为6-16位！", toast());
        change("123456", "abc12345", "abc12346");
        assertEquals("两次输入的新密码不一致！", toast());
        assertFalse(screen.isFinishing());
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.my_toast)).getText().toString();
    }
}
