package com.cmcc.wificity.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cmcc.wificity.TestWicityApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** A8: the hot-sales card shows a goods whose sale still runs, with its prices and the time left. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class SjgoRMFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void showsARunningSaleWithItsCountdown() throws Exception {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SjgoRMFragment f = new SjgoRMFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
        a.getSupportFragmentManager().executePendingTransactions();
        for (long end = System.currentTimeMillis() + 10000; f.goods == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // stubs/data/shop/details.json (the shop answers hotSales): G1001 is the only goods in a running sale
        assertEquals(View.VISIBLE, f.hotGoodsView.getVisibility());
        assertEquals("山城小面礼盒", f.titleView.getText().toString());
        assertEquals("￥39.0", f.activityPriceView.getText().toString());
        assertTrue(f.endTimeView.getText().toString().endsWith("秒"));
        // its picture comes from the stub
        com.cmcc.wificity.violation.CarHost.await(() -> f.goodsImage.getDrawable() != null, 10000);
    }
}
