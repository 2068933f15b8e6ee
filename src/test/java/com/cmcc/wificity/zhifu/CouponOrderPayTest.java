package com.cmcc.wificity.zhifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.violation.CarHost;
import com.cmcc.wificity.violation.CarManageTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** E1: the coupons' paid order of a logged-in user goes to the host's pay-method screen with its ORDER_ID. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class CouponOrderPayTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void paidCouponOrderOpensThePayScreen() throws Exception {
        // the coupons' helper keeps the context it was first made with; this test has a new application
        java.lang.reflect.Field instance = com.obvalin.wifipre.util.WicityHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // as in a new process: no coupon screen's login has kept a user id in the coupons' static
        com.obvalin.wifipre.common.BaiduMapHelper.province = null;
        // a user logged in on the host: the detail asks no login again
        CarManageTest.login("13800000001");
        // stubs/data/coupons: C1002 costs 5
        final Activity detail = CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.obvalin.wifipre.CouponDetailActivity")
                .putExtra("couponId", "C1002"));
        CarHost.await(() -> ((TextView) detail.findViewById(R.id.tvCouponTitle_coupon_detail)).getText().length() > 0, 10000);
        assertNull(shadowOf(detail).getNextStartedActivityForResult());

        detail.findViewById(R.id.tv_getcupon_coupon_detail).performClick();
        // the started screens of the whole application: one that an earlier test's late answer opened is passed over
        final Intent[] pay = new Intent[1];
        CarHost.await(() -> {
            Intent next = shadowOf(detail).getNextStartedActivity();
            if (next != null && ZhiFuXuanZeActivity.class.getName().equals(next.getComponent().getClassName())) {
                pay[0] = next;
            }
            return pay[0] != null;
        }, 10000);
        assertTrue(pay[0].getStringExtra("ORDER_ID").startsWith("WP"));
        assertEquals("实付： ￥5.0 元", ZhiFuXuanZeActivityTest.amountShown(pay[0]));
    }
}
