package com.cmcc.wificity.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.activity.settings.NewSettingActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** B5: log out in the settings (account.logout): the session's preferences are cleared. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Taps "quit" in the settings and confirms; the settings screen. */
    private static NewSettingActivity logOut() throws Exception {
        NewSettingActivity settings = Robolectric.buildActivity(NewSettingActivity.class).setup().get();
        View quit = settings.findViewById(R.id.quit_btn);
        assertEquals(View.VISIBLE, quit.getVisibility());
        quit.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountTestSupport.until(settings::isFinishing, 15000);
        return settings;
    }

    @Test
    public void logoutAfterLoginClearsTheSession() throws Exception {
        WicityValidationLoginActivity login = AccountTestSupport.login("13800000001", "123456");
        AccountTestSupport.until(login::isFinishing, 15000);
        assertTrue(AccountTestSupport.loggedIn());

        NewSettingActivity settings = logOut();
        assertTrue(settings.isFinishing());
        assertFalse(AccountTestSupport.loggedIn());
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        assertEquals("", prefs.getSettingStr("usertokenId", "x"));
        assertEquals("", prefs.getSettingStr("user_userId", "x"));
        assertEquals("", prefs.getSettingStr("userpassword", "x"));
        assertTrue(prefs.getSettingBool("userExitLogin", false));
        // the login screen opens in its place
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(WicityValidationLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void quitIsHiddenWhenNobodyIsLoggedIn() throws Exception {
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", false);
        NewSettingActivity settings = Robolectric.buildActivity(NewSettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.quit_btn).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.more_resetpwd).getVisibility());
    }

    @Test
    public void unknownSessionIsStillLoggedOutHere() throws Exception {
        // a token the server does not know (expired): account.logout answers 203007
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", true);
        PreferenceUtils.getInstance().SetSettingString("usertokenId", "expired");
        NewSettingActivity settings = logOut();
        assertTrue(settings.isFinishing());
        assertFalse(AccountTestSupport.loggedIn());
        assertEquals("", PreferenceUtils.getInstance().getSettingStr("usertokenId", "x"));
    }
}
