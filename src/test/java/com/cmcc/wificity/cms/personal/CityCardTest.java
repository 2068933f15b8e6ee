package com.cmcc.wificity.cms.personal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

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

/** E5: the city card's service points from the CMS (:17076 searchCateNews), searched by a keyword. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class CityCardTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static Adapter items(CityCardActivity activity) {
        ListAdapter adapter = activity.listView.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void servicePointsListAndTheSearchNarrowsThem() throws Exception {
        final CityCardActivity card = Robolectric.buildActivity(CityCardActivity.class,
                new Intent().putExtra("businessname", "城市一卡通")).setup().get();
        // stubs/data/life/cms_news.json: two service points
        CarHost.await(() -> items(card) != null && items(card).getCount() == 2, 10000);
        ((EditText) card.findViewById(R.id.keyword_cms_search)).setText("观音桥");
        card.findViewById(R.id.btn_cms_search).performClick();
        CarHost.await(() -> items(card).getCount() == 1, 10000);
        assertEquals("观音桥一卡通服务网点", ((MesNewsItem) items(card).getItem(0)).getTitle());
    }
}
