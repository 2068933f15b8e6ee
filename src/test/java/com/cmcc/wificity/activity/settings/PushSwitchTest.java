package com.cmcc.wificity.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.zhifu.kuaijie.BindKuaiJieActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** B12: the settings' push switch turns the device's push messages off on the push server (switchStatus); the zero-traffic upgrade switch flips at once; the quick-pay password asks the order service (quickpay_register_query_req). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class PushSwitchTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static int art(NewSettingActivity settings, int button) {
        return shadowOf(settings.findViewById(button).getBackground()).getCreatedFromResId();
    }

    @Test
    public void pushTurnsOffOnTheServerAndZeroTrafficFlips() throws Exception {
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        prefs.SetSettingBoolean("is_push_message", true);
        prefs.SetSettingBoolean("Is0Liuliang", true);
        NewSettingActivity settings = Robolectric.buildActivity(NewSettingActivity.class).setup().get();
        assertEquals(R.drawable.set_on, art(settings, R.id.set_btn));

        settings.findViewById(R.id.set_btn).performClick();
        BindAccountTest.until(() -> "信息修改成功".equals(BindAccountTest.toast()));
        assertEquals("信息修改成功", BindAccountTest.toast());
        assertFalse(prefs.getSettingBool("is_push_message", true));
        assertEquals(R.drawable.set_off, art(settings, R.id.set_btn));

        settings.findViewById(R.id.update_btn).performClick();
        assertFalse(prefs.getSettingBool("Is0Liuliang", true));
        assertEquals(R.drawable.set_off, art(settings, R.id.update_btn));
    }

    @Test
    public void quickPayPasswordOfAUserNotEnrolledOpensTheEnrolment() throws Exception {
        // the order service knows no quick-pay enrolment of user 10005
        com.cmcc.wificity.activity.userinfo.AccountTestSupport.loggedInAs("10005", "13800000005");
        NewSettingActivity settings = Robolectric.buildActivity(NewSettingActivity.class).setup().get();
        settings.findViewById(R.id.more_pay_password).performClick();
        BindAccountTest.until(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent enrol = shadowOf(settings).getNextStartedActivity();
        assertEquals(BindKuaiJieActivity.class.getName(), enrol.getComponent().getClassName());
        assertEquals(0, enrol.getIntExtra("REGSTATUS", -1));
    }

    @Test
    public void quickPayPasswordWhenTheOrderServiceFailsSaysSo() throws Exception {
        com.cmcc.wificity.activity.userinfo.AccountTestSupport.loggedInAs("10005", "13800000005");
        StubServer.route(8082, "/ioms/common/proxy", r -> {
            throw new java.io.IOException("down");
        });
        try {
            NewSettingActivity settings = Robolectric.buildActivity(NewSettingActivity.class).setup().get();
            settings.findViewById(R.id.more_pay_password).performClick();
            BindAccountTest.until(() -> "服务器异常".equals(BindAccountTest.toast()));
            assertEquals("服务器异常", BindAccountTest.toast());
        } finally {
            StubServer.start();
        }
    }
}
