package com.cmcc.wificity.cms.personal;

import static org.junit.Assert.assertEquals;

import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.cms.bean.MesNewsItem;
import com.cmcc.wificity.violation.CarHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** E5: the food prices' first tab from the CMS (:17076 searchBusinessList), searched by name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class FoodPriceTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static Adapter items(MesActivityView page) {
        ListAdapter adapter = ((ListView) page.findViewById(R.id.news_list)).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void grainAndOilPricesListAndTheSearchFindsOne() throws Exception {
        FoodpriceActivity food = Robolectric.buildActivity(FoodpriceActivity.class).setup().get();
        final MesActivityView grain = food.firstPage;
        // stubs/data/life/merchants.json: three grain and oil prices
        CarHost.await(() -> items(grain) != null && items(grain).getCount() == 3, 10000);
        MesNewsItem rice = (MesNewsItem) items(grain).getItem(0);
        assertEquals("东北大米", rice.getTitle());
        assertEquals("3.20元/斤", rice.getAudittime());

        ((EditText) grain.findViewById(R.id.keyword_cms_search)).setText("油");
        grain.findViewById(R.id.btn_cms_search).performClick();
        CarHost.await(() -> items(grain).getCount() == 1, 10000);
        assertEquals("菜籽油", ((MesNewsItem) items(grain).getItem(0)).getTitle());
    }
}
