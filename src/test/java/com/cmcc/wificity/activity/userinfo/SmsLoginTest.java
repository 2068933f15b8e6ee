package com.cmcc.wificity.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountEndpoints;
import stubserver.StubServer;

/** B2: log in with a code sent by SMS, from the login screen's phone-login link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class SmsLoginTest {

    private static final String PHONE = "13800000001";

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void loggedOut() {
        AccountTestSupport.loggedOut();
    }

    /** From the login screen to the code screen, which asks the server for a code at once. */
    private static DynamicLoginActivity codeScreen(String phone) throws Exception {
        ShadowToast.reset();
        WicityValidationLoginActivity login = Robolectric.buildActivity(WicityValidationLoginActivity.class).setup().get();
        DynamicPhoneActivity phoneScreen = AccountTestSupport.open(login, R.id.fast, DynamicPhoneActivity.class);
        ((EditText) phoneScreen.findViewById(R.id.username)).setText(phone);
        DynamicPhoneSendCodeActivity send = AccountTestSupport.open(phoneScreen, R.id.btnNext, DynamicPhoneSendCodeActivity.class);
        DynamicLoginActivity screen = AccountTestSupport.open(send, R.id.btnNext, DynamicLoginActivity.class);
        AccountTestSupport.until(() -> ChangePasswordTest.toast() != null && screen.progressDialog != null && !screen.progressDialog.isShowing(), 10000);
        return screen;
    }

    @Test
    public void sentCodeLogsIn() throws Exception {
        DynamicLoginActivity screen = codeScreen(PHONE);
        assertEquals("短信密码已发送，请查收！", ChangePasswordTest.toast());
        String code = AccountEndpoints.sentCode(PHONE);
        assertNotNull(code);
        ((EditText) screen.findViewById(R.id.user_dynamic_code)).setText(code);
        screen.findViewById(R.id.btnLogin).performClick();
        AccountTestSupport.until(screen::isFinishing, 10000);
        assertTrue(AccountTestSupport.loggedIn());
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        assertEquals("10001", prefs.getSettingStr("user_userId", ""));
        assertEquals("城市用户", prefs.getSettingStr("username", ""));
        assertEquals(PHONE, prefs.getSettingStr("phone", ""));
    }

    @Test
    public void numberOneDigitShortStaysOnThePhoneScreen() throws Exception {
        ShadowToast.reset();
        WicityValidationLoginActivity login = Robolectric.buildActivity(WicityValidationLoginActivity.class).setup().get();
        DynamicPhoneActivity phoneScreen = AccountTestSupport.open(login, R.id.fast, DynamicPhoneActivity.class);
        // the code screen shows the number cut into 3, 4 and 4 digits
        ((EditText) phoneScreen.findViewById(R.id.username)).setText("1380000000");
        phoneScreen.findViewById(R.id.btnNext).performClick();
        assertNull(shadowOf(phoneScreen).getNextStartedActivity());
        assertEquals("请输入正确的手机号码", ChangePasswordTest.toast());
    }

    @Test
    public void wrongOrEmptyCodeIsRefused() throws Exception {
        DynamicLoginActivity screen = codeScreen(PHONE);
        screen.findViewById(R.id.btnLogin).performClick();
        assertTrue(ShadowToast.showedToast("请输入手机收到的验证码"));
        ShadowToast.reset();
        String code = AccountEndpoints.sentCode(PHONE);
        ((EditText) screen.findViewById(R.id.user_dynamic_code)).setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.btnLogin).performClick();
        AccountTestSupport.until(() -> "验证码无效".equals(ChangePasswordTest.toast()) && screen.progressDialog != null && !screen.progressDialog.isShowing(), 10000);
        assertEquals("验证码无效", ChangePasswordTest.toast());
        assertFalse(screen.isFinishing());
        assertFalse(AccountTestSupport.loggedIn());
        // a number with no account gets no code
        codeScreen("13900000009");
        assertEquals("抱歉，请重新获取短信密码！", ChangePasswordTest.toast());
    }
}
