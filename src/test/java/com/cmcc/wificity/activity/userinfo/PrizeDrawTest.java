package com.cmcc.wificity.activity.userinfo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.userinfo.bean.MyJoinBean;
import com.cmcc.wificity.activity.userinfo.bean.PrizeHistoryBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** B9: the "me" tab's prize draw shows the prizes and the chances left (mkt_lty_*), and a draw uses one and shows in the history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class PrizeDrawTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void aDrawUsesAChanceAndWinsThePrizeInStock() throws Exception {
        // stubs/data/account/award.json: user 10013 has two draws left and won once; of three prizes only the first is in stock
        AccountTestSupport.loggedInAs("10013", "13800000013");
        OnLinePrizeActivity draw = AccountTestSupport.open(AccountTestSupport.meTab(), R.id.mine_mylottery, OnLinePrizeActivity.class);
        TextView chances = (TextView) draw.findViewById(R.id.prize_chance_text);
        AccountTestSupport.until(() -> chances.getText().toString().contains("还有 2 次")
                && draw.settingButton.getVisibility() == View.INVISIBLE, 10000);
        assertEquals("您还有 2 次抽奖机会，共中奖 1 次", chances.getText().toString());
        assertEquals(3, draw.prizeGridView.getAdapter().getCount());

        draw.findViewById(R.id.prize_btn).performClick();
        Intent won = AccountTestSupport.nextScreen(draw);
        assertEquals(PrizeHaveChanceActivity.class.getName(), won.getComponent().getClassName());
        MyJoinBean join = (MyJoinBean) won.getSerializableExtra("MYJOINBEAN");
        assertEquals(0, join.getLtyHitFlag());
        assertEquals(2, join.getLtyHitCnt());
        assertEquals("您还有 1 次抽奖机会，共中奖 2 次", chances.getText().toString());

        // the draw shows in the history
        PrizeHistoryActivity history = AccountTestSupport.open(draw, R.id.user_prize_histroy_text, PrizeHistoryActivity.class);
        ListView list = (ListView) history.findViewById(R.id.prize_list);
        AccountTestSupport.until(() -> list.getAdapter() != null, 10000);
        assertEquals(1, list.getAdapter().getCount());
        PrizeHistoryBean won1 = (PrizeHistoryBean) list.getAdapter().getItem(0);
        assertEquals("10元话费", won1.getPrizeName());
    }
}
