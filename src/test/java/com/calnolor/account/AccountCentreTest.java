package com.calnolor.account;

import android.app.Activity;
import com.cmcc.wificity.activity.userinfo.AccountTestSupport;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.violation.CarHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** G5: the account centre shows the phone bill and the utility accounts, deletes one, lists the car violations and opens the phone account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class AccountCentreTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static boolean idle() {
        return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static boolean hasWater(MainActivity main, String account) {
        for (com.calnolor.account.model.FamilyBillInfo.HomeBill bill : main.waterBills) {
            if (account.equals(bill.account)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsBillsDeletesAccountAndListsCars() throws Exception {
        // stubs/data/account/users.json: 13800000001 (user 10001), logged in through the login screen
        Activity login = AccountTestSupport.login("13800000001", "123456");
        CarHost.await(login::isFinishing, 15000);
        // opened as the home's account card does (UserAccountView.gotoUserAccount)
        MainActivity main = (MainActivity) CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.calnolor.account.MainActivity"));
        CarHost.await(() -> "13800000001".equals(text(main, R.id.account_phone_number))
                && main.familyAccountLayout.getVisibility() == View.VISIBLE && main.prepaidButton.getVisibility() == View.VISIBLE, 10000);
        assertEquals("45.60", text(main, R.id.account_phone_balance));
        assertEquals("HB1", main.waterBills.get(0).account);
        assertEquals("市自来水公司 10023456 应缴36.50元", text(main, R.id.account_water_tv1));
        assertEquals("市电力公司 20034567 应缴88.20元", text(main, R.id.account_electricity_tv1));

        main.findViewById(R.id.account_water_layout1).performLongClick();
        assertEquals(View.VISIBLE, main.waterDelete1.getVisibility());
        main.waterDelete1.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CarHost.await(() -> !hasWater(main, "HB1") && main.familyAccountLayout.getVisibility() == View.VISIBLE && idle(), 10000);

        // a bill's row opens the host's pay screen with its amount
        main.findViewById(R.id.account_electricity_tv1).performClick();
        CarHost.await(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null, 10000);
        assertEquals("实付： ￥88.2 元", com.cmcc.wificity.zhifu.ZhiFuXuanZeActivityTest.amountShown(
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()));

        main.findViewById(R.id.query_view_close).performClick();
        CarHost.await(() -> main.queryViewLayout.getVisibility() == View.VISIBLE, 10000);
        assertEquals("渝A12345 违章2次", text(main, R.id.account_car_tv1));
        assertEquals("渝A12345", main.carInfoBeans.get(0).getPLATENUMBER());

        // G6/G7: the phone bill opens the phone account's packages and data usage, and from there the carrier portal
        main.findViewById(R.id.account_phone_bill).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PhoneDetailActivity.class.getName(), next.getComponent().getClassName());
        PhoneDetailActivity detail = (PhoneDetailActivity) CarHost.build(next);
        assertEquals("13800000001", text(detail, R.id.phone_detail_phone));
        detail.findViewById(R.id.phone_detail_button).performClick();
        assertEquals("com.obvalin.mobile10086.MainActivity",
                org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
