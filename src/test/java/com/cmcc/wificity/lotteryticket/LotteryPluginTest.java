package com.cmcc.wificity.lotteryticket;

import static com.cmcc.wificity.movie.PluginSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cmcc.wificity.Screens;
import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.movie.PluginSupport;
import com.pelvirex.plugin.PluginHostApplication;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.proxy.ProxyManager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;

import stubserver.StubServer;

/** M1: the host opens the lottery plug-in by its appId; the ticket hall shows the draws the server sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginHostApplication.class,
		// The entry loads the native library; the des classes ask it for their key.
		instrumentedPackages = {"com.cmcc.wificity.plus.core.utils.des", "com.cmcc.wificity.lotteryticket.MainActivity"})
public class LotteryPluginTest {

	static final String APP_ID = "app_AP500000000000010670";

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Field instance = ProxyManager2.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		ProxyManager2.init(app);
		// The plug-in's login helper reads the host's settings through the context it first got.
		Field login = com.cmcc.wificity.lotteryticket.login.LoginUtils.class.getDeclaredField("sInstance");
		login.setAccessible(true);
		login.set(null, null);
		// The host's settings, which WicityApplication opens at start (this test's, not a kept ad of the last).
		Field prefs = com.cmcc.wificity.plus.core.utils.PreferenceUtils.class.getDeclaredField("mInstance");
		prefs.setAccessible(true);
		prefs.set(null, null);
		com.cmcc.wificity.plus.core.utils.PreferenceUtils.init(app);
		StubServer.start();
	}

	@After
	public void tearDown() {
		ShadowPausedAsyncTask.reset();
	}

	static String text(ProxyActivity proxy, int id) {
		return ((TextView) proxy.findViewById(id)).getText().toString();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The hall as the forum's lottery tabs open it, by name (past the splash). */
	ProxyActivity hall() throws Exception {
		android.content.Intent extras = new android.content.Intent();
		extras.putExtra("extra.class", MainActivity.class.getName());
		return PluginSupport.open(app, APP_ID, extras);
	}

	@Test
	public void theTicketHallShowsTheLatestDrawsAndWinners() throws Exception {
		// The host names no screen: the splash of a logged-in user, with no ad kept, goes on to the hall.
		app.getSharedPreferences("base_config", 0).edit().putBoolean("is_login", true).commit();
		ProxyActivity main = PluginSupport.follow(PluginSupport.open(app, APP_ID, null));
		assertTrue(String.valueOf(main.mRemoteActivity), main.mRemoteActivity instanceof MainActivity);
		assertEquals("购彩大厅", text(main, R.id.comm_title));
		// The notices, then the six games of the city in the server's order.
		await(() -> main.findViewById(R.id.content_container) != null
				&& ((ViewGroup) main.findViewById(R.id.content_container)).getChildCount() == 7);
		assertEquals("2026147期", text(main, R.id.double_ball_stage));
		assertEquals("03", text(main, R.id.red_ball_one));
		assertEquals("09", text(main, R.id.bule_ball));
		assertEquals("2026146期开奖结果", text(main, R.id.double_issue_result));
		assertEquals("7", text(main, R.id.welfare_ball_three));
		// The big lotto's issue sells for thirty hours more.
		assertEquals("2026145期", text(main, R.id.biglotto_stage));
		await(() -> text(main, R.id.biglotto_open_time).startsWith("截止:29时"));
		assertEquals("2串1 奖金优化", text(main, R.id.football_hot));

		ViewFlipper notices = (ViewFlipper) main.findViewById(R.id.notice_view_flipper);
		await(() -> notices.getChildCount() == 2);
		assertEquals("恭喜138****0000 双色球2026146期 中奖200元", ((TextView) notices.getChildAt(0)).getText().toString());
		// The games below the window scroll in.
		Screens.layOut(main);
		Screens.assertSeen(main.findViewById(R.id.basketball_ball_layout));
	}

	@Test
	public void theAccountTabShowsTheBalancesOfTheBoundPhone() throws Exception {
		com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().SetSettingString("phone", "13800000000");
		ProxyActivity main = hall();
		((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		await(() -> main.findViewById(R.id.account_balance) != null);
		assertEquals("我的账户", text(main, R.id.comm_title));
		assertEquals("138****0000", text(main, R.id.phone));
		main.findViewById(R.id.account_balance).performClick();
		ProxyActivity balance = PluginSupport.follow(main);
		assertTrue(balance.mRemoteActivity instanceof com.cmcc.wificity.lotteryticket.account.AccountBalanceActivity);
		// The sports account is kept in fen.
		await(() -> "125.5".equals(text(balance, R.id.ticai_balance)));
		assertEquals("36.50", text(balance, R.id.pay_balance));
		assertEquals("200.00", text(balance, R.id.bonus_balance));
		assertEquals("138****0000", text(balance, R.id.comm_title));
	}

	/** Taps the balls of the given numbers in a ball grid. */
	static void pick(ProxyActivity choice, int gridId, int... numbers) {
		android.widget.GridView grid = (android.widget.GridView) choice.findViewById(gridId);
		for (int number : numbers) {
			grid.getAdapter().getView(number - 1, null, grid).performClick();
		}
	}

	/** The plug-in's main screen that openDoubleColour went through. */
	private ProxyActivity main;

	/** From the ticket hall to the double-colour ball's number picker, for the bound phone. */
	ProxyActivity openDoubleColour(String phone) throws Exception {
		com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().SetSettingString("phone", phone);
		// The guide was seen before.
		com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().SetSettingBoolean("is_first_ssq", true);
		main = hall();
		await(() -> main.findViewById(R.id.double_ball_stage) != null && "2026147期".equals(text(main, R.id.double_ball_stage)));
		main.findViewById(R.id.double_ball_layout).performClick();
		ProxyActivity choice = PluginSupport.follow(PluginSupport.follow(main));
		assertEquals("双色球", text(choice, R.id.comm_title));
		return choice;
	}

	@Test
	public void aDoubleColourBetBecomesAnOrderPaidInTheHost() throws Exception {
		ProxyActivity choice = openDoubleColour("13800000000");

		// Five reds are not a bet; six reds and a blue are one.
		pick(choice, R.id.gridView1, 3, 8, 15, 21, 27);
		pick(choice, R.id.gridView2, 9);
		choice.findViewById(R.id.bet_submit).performClick();
		assertEquals("你选择的球不符合双色球规则", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		pick(choice, R.id.gridView1, 32);
		com.cmcc.wificity.Screens.layOut(choice);
		com.cmcc.wificity.Screens.assertSeen(choice.findViewById(R.id.bet_submit));
		choice.findViewById(R.id.bet_submit).performClick();
		ProxyActivity bets = PluginSupport.follow(choice);
		assertEquals("共2元", text(bets, R.id.calculate_all));
		// The multiple box takes digits: a letter typed there leaves the bet as it was.
		View again = bets.findViewById(R.id.again_ed);
		again.requestFocus();
		again.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_A));
		assertEquals("共2元", text(bets, R.id.calculate_all));
		com.cmcc.wificity.Screens.layOut(bets);
		com.cmcc.wificity.Screens.assertSeen(bets.findViewById(R.id.submit));

		bets.findViewById(R.id.submit).performClick();
		android.content.Intent[] pay = new android.content.Intent[1];
		await(() -> pay[0] != null || (pay[0] = org.robolectric.Shadows.shadowOf(bets).getNextStartedActivity()) != null);
		assertEquals("com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity", pay[0].getComponent().getClassName());
		String order = pay[0].getStringExtra("ORDER_ID");
		assertEquals("221#030815212732" + "09#1#1", stubserver.LotteryEndpoints.ORDERS.get(order).get("betcontent"));
		assertEquals("13800000000", stubserver.LotteryEndpoints.ORDERS.get(order).get("phone"));

		// The bet is listed under "my bets" in the account tab, for the issue on sale.
		android.widget.ListView list = myBets(main);
		assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.nodatatip).getVisibility());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("双色球", ((TextView) row.findViewById(R.id.mybet_list_name)).getText().toString());
		assertEquals("2026147期", ((TextView) row.findViewById(R.id.issue)).getText().toString());
		assertEquals("03 08 15 21 27 32/09", ((TextView) row.findViewById(R.id.mybet_list_time)).getText().toString());
	}

	@Test
	public void anOrderWithoutABoundPhoneIsRefusedWithTheServersReason() throws Exception {
		ProxyActivity choice = openDoubleColour("");
		pick(choice, R.id.gridView1, 1, 2, 3, 4, 5, 6);
		pick(choice, R.id.gridView2, 16);
		choice.findViewById(R.id.bet_submit).performClick();
		ProxyActivity bets = PluginSupport.follow(choice);
		int orders = stubserver.LotteryEndpoints.ORDERS.size();
		bets.findViewById(R.id.submit).performClick();
		await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
				&& "请先绑定手机号".equals(String.valueOf(org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		assertEquals(orders, stubserver.LotteryEndpoints.ORDERS.size());
		assertEquals(null, org.robolectric.Shadows.shadowOf(bets).getNextStartedActivity());
	}

	@Test
	public void theRecentDrawsOpenFromThePickersMenu() throws Exception {
		ProxyActivity choice = openDoubleColour("13800000000");
		choice.findViewById(R.id.comm_help).performClick();
		android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow();
		menu.getContentView().findViewById(R.id.more_btn2).performClick();
		ProxyActivity recent = PluginSupport.follow(choice);
		android.widget.ListView list = (android.widget.ListView) recent.findViewById(R.id.lottery_recent_listview);
		android.widget.ListAdapter draws = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		await(() -> draws.getCount() == 3);
		assertEquals("双色球开奖结果", text(recent, R.id.comm_title));
		View newest = draws.getView(0, null, list);
		assertEquals("第2026146期", ((TextView) newest.findViewById(R.id.lottery_title_issue)).getText().toString());
		assertEquals("03", ((TextView) newest.findViewById(R.id.lottery_title_ball_first)).getText().toString());
		View older = draws.getView(2, null, list);
		assertEquals("第2026144期", ((TextView) older.findViewById(R.id.lottery_issue)).getText().toString());
	}

	@Test
	public void myBetsDraggedToTheirEndLoadTheBetsPastTheFirstPage() throws Exception {
		com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().SetSettingString("phone", "13800000000");
		// Nine bets of the phone: the server sends eight a page.
		for (int i = 0; i < 9; i++) {
			stubserver.LotteryEndpoints.ORDERS.put("CP" + i, java.util.Map.of("phone", "13800000000", "lottery_type", "双色球",
					"betcontent", "221#03081521273209#1#1", "date", "2026-12-17 10:0" + i + ":00"));
		}
		android.widget.ListView list = myBets(hall());
		assertEquals(8, list.getAdapter().getCount());
		// Dragged up to the end and let go there.
		Screens.layOut((android.app.Activity) list.getContext());
		long t = android.os.SystemClock.uptimeMillis();
		list.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 1000, 0));
		list.onTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 10, 100, 0));
		list.onTouchEvent(android.view.MotionEvent.obtain(t, t + 500, android.view.MotionEvent.ACTION_UP, 10, 100, 0));
		// The drag's fling runs out at the end: the list has stopped there.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		await(() -> list.getFooterViewsCount() == 0);
		assertEquals(9, list.getAdapter().getCount());
	}

	/** Waits until the ticket hall shows its six games and the two winning notices (no load left in flight). */
	/** "My bets" from the account tab of the plug-in's main screen, its first page loaded (the newest bet first). */
	static android.widget.ListView myBets(ProxyActivity main) throws Exception {
		((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		await(() -> main.findViewById(R.id.account_mybet) != null);
		main.findViewById(R.id.account_mybet).performClick();
		ProxyActivity myBets = PluginSupport.follow(main);
		android.widget.ListView list = (android.widget.ListView) myBets.findViewById(R.id.mybet_listView);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return list;
	}

	static void awaitHall(ProxyActivity main) throws InterruptedException {
		await(() -> main.findViewById(R.id.content_container) != null
				&& ((ViewGroup) main.findViewById(R.id.content_container)).getChildCount() == 7
				&& ((ViewFlipper) main.findViewById(R.id.notice_view_flipper)).getChildCount() == 2);
	}

	/** From the ticket hall to the basketball picker (win/lose, parlay), its matches loaded. */
	ProxyActivity openBasketball() throws Exception {
		com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().SetSettingString("phone", "13800000000");
		ProxyActivity hall = hall();
		awaitHall(hall);
		assertEquals("竞彩篮球 NBA天天开售", text(hall, R.id.basketball_content));
		hall.findViewById(R.id.basketball_ball_layout).performClick();
		ProxyActivity choice = PluginSupport.follow(hall);
		android.widget.ExpandableListView list = (android.widget.ExpandableListView) choice.findViewById(R.id.sfGuoGuanListView);
		await(() -> list.getExpandableListAdapter() != null);
		// The leagues come after the matches; the league picker offers them once they came.
		await(() -> {
			choice.findViewById(R.id.comm_help).performClick();
			org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.more_btn3).performClick();
			android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
			return picker != null && picker.isShowing() && picker.findViewById(R.id.gridview) != null;
		});
		android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals(2, ((android.widget.GridView) picker.findViewById(R.id.gridview)).getAdapter().getCount());
		picker.findViewById(R.id.btn_cancel).performClick();
		return choice;
	}

	/** Taps a pick ("3" home win: R.id.lose, "0" home loss: R.id.win) of a match in the basketball picker. */
	static void pickMatch(ProxyActivity choice, int group, int child, int pick) {
		android.widget.ExpandableListView list = (android.widget.ExpandableListView) choice.findViewById(R.id.sfGuoGuanListView);
		list.getExpandableListAdapter().getChildView(group, child, false, null, list).findViewById(pick).performClick();
	}

	@Test
	public void aBasketballParlayBecomesAnOrderPaidInTheHost() throws Exception {
		ProxyActivity choice = openBasketball();
		android.widget.ExpandableListAdapter matches = ((android.widget.ExpandableListView) choice.findViewById(R.id.sfGuoGuanListView)).getExpandableListAdapter();
		// Today's three matches, tomorrow's one.
		assertEquals(2, matches.getGroupCount());
		assertEquals(3, matches.getChildrenCount(0));
		View first = matches.getChildView(0, 0, false, null, null);
		assertEquals("勇士", ((TextView) first.findViewById(R.id.team1)).getText().toString());
		assertEquals("主胜2.10", ((TextView) first.findViewById(R.id.team2_v)).getText().toString());
		pickMatch(choice, 0, 0, R.id.lose);
		pickMatch(choice, 0, 1, R.id.win);
		assertEquals("已选择2场", text(choice, R.id.calculate_all));

		choice.findViewById(R.id.bet_submit).performClick();
		ProxyActivity bets = PluginSupport.follow(choice);
		assertEquals("2串1", text(bets, R.id.open));
		assertEquals("1注1倍", text(bets, R.id.calculate_num));
		assertEquals("共2元", text(bets, R.id.calculate_all));
		bets.findViewById(R.id.submit).performClick();
		android.content.Intent[] pay = new android.content.Intent[1];
		await(() -> pay[0] != null || (pay[0] = org.robolectric.Shadows.shadowOf(bets).getNextStartedActivity()) != null);
		assertEquals("com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity", pay[0].getComponent().getClassName());
		java.util.Map<String, String> order = stubserver.LotteryEndpoints.ORDERS.get(pay[0].getStringExtra("ORDER_ID"));
		assertEquals("vs_order", order.get("service_name"));
		assertTrue(order.get("betcontent"), order.get("betcontent").matches("502@[-0-9]{10}\\|\\d\\|301\\|3\\^[-0-9]{10}\\|\\d\\|302\\|0\\^"));
		assertEquals("200", order.get("total_fee"));
	}

	@Test
	public void aBasketballPointSpreadPickedInItsDialogShowsInItsFrameOnTheMatchAndOnTheBetListThatPays() throws Exception {
		ProxyActivity choice = openBasketball();
		choice.findViewById(R.id.title_container).performClick();
		org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.sfc_guo_guan).performClick();
		android.widget.ExpandableListView list = (android.widget.ExpandableListView) choice.findViewById(R.id.sfcguoguanListView);
		await(() -> list.getExpandableListAdapter() != null);
		list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.score_bet_button).performClick();
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		View decor = dialog.getWindow().getDecorView();
		decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
		decor.layout(0, 0, 720, decor.getMeasuredHeight());
		// The away side's third cell: 勇士 wins by 11-15.
		android.widget.GridView away = (android.widget.GridView) dialog.findViewById(R.id.gridview_ke_win);
		View cell = away.getChildAt(2);
		assertEquals("5.20", text(cell, R.id.tv_sp));
		away.performItemClick(cell, 2, 2);
		View frame = cell.findViewById(R.id.btn_booktag);
		assertEquals(R.drawable.lottery_basketball_sfc_item_red, org.robolectric.Shadows.shadowOf(frame.getBackground()).getCreatedFromResId());
		Screens.assertSeen(frame);
		Screens.assertSeen(dialog.findViewById(R.id.btn_cancel));
		Screens.assertSeen(dialog.findViewById(R.id.btn_sure));
		dialog.findViewById(R.id.btn_sure).performClick();
		assertEquals("客胜11-15", text(list.getExpandableListAdapter().getChildView(0, 0, false, null, list), R.id.score_bet_button).trim());
		// The second match's home win by 1-5: the bet list shows each match's teams and pick, and pays.
		list.getExpandableListAdapter().getChildView(0, 1, false, null, list).findViewById(R.id.score_bet_button).performClick();
		android.app.Dialog second = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		second.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
		second.getWindow().getDecorView().layout(0, 0, 720, 1280);
		android.widget.GridView home = (android.widget.GridView) second.findViewById(R.id.gridview_zhu_win);
		home.performItemClick(home.getChildAt(0), 0, 0);
		second.findViewById(R.id.btn_sure).performClick();
		choice.findViewById(R.id.bet_submit).performClick();
		ProxyActivity bets = PluginSupport.follow(choice);
		Screens.layOut(bets);
		android.widget.ListView rows = (android.widget.ListView) bets.findViewById(R.id.listView1);
		String[][] shown = {{"湖人", "勇士", "客胜11-15"}, {"凯尔特人", "热火", "主胜1-5"}};
		for (int i = 0; i < 2; i++) {
			assertEquals(shown[i][0], text(rows.getChildAt(i), R.id.team_a));
			assertEquals(shown[i][1], text(rows.getChildAt(i), R.id.team_b));
			assertEquals(shown[i][2], text(rows.getChildAt(i), R.id.touzhu_text).trim());
			Screens.assertSeen(rows.getChildAt(i).findViewById(R.id.touzhu_text));
		}
		assertEquals("付款", text(bets, R.id.submit));
		java.util.Map<String, String> order = LotteryUserTestBase.pay(bets, R.id.submit);
		assertTrue(order.get("betcontent"), order.get("betcontent").matches("502@[-0-9]{10}\\|\\d\\|301\\|13\\^[-0-9]{10}\\|\\d\\|302\\|01\\^"));
		assertEquals("200", order.get("total_fee"));
	}

	/** Ends a screen as the system does after finish() (its timers stop with it). */
	static void destroy(ProxyActivity screen) {
		new android.app.Instrumentation().callActivityOnDestroy(screen);
	}

	/** Opens the happy poker as the host opens a plug-in's named screen; the issue on sale and the last draw show. */
	ProxyActivity openPoker() throws Exception {
		com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().SetSettingString("phone", "13800000000");
		android.content.Intent extras = new android.content.Intent();
		extras.putExtra("extra.class", com.cmcc.wificity.lotteryticket.ticket.ChoicePKActivity.class.getName());
		ProxyActivity poker = PluginSupport.open(app, APP_ID, extras);
		assertTrue(String.valueOf(poker.mRemoteActivity), poker.mRemoteActivity instanceof com.cmcc.wificity.lotteryticket.ticket.ChoicePKActivity);
		await(() -> "2026121744期开奖".equals(text(poker, R.id.text1)) && "距2026121745期截止".equals(text(poker, R.id.text2)));
		return poker;
	}

	@Test
	public void aHappyPokerPackageBetBecomesAnOrderForTheIssueOnSale() throws Exception {
		ProxyActivity poker = openPoker();
		View page = (View) poker.findViewById(R.id.bx1).getParent().getParent().getParent(); // the page: its picks scroll above its bottom bar
		// Flush and straight together win 55 yuan.
		poker.findViewById(R.id.bx3).findViewById(R.id.layout).performClick();
		poker.findViewById(R.id.bx4).findViewById(R.id.layout).performClick();
		assertEquals("共2注 4元", ((TextView) page.findViewById(R.id.calculate_all)).getText().toString());
		assertEquals("如中奖 : 奖金55至55元，盈利51至51元", ((TextView) page.findViewById(R.id.detail_text)).getText().toString());
		com.cmcc.wificity.Screens.layOut(poker);
		com.cmcc.wificity.Screens.assertSeen(page.findViewById(R.id.bet_submit));

		page.findViewById(R.id.bet_submit).performClick();
		ProxyActivity bets = PluginSupport.follow(poker);
		destroy(poker);
		await(() -> "距2026121745期截止".equals(text(bets, R.id.pk_issue)));
		assertEquals("2注1倍", text(bets, R.id.calculate_num));
		assertEquals("共4元", text(bets, R.id.calculate_all));
		bets.findViewById(R.id.submit).performClick();
		android.content.Intent[] pay = new android.content.Intent[1];
		await(() -> pay[0] != null || (pay[0] = org.robolectric.Shadows.shadowOf(bets).getNextStartedActivity()) != null);
		destroy(bets);
		assertEquals("com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity", pay[0].getComponent().getClassName());
		java.util.Map<String, String> order = stubserver.LotteryEndpoints.ORDERS.get(pay[0].getStringExtra("ORDER_ID"));
		assertEquals("BX|07_BX|09", order.get("betcontent"));
		assertEquals("2026121745", order.get("issue"));
		assertEquals("400", order.get("total_fee"));
	}

	/** The happy poker bet list of a flush and a straight, once it shows the issue on sale. */
	ProxyActivity betListOfAFlushAndAStraight() throws Exception {
		ProxyActivity poker = openPoker();
		poker.findViewById(R.id.bx3).findViewById(R.id.layout).performClick();
		poker.findViewById(R.id.bx4).findViewById(R.id.layout).performClick();
		((View) poker.findViewById(R.id.bx1).getParent().getParent().getParent()).findViewById(R.id.bet_submit).performClick();
		ProxyActivity bets = PluginSupport.follow(poker);
		destroy(poker);
		await(() -> "距2026121745期截止".equals(text(bets, R.id.pk_issue)));
		return bets;
	}

	@Test
	public void aHappyPokerBetOpenedForEditingAndLeftUnchangedIsStillPaidFor() throws Exception {
		java.util.List<String> kept = com.cmcc.wificity.lotteryticket.ticket.ChoicePKActivity.baseChoiceDataList;
		ProxyActivity bets = betListOfAFlushAndAStraight();
		try {
			// The flush opened for editing, and the picker left with its back button.
			android.widget.ListView list = (android.widget.ListView) bets.findViewById(R.id.listView1);
			list.getAdapter().getView(0, null, list).findViewById(R.id.content_layout).performClick();
			ProxyActivity edit = PluginSupport.follow(bets);
			edit.findViewById(R.id.comm_back).performClick();
			destroy(edit);
			assertEquals(2, list.getAdapter().getCount());
			java.util.Map<String, String> order = LotteryUserTestBase.pay(bets, R.id.submit);
			assertEquals("BX|07_BX|09", order.get("betcontent"));
			assertEquals("400", order.get("total_fee"));
		} finally {
			destroy(bets);
			com.cmcc.wificity.lotteryticket.ticket.ChoicePKActivity.baseChoiceDataList = kept;
		}
	}

	@Test
	public void aHappyPokerQuickPickOnTheBetListShowsAsAThirdRow() throws Exception {
		ProxyActivity bets = betListOfAFlushAndAStraight();
		bets.findViewById(R.id.add_phone_num).performClick();
		assertEquals("3注1倍", text(bets, R.id.calculate_num));
		assertEquals(3, ((android.widget.ListView) bets.findViewById(R.id.listView1)).getCount());
		destroy(bets);
	}

	@Test
	public void theHostsWinningNoticesShowOverTheHallToShareAndToFollow() throws Exception {
		com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().SetSettingString("phone", "13800000000");
		app.getSharedPreferences("base_config", 0).edit().putBoolean("is_login", true).commit();
		android.content.Intent extras = new android.content.Intent();
		extras.putExtra("extra.class", com.cmcc.wificity.lotteryticket.login.HDActivity.class.getName());
		ProxyActivity splash = PluginSupport.open(app, APP_ID, extras);
		// No ad to show: the splash starts the host's winning-notice service and opens the hall.
		android.content.Intent service = org.robolectric.Shadows.shadowOf(app).getNextStartedService();
		assertEquals("com.cmcc.wificity.service.PrizeNoticeService", service.getComponent().getClassName());
		ProxyActivity main = PluginSupport.follow(splash);
		assertTrue(main.mRemoteActivity instanceof MainActivity);
		awaitHall(main);
		// A notice that another app sends, without the host's permission, opens nothing.
		com.cmcc.wificity.lotteryticket.ticket.entity.PrizeNoticeList other = new com.cmcc.wificity.lotteryticket.ticket.entity.PrizeNoticeList();
		other.setList(new java.util.ArrayList<>());
		android.content.pm.PackageInfo otherApp = new android.content.pm.PackageInfo();
		otherApp.packageName = "org.example.other";
		org.robolectric.Shadows.shadowOf(app.getPackageManager()).installPackage(otherApp);
		app.createPackageContext("org.example.other", 0).sendBroadcast(new android.content.Intent("CPT_HAS_NOTICE").putExtra("PrizeNoticeList", com.pelvirex.plugin.util.FileUtil.serialize(other)));
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertEquals(null, org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity());

		org.robolectric.Robolectric.buildService(com.cmcc.wificity.service.PrizeNoticeService.class, service).create().startCommand(0, 1);
		await(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
		ProxyActivity remind = PluginSupport.follow(main);
		// Two prizes: the later game's first.
		assertEquals("双色球中奖啦！", text(remind, R.id.prizanotice));
		assertEquals("奖金200元", text(remind, R.id.prizanotice_money));
		remind.findViewById(R.id.btn_share).performClick();
		android.content.Intent share = org.robolectric.Shadows.shadowOf(remind).getNextStartedActivity();
		assertEquals(android.content.Intent.ACTION_CHOOSER, share.getAction());
		String told = ((android.content.Intent) share.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getStringExtra(android.content.Intent.EXTRA_TEXT);
		assertTrue(told, told.contains("奖金200元"));

		remind.findViewById(R.id.btn_close).performClick();
		assertEquals("福彩3D中奖啦！", text(remind, R.id.prizanotice));
		assertEquals("奖金1040元", text(remind, R.id.prizanotice_money));
		remind.findViewById(R.id.btn_gotobet).performClick();
		android.content.Intent bets = org.robolectric.Shadows.shadowOf(remind).getNextStartedActivity();
		assertEquals("fc3dq", bets.getStringExtra("SEARCH_TYPE"));
		assertTrue(remind.isFinishing());
	}

	@Test
	public void theSplashShowsTheAdTheHostsServiceKeptOnTheLastVisit() throws Exception {
		app.getSharedPreferences("base_config", 0).edit().putBoolean("is_login", true).commit();
		// The ad's picture, which the stub serves.
		String img = "http://" + System.getProperty("wicity.server") + ":9001/app_adManage/upload/image/lottery_hd.png";
		ProxyActivity splash = PluginSupport.open(app, APP_ID, null);
		// No phone bound: only the ad service starts; no ad kept yet, the hall opens.
		android.content.Intent service = org.robolectric.Shadows.shadowOf(app).getNextStartedService();
		assertEquals("com.cmcc.wificity.service.HDService", service.getComponent().getClassName());
		ProxyActivity main = PluginSupport.follow(splash);
		awaitHall(main);
		org.robolectric.android.controller.ServiceController<com.cmcc.wificity.service.HDService> ads =
				org.robolectric.Robolectric.buildService(com.cmcc.wificity.service.HDService.class, service).create().startCommand(0, 1);
		android.widget.ImageView down = (android.widget.ImageView) main.findViewById(R.id.hd_image_down);
		await(() -> down.getDrawable() != null);
		assertEquals(img, com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("lottery_ad_img", ""));
		destroy(main);
		ads.destroy();

		// Next time the splash shows the ad and counts down; a tap on it goes on to the hall.
		ProxyActivity again = PluginSupport.open(app, APP_ID, null);
		android.widget.ImageView ad = (android.widget.ImageView) again.findViewById(R.id.hd_image);
		assertEquals(com.cmcc.wificity.plus.core.utils.ImageUtils.getInstance().getBitmap(img), ((android.graphics.drawable.BitmapDrawable) ad.getDrawable()).getBitmap());
		await(() -> "4".equals(text(again, R.id.time)));
		ad.performClick();
		ProxyActivity hall = PluginSupport.follow(again);
		assertTrue(hall.mRemoteActivity instanceof MainActivity);
		awaitHall(hall);
	}

	@Test
	public void theSplashOfAUserNotLoggedInWaitsForTheHostsLogin() throws Exception {
		ProxyActivity splash = PluginSupport.open(app, APP_ID, null);
		android.content.Intent login = org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity();
		assertEquals("com.cmcc.wificity.activity.WicityValidationLoginActivity", login.getComponent().getClassName());
		// Login given up: the splash closes without the hall.
		org.robolectric.Shadows.shadowOf(splash).receiveResult(login, android.app.Activity.RESULT_CANCELED, null);
		assertTrue(splash.isFinishing());
		assertEquals(null, org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity());

		ProxyActivity again = PluginSupport.open(app, APP_ID, null);
		login = org.robolectric.Shadows.shadowOf(again).getNextStartedActivity();
		app.getSharedPreferences("base_config", 0).edit().putBoolean("is_login", true).commit();
		org.robolectric.Shadows.shadowOf(again).receiveResult(login, android.app.Activity.RESULT_OK, null);
		ProxyActivity hall = PluginSupport.follow(again);
		assertTrue(hall.mRemoteActivity instanceof MainActivity);
		awaitHall(hall);
	}

	@Test
	public void aBasketballParlayNeedsTwoMatchesOnSale() throws Exception {
		ProxyActivity choice = openBasketball();
		pickMatch(choice, 0, 0, R.id.lose);
		choice.findViewById(R.id.bet_submit).performClick();
		assertEquals("请至少选择2场比赛", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// The third match of the day is listed but not sold.
		pickMatch(choice, 0, 2, R.id.win);
		choice.findViewById(R.id.bet_submit).performClick();
		assertEquals("您选择的CBA303场次已停售，请更换场次选择", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertEquals(null, org.robolectric.Shadows.shadowOf(choice).getNextStartedActivity());
	}

	@Test
	public void aPokerPrizeRangeCountsAStraightFlushAsAFlushToo() throws Exception {
		ProxyActivity poker = openPoker();
		View page = (View) poker.findViewById(R.id.bx1).getParent().getParent().getParent(); // the page: its picks scroll above its bottom bar
		page.findViewById(R.id.bet_submit).performClick();
		assertEquals("请投注", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// A pair (7) or a straight flush (535), two bets of 2 yuan.
		poker.findViewById(R.id.bx1).findViewById(R.id.layout).performClick();
		poker.findViewById(R.id.bx5).findViewById(R.id.layout).performClick();
		assertEquals("如中奖 : 奖金7至535元，盈利3至531元", ((TextView) page.findViewById(R.id.detail_text)).getText().toString());
		// With the flush too, a straight flush wins both: 535 + 22.
		poker.findViewById(R.id.bx3).findViewById(R.id.layout).performClick();
		assertEquals("如中奖 : 奖金7至557元，盈利1至551元", ((TextView) page.findViewById(R.id.detail_text)).getText().toString());
		assertEquals("共3注 6元", ((TextView) page.findViewById(R.id.calculate_all)).getText().toString());
		destroy(poker);
	}

	@Test
	public void aHappyPokerPackagePickTakenBackLeavesThePrizeOfThePickKept() throws Exception {
		ProxyActivity poker = openPoker();
		View page = (View) poker.findViewById(R.id.bx1).getParent().getParent().getParent(); // the page: its picks scroll above its bottom bar
		// A pair (7) and a leopard (500), then the leopard taken back: one bet of 2 yuan on the pair.
		poker.findViewById(R.id.bx1).findViewById(R.id.layout).performClick();
		poker.findViewById(R.id.bx2).findViewById(R.id.layout).performClick();
		poker.findViewById(R.id.bx2).findViewById(R.id.layout).performClick();
		assertEquals("共1注 2元", ((TextView) page.findViewById(R.id.calculate_all)).getText().toString());
		assertEquals("如中奖 : 奖金7元,盈利5元", ((TextView) page.findViewById(R.id.detail_text)).getText().toString());
		// Cleared, no pick is left to win anything.
		page.findViewById(R.id.clear_balls).performClick();
		assertEquals(View.GONE, page.findViewById(R.id.detail_layout).getVisibility());
		destroy(poker);
	}

	/** From the ticket hall to the football picker (win/draw/lose, parlay), its matches and leagues loaded. */
	ProxyActivity openFootball() throws Exception {
		com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().SetSettingString("phone", "13800000000");
		ProxyActivity hall = hall();
		awaitHall(hall);
		hall.findViewById(R.id.sport_ball_layout).performClick();
		ProxyActivity choice = PluginSupport.follow(hall);
		android.widget.ExpandableListView list = (android.widget.ExpandableListView) choice.findViewById(R.id.pinnedListView);
		await(() -> list.getExpandableListAdapter() != null);
		// The leagues come after the matches; the league picker offers them once they came.
		await(() -> {
			choice.findViewById(R.id.comm_help).performClick();
			org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.more_btn3).performClick();
			android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
			return picker != null && picker.isShowing() && picker.findViewById(R.id.fivechoose) != null;
		});
		android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals(3, ((android.widget.GridView) picker.findViewById(R.id.gridview)).getAdapter().getCount());
		picker.findViewById(R.id.btn_cancel).performClick();
		return choice;
	}

	@Test
	public void aFootballParlayBecomesAnOrderPaidInTheHost() throws Exception {
		ProxyActivity choice = openFootball();
		android.widget.ExpandableListView list = (android.widget.ExpandableListView) choice.findViewById(R.id.pinnedListView);
		android.widget.ExpandableListAdapter matches = list.getExpandableListAdapter();
		assertEquals(2, matches.getGroupCount());
		View first = matches.getChildView(0, 0, false, null, list);
		assertEquals("平3.30", ((TextView) first.findViewById(R.id.team2_v)).getText().toString());
		// Home win or draw in the first match, away win in the second: two bets.
		first.findViewById(R.id.win).performClick();
		matches.getChildView(0, 0, false, null, list).findViewById(R.id.draw).performClick();
		matches.getChildView(0, 1, false, null, list).findViewById(R.id.lose).performClick();
		assertEquals("已选择2场", text(choice, R.id.calculate_all));
		Screens.layOut(choice);
		Screens.assertSeen(choice.findViewById(R.id.bet_submit));
		assertEquals(choice.findViewById(R.id.random_balls).getHeight(), choice.findViewById(R.id.bet_submit).getHeight());
		choice.findViewById(R.id.bet_submit).performClick();
		ProxyActivity bets = PluginSupport.follow(choice);
		assertEquals("2注1倍", text(bets, R.id.calculate_num));
		assertEquals("共4元", text(bets, R.id.calculate_all));
		bets.findViewById(R.id.submit).performClick();
		android.content.Intent[] pay = new android.content.Intent[1];
		await(() -> pay[0] != null || (pay[0] = org.robolectric.Shadows.shadowOf(bets).getNextStartedActivity()) != null);
		assertEquals("com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity", pay[0].getComponent().getClassName());
		java.util.Map<String, String> order = stubserver.LotteryEndpoints.ORDERS.get(pay[0].getStringExtra("ORDER_ID"));
		assertTrue(order.get("betcontent"), order.get("betcontent").matches("502@[-0-9]{10}\\|\\d\\|201\\|31\\^[-0-9]{10}\\|\\d\\|202\\|0\\^"));
		assertEquals("400", order.get("total_fee"));
		assertEquals("实付： ￥4.0 元", com.cmcc.wificity.zhifu.ZhiFuXuanZeActivityTest.amountShown(pay[0]));
		// "my bets" lists it with its two matches
		android.widget.ListView myBets = myBets(hall());
		View row = myBets.getAdapter().getView(0, null, myBets);
		assertEquals("竞彩足球胜平负", text(row, R.id.mybet_list_name));
		assertEquals(2, ((ViewGroup) row.findViewById(R.id.football_listView)).getChildCount());
	}

	@Test
	public void aSingleMatchFootballOrderIsABetAPick() throws Exception {
		ProxyActivity choice = openFootball();
		choice.findViewById(R.id.title_container).performClick();
		org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.dan_guan).performClick();
		android.widget.ExpandableListView list = (android.widget.ExpandableListView) choice.findViewById(R.id.dan_guan_listview);
		await(() -> list.getExpandableListAdapter() != null);
		// Home win or draw in one match: two bets.
		list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.win).performClick();
		list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.draw).performClick();
		choice.findViewById(R.id.bet_submit).performClick();
		ProxyActivity bets = PluginSupport.follow(choice);
		assertEquals("实付： ￥4.0 元", com.cmcc.wificity.zhifu.ZhiFuXuanZeActivityTest.amountShown(LotteryUserTestBase.submit(bets, R.id.submit)));
	}

	@Test
	public void aFootballParlayCountsTheBetsOfEachWayChosen() throws Exception {
		ProxyActivity choice = openFootball();
		android.widget.ExpandableListView list = (android.widget.ExpandableListView) choice.findViewById(R.id.pinnedListView);
		android.widget.ExpandableListAdapter matches = list.getExpandableListAdapter();
		matches.getChildView(0, 0, false, null, list).findViewById(R.id.win).performClick();
		matches.getChildView(0, 0, false, null, list).findViewById(R.id.draw).performClick();
		matches.getChildView(0, 1, false, null, list).findViewById(R.id.lose).performClick();
		matches.getChildView(1, 0, false, null, list).findViewById(R.id.win).performClick();
		choice.findViewById(R.id.bet_submit).performClick();
		ProxyActivity bets = PluginSupport.follow(choice);
		// Three matches: no way chosen yet, nothing to pay.
		assertEquals("0注1倍", text(bets, R.id.calculate_num));
		// 2-in-1 gives 2 + 2 + 1 bets, 3-in-1 gives 2.
		bets.findViewById(R.id.open).performClick();
		View ways = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
		android.widget.GridView grid = (android.widget.GridView) ways.findViewById(R.id.gridview);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.title).performClick();
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.title).performClick();
		ways.findViewById(R.id.close).performClick();
		assertEquals("2串1,3串1", text(bets, R.id.open));
		assertEquals("7注1倍", text(bets, R.id.calculate_num));
		assertEquals("共14元", text(bets, R.id.calculate_all));
	}

	@Test
	public void aFootballBetReopenedAndNarrowedToLeaguesPutsNoPickOnAnotherMatch() throws Exception {
		ProxyActivity choice = openFootball();
		android.widget.ExpandableListView list = (android.widget.ExpandableListView) choice.findViewById(R.id.pinnedListView);
		// 曼联:切尔西 (英超) and 泰山:海港 (中超), then back to the picker from the bet list.
		list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.win).performClick();
		list.getExpandableListAdapter().getChildView(1, 0, false, null, list).findViewById(R.id.win).performClick();
		ProxyActivity again = reopenedWithoutTheFirstLeague(choice, R.id.pinnedListView);
		android.widget.ExpandableListView shown = (android.widget.ExpandableListView) again.findViewById(R.id.pinnedListView);
		// Without 英超 the first row is 皇马:巴萨, which was never picked.
		assertEquals("202", text(shown.getExpandableListAdapter().getChildView(0, 0, false, null, shown), R.id.textItem_item_num));
		assertEquals("已选择0场", text(again, R.id.calculate_all));
	}

	@Test
	public void aBasketballBetReopenedAndNarrowedToLeaguesPutsNoPickOnAnotherMatch() throws Exception {
		ProxyActivity choice = openBasketball();
		// 湖人:勇士 and 凯尔特人:热火 (NBA), then back to the picker from the bet list.
		pickMatch(choice, 0, 0, R.id.lose);
		pickMatch(choice, 0, 1, R.id.win);
		// NBA unticked leaves CBA.
		ProxyActivity again = reopenedWithoutTheFirstLeague(choice, R.id.sfGuoGuanListView);
		android.widget.ExpandableListView shown = (android.widget.ExpandableListView) again.findViewById(R.id.sfGuoGuanListView);
		// Without NBA the first row is 广东:辽宁, which was never picked.
		assertEquals("303", text(shown.getExpandableListAdapter().getChildView(0, 0, false, null, shown), R.id.textItem_item_num));
		assertEquals("已选择0场", text(again, R.id.calculate_all));
	}

	/**
	 * Bets the two picks of choice, goes back to the picker from the bet list (both picks still chosen), unticks the
	 * first league in its league picker, and gives the picker once the list of listId shows the narrowed matches.
	 */
	ProxyActivity reopenedWithoutTheFirstLeague(ProxyActivity choice, int listId) throws Exception {
		choice.findViewById(R.id.bet_submit).performClick();
		ProxyActivity bets = PluginSupport.follow(choice);
		bets.findViewById(R.id.add_new_num).performClick();
		ProxyActivity again = PluginSupport.follow(bets);
		android.widget.ExpandableListView shown = (android.widget.ExpandableListView) again.findViewById(listId);
		assertEquals("已选择2场", text(again, R.id.calculate_all));
		android.widget.ExpandableListAdapter before = shown.getExpandableListAdapter();
		// The league picker offers the leagues once they came.
		await(() -> {
			again.findViewById(R.id.comm_help).performClick();
			org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.more_btn3).performClick();
			android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
			return picker != null && picker.isShowing() && picker.findViewById(R.id.gridview) != null;
		});
		android.app.Dialog leagues = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		android.widget.GridView grid = (android.widget.GridView) leagues.findViewById(R.id.gridview);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.title).performClick();
		leagues.findViewById(R.id.btn_sure).performClick();
		await(() -> shown.getExpandableListAdapter() != before);
		return again;
	}

	@Test
	public void aFootballParlayWithNoWayChosenWarnsInThePluginsToastAndOffersTheWays() throws Exception {
		ProxyActivity choice = openFootball();
		android.widget.ExpandableListView list = (android.widget.ExpandableListView) choice.findViewById(R.id.pinnedListView);
		android.widget.ExpandableListAdapter matches = list.getExpandableListAdapter();
		matches.getChildView(0, 0, false, null, list).findViewById(R.id.win).performClick();
		matches.getChildView(0, 1, false, null, list).findViewById(R.id.lose).performClick();
		matches.getChildView(1, 0, false, null, list).findViewById(R.id.win).performClick();
		choice.findViewById(R.id.bet_submit).performClick();
		ProxyActivity bets = PluginSupport.follow(choice);
		bets.findViewById(R.id.submit).performClick();
		// The warning's layout comes from the plug-in's own resources.
		View warning = org.robolectric.shadows.ShadowToast.getLatestToast().getView();
		assertEquals("请选择投注方式", ((TextView) warning.findViewById(R.id.my_toast)).getText().toString());
		View ways = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
		assertEquals(2, ((android.widget.GridView) ways.findViewById(R.id.gridview)).getAdapter().getCount());
		assertEquals(null, org.robolectric.Shadows.shadowOf(bets).getNextStartedActivity());
	}

	@Test
	public void aHappyPokerPickOfRanksIsOneBetARank() throws Exception {
		ProxyActivity poker = openPoker();
		poker.findViewById(R.id.title_container).performClick();
		android.widget.GridView plays = (android.widget.GridView) org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.gridView1);
		plays.getAdapter().getView(1, null, plays).findViewById(R.id.switch_liner).performClick();
		assertEquals("任选一", text(poker, R.id.comm_title));
		android.widget.GridView ranks = (android.widget.GridView) poker.findViewById(R.id.gridView1);
		View page = (View) ranks.getParent().getParent().getParent();
		ranks.getAdapter().getView(0, null, ranks).findViewById(R.id.layout).performClick();
		ranks.getAdapter().getView(12, null, ranks).findViewById(R.id.layout).performClick();
		assertEquals("如中奖:奖金5至10元，盈利1至6元", ((TextView) page.findViewById(R.id.detail_text)).getText().toString());

		page.findViewById(R.id.bet_submit).performClick();
		ProxyActivity bets = PluginSupport.follow(poker);
		destroy(poker);
		await(() -> "距2026121745期截止".equals(text(bets, R.id.pk_issue)));
		android.widget.ListView list = (android.widget.ListView) bets.findViewById(R.id.listView1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("A K ", ((TextView) row.findViewById(R.id.red_balls)).getText().toString());
		assertEquals("任选一  2注4元", ((TextView) row.findViewById(R.id.single_desc)).getText().toString());
		bets.findViewById(R.id.submit).performClick();
		android.content.Intent[] pay = new android.content.Intent[1];
		await(() -> pay[0] != null || (pay[0] = org.robolectric.Shadows.shadowOf(bets).getNextStartedActivity()) != null);
		destroy(bets);
		java.util.Map<String, String> order = stubserver.LotteryEndpoints.ORDERS.get(pay[0].getStringExtra("ORDER_ID"));
		assertEquals("R1|01,13", order.get("betcontent"));
		assertEquals("400", order.get("total_fee"));
	}

	@Test
	public void aHappyPokerPickOfRanksShowsItsBetsAndCostAsTheRanksAreTapped() throws Exception {
		ProxyActivity poker = openPoker();
		poker.findViewById(R.id.title_container).performClick();
		android.widget.GridView plays = (android.widget.GridView) org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.gridView1);
		plays.getAdapter().getView(1, null, plays).findViewById(R.id.switch_liner).performClick();
		assertEquals("任选一", text(poker, R.id.comm_title));
		android.widget.GridView ranks = (android.widget.GridView) poker.findViewById(R.id.gridView1);
		View page = (View) ranks.getParent().getParent().getParent();
		// The ranks as the phone draws them: A, then 2, tapped on the grid.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		Screens.layOut(poker);
		ranks.getChildAt(0).findViewById(R.id.layout).performClick();
		ranks.getChildAt(1).findViewById(R.id.layout).performClick();
		assertEquals("共2注 4元", ((TextView) page.findViewById(R.id.calculate_all)).getText().toString());
		// A tapped again is let go.
		ranks.getChildAt(0).findViewById(R.id.layout).performClick();
		assertEquals("共1注 2元", ((TextView) page.findViewById(R.id.calculate_all)).getText().toString());
		destroy(poker);
	}
}
