package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.violation.CarHost;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** D9 paying a fine from a car's violations: login first, then the car is kept for the user and the payment page opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class CarPayFineTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void anUnpaidFineAsksForLoginThenKeepsTheCarAndOpensThePayment() throws Exception {
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", false);
        PreferenceUtils.getInstance().SetSettingBoolean("is_first_fk_vio", true);
        PreferenceUtils.getInstance().SetSettingString("user_userId", "u3003");
        BasicInfoBean car = new BasicInfoBean();
        car.setPLATENUMBER("A12345");
        car.setCARTYPE("02");
        car.setCODE("1234");
        ArrayList<BasicInfoBean> cars = new ArrayList<BasicInfoBean>();
        cars.add(car);
        CarListDetailsActivity list = (CarListDetailsActivity) CarHost.build(new Intent().setClassName("com.cmcc.wificity",
                CarListDetailsActivity.class.getName()).putExtra("list", cars));
        final CarListDetailsHost page = list.itemViews[0];
        CarHost.await(() -> page.violationList.getAdapter() != null, 10000);
        ListAdapter rows = page.violationList.getAdapter();
        // only the fine not paid yet (2014-11-08) can be paid
        assertEquals(View.GONE, rows.getView(0, null, page.violationList).findViewById(R.id.text_fakuan).getVisibility());
        View unpaid = rows.getView(2, null, page.violationList).findViewById(R.id.text_fakuan);
        assertEquals(View.VISIBLE, unpaid.getVisibility());

        unpaid.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        ShadowActivity.IntentForResult login = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(WicityValidationLoginActivity.class.getName(), login.intent.getComponent().getClassName());

        PreferenceUtils.getInstance().SetSettingBoolean("is_login", true);
        shadowOf(list).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(BrowserWapActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("违章代缴", pay.getStringExtra("TITLE"));
        CarHost.await(() -> "添加成功!".equals(ShadowToast.getTextOfLatestToast()), 10000);

        // logged in now: straight to the payment
        unpaid.performClick();
        assertEquals("违章代缴", shadowOf(list).getNextStartedActivity().getStringExtra("TITLE"));
    }
}
