package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.Screens;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** F7: my trades (topicList of type 6) from the user center's 我的交易, one closed (updateTopic). */
@RunWith(RobolectricTestRunner.class)
public class MyTradeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void listsMyTrades() throws Exception {
        UserCenterActivity center = ProfileTest.openUserCenter("u1");
        // the laid-out user center shows its rows' words; a tap on 我的交易 opens the trades
        Screens.layOut(center);
        ListView items = (ListView) center.findViewById(R.id.lv_uc_user_center);
        ArrayList<View> row = new ArrayList<>();
        items.findViewsWithText(row, "我的交易", View.FIND_VIEWS_WITH_TEXT);
        Screens.assertSeen(row.get(0));
        int at = items.getPositionForView(row.get(0));
        items.performItemClick(row.get(0), at, items.getItemIdAtPosition(at));
        MyTradeActivity trades = CampusHost.next(center);
        CampusHost.await(() -> trades.adapter.getCount() == 1 && trades.adapter.getTrade(0) != null, 10000);
        assertEquals("出自行车", trades.adapter.getTrade(0).topictitle);
        assertEquals("6", trades.adapter.getTrade(0).status);
        // the open trade's state picture is seen; a tap closes it, and the list loaded again shows the closed one
        Screens.layOut(trades);
        ImageView state = (ImageView) trades.findViewById(R.id.ivState_my_trade_listitem);
        Screens.assertSeen(state);
        // the picture keeps its own size: the rest of the row is left to open the trade
        assertTrue(state.getWidth() < ((View) state.getParent()).getWidth());
        int open = ((GradientDrawable) state.getDrawable()).getColor().getDefaultColor();
        state.performClick();
        CampusHost.await(() -> !trades.progressDialog.isShowing(), 10000);
        trades.onRefresh();
        CampusHost.settle();
        Screens.layOut(trades);
        state = (ImageView) trades.findViewById(R.id.ivState_my_trade_listitem);
        assertEquals(R.drawable.uc_my_trade_state_close, shadowOf(state.getDrawable()).getCreatedFromResId());
        assertNotEquals(open, ((GradientDrawable) state.getDrawable()).getColor().getDefaultColor());
        // the back button and the title stand above the list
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
