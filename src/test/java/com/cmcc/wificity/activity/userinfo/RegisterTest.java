package com.cmcc.wificity.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.WicityMailRegisterActivity;
import com.cmcc.wificity.activity.WicityRegisterActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.AccountEndpoints;
import stubserver.StubServer;

/** B3: register by phone (activeCode.phone, account.createCustmer, account.updatepwd), then logged in as the new user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class RegisterTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** The screen that activity started last, waiting for the server's answer, or null. */
    private static Intent next(Activity activity) throws Exception {
        Intent[] started = new Intent[1];
        AccountTestSupport.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null, 15000);
        return started[0];
    }

    @Test
    public void registerByPhoneCreatesTheAccountAndLogsIn() throws Exception {
        AccountTestSupport.loggedOut();
        String phone = "13900000077";
        WicityRegisterActivity first = Robolectric.buildActivity(WicityRegisterActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.user_phone)).setText(phone);
        first.findViewById(R.id.btn_next).performClick();

        Activity confirm = Robolectric.buildActivity(UserRegisterConfirmActivity.class, next(first)).setup().get();
        confirm.findViewById(R.id.btn_next).performClick();
        Intent toCode = next(confirm);
        assertEquals(UserRegisterCodeActivity.class.getName(), toCode.getComponent().getClassName());

        Activity code = Robolectric.buildActivity(UserRegisterCodeActivity.class, toCode).setup().get();
        String sms = AccountEndpoints.sentCode(phone);
        assertNotNull(sms);
        // a wrong code makes no account: the screen stays
        ((EditText) code.findViewById(R.id.user_code)).setText(sms.equals("000000") ? "111111" : "000000");
        code.findViewById(R.id.btn_next).performClick();
        AccountTestSupport.until(() -> false, 2000);
        assertNull(shadowOf(code).getNextStartedActivity());
        ((EditText) code.findViewById(R.id.user_code)).setText(sms);
        code.findViewById(R.id.btn_next).performClick();

        UserRegisterSetPasswordActivity setPwd = Robolectric.buildActivity(UserRegisterSetPasswordActivity.class, next(code)).setup().get();
        ((EditText) setPwd.findViewById(R.id.password)).setText("abc12345");
        setPwd.findViewById(R.id.btnSubmit).performClick();
        AccountTestSupport.until(setPwd::isFinishing, 15000);

        assertTrue(AccountTestSupport.loggedIn());
        assertEquals(phone, PreferenceUtils.getInstance().getSettingStr("useraccount", ""));
        assertEquals(UserRegisterFinishedActivity.class.getName(), shadowOf(setPwd).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerByMailThenLogInWithIt() throws Exception {
        AccountTestSupport.loggedOut();
        WicityMailRegisterActivity screen = mailRegister("new1@mail.example");
        assertEquals(WicityValidationLoginActivity.class.getName(), next(screen).getComponent().getClassName());
        WicityValidationLoginActivity login = AccountTestSupport.login("new1@mail.example", "abc12345");
        AccountTestSupport.until(login::isFinishing, 15000);
        assertTrue(AccountTestSupport.loggedIn());

        // an address another user has (stubs/data/account/users.json) is refused at the check
        WicityMailRegisterActivity taken = mailRegister("user10001@mail.example");
        AccountTestSupport.until(() -> false, 3000);
        assertNull(shadowOf(taken).getNextStartedActivity());
    }

    private static WicityMailRegisterActivity mailRegister(String mail) {
        WicityMailRegisterActivity screen = Robolectric.buildActivity(WicityMailRegisterActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.username)).setText(mail);
        ((EditText) screen.findViewById(R.id.password)).setText("abc12345");
        screen.findViewById(R.id.btnSubmit).performClick();
        return screen;
    }
}
