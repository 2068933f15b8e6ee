package com.obvalin.wifipre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.violation.CarHost;
import com.obvalin.wifipre.model.Coupon;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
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

    /** The helper keeps the context it was first made with; each test has a new application. */
    @Before
    public void freshSessionHelper() throws Exception {
        java.lang.reflect.Field instance = com.obvalin.wifipre.util.WicityHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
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
        // the ad's picture comes from the stub
        CarHost.await(() -> main.firstGGView.getDrawable() != null, 10000);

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

    @Test
    public void reservedCouponShowsInMyCouponsWithRedeemCode() throws Exception {
        final Activity detail = CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.obvalin.wifipre.CouponDetailActivity")
                .putExtra("couponId", "C1003"));
        CarHost.await(() -> ((TextView) detail.findViewById(R.id.tvCouponTitle_coupon_detail)).getText().length() > 0, 10000);
        // not logged in: the coupon screen asks the host's login, which reports the user back
        Intent login = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("com.cmcc.wificity.activity.WicityValidationLoginActivity", login.getComponent().getClassName());
        RuntimeEnvironment.getApplication().getSharedPreferences("base_config", Context.MODE_PRIVATE).edit()
                .putBoolean("is_login", true).putString("user_userId", "U77").commit();
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, null);

        ((CouponDetailActivity) detail).getCoupon(null);
        // the progress dialog shows first; the server's answer brings the "got it" dialog
        CarHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("成功领取"), 10000);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        CarHost.await(detail::isFinishing, 5000);
        final MineActivity mine = (MineActivity) CarHost.next(detail);
        CarHost.await(() -> mine.couponAdapter.getCount() == 1, 10000);
        assertEquals("火锅锅底免费", mine.reservedCoupons.get(0).getCoupon().name);
        assertEquals(8, mine.reservedCoupons.get(0).getRedeem_code().length());

        // a second time the server refuses, and the screen shows why
        ShadowAlertDialog.reset();
        final Activity again = CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.obvalin.wifipre.CouponDetailActivity")
                .putExtra("couponId", "C1003"));
        CarHost.await(() -> ((TextView) again.findViewById(R.id.tvCouponTitle_coupon_detail)).getText().length() > 0, 10000);
        ((CouponDetailActivity) again).getCoupon(null);
        CarHost.await(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void aFailedLocationFixOnTheHomeSaysLocatingFailed() throws Exception {
        // the SDK's answer when it could not locate: an error type and no coordinates
        BDLocation none = new BDLocation();
        none.setLocType(167);
        LocationClient.setLastKnownLocation(none);
        MainActivity main = null;
        try {
            main = (MainActivity) home();
            CarHost.await(() -> "定位失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
            assertEquals(0, main.locationType);
        } finally {
            LocationClient.setLastKnownLocation(null);
            if (main != null) {
                main.stopUpdateLocation();
            }
        }
    }
}
