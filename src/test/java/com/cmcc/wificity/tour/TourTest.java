package com.cmcc.wificity.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.app.tour.SaleItemBean;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cylalix.wicity.core.api.FullscreenDialog;
import com.cylalix.wicity.core.api.LauncherActivity;
import com.cylalix.wicity.core.api.LauncherLoader;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** N1 tour home and N2 ticket order of the tour app (app2 views), from the host's tour.MainActivity on the stub server. */
@RunWith(RobolectricTestRunner.class)
// real bitmaps, as the start command draws them: the app's images are decoded from its files
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.cmcc.wificity.TestWicityApplication.class)
public class TourTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        com.cmcc.wificity.violation.CarHost.await(done, 5000);
    }

    private static Activity open(Intent intent) {
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    private static <T extends View> T tag(Activity a, String tag) {
        return (T) a.getWindow().getDecorView().findViewWithTag(tag);
    }

    private static String text(Activity a, String tag) {
        return ((TextView) tag(a, tag)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.my_toast)).getText().toString();
    }

    /** The host's tour entry unpacks the app and shows the home view with its loaded deals list. */
    private static Activity home() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity home = open(shadowOf(main).getNextStartedActivity());
        ListView list = tag(home, "result_list");
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        return home;
    }

    @Test
    public void homeShowsZoneDealsAndNotices() throws Exception {
        Activity home = home();
        ListView list = tag(home, "result_list");
        int h = list.getHeaderViewsCount();
        assertEquals(3, list.getAdapter().getCount() - h);
        assertEquals("武隆天生三桥门票", ((SaleItemBean) list.getAdapter().getItem(h)).getName());
        assertEquals("2", ((SaleItemBean) list.getAdapter().getItem(h + 2)).getState());
        ViewPager ads = tag(home, "viewpager");
        waitFor(() -> ads.getAdapter() != null);
        // two notices of area 132, padded front and back for the looping pager
        assertEquals(4, ads.getAdapter().getCount());
        assertEquals(View.VISIBLE, ((View) tag(home, "layout_ad")).getVisibility());
        // entry 5 opens the host's news column
        ((View) tag(home, "layout_btn5")).performClick();
        Intent news = shadowOf(home).getNextStartedActivity();
        assertEquals("com.cmcc.wificity.cms.MesActivity", news.getComponent().getClassName());
        assertEquals("热游资讯", news.getStringExtra("businessname"));
    }

    @Test
    public void ticketWithDeliveryIsOrderedAndPaidInTheHost() throws Exception {
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", true);
        PreferenceUtils.getInstance().SetSettingString("user_userId", "u-n2");
        Activity home = home();
        ListView list = tag(home, "result_list");
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        Activity detail = open(shadowOf(home).getNextStartedActivity());
        waitFor(() -> ((View) tag(detail, "detail_layout")).getVisibility() == View.VISIBLE);
        assertEquals("剩余名额：5", text(detail, "detail_num"));
        assertTrue(((View) tag(detail, "detail_btn_buy")).isEnabled());
        ((View) tag(detail, "detail_btn_buy")).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent preIntent = shadowOf(detail).getNextStartedActivity();

        Activity pre = open(preIntent);
        ((TextView) tag(pre, "et_kd_name")).setText("张三");
        ((TextView) tag(pre, "et_kd_address")).setText("重庆市渝北区金开大道1号");
        ((TextView) tag(pre, "et_kd_phone")).setText("13812345678");
        ((View) tag(pre, "ticket_bottom_btn")).performClick();
        Activity buy = open(shadowOf(pre).getNextStartedActivity());
        assertEquals("￥178.0", text(buy, "detail_price_total"));
        ((View) tag(buy, "ticket_bottom_btn")).performClick();
        waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        Intent pay = shadowOf(buy).getNextStartedActivity();
        assertEquals("com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity", pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("ORDER_ID").startsWith("LY102"));
        assertEquals("实付： ￥178.0 元", com.cmcc.wificity.zhifu.ZhiFuXuanZeActivityTest.amountShown(pay));
        assertTrue(buy.isFinishing());

        // the next pre-order offers the saved address: picked from the address list
        Activity again = open(preIntent);
        ((TextView) tag(again, "et_kd_name")).setText("");
        ((View) tag(again, "iv_kd_arr1")).performClick();
        FullscreenDialog dialog = (FullscreenDialog) ShadowDialog.getLatestDialog();
        ListView addresses = (ListView) dialog.getContentView().findViewWithTag("result_list");
        addresses.performItemClick(null, 0, 0);
        assertEquals("张三", text(again, "et_kd_name"));
        assertEquals("重庆市渝北区金开大道1号", text(again, "et_kd_address"));
    }

    @Test
    public void preOrderRefusesAPhoneOfAnotherNetwork() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Bundle b = new Bundle();
        for (String[] kv : new String[][] {{"name", "武隆天生三桥门票"}, {"id", "101"}, {"userId", "u-err"}, {"isKd", "0"}, {"priceId", "1011"}}) {
            b.putString(kv[0], kv[1]);
        }
        b.putDouble("price", 99);
        LauncherLoader.startLauncherActivity(RuntimeEnvironment.getApplication(), "AP500000000000010917",
                "com.cmcc.wificity.app.tour.ticket.TicketPreOrderLauncher", b);
        Activity pre = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((View) tag(pre, "ticket_bottom_btn")).performClick();
        assertEquals("请输入正确的手机号!", toast());
        ((TextView) tag(pre, "detail_phone")).setText("13012345678");
        ((View) tag(pre, "ticket_bottom_btn")).performClick();
        waitFor(() -> toast().equals("请输入重庆移动手机号!"));
        assertNull(shadowOf(pre).getNextStartedActivity());
    }
}
