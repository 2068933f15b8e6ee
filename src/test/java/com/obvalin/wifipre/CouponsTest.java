package com.obvalin.wifipre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.violation.CarHost;
import com.obvalin.wifipre.model.Coupon;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** G1/G2: the coupons home lists the hot coupons; its ad opens a coupon's detail, loaded by id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class CouponsTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static Activity home() throws Exception {
        // entered as the host's AppLaunchClickListener does for appId AP500000000000010504
        return CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.obvalin.wifipre.MainActivity"));
    }

    @Test
    public void homeListsHotCouponsAndAdOpensCouponDetail() throws Exception {
        final MainActivity main = (MainActivity) home();
        final ListView hot = (ListView) main.findViewById(R.id.predetermine_main_rmyh_lv);
        CarHost.await(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 2, 10000);
        assertEquals("火锅双人套餐8折", ((Coupon) hot.getAdapter().getItem(0)).name);
        assertEquals("小面买一送一", ((Coupon) hot.getAdapter().getItem(1)).name);
        CarHost.await(() -> main.firstGG != null, 10000);

        main.findViewById(R.id.predetermine_main_gg1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // the type-1 ad's "coupon:C1001" keeps the part after the colon
        assertEquals("C1001", open.getStringExtra("couponId"));
        final Activity detail = CarHost.build(open);
        CarHost.await(() -> "火锅双人套餐8折".equals(((TextView) detail.findViewById(R.id.tvCouponTitle_coupon_detail)).getText().toString()), 10000);
        assertEquals("解放碑八一路12号", ((TextView) detail.findViewById(R.id.tvAddress_coupon_detail)).getText().toString());
    }

    @Test
    public void unknownCouponShowsServerMessage() throws Exception {
        final Activity detail = CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.obvalin.wifipre.CouponDetailActivity")
                .putExtra("couponId", "C9999"));
        CarHost.await(() -> "该优惠券不存在".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(((TextView) detail.findViewById(R.id.tvCouponTitle_coupon_detail)).getText().length() == 0);
    }
}
