package com.cmcc.wificity.zhifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cmcc.wificity.sjgo.utils.WicityIntents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** E1 / O7: a shopping order's pay info sent to the host's Alipay screen; the SDK stand-in leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ZhiFuActivityForSJGoTest {

    @Test
    public void shoppingOrderEndsUnpaidAndTheScreenCloses() throws Exception {
        ZhiFuActivityForSJGo activity = Robolectric.buildActivity(ZhiFuActivityForSJGo.class,
                WicityIntents.createIntent("partner=\"p\"&out_trade_no=\"S1\"&total_fee=\"59.00\"", "支付")).setup().get();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(activity.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }
}
