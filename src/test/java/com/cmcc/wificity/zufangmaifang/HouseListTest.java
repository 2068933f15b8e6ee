package com.cmcc.wificity.zufangmaifang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.Screens;
import com.cmcc.wificity.StartHost;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.violation.CarHost;
import com.cmcc.wificity.zufangmaifang.bean.ZufangListBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** E6: rental and second-hand homes: list, filter, detail, on the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class, shadows = { StartHost.ShadowSandboxAuthority.class, StartHost.ShadowTabRow.class })
public class HouseListTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static ListAdapter houses(ZufangListActivity activity) {
        ListAdapter adapter = activity.listView.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static ZufangListActivity open(boolean rent) throws Exception {
        // the homes' screen (the home's tile 租房买房): rentals on its first tab, second-hand on its
        // second, each a list that the tab host starts when its tab is shown
        ZufangMainActivity main = Robolectric.buildActivity(ZufangMainActivity.class).setup().get();
        TextView tab = (TextView) main.aTabHost.getTabWidget().getChildTabViewAt(rent ? 0 : 1);
        assertEquals(rent ? "租房" : "二手房", tab.getText().toString());
        tab.performClick();
        ZufangListActivity activity = (ZufangListActivity) main.getLocalActivityManager().getActivity(rent ? "tab0" : "tab1");
        CarHost.await(() -> houses(activity) != null, 10000);
        Screens.layOut(main);
        Screens.assertSeen(activity.listView);
        return activity;
    }

    @Test
    public void rentalsFilteredByDistrictOpenTheirDetail() throws Exception {
        ZufangListActivity list = open(true);
        assertEquals(3, houses(list).getCount());
        list.findViewById(R.id.ll_quyu).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("渝北", ((TextView) list.findViewById(R.id.tv_quyu)).getText().toString());
        CarHost.await(() -> houses(list) != null && houses(list).getCount() == 1, 10000);
        ZufangListBean house = (ZufangListBean) houses(list).getItem(0);
        assertEquals("龙湖花园精装两居 拎包入住", house.getTitle());
        // the row's picture (its titleimage) comes from the stub
        ImageView rowPicture = (ImageView) houses(list).getView(0, null, list.listView).findViewById(R.id.title_pic);
        CarHost.await(() -> rowPicture.getDrawable() != null, 10000);

        list.listView.performItemClick(null, list.listView.getHeaderViewsCount(), 0);
        Activity detail = CarHost.next(list);
        TextView title = (TextView) detail.findViewById(R.id.zufang_title);
        CarHost.await(() -> title.getText().length() > 0, 10000);
        assertEquals("龙湖花园精装两居 拎包入住", title.getText().toString());
        assertEquals("13800000101", ((TextView) detail.findViewById(R.id.phone)).getText().toString());
        assertEquals("面积： 78㎡", ((TextView) detail.findViewById(R.id.allacreage)).getText().toString());
        // its pictures (stubs/data/life/houses.json) come from the stub
        ImageView picture = (ImageView) detail.findViewById(R.id.adimage);
        CarHost.await(() -> picture.getDrawable() != null, 10000);
        Screens.layOut(detail);
        Screens.assertSeen(detail.findViewById(R.id.call));
        Screens.assertSeen(title);
    }

    @Test
    public void secondHandListAndOfficePurposeHideTheLayoutFilter() throws Exception {
        ZufangListActivity list = open(false);
        assertEquals(2, houses(list).getCount());
        assertEquals("面积", ((TextView) list.findViewById(R.id.tv_zujin)).getText().toString());
        list.findViewById(R.id.rd_xiezilou).performClick();
        assertEquals("写字楼", list.purpose);
        assertEquals(android.view.View.GONE, list.layoutFilterLayout.getVisibility());
        assertEquals(android.view.View.GONE, list.sortFilterLayout.getVisibility());
        assertTrue(list.listUrl.contains("queryErShouAction"));
        // no second-hand office: the reload ends with the list hidden
        CarHost.await(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
        assertEquals(android.view.View.INVISIBLE, list.listView.getVisibility());
    }
}
