package com.cmcc.wificity.zhifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.movie.util.LoginSession;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.LifeEndpoints;
import stubserver.StubServer;

/** E1: points payment with the SMS code, from the pay-method screen to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class HuafeiZhiFuActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void helpers() {
        PreferenceUtils.init(RuntimeEnvironment.getApplication());
        PersistentHelper.init(RuntimeEnvironment.getApplication());
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ZhiFuXuanZeActivityTest.waitFor(condition);
    }

    /** The intent the pay-method screen sends when points are chosen for the order. */
    private static Intent pointsIntent(String orderId) throws InterruptedException {
        final ZhiFuXuanZeActivity choose = Robolectric.buildActivity(ZhiFuXuanZeActivity.class,
                LoginSession.createPayIntent(orderId)).setup().get();
        waitFor(() -> choose.jifenEnabled);
        choose.findViewById(R.id.zf_jifen).performClick();
        return shadowOf(choose).getNextStartedActivity();
    }

    @Test
    public void pointsPaymentWithTheSmsCodeEndsOnTheResultScreen() throws Exception {
        // an order of its own: the stub server keeps it paid afterwards
        final HuafeiZhiFuActivity activity = Robolectric.buildActivity(HuafeiZhiFuActivity.class, pointsIntent("201612170004")).setup().get();
        // 70 yuan at 1.5 yuan per 100 points
        assertEquals("4667", ((TextView) activity.findViewById(R.id.huafei_pay_value)).getText().toString());
        ((EditText) activity.findViewById(R.id.phone_num)).setText("13800000000");
        activity.findViewById(R.id.yanzheng_ib).performClick();
        waitFor(() -> LifeEndpoints.sentCode("13800000000") != null && activity.smsObserver != null);
        ((EditText) activity.findViewById(R.id.yanzheng_num)).setText(LifeEndpoints.sentCode("13800000000"));
        activity.findViewById(R.id.queren_ib).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhiFuWanChengActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("jifen", done.getStringExtra("ZHIFUFANGSHI"));
    }

    @Test
    public void wrongCodeIsRefusedAndNothingIsPaid() throws Exception {
        final HuafeiZhiFuActivity activity = Robolectric.buildActivity(HuafeiZhiFuActivity.class, pointsIntent("201612170005")).setup().get();
        ((EditText) activity.findViewById(R.id.phone_num)).setText("13800000009");
        activity.findViewById(R.id.yanzheng_ib).performClick();
        waitFor(() -> LifeEndpoints.sentCode("13800000009") != null && activity.smsObserver != null);
        ((EditText) activity.findViewById(R.id.yanzheng_num)).setText("000000".equals(LifeEndpoints.sentCode("13800000009")) ? "111111" : "000000");
        activity.findViewById(R.id.queren_ib).performClick();
        waitFor(() -> toastText() != null && toastText().equals("验证码错误"));
        assertEquals("验证码错误", toastText());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyCodeIsCheckedBeforeAnyRequest() throws Exception {
        HuafeiZhiFuActivity activity = Robolectric.buildActivity(HuafeiZhiFuActivity.class, pointsIntent("201612170005")).setup().get();
        ((EditText) activity.findViewById(R.id.phone_num)).setText("13800000000");
        activity.findViewById(R.id.queren_ib).performClick();
        assertEquals("验证码不能为空,请正确输入手机短信收到的6位数字验证码", toastText());
    }

    private static String toastText() {
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) {
            return null;
        }
        TextView text = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.my_toast);
        return text == null ? null : text.getText().toString();
    }
}
