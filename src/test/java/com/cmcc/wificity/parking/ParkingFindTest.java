package com.cmcc.wificity.parking;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.cmcc.wificity.R;
import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.parking.collect.ParkingCollectDbHelper;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.cmcc.wificity.violation.CarHost;
import com.cmcc.wificity.violation.CarManageTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** D11: city parking: lots by district and by name, favourites, lots near the user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class ParkingFindTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void findsLotsOfADistrictFreeOnesFirst() throws Exception {
        Activity main = parking();
        Activity list = district(main, 0);
        assertEquals(3, ((ListView) main.findViewById(R.id.parking_area_list)).getAdapter().getCount());
        assertEquals("渝中区", ((TextView) list.findViewById(R.id.parking_title_name)).getText().toString());
        ListAdapter lots = lots(list);
        assertEquals(2, lots.getCount());
        assertEquals("解放碑停车场", ((ParkingLot) lots.getItem(0)).getName());
        assertEquals("朝天门广场停车场", ((ParkingLot) lots.getItem(1)).getName());
    }

    @Test
    public void searchesByNameAndRefusesAnEmptyName() throws Exception {
        Activity main = parking();
        main.findViewById(R.id.parking_btn_search).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("请输入停车场名称", toast());

        ((EditText) main.findViewById(R.id.parking_et_keyword)).setText("观音桥");
        main.findViewById(R.id.parking_btn_search).performClick();
        ListAdapter lots = lots(CarHost.next(main));
        assertEquals(1, lots.getCount());
        assertEquals("江北区建新北路8号", ((ParkingLot) lots.getItem(0)).getAddress());
    }

    @Test
    public void collectedLotIsListedInFavourites() throws Exception {
        // favourites need a login
        CarManageTest.login("13800000001");
        Activity main = parking();
        // the user's collected lots come in first (the grid answers taps once they are in)
        GridView grid = (GridView) main.findViewById(R.id.parking_collect_grid);
        CarHost.await(() -> grid.getOnItemClickListener() != null, 10000);
        Activity list = district(main, 1);
        assertEquals("江北区", ((TextView) list.findViewById(R.id.parking_title_name)).getText().toString());
        ListView view = (ListView) list.findViewById(R.id.parking_lot_list);
        ListAdapter lots = lots(list);
        View row = lots.getView(0, null, view);
        row.findViewById(R.id.parking_lot_item_collect).performClick();
        assertEquals("收藏成功", toast());
        assertTrue(ParkingCollectDbHelper.getInstance(list).isCollected("观音桥停车场", "500105"));

        main.findViewById(R.id.parking_collect_item).performClick();
        grid.performItemClick(null, 0, 0);
        Activity favourites = CarHost.next(main);
        ListAdapter collected = lots(favourites);
        assertEquals(1, collected.getCount());
        assertEquals("120", ((ParkingLot) collected.getItem(0)).getLeft());
    }

    @Test
    public void nearbyListsLotsWithinTheChosenDistance() throws Exception {
        BDLocation here = new BDLocation();
        here.setLatitude(29.558);
        here.setLongitude(106.578);
        LocationClient.setLastKnownLocation(here);
        Activity main = parking();
        main.findViewById(R.id.parking_btn_gps).performClick();
        Activity nearby = CarHost.next(main);
        nearby.findViewById(R.id.parking_btn_refresh).performClick();
        ListAdapter lots = lots(nearby);
        assertEquals(1, lots.getCount());
        assertEquals("解放碑停车场", ((ParkingLot) lots.getItem(0)).getName());
        assertEquals("<=1000米", ((TextView) nearby.findViewById(R.id.parking_nearby_dist)).getText().toString());
    }

    /** The parking app of the host's columns, opened as a tap on it does. */
    static Activity parking() throws Exception {
        return CarHost.open(CarHost.resource("AP500000000000010018", "com.cmcc.wificity.parking.ParkingMainActivity"));
    }

    /** The district list's row at position, tapped: its lots' screen. */
    static Activity district(Activity main, int position) throws Exception {
        final ListView areas = (ListView) main.findViewById(R.id.parking_area_list);
        CarHost.await(() -> areas.getAdapter() != null, 10000);
        main.findViewById(R.id.parking_area_item).performClick();
        areas.performItemClick(null, position, position);
        return CarHost.next(main);
    }

    /** D11: a lot tapped in the list opens the map with its popup on that lot. */
    @Test
    public void aListedLotShowsOnTheMap() throws Exception {
        Activity main = parking();
        Activity list = district(main, 1);
        lots(list);
        ((ListView) list.findViewById(R.id.parking_lot_list)).performItemClick(null, 0, 0);
        Activity map = CarHost.next(list);
        assertEquals("观音桥停车场", ((TextView) map.findViewById(R.id.parking_map_pop_content)).getText().toString());
        assertEquals("剩余 120", ((TextView) map.findViewById(R.id.parking_map_pop_left)).getText().toString());
    }

    /** D11: the map of a searched list that holds a lot without a position: each marker's popup names its own lot. */
    @Test
    public void eachMarkerOfAListsMapShowsItsOwnLot() throws Exception {
        Activity main = parking();
        ((EditText) main.findViewById(R.id.parking_et_keyword)).setText("停车场");
        main.findViewById(R.id.parking_btn_search).performClick();
        Activity list = CarHost.next(main);
        assertEquals(4, lots(list).getCount());
        list.findViewById(R.id.parking_btn_gps).performClick();
        ParkingLotMapActivity map = (ParkingLotMapActivity) CarHost.next(list);
        // 两路停车场 (free, no position) is listed third and gets no marker, so the third marker is 朝天门's
        map.lotOverlay.onTap(2);
        assertEquals("朝天门广场停车场", ((TextView) map.findViewById(R.id.parking_map_pop_content)).getText().toString());
        assertEquals("剩余 0", ((TextView) map.findViewById(R.id.parking_map_pop_left)).getText().toString());
    }

    static ListAdapter lots(Activity activity) throws Exception {
        final ListView view = (ListView) activity.findViewById(R.id.parking_lot_list);
        CarHost.await(() -> view.getAdapter() != null, 10000);
        return view.getAdapter();
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.my_toast)).getText().toString();
    }
}
