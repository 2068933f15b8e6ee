package com.cmcc.wificity.violation;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.activity.userinfo.AccountTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** D4: the main screen's SMS reminder tab offers the free trial to a phone without an order, and orders it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class SmsReminderTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void theTrialIsOfferedThenOrdered() throws Exception {
        WicityValidationLoginActivity login = AccountTestSupport.login("13800000005", "123456");
        CarHost.await(login::isFinishing, 15000);
        ViolationMainActivity main = (ViolationMainActivity) CarHost.build(
                new Intent().setClassName("com.cmcc.wificity", ViolationMainActivity.class.getName()));
        // no car kept yet: the car tab's list answer turns it to the simple query
        CarHost.await(() -> main.findViewById(R.id.layout_my_car).getVisibility() == View.GONE, 10000);
        main.viewPager.setCurrentItem(2);
        final View trial = main.findViewById(R.id.page3_btn_ok);
        CarHost.await(() -> trial.isShown(), 10000);
        assertEquals("手机号：138****0005", ((TextView) main.findViewById(R.id.page3_phone)).getText().toString());
        assertTrue(CarHost.texts(main.findViewById(R.id.layout_page3)).contains("直接开通"));

        trial.performClick();
        CarHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString().startsWith("您的短信提醒服务已请求成功"), 10000);
    }
}
