package com.cmcc.wificity.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.WicityLoginCodeService;
import com.cmcc.wificity.activity.WicityResetPasswordActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.login.LoginGetPwdInput;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.AccountEndpoints;
import stubserver.StubServer;

/** B4: a forgotten password is reset with the code the server sends to the phone (activeCode.phone, account.setpwd). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class ResetPasswordTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static WicityResetPasswordActivity ask(String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WicityResetPasswordActivity.class).putExtra("LoginTYPE", "0");
        WicityResetPasswordActivity screen = Robolectric.buildActivity(WicityResetPasswordActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.username)).setText(phone);
        screen.findViewById(R.id.ok).performClick();
        return screen;
    }

    @Test
    public void codeFromTheSmsSetsANewPassword() throws Exception {
        // stubs/data/account/users.json: 13800000010, password 123456
        WicityResetPasswordActivity screen = ask("13800000010");
        AccountTestSupport.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog), 10000);
        assertEquals(WicityLoginCodeService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountTestSupport.until(screen::isFinishing, 2000);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginGetPwdInput.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000010", next.getStringExtra("EnterName"));
        assertTrue(screen.isFinishing());

        String code = AccountEndpoints.sentCode("13800000010");
        assertNotNull(code);
        LoginGetPwdInput input = Robolectric.buildActivity(LoginGetPwdInput.class, next).setup().get();
        ((EditText) input.findViewById(R.id.code)).setText(code.equals("000000") ? "000001" : "000000");
        ((EditText) input.findViewById(R.id.password)).setText("newpass1");
        ((EditText) input.findViewById(R.id.Repassword)).setText("newpass1");
        input.findViewById(R.id.ok).performClick();
        AccountTestSupport.until(() -> "验证码无效".equals(ChangePasswordTest.toast()), 10000);
        assertEquals("验证码无效", ChangePasswordTest.toast());
        assertFalse(input.isFinishing());

        ((EditText) input.findViewById(R.id.code)).setText(code);
        input.findViewById(R.id.ok).performClick();
        AccountTestSupport.until(input::isFinishing, 10000);
        assertTrue(input.isFinishing());

        AccountTestSupport.loggedOut();
        WicityValidationLoginActivity login = AccountTestSupport.login("13800000010", "newpass1");
        AccountTestSupport.until(login::isFinishing, 15000);
        assertTrue(AccountTestSupport.loggedIn());
    }

    @Test
    public void askingAgainWhileTheCodeIsOnItsWayWaitsForItsSmsOnTheCodeScreen() throws Exception {
        try {
            ask("13800000010");
            AccountTestSupport.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog), 10000);
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // asked again: the code is sent already (203015), the code screen opens at once
            WicityResetPasswordActivity again = ask("13800000010");
            AccountTestSupport.until(again::isFinishing, 10000);
            Robolectric.buildActivity(LoginGetPwdInput.class, shadowOf(again).getNextStartedActivity()).setup();
            // its resend is refused only while the sms is awaited
            Intent waiting = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(WicityLoginCodeService.class.getName(), waiting == null ? null : waiting.getComponent().getClassName());
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void unknownOrInvalidNumberIsRefused() throws Exception {
        WicityResetPasswordActivity screen = ask("13900000009");
        AccountTestSupport.until(() -> "手机号不存在".equals(ChangePasswordTest.toast()), 10000);
        assertEquals("手机号不存在", ChangePasswordTest.toast());
        assertFalse(screen.isFinishing());

        ask("12345");
        assertEquals("输入无效", ChangePasswordTest.toast());
    }
}
