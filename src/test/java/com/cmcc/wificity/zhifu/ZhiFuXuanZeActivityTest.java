package com.cmcc.wificity.zhifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.Screens;
import com.cmcc.wificity.movie.util.LoginSession;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.zhifu.kuaijie.BindKuaiJieActivity;
import com.dorrafen.micropay.util.SdkClient;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import stubserver.StubServer;

/** E1: a plug-in's order opened on the pay-method screen (extra ORDER_ID), on the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ZhiFuXuanZeActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void helpers() {
        // what the host's application sets up at start
        PreferenceUtils.init(RuntimeEnvironment.getApplication());
        PersistentHelper.init(RuntimeEnvironment.getApplication());
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As the movie plug-in sends its order to the host's pay screen. */
    static ZhiFuXuanZeActivity open(String orderId) throws InterruptedException {
        Intent intent = LoginSession.createPayIntent(orderId);
        ZhiFuXuanZeActivity activity = Robolectric.buildActivity(ZhiFuXuanZeActivity.class, intent).setup().get();
        return activity;
    }

    /** The amount line of the pay screen opened with a service's pay intent, once the order service answered. */
    public static String amountShown(Intent pay) throws InterruptedException {
        ZhiFuXuanZeActivity screen = Robolectric.buildActivity(ZhiFuXuanZeActivity.class, pay).setup().get();
        waitFor(() -> screen.orderAmountView.getText().length() > 0);
        return screen.orderAmountView.getText().toString();
    }

    @Test
    public void orderFromPluginShowsOrderAndItsPayMethods() throws Exception {
        final ZhiFuXuanZeActivity activity = open("201612170001");
        waitFor(() -> activity.huafeiEnabled);
        assertEquals("电影票 2张", activity.orderTitleView.getText().toString());
        assertTrue(activity.orderAmountView.getText().toString().contains("70.0"));
        assertTrue(activity.orderContentView.getText().toString().contains("影院:城南影城"));
        assertEquals(View.VISIBLE, activity.payList.getVisibility());
        // the order offers 1,2,3,5,6,8,9,11: phone pay and Alipay are on, mobile wallet and Yiji are off
        assertTrue(activity.alipayEnabled && activity.jifenEnabled && activity.kjAlipayEnabled);
        assertTrue(!activity.cmpayEnabled && !activity.yijifuEnabled);
        assertEquals(View.VISIBLE, ((TextView) activity.findViewById(R.id.pay_6)).getVisibility());
        Screens.layOut(activity);
        Screens.assertSeen(activity.findViewById(R.id.pay_6));
        // help: the pay questions
        activity.findViewById(R.id.zf_help_ib).performClick();
        ZhifuHelpActivity help = Robolectric.buildActivity(ZhifuHelpActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(3, ((android.widget.ListView) help.findViewById(R.id.zf_help_listview)).getAdapter().getCount());
    }

    @Test
    public void unpaidOrderShowsTheTimeLeftToPayInTheTitle() throws Exception {
        final ZhiFuXuanZeActivity activity = open("201612170001");
        waitFor(() -> activity.huafeiEnabled);
        TextView left = (TextView) activity.titleView.getRightBtn();
        assertEquals(View.VISIBLE, left.getVisibility());
        assertTrue(left.getText().toString(), left.getText().toString().matches("1[0-4]:[0-5][0-9]"));
    }

    @Test
    public void disabledMethodOpensNoticeOnly() throws Exception {
        final ZhiFuXuanZeActivity activity = open("201612170001");
        waitFor(() -> activity.huafeiEnabled);
        activity.findViewById(R.id.zf_shoujizhifu).performClick();
        assertEquals(ZhiFuDialogActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneBillGoesToPhonePayScreenWithTheOrder() throws Exception {
        final ZhiFuXuanZeActivity activity = open("201612170001");
        waitFor(() -> activity.huafeiEnabled);
        activity.findViewById(R.id.zf_huafei).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HuafeiZhiFuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("huafei", next.getStringExtra("ZHIFUFANGSHI"));
        assertNotNull(next.getSerializableExtra("ORDERDETAIL"));
    }

    @Test
    public void alipayStandInLeavesTheOrderUnpaid() throws Exception {
        final ZhiFuXuanZeActivity activity = open("201612170001");
        waitFor(() -> activity.kjAlipayEnabled);
        activity.findViewById(R.id.zfb_kj_zhifu).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void yijiGetsItsTradeButTheSdkStandInOpensNoPage() throws Exception {
        SdkClient.PARTNER_ID_VAL = null;
        final ZhiFuXuanZeActivity activity = open("201612170002");
        waitFor(() -> activity.yijifuEnabled);
        activity.findViewById(R.id.zf_yijifu).performClick();
        waitFor(() -> SdkClient.PARTNER_ID_VAL != null);
        // the gateway's trade (orderNo|partnerId|token) reached the SDK entry, which pays nothing
        assertEquals("stub-partner", SdkClient.PARTNER_ID_VAL);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void zeroAmountOrderNeedsNoPayment() throws Exception {
        final ZhiFuXuanZeActivity activity = open("201612170003");
        waitFor(() -> activity.zeroLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.payList.getVisibility());
    }

    @Test
    public void expiredOrderIsRefused() throws Exception {
        open("201612010009");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "您的订单已过期！".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的订单已过期！", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void missingOrderIdAsksToGoBack() throws Exception {
        ZhiFuXuanZeActivity activity = Robolectric.buildActivity(ZhiFuXuanZeActivity.class, new Intent()).create().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("订单号丢失"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private static void wifiMac(String mac) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress(mac);
        shadowOf(wifi).setConnectionInfo(info);
    }

    @Test
    public void quickPayOnAPhoneNotYetEnrolledOpensTheApplication() throws Exception {
        wifiMac("0a:1b:2c:3d:4e:5f");
        final ZhiFuXuanZeActivity activity = open("201612170001");
        waitFor(() -> activity.kjJifenEnabled);
        activity.findViewById(R.id.zf_kj_jifen).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindKuaiJieActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("REGSTATUS", -1));
    }

    @Test
    public void quickPayWithoutThePhonesAuthenticationAsksForWifi() throws Exception {
        wifiMac(null);
        final ZhiFuXuanZeActivity activity = open("201612170001");
        waitFor(() -> activity.kjJifenEnabled);
        activity.findViewById(R.id.zf_kj_jifen).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(shadowOf(dialog).getMessage()).contains("安全认证信息"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
