package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.cmcc.wificity.R;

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
        CampusHost.settle();
    }
}
