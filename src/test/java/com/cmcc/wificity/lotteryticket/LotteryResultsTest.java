package com.cmcc.wificity.lotteryticket;

import static com.cmcc.wificity.lotteryticket.LotteryPluginTest.text;
import static com.cmcc.wificity.movie.PluginSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.ticket.BasketBallResultActivity;
import com.cmcc.wificity.lotteryticket.ticket.FootBallDanGuanResultActivity;
import com.cmcc.wificity.lotteryticket.ticket.FootBallScoreResultActivity;
import com.cmcc.wificity.lotteryticket.ticket.TickHallMoreActivity;
import com.cmcc.wificity.movie.PluginSupport;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.pelvirex.plugin.PluginHostApplication;
import com.pelvirex.plugin.ProxyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** M1, M5: the hall's jackpot and bet times, the 3D's past draws and the sports results, for a user who logged in to the host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginHostApplication.class,
		instrumentedPackages = {"com.cmcc.wificity.plus.core.utils.des", "com.cmcc.wificity.lotteryticket.MainActivity"},
		shadows = {NativeKeyShadows.ShadowBase64.class, NativeKeyShadows.ShadowDes.class, NativeKeyShadows.ShadowDesBase64Tool.class})
public class LotteryResultsTest extends LotteryUserTestBase {

	@Test
	public void theHallAsksTheJackpotThenTheLatestDrawsBetTimesAndIssues() throws Exception {
		ProxyActivity hall = loginAndOpenHall(app);
		// The pool service gives the double colour's exact jackpot, where the hall's list rounds it; the hall asks
		// both at once, so the answer that comes last is shown.
		String jackpot = text(hall, R.id.double_ball_total);
		assertTrue(jackpot, "奖池：520318645元".equals(jackpot) || "奖池：5.2亿元".equals(jackpot));
		// Then the bet times: each welfare game counts down to its close ("截止：" of the chain's timer).
		await(() -> text(hall, R.id.welfare_lottery_ticket_open_time).startsWith("截止：16时")
				&& text(hall, R.id.leca_particulari_open_time).startsWith("截止：25时"));
		assertEquals("2026147期", text(hall, R.id.double_ball_stage));
	}

	@Test
	public void the3DPickersMenuOpensItsPastDraws() throws Exception {
		ProxyActivity hall = loginAndOpenHall(app);
		hall.findViewById(R.id.welfare_lottery_layout).performClick();
		ProxyActivity choice = PluginSupport.follow(hall);
		choice.findViewById(R.id.comm_help).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.more_btn1).performClick();
		ProxyActivity more = PluginSupport.follow(choice);
		assertTrue(String.valueOf(more.mRemoteActivity), more.mRemoteActivity instanceof TickHallMoreActivity);
		assertEquals("福彩3D开奖结果", text(more, R.id.comm_title));
		ListView list = (ListView) more.findViewById(R.id.listView1);
		await(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("第2026340期", ((TextView) row.findViewById(R.id.top_lottery_stage)).getText().toString());
		assertEquals("4", ((TextView) row.findViewById(R.id.top_red_ball_one)).getText().toString());
	}

	/** The results list of screen, once loaded: its days. */
	static ExpandableListAdapter results(ProxyActivity screen) throws Exception {
		ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.pinnedListView);
		await(() -> list.getExpandableListAdapter() != null);
		return list.getExpandableListAdapter();
	}

	static String child(ExpandableListAdapter results, int group, int child, int view) {
		return ((TextView) results.getChildView(group, child, false, null, null).findViewById(view)).getText().toString();
	}

	@Test
	public void theBasketballResultsOfEveryDayOpenFromItsPickersMenu() throws Exception {
		ProxyActivity hall = loginAndOpenHall(app);
		hall.findViewById(R.id.basketball_ball_layout).performClick();
		ProxyActivity choice = PluginSupport.follow(hall);
		choice.findViewById(R.id.comm_help).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.more_btn1).performClick();
		ProxyActivity result = PluginSupport.follow(choice);
		assertTrue(String.valueOf(result.mRemoteActivity), result.mRemoteActivity instanceof BasketBallResultActivity);
		ExpandableListAdapter days = results(result);
		// Yesterday's two matches, then the day before's one, for the parlay (every match).
		assertEquals(2, days.getGroupCount());
		assertEquals(2, days.getChildrenCount(0));
		assertEquals(1, days.getChildrenCount(1));
		assertEquals("勇士", child(days, 0, 0, R.id.team1));
		assertEquals("105:98", child(days, 0, 0, R.id.team2_v));
	}

	/** The football picker switched to the play switchTo, then its menu's results. */
	ProxyActivity footballResults(int switchTo) throws Exception {
		ProxyActivity hall = loginAndOpenHall(app);
		hall.findViewById(R.id.sport_ball_layout).performClick();
		ProxyActivity choice = PluginSupport.follow(hall);
		choice.findViewById(R.id.title_container).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(switchTo).performClick();
		choice.findViewById(R.id.comm_help).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.more_btn1).performClick();
		return PluginSupport.follow(choice);
	}

	@Test
	public void theSingleMatchResultsShowOnlyTheMatchesSoldSingle() throws Exception {
		ProxyActivity result = footballResults(R.id.dan_guan);
		assertTrue(String.valueOf(result.mRemoteActivity), result.mRemoteActivity instanceof FootBallDanGuanResultActivity);
		ExpandableListAdapter days = results(result);
		assertEquals(2, days.getGroupCount());
		assertEquals(1, days.getChildrenCount(0));
		assertEquals("阿森纳", child(days, 0, 0, R.id.team1));
		assertEquals("胜", child(days, 0, 0, R.id.team2));
		assertEquals("负", child(days, 1, 0, R.id.team2));
	}

	@Test
	public void theScoreResultsShowEveryMatchOfTheDays() throws Exception {
		ProxyActivity result = footballResults(R.id.bi_fen);
		assertTrue(String.valueOf(result.mRemoteActivity), result.mRemoteActivity instanceof FootBallScoreResultActivity);
		ExpandableListAdapter days = results(result);
		assertEquals(2, days.getGroupCount());
		assertEquals(2, days.getChildrenCount(0));
		assertEquals("1:1", child(days, 0, 1, R.id.team2_v));
	}
}
