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
@Config(application = TestWicityApplication.class, shadows = { StartHost.ShadowSandboxAuthority.class })
public class PhoneAccountCardTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void cardShowsAccountAndOpensAccountCentre() throws Exception {
        // stubs/data/account/users.json: 13800000001, password 123456, logged in through the login screen
        Activity login = AccountTestSupport.login("13800000001", "123456");
        AccountTestSupport.until(login::isFinishing, 15000);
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
