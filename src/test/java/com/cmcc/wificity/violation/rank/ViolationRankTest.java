package com.cmcc.wificity.violation.rank;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.violation.CarHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** D6: the road sections with most violations, last 7 days and last month, through the DES proxy on :8899. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class ViolationRankTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void ranksSectionsOfTheLastWeekThenOfTheMonth() throws Exception {
        ViolationRankActivity rank = (ViolationRankActivity) CarHost.open(
                CarHost.resource("AP500000000000010022", "com.cmcc.wificity.violation.rank.ViolationRankActivity"));
        ListAdapter week = rows(rank, 0);
        assertEquals(2, count(week));
        assertEquals("观音桥步行街", ((RankListItemBean) week.getItem(0)).getSection());
        assertEquals(3, ((RankListItemBean) week.getItem(0)).getCount());
        assertEquals("解放碑民权路", ((RankListItemBean) week.getItem(1)).getSection());
        // the shares of the kinds of violation on the first section, as the row shows them
        assertEquals("66.7", ((RankListItemBean) week.getItem(0)).getDetailList().get(0).getValue());

        rank.secondTab.performClick();
        CarHost.await(() -> rank.pager.getCurrentItem() == 1, 5000);
        ListAdapter month = rows(rank, 1);
        assertEquals(3, count(month));
        assertEquals("沙坪坝三峡广场", ((RankListItemBean) month.getItem(0)).getSection());
        assertEquals(5, ((RankListItemBean) month.getItem(0)).getCount());
        assertEquals(android.view.View.VISIBLE, rank.secondLine.getVisibility());
    }

    private static ListAdapter rows(ViolationRankActivity rank, int page) throws Exception {
        final ListView list = (ListView) rank.pages[page].findViewById(R.id.listview);
        CarHost.await(() -> list.getAdapter() != null, 10000);
        return list.getAdapter();
    }

    private static int count(ListAdapter adapter) {
        int n = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof RankListItemBean) {
                n++;
            }
        }
        return n;
    }
}
