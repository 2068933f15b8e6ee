package com.cmcc.wificity.violation;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.Screens;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.activity.userinfo.AccountTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** D4: the main screen's SMS reminder tab offers the free trial to a phone without an order, orders it, and enters the booked service. */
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
        // the title's right button says what it opens (the unsubscribe screen)
        TextView unbook = (TextView) ((View) main.findViewById(R.id.layout_book_page).getParent()).findViewById(R.id.com_right);
        CarHost.drawn(main);
        Screens.assertSeen(unbook);
        assertEquals("退订", unbook.getText().toString());

        trial.performClick();
        CarHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString().startsWith("您的短信提醒服务已请求成功"), 10000);
        // 进入短信提醒: the booked service shows the chosen tab's cars alone, not the licences over them
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        View booked = main.findViewById(R.id.news_new_list_fragment);
        CarHost.await(() -> booked.isShown() && CarHost.texts(booked).contains("管理车辆"), 10000);
        assertFalse(CarHost.texts(booked).contains("管理驾证"));
    }
}
