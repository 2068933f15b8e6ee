package com.cmcc.wificity.activity.userinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Runs the login screen against the stub server for the account tests. */
final class AccountTestSupport {


    private AccountTestSupport() {
    }

    /** Lets the main looper run until done holds or millis pass. */
    static void until(BooleanSupplier done, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the login screen, types account and password and taps the login button. */
    static WicityValidationLoginActivity login(String account, String password) throws Exception {
        WicityValidationLoginActivity screen = Robolectric.buildActivity(WicityValidationLoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.input_username)).setText(account);
        ((EditText) screen.findViewById(R.id.input_password)).setText(password);
        screen.findViewById(R.id.login_btn).performClick();
        return screen;
    }

    /** No one logged in: the program keeps its preferences in a static, which outlives a test. */
    static void loggedOut() {
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        prefs.SetSettingBoolean("is_login", false);
        prefs.SetSettingString("usertokenId", "");
        prefs.SetSettingString("user_userId", "");
    }

    static boolean loggedIn() {
        return PreferenceUtils.getInstance().getSettingBool("is_login", false);
    }

    static void finishWhenDone(Activity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
