package com.cmcc.wificity.activity.userinfo;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.HomeSetActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Runs the login screen against the stub server for the account tests. */
public final class AccountTestSupport {


    private AccountTestSupport() {
    }

    /** Lets the main looper run until done holds or millis pass. */
    public static void until(BooleanSupplier done, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the login screen, types account and password and taps the login button. */
    public static WicityValidationLoginActivity login(String account, String password) throws Exception {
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

    /** The user of stubs/data/account/users.json (password 123456) logged in through the login screen. */
    public static void loggedInAs(String userId, String account) throws Exception {
        WicityValidationLoginActivity screen = login(account, "123456");
        until(screen::isFinishing, 15000);
        assertEquals(userId, PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
    }

    /** Opens the "me" tab and waits until the user's coins and unread count came. */
    static HomeSetActivity meTab() throws Exception {
        HomeSetActivity tab = Robolectric.buildActivity(HomeSetActivity.class).setup().get();
        TextView coins = (TextView) tab.findViewById(R.id.mine_gold_value);
        View badge = tab.findViewById(R.id.meshow);
        until(() -> coins.getText().length() > 0 && badge.getVisibility() != View.INVISIBLE, 10000);
        return tab;
    }

    /** Taps view on screen and opens the screen of type it starts. */
    static <T extends Activity> T open(Activity screen, int view, Class<T> type) {
        screen.findViewById(view).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The next screen that screen starts, once it started one. */
    static Intent nextScreen(Activity screen) throws Exception {
        until(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000);
        return shadowOf(screen).getNextStartedActivity();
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
