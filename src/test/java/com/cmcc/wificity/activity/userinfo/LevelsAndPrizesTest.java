package com.cmcc.wificity.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.cmcc.wificity.views.uitable.UITableView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** B6, B7, B9: from the "me" tab a user saves the profile, opens the level records, receives a task's reward and exchanges a coupon. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class LevelsAndPrizesTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static UserInfoActivityNew userCentre() throws Exception {
        AccountTestSupport.loggedOut();
        WicityValidationLoginActivity login = AccountTestSupport.login("13800000006", "123456");
        AccountTestSupport.until(login::isFinishing, 15000);
        UserInfoActivityNew centre = AccountTestSupport.open(AccountTestSupport.meTab(), R.id.user_info_rl, UserInfoActivityNew.class);
        AccountTestSupport.until(() -> centre.gradeView.getText().length() > 0, 10000);
        return centre;
    }

    /** The text of the last toast, a plain one or the program's own (NewToast: a view with a text). */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        java.util.List<View> views = new java.util.ArrayList<>(java.util.List.of(t.getView()));
        while (!views.isEmpty()) {
            View v = views.remove(0);
            if (v instanceof TextView) {
                return ((TextView) v).getText().toString();
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        return null;
    }

    @Test
    public void levelRecordsAndATasksReward() throws Exception {
        UserInfoActivityNew centre = userCentre();
        UITableView table = (UITableView) centre.findViewById(R.id.uiTableView2);
        table.getChildAt(0).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(UserLevelActivity.class.getName(), next.getComponent().getClassName());
        UserLevelActivity level = Robolectric.buildActivity(UserLevelActivity.class, next).setup().get();
        ListView records = (ListView) level.findViewById(R.id.listview);
        // the list is there, empty, until the records came
        AccountTestSupport.until(() -> records.getAdapter() != null && records.getAdapter().getCount() > 0, 10000);
        // stubs/data/account/award.json: user 10006 reached Lv1 and Lv2; the next level heads the records
        java.util.List<String> grades = new java.util.ArrayList<>();
        for (int i = 0; i < records.getAdapter().getCount(); i++) {
            TextView grade = (TextView) records.getAdapter().getView(i, null, records).findViewById(R.id.history_right);
            if (grade != null) {
                grades.add(grade.getText().toString());
            }
        }
        assertEquals(java.util.List.of("还需300升级为Lv3", "Lv1", "Lv2"), grades);

        UserGetTaskActivity tasks = AccountTestSupport.open(level, R.id.unget_task, UserGetTaskActivity.class);
        ListView list = (ListView) tasks.findViewById(R.id.listview);
        AccountTestSupport.until(() -> tasks.taskList.size() > 0, 10000);
        // rules.json: "每日登录" is done and its reward not received yet
        int waiting = tasks.taskList.size();
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("每日登录", ((TextView) row.findViewById(R.id.rule_name)).getText().toString());
        row.findViewById(R.id.rule_name).performClick();
        AccountTestSupport.until(() -> tasks.taskList.size() < waiting, 10000);
        assertEquals(waiting - 1, tasks.taskList.size());
        assertEquals("领取任务成功", toast());
    }

    @Test
    public void profileSaves() throws Exception {
        UserInfoActivityNew centre = userCentre();
        UserInfoModifyActivityNew modify = AccountTestSupport.open(centre, R.id.right_btn, UserInfoModifyActivityNew.class);
        modify.findViewById(R.id.right_btn).performClick();
        AccountTestSupport.until(() -> "信息修改成功！".equals(toast()), 10000);
        assertEquals("信息修改成功！", toast());
    }

    @Test
    public void aCouponExchangesForAPrize() throws Exception {
        userCentre();
        OnLinePrizeActivity draw = AccountTestSupport.open(AccountTestSupport.meTab(), R.id.mine_mylottery, OnLinePrizeActivity.class);
        GetPrizeActivity coupons = AccountTestSupport.open(draw, R.id.btn_setting, GetPrizeActivity.class);
        ListView list = (ListView) coupons.findViewById(R.id.prize_list);
        AccountTestSupport.until(() -> list.getAdapter() != null, 10000);
        // award.json: one coupon of the full-attendance campaign, not exchanged
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("月全勤奖", ((TextView) row.findViewById(R.id.main_title_tv)).getText().toString());
        row.findViewById(R.id.get_prize_bt).performClick();
        Intent next = shadowOf(coupons).getNextStartedActivity();
        assertEquals(GetPrizeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C001", next.getStringExtra("couponId"));

        GetPrizeDetailActivity detail = Robolectric.buildActivity(GetPrizeDetailActivity.class, next).setup().get();
        AccountTestSupport.until(() -> detail.prizeGrid.getAdapter() != null, 10000);
        // award.json couponPrizes: the campaign's 10元话费 (three left) and film ticket (none left)
        assertEquals(2, detail.prizeGrid.getAdapter().getCount());
        detail.prizeGrid.performItemClick(detail.prizeGrid.getAdapter().getView(0, null, detail.prizeGrid), 0, 0);
        detail.findViewById(R.id.fast_get_prize_btn).performClick();
        AccountTestSupport.until(detail::isFinishing, 10000);
        assertEquals("领取成功", toast());
        // the coupon is exchanged now: it shows under the history
        GetPrizeActivity again = AccountTestSupport.open(draw, R.id.btn_setting, GetPrizeActivity.class);
        ListView history = (ListView) again.findViewById(R.id.history_list);
        AccountTestSupport.until(() -> history.getAdapter() != null, 10000);
        assertEquals(1, history.getAdapter().getCount());
        assertEquals(0, ((ListView) again.findViewById(R.id.prize_list)).getAdapter().getCount());
    }
}
