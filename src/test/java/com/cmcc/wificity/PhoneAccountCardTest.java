package com.cmcc.wificity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.activity.userinfo.AccountTestSupport;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.useraccount.views.UserAccountView2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** B17: the home's phone-account card (column "模板七") shows the logged-in phone's account and opens the account centre. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class, shadows = { StartHost.ShadowSandboxAuthority.class, NativeKeyShadows.ShadowBase64.class,
        NativeKeyShadows.ShadowDes.class, NativeKeyShadows.ShadowDesBase64Tool.class })
public class PhoneAccountCardTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void cardShowsAccountAndOpensAccountCentre() throws Exception {
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        prefs.SetSettingBoolean("is_login", true);
        prefs.SetSettingString("phone", "13800000001");
        prefs.SetSettingString("userType", "1");
        // the index tab (WicityIndexActivity) of the home
        Activity index = ((TabActivity) StartHost.boot(StartHost.HOME, 30000)).getLocalActivityManager().getCurrentActivity();
        AccountTestSupport.until(() -> "150".equals(text(index, R.id.textFlow)), 10000);
        UserAccountView2 card = (UserAccountView2) index.findViewById(R.id.useraccountview);
        assertNotNull(card);
        // stubs/data/bills/home.json: balance 45.60, 860 points, 153600 KB of data left
        assertEquals("13800000001", text(card, R.id.title));
        assertEquals("45.60", text(card, R.id.textBalance));
        assertEquals("150", text(card, R.id.textFlow));
        assertEquals("860", text(card, R.id.textScore));
        card.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.calnolor.account.MainActivity", next.getComponent().getClassName());
    }

    private static String text(Activity screen, int id) {
        TextView view = (TextView) screen.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
