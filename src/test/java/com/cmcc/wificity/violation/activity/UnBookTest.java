package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.activity.userinfo.AccountTestSupport;
import com.cmcc.wificity.violation.CarHost;
import com.cmcc.wificity.violation.ViolationMainActivity;
import com.cmcc.wificity.violation.book.MessageFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** D4 cancel: the free trial of the SMS reminder is cancelled once; a second cancel finds no order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class UnBookTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void cancelsTheTrialOnceThenFindsNoOrder() throws Exception {
        login("13800000006");
        MessageFragment.currentPageType = "3";
        ViolationMainActivity.isUnBook = false;
        UnBookActivity unbook = cancel();
        CarHost.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message) != null
                && "已取消违章免费体验".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()), 10000);
        assertTrue(ViolationMainActivity.isUnBook);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertTrue(unbook.isFinishing());

        cancel();
        CarHost.await(() -> ShadowToast.getLatestToast() != null
                && "取消失败".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.my_toast)).getText().toString()), 10000);
    }

    @Test
    public void theOtherModeCancelsThroughTheZgdOrderOnce() throws Exception {
        login("13800000007");
        MessageFragment.currentPageType = "5";
        ViolationMainActivity.isUnBook = false;
        UnBookActivity unbook = (UnBookActivity) CarHost.build(new Intent().setClassName("com.cmcc.wificity", UnBookActivity.class.getName()));
        unbook.findViewById(R.id.btn_unbook).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        CarHost.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message) != null
                && "已取消短信提醒服务".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()), 10000);
        assertTrue(ViolationMainActivity.isUnBook);

        // cancelled already: the second cancel fails
        unbook.findViewById(R.id.btn_unbook).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        CarHost.await(() -> ShadowToast.getLatestToast() != null
                && "取消失败".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.my_toast)).getText().toString()), 10000);
    }

    /** Signs in through the login screen (a user of stubs/data/account/users.json whose phone has an order). */
    private static void login(String account) throws Exception {
        WicityValidationLoginActivity login = AccountTestSupport.login(account, "123456");
        CarHost.await(login::isFinishing, 15000);
    }

    private static UnBookActivity cancel() throws Exception {
        UnBookActivity unbook = (UnBookActivity) CarHost.build(new Intent().setClassName("com.cmcc.wificity", UnBookActivity.class.getName()));
        unbook.findViewById(R.id.btn_unbook).performClick();
        assertEquals("确定取消违章免费体验？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        return unbook;
    }
}
