package com.cmcc.wificity.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.activity.BBSCategoryListActivityForLottery;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** C2, the lottery plug-in's salon tab: the screen it opens by class name lists the lottery forum with its banner. */
@RunWith(RobolectricTestRunner.class)
public class LotterySalonTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void salonListsTheLotteryForumAndItsBanner() throws Exception {
        Intent intent = new Intent().setClassName("com.cmcc.wificity",
                "com.cmcc.wificity.bbs.activity.BBSCategoryListActivityForLottery");
        BBSCategoryListActivityForLottery activity = Robolectric.buildActivity(BBSCategoryListActivityForLottery.class, intent)
                .setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        View banner = activity.findViewById(R.id.advview);
        assertTrue(ForumTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0
                && banner.getVisibility() == View.VISIBLE));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("601", ((PostBean) list.getAdapter().getItem(0)).getTopicId());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
    }
}
