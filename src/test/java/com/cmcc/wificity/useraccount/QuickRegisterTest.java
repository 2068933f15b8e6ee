package com.cmcc.wificity.useraccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.AccountEndpoints;
import stubserver.StubServer;

/** B3/B6: the account card's quick registration, and the phone binding that the account centre opens while the user has no phone account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class QuickRegisterTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static void until(java.util.function.BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void aNewNumberRegistersAndLogsIn() throws Exception {
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", false);
        // opened as the account card's gotoRegister does, with the number it knows
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAccountRegisterActivity.class).putExtra("phoneNum", "13800000041");
        UserAccountRegisterActivity screen = Robolectric.buildActivity(UserAccountRegisterActivity.class, intent).setup().get();
        assertEquals("13800000041", screen.phoneEdit.getText().toString());
        screen.codeButton.performClick();
        // the number is free (step 1), then the code is sent (step 2)
        until(() -> AccountEndpoints.sentCode("13800000041") != null);
        assertEquals("2", screen.validateStep);
        String code = AccountEndpoints.sentCode("13800000041");
        assertNotNull(code);

        screen.codeEdit.setText(code);
        screen.passwordEdit.setText("abc123");
        screen.registerButton.performClick();
        until(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertTrue(PreferenceUtils.getInstance().getSettingBool("is_login", false));
        assertEquals("13800000041", PreferenceUtils.getInstance().getSettingStr("useraccount", ""));
    }

    @Test
    public void aRegisteredNumberIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAccountRegisterActivity.class).putExtra("phoneNum", "13800000001");
        UserAccountRegisterActivity screen = Robolectric.buildActivity(UserAccountRegisterActivity.class, intent).setup().get();
        screen.codeButton.performClick();
        long end = System.currentTimeMillis() + 2000;
        until(() -> System.currentTimeMillis() > end);
        // the check answers that the number has an account: no code is sent
        assertEquals("1", screen.validateStep);
        assertEquals(null, AccountEndpoints.sentCode("13800000001"));
    }

    @Test
    public void accountCentreWithoutPhoneAccountBindsAPhone() throws Exception {
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", false);
        com.cmcc.wificity.activity.WicityValidationLoginActivity login =
                Robolectric.buildActivity(com.cmcc.wificity.activity.WicityValidationLoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(com.cmcc.wificity.R.id.input_username)).setText("13800000004");
        ((android.widget.EditText) login.findViewById(com.cmcc.wificity.R.id.input_password)).setText("123456");
        login.findViewById(com.cmcc.wificity.R.id.login_btn).performClick();
        until(login::isFinishing);

        // stubs/data/bills/home.json has no phone account for user 10004: the phone bill asks to bind a phone
        android.app.Activity centre = Robolectric.buildActivity(com.calnolor.account.MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 3000;
        until(() -> System.currentTimeMillis() > end);
        centre.findViewById(com.cmcc.wificity.R.id.account_phone_bill).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(UserAccountBindPhoneActivity.class.getName(), next.getComponent().getClassName());

        UserAccountBindPhoneActivity bind = Robolectric.buildActivity(UserAccountBindPhoneActivity.class, next).setup().get();
        ((android.widget.EditText) bind.findViewById(com.cmcc.wificity.R.id.bindmob_pno)).setText("13800000042");
        bind.findViewById(com.cmcc.wificity.R.id.btnBindMobValidation).performClick();
        until(() -> AccountEndpoints.sentCode("13800000042") != null);
        ((android.widget.EditText) bind.findViewById(com.cmcc.wificity.R.id.dynamicpassword)).setText(AccountEndpoints.sentCode("13800000042"));
        bind.findViewById(com.cmcc.wificity.R.id.btn_dobindmob).performClick();
        until(bind::isFinishing);
        assertTrue(bind.isFinishing());
        // the code was used up by the binding
        assertEquals(null, AccountEndpoints.sentCode("13800000042"));
    }
}
