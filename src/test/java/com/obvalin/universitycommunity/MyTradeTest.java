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

    /** The user's center, laid out, and a tap on its 我的交易 row: the user's trades. */
    static MyTradeActivity openTrades(String userId) throws Exception {
        UserCenterActivity center = ProfileTest.openUserCenter(userId);
        Screens.layOut(center);
        ListView items = (ListView) center.findViewById(R.id.lv_uc_user_center);
        ArrayList<View> row = new ArrayList<>();
        items.findViewsWithText(row, "我的交易", View.FIND_VIEWS_WITH_TEXT);
        Screens.assertSeen(row.get(0));
        int at = items.getPositionForView(row.get(0));
        items.performItemClick(row.get(0), at, items.getItemIdAtPosition(at));
        return CampusHost.next(center);
    }

    @Test
    public void listsMyTrades() throws Exception {
        MyTradeActivity trades = openTrades("u1");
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

    @Test
    public void moreTradesThanAPageComePageByPage() throws Exception {
        // 小芳 has 16 trades: a page of 15, then 查看更多 brings the 16th and goes
        MyTradeActivity trades = openTrades("10016");
        CampusHost.await(() -> trades.adapter.getCount() == 15, 10000);
        XListView list = (XListView) trades.findViewById(R.id.listView_uc_simple_list1);
        list.setSelection(list.getCount() - 2);
        Screens.layOut(trades);
        Screens.assertSeen(list.footer.findViewById(R.id.xlistview_footer_hint_textview));
        list.footer.performClick();
        CampusHost.await(() -> trades.adapter.getCount() == 16, 10000);
        list.setSelection(list.getCount() - 2);
        Screens.layOut(trades);
        assertEquals(0, list.footer.getHeight());
        CampusHost.settle();
    }
}
