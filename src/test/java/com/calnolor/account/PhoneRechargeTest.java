package com.calnolor.account;

import android.app.Activity;
import com.cmcc.wificity.activity.userinfo.AccountTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.calnolor.account.model.MyGridView;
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
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** G6: phone recharge lists the amounts, makes an (unpaid) order and opens its pay page; the history shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class PhoneRechargeTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static boolean idle() {
        return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void rechargeOrderOpensPayPageAndShowsInHistory() throws Exception {
        // stubs/data/account/users.json: 13800000001 (user 10001), logged in through the login screen
        Activity login = AccountTestSupport.login("13800000001", "123456");
        CarHost.await(login::isFinishing, 15000);
        // opened by class name, as the account dashboard's pay button does
        PayActivity pay = (PayActivity) CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.calnolor.account.PayActivity"));
        MyGridView grid = (MyGridView) pay.findViewById(R.id.account_pay_gridview);
        CarHost.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4 && idle(), 10000);
        ListAdapter amounts = grid.getAdapter();
        TextView hundred = (TextView) amounts.getView(2, null, grid).findViewById(R.id.pay_gridview_item_tv);
        assertEquals("100元(送5元)", hundred.getText().toString());
        EditText phone = (EditText) pay.findViewById(R.id.account_pay_phone_number);
        assertEquals("13800000001", phone.getText().toString());

        pay.findViewById(R.id.account_pay_button).performClick();
        assertEquals("请选择充值金额！", ShadowToast.getTextOfLatestToast());
        hundred.performClick();
        phone.setText("1380000000");
        pay.findViewById(R.id.account_pay_button).performClick();
        assertEquals("请填写正确的手机号码！", ShadowToast.getTextOfLatestToast());

        phone.setText("13900000002");
        pay.findViewById(R.id.account_pay_button).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().contains("100元(送5元)"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CarHost.await(() -> shadowOf(pay).peekNextStartedActivity() != null && idle(), 10000);
        Intent web = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").startsWith("http://bills.service.example:8011/bills/pay.jsp?orderNo=R"));

        pay.findViewById(R.id.account_pay_history).performClick();
        HistoryActivity history = (HistoryActivity) CarHost.next(pay);
        CarHost.await(() -> history.listView.getAdapter() != null && history.pendingItems.size() >= 3 && idle(), 10000);
        HistoryActivity.HistoryItem newest = history.pendingItems.get(0);
        assertEquals("13900000002", newest.phone);
        assertEquals(0, newest.status);
        assertEquals(100, newest.payAmount);
        assertEquals(105, newest.arriveMoney);
    }

    @Test
    public void loggedOutUserGetsTheAmountsAfterLoggingIn() throws Exception {
        // no one logged in: the pay screen, opened as the dashboard's pay button does, asks for the login first
        PayActivity pay = (PayActivity) CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.calnolor.account.PayActivity"));
        Intent toLogin = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals("com.cmcc.wificity.activity.WicityValidationLoginActivity", toLogin.getComponent().getClassName());
        Activity login = AccountTestSupport.login("13800000001", "123456");
        CarHost.await(login::isFinishing, 15000);
        shadowOf(pay).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        MyGridView grid = (MyGridView) pay.findViewById(R.id.account_pay_gridview);
        CarHost.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4 && idle(), 10000);
        assertEquals("13800000001", ((EditText) pay.findViewById(R.id.account_pay_phone_number)).getText().toString());
    }
}
