package com.cmcc.wificity.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.activity.userinfo.UpdateNicknameActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** B6: the logged-in user binds an e-mail address, sets a user name and a nickname; ones another user holds are refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class BindAccountTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    static void until(BooleanSupplier done) throws Exception {
        com.cmcc.wificity.activity.userinfo.AccountTestSupport.until(done, 10000);
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.my_toast)).getText().toString();
    }

    private static <T extends Activity> T submit(Class<T> type, int field, String value, int button) {
        T screen = Robolectric.buildActivity(type).setup().get();
        ((EditText) screen.findViewById(field)).setText(value);
        screen.findViewById(button).performClick();
        return screen;
    }

    @Test
    public void emailAndUserNameAreBoundToTheAccount() throws Exception {
        // stubs/data/account/users.json: 13800000011 logs in; user10002@mail.example belongs to another user
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", false);
        WicityValidationLoginActivity login = Robolectric.buildActivity(WicityValidationLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText("13800000011");
        ((EditText) login.findViewById(R.id.input_password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        until(login::isFinishing);
        assertTrue(PreferenceUtils.getInstance().getSettingBool("is_login", false));

        BindEmailActivity taken = submit(BindEmailActivity.class, R.id.email_value, "user10002@mail.example", R.id.sendvalemail);
        until(() -> "邮箱号已被注册".equals(toast()));
        assertEquals("邮箱号已被注册", toast());
        assertFalse(taken.isFinishing());

        BindEmailActivity email = submit(BindEmailActivity.class, R.id.email_value, "city@mail.example", R.id.sendvalemail);
        until(email::isFinishing);
        assertEquals("验证邮箱已发送至您邮箱，请查收", toast());

        BindUsernameActivity name = submit(BindUsernameActivity.class, R.id.username_value, "  ", R.id.submitBtn);
        assertEquals("用户名不能为空！", toast());
        name = submit(BindUsernameActivity.class, R.id.username_value, "cqcity01", R.id.submitBtn);
        until(name::isFinishing);
        assertTrue(name.isFinishing());

        // the new user name logs in
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", false);
        login = Robolectric.buildActivity(WicityValidationLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText("cqcity01");
        ((EditText) login.findViewById(R.id.input_password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        until(login::isFinishing);
        assertTrue(PreferenceUtils.getInstance().getSettingBool("is_login", false));
    }

    @Test
    public void nicknameMustBeFree() throws Exception {
        // "城市用户" is the nickname of user 10001
        UpdateNicknameActivity taken = submit(UpdateNicknameActivity.class, R.id.email_value, "城市用户", R.id.sendvalemail);
        until(() -> "昵称不能与其他用户重复".equals(toast()));
        assertEquals("昵称不能与其他用户重复", toast());
        assertFalse(taken.isFinishing());

        UpdateNicknameActivity free = submit(UpdateNicknameActivity.class, R.id.email_value, "山城小王", R.id.sendvalemail);
        until(free::isFinishing);
        assertTrue(free.isFinishing());
        assertEquals("山城小王", PreferenceUtils.getInstance().getSettingStr("username", ""));
    }
}
