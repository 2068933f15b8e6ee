package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cmcc.wificity.R;
import org.robolectric.Robolectric;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.activity.userinfo.bean.UserLoginInfoBean;
import com.cmcc.wificity.cache.CacheDatabase;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/** B1: log in on the login screen (account.login, then people.getUserInfo), and what it refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class LoginTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void loggedOut() {
        AccountTestSupport.loggedOut();
    }

    @Test
    public void rightPasswordLogsInAndLoadsTheProfile() throws Exception {
        // stubs/data/account/users.json: 13800000001, password 123456, user 10001
        WicityValidationLoginActivity screen = AccountTestSupport.login("13800000001", "123456");
        AccountTestSupport.until(screen::isFinishing, 15000);
        assertTrue(screen.isFinishing());
        assertTrue(AccountTestSupport.loggedIn());
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        assertEquals("10001", prefs.getSettingStr("user_userId", ""));
        assertFalse(prefs.getSettingStr("usertokenId", "").isEmpty());
        assertEquals("城市用户", prefs.getSettingStr("username", ""));
        assertEquals("Lv2", prefs.getSettingStr("userlevel", ""));
        // the account is offered next time from the login history of wicityCQCache.db
        List<UserLoginInfoBean> history = CacheDatabase.getInstance(RuntimeEnvironment.getApplication()).getUserLogins();
        assertEquals("13800000001", history.get(0).getUsername());
        assertEquals("123456", history.get(0).getPassword());
    }

    @Test
    public void loginDialogLogsInAndClosesWithOk() throws Exception {
        LoginDialogActivity dialog = Robolectric.buildActivity(LoginDialogActivity.class,
                new Intent().putExtra("USERPHONE", "13800000001")).setup().get();
        ((EditText) dialog.findViewById(R.id.input_password)).setText("123456");
        dialog.findViewById(R.id.login_btn).performClick();
        AccountTestSupport.until(dialog::isFinishing, 15000);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertTrue(AccountTestSupport.loggedIn());
        assertEquals("城市用户", PreferenceUtils.getInstance().getSettingStr("username", ""));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        WicityValidationLoginActivity screen = AccountTestSupport.login("13800000001", "654321");
        AccountTestSupport.until(() -> false, 3000);
        assertFalse(screen.isFinishing());
        assertFalse(AccountTestSupport.loggedIn());
        assertEquals("", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
    }

    @Test
    public void unknownAccountIsRefused() throws Exception {
        WicityValidationLoginActivity screen = AccountTestSupport.login("13900000009", "123456");
        AccountTestSupport.until(() -> false, 3000);
        assertFalse(screen.isFinishing());
        assertFalse(AccountTestSupport.loggedIn());
    }

    @Test
    public void emptyPasswordSendsNothing() throws Exception {
        WicityValidationLoginActivity screen = AccountTestSupport.login("13800000001", "  ");
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        assertFalse(AccountTestSupport.loggedIn());
    }
}
