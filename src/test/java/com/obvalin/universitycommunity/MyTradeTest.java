package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** F7: my trades (topicList of type 6) from the user center's 我的交易. */
@RunWith(RobolectricTestRunner.class)
public class MyTradeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void listsMyTrades() throws Exception {
        UserCenterActivity center = ProfileTest.openUserCenter("u1");
        ((ListView) center.findViewById(R.id.lv_uc_user_center)).performItemClick(null, 5, 5);
        MyTradeActivity trades = CampusHost.next(center);
        CampusHost.await(() -> trades.adapter.getCount() == 1 && trades.adapter.getTrade(0) != null, 10000);
        assertEquals("出自行车", trades.adapter.getTrade(0).topictitle);
        assertEquals("0", trades.adapter.getTrade(0).status);
        // the back button and the title stand above the list
        Screens.layOut(trades);
        Screens.assertSeen(trades.findViewById(R.id.imgBack_uc_commontitle));
        Screens.assertSeen(trades.findViewById(R.id.tvTitle_uc_commontitle));
        int[] title = new int[2];
        int[] list = new int[2];
        trades.findViewById(R.id.tvTitle_uc_commontitle).getLocationInWindow(title);
        trades.findViewById(R.id.listView_uc_simple_list1).getLocationInWindow(list);
        assertTrue(title[1] < list[1]);
        CampusHost.settle();
    }
}
