package com.cmcc.wificity.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.userinfo.bean.EmLevelBean;
import com.cmcc.wificity.activity.userinfo.bean.RuleBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** B7 rules: the incentive screen opens the level rules (grade.query) and the task rules (award.getCompRule). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class IncentiveRulesTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static Intent open(int link) {
        JilitixiActivity rules = Robolectric.buildActivity(JilitixiActivity.class).setup().get();
        rules.findViewById(link).performClick();
        return shadowOf(rules).getNextStartedActivity();
    }

    private static ListAdapter list(android.app.Activity screen) throws Exception {
        ListView view = (ListView) screen.findViewById(R.id.jilitixi_listview);
        AccountTestSupport.until(() -> view.getAdapter() != null && view.getAdapter().getCount() > 1, 10000);
        ListAdapter adapter = view.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void levelsShowTheirTokenRange() throws Exception {
        // stubs/data/account/rules.json: Lv1 from 0, Lv2 from 100, Lv3 from 300 tokens
        Intent next = open(R.id.dengjiguize);
        DengjiguizeActivity screen = Robolectric.buildActivity(DengjiguizeActivity.class, next).setup().get();
        ListAdapter levels = list(screen);
        assertEquals(3, levels.getCount());
        // a level ends one token below the next level's start; the last has no end
        assertEquals("99", ((EmLevelBean) levels.getItem(0)).getaMaxwardValue());
        assertEquals("299", ((EmLevelBean) levels.getItem(1)).getaMaxwardValue());
        assertEquals(null, ((EmLevelBean) levels.getItem(2)).getaMaxwardValue());
    }

    @Test
    public void taskRulesLeaveOutTheSpecialOnes() throws Exception {
        // five rules; 000019 (make-up sign-in) is not a task and is left out
        Intent next = open(R.id.renwuguize);
        RenwuguizeActivity screen = Robolectric.buildActivity(RenwuguizeActivity.class, next).setup().get();
        ListAdapter rules = list(screen);
        assertEquals(4, rules.getCount());
        assertEquals("每日登录", ((RuleBean) rules.getItem(0)).getRuleName());
        assertEquals("完善资料", ((RuleBean) rules.getItem(1)).getRuleName());
        assertEquals("每日签到", ((RuleBean) rules.getItem(2)).getRuleName());
        assertEquals("绑定手机", ((RuleBean) rules.getItem(3)).getRuleName());
    }
}
