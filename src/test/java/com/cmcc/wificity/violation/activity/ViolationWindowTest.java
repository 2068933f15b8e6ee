package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.cmcc.wificity.R;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.cmcc.wificity.violation.CarHost;
import com.cmcc.wificity.violation.CarManageTest;
import com.cmcc.wificity.violation.ViolationMainActivity;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationWinDetailBean;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationWindowBean;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** D7: the offices that handle violations: categories, the offices of one, the nearest on the map. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class ViolationWindowTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void listsCategoriesThenTheOfficesOfOne() throws Exception {
        ViolationWindowActivity windows = (ViolationWindowActivity) CarHost.open(
                CarHost.resource("AP500000000000010023", "com.cmcc.wificity.violation.activity.ViolationWindowActivity"));
        ListAdapter categories = rows(windows);
        assertEquals(2, categories.getCount());
        assertEquals("车管所", ((ViolationWindowBean) categories.getItem(0)).getCATEGORY_NAME());

        windows.listView.getAdapter().getView(0, null, windows.listView).performClick();
        ViolationWindowDetailActivity detail = (ViolationWindowDetailActivity) CarHost.next(windows);
        ListAdapter offices = rows(detail);
        assertEquals(2, offices.getCount());
        assertEquals("渝中区车管分所", ((ViolationWinDetailBean) offices.getItem(0)).getCONTENT_NAME());
        assertEquals("023-60000002", ((ViolationWinDetailBean) offices.getItem(1)).getPHONE());

        // an office's details: the map of the category's offices with the tapped one first, under the category's name
        Intent map = tap(detail, offices.getView(1, null, detail.listView).findViewById(R.id.layout_gotodetail));
        assertEquals(ViolationWinMapActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getBooleanExtra("isDetail", false));
        assertEquals("车管所", map.getStringExtra("name"));
        @SuppressWarnings("unchecked")
        List<ViolationWinDetailBean> shown = (List<ViolationWinDetailBean>) map.getSerializableExtra("vioWinList");
        assertEquals("江北区车管分所", shown.get(0).getCONTENT_NAME());
        assertEquals(2, shown.size());
    }

    private static Intent tap(Activity screen, View view) {
        view.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void nearbyOpensTheMapWithTheNearestOfficeFirst() throws Exception {
        BDLocation here = new BDLocation();
        here.setLatitude(29.551);
        here.setLongitude(106.452);
        LocationClient.setLastKnownLocation(here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ViolationMainActivity main = CarManageTest.carTab("13800000001").get();
        // the "find" tab's handling offices
        main.tabHost.setCurrentTab(3);
        ViolationWindowActivity windows = (ViolationWindowActivity) CarManageTest.open(main, main.findViewById(R.id.nav_fine)).get();
        rows(windows);
        CarHost.await(() -> com.cmcc.wificity.violation.location.LocationHelper.latitude != 0, 5000);
        windows.findViewById(R.id.window_right_button).performClick();
        CarHost.await(() -> shadowOf(windows).peekNextStartedActivity() != null, 10000);
        Intent map = shadowOf(windows).getNextStartedActivity();
        assertEquals(ViolationWinMapActivity.class.getName(), map.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<ViolationWinDetailBean> near = (List<ViolationWinDetailBean>) map.getSerializableExtra("vioWinList");
        assertEquals(3, near.size());
        assertEquals("沙坪坝区违法处理窗口", near.get(0).getCONTENT_NAME());
        assertTrue(Integer.parseInt(near.get(0).getDist()) < Integer.parseInt(near.get(1).getDist()));
        assertTrue(map.getBooleanExtra("isNearly", false));
    }

    @Test
    public void officesOfACategoryNeedItsIdAndName() throws Exception {
        Activity detail = CarHost.build(new Intent().setClassName("com.cmcc.wificity", ViolationWindowDetailActivity.class.getName())
                .putExtra("name", "车管所"));
        assertEquals("参数丢失!", ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.my_toast)).getText().toString());
        assertTrue(detail.isFinishing());
    }

    private static ListAdapter rows(Activity screen) throws Exception {
        final ListView list = (ListView) screen.findViewById(R.id.listview);
        CarHost.await(() -> list.getAdapter() != null, 10000);
        return list.getAdapter();
    }
}
