package com.obvalin.wifipre;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.violation.CarHost;
import com.obvalin.wifipre.model.Shop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** G1: shop search (hot keyword, then a district), the shops around here (type, then distance), the smart-order shop list and the activity board. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class ShopSearchTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void freshSessionHelper() throws Exception {
        java.lang.reflect.Field instance = com.obvalin.wifipre.util.WicityHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The shop names the result list shows. */
    private static List<String> shown(Activity a) {
        List<String> names = new ArrayList<String>();
        ListView list = (ListView) a.findViewById(R.id.list_listView_layout);
        ListAdapter adapter = list == null ? null : list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.add(((Shop) adapter.getItem(i)).name);
        }
        return names;
    }

    @Test
    public void hotKeywordFindsShopsAndADistrictNarrowsThem() throws Exception {
        final Activity search = CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.obvalin.wifipre.AdvancedSearchActivity"));
        final GridView hot = (GridView) search.findViewById(R.id.GridView_hotsearch);
        CarHost.await(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 3, 10000);
        hot.performItemClick(null, 1, 1);
        CarHost.await(() -> shown(search).equals(Arrays.asList("江北小面")), 10000);
        assertEquals("小面", ((TextView) search.findViewById(R.id.etSearchInput_advanced_search)).getText().toString());

        // another district searches again at once: no 小面 in 渝中区
        search.findViewById(R.id.tvDistrict_advanced_search).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        CarHost.await(() -> search.findViewById(R.id.tvEmpty_listView_layout).getVisibility() == View.VISIBLE, 10000);
        assertEquals("渝中区", ((TextView) search.findViewById(R.id.tvDistrict_advanced_search)).getText().toString());
    }

    @Test
    public void lookAroundListsShopsOfATypeWithinTheDistance() throws Exception {
        BDLocation here = new BDLocation();
        here.setLatitude(29.557);
        here.setLongitude(106.577);
        LocationClient.setLastKnownLocation(here);
        final Activity around = CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.obvalin.wifipre.LookAroundActivity"));
        final TextView place = (TextView) around.findViewById(R.id.tvLocation_lookaround);
        // located; no address service answers here
        CarHost.await(() -> "未能获取地址".equals(place.getText().toString()), 10000);

        around.findViewById(R.id.llFood_shoptype_list).performClick();
        CarHost.await(() -> shown(around).equals(Arrays.asList("山城火锅")), 10000);
        around.findViewById(R.id.tvDistance_lookaround_listview).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        CarHost.await(() -> shown(around).equals(Arrays.asList("山城火锅", "江北小面")), 10000);

        around.findViewById(R.id.btnRight_common_top).performClick();
        Intent map = shadowOf(around).getNextStartedActivity();
        assertEquals(PreMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(2, ((List<?>) map.getSerializableExtra("shopsList")).size());
        // the location client is shared: later fixes are not for this screen
        ((LookAroundActivity) around).stopUpdateLocation();
    }

    @Test
    public void smartOrderListsRecommendedShopsAndBoardEventOpensItsPage() throws Exception {
        final Activity order = CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.obvalin.wifipre.PreOrderActivity"));
        CarHost.await(() -> shown(order).equals(Arrays.asList("山城火锅")), 10000);

        final Activity board = CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.obvalin.wifipre.ActivityBoardActivity"));
        final ListView events = (ListView) board.findViewById(R.id.list_listView_layout);
        CarHost.await(() -> events.getAdapter().getCount() == 2, 10000);
        events.performItemClick(null, 0, 0);
        final Activity detail = CarHost.next(board);
        final WebView page = (WebView) detail.findViewById(R.id.wv_activity_board_detail);
        CarHost.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null, 10000);
        assertEquals("<p>火锅节全场八折</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);

        // an event the server does not know: its reason, and no page
        final Activity gone = CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.obvalin.wifipre.ActivityBoardDetailActivity").putExtra("id", "A9"));
        CarHost.await(() -> gone.findViewById(R.id.tvNoData_activity_board_detail).getVisibility() == View.VISIBLE, 10000);
        assertEquals("该活动不存在", ShadowToast.getTextOfLatestToast());
    }

    /** How many views under view have the id. */
    private static int count(View view, int id) {
        int n = view.getId() == id ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), id);
            }
        }
        return n;
    }

    @Test
    public void turningThePhoneOnLookAroundShowsItsShopTypesOnce() throws Exception {
        ActivityController<LookAroundActivity> around = Robolectric.buildActivity(LookAroundActivity.class,
                new Intent().setClassName("com.cmcc.wificity", "com.obvalin.wifipre.LookAroundActivity")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // a turn of the phone makes the screen anew from its saved state
        around.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(around.get().getWindow().getDecorView(), R.id.llShopType_lookaround_list));
        assertEquals(1, count(around.get().getWindow().getDecorView(), R.id.llFood_shoptype_list));
        around.get().stopUpdateLocation();
    }
}
