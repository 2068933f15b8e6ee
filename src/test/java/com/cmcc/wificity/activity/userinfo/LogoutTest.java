package com.cmcc.wificity.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.activity.settings.NewSettingActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** B5: log out in the settings (account.logout): the session is cleared and the login screen opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class LogoutTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheLogin() throws Exception {
        AccountTestSupport.loggedOut();
        WicityValidationLoginActivity login = AccountTestSupport.login("13800000001", "123456");
        AccountTestSupport.until(login::isFinishing, 15000);
        assertTrue(AccountTestSupport.loggedIn());

        NewSettingActivity settings = Robolectric.buildActivity(NewSettingActivity.class).setup().get();
        settings.findViewById(R.id.quit_btn).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountTestSupport.until(settings::isFinishing, 15000);

        assertFalse(AccountTestSupport.loggedIn());
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        assertEquals("", prefs.getSettingStr("usertokenId", ""));
        assertEquals("", prefs.getSettingStr("userpassword", ""));
        // the password was saved, so the account stays offered
        assertEquals("13800000001", prefs.getSettingStr("useraccount", ""));
        assertEquals(WicityValidationLoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
