package com.cmcc.wificity.lotteryticket;

import static com.cmcc.wificity.lotteryticket.LotteryPluginTest.pick;
import static com.cmcc.wificity.lotteryticket.LotteryPluginTest.text;
import static com.cmcc.wificity.movie.PluginSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.movie.PluginSupport;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.pelvirex.plugin.PluginHostApplication;
import com.pelvirex.plugin.ProxyActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** M2, M5: the welfare and big-lotto games of the hall, for a user who logged in to the host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginHostApplication.class,
		instrumentedPackages = {"com.cmcc.wificity.plus.core.utils.des", "com.cmcc.wificity.lotteryticket.MainActivity"})
public class LotteryGamesTest extends LotteryUserTestBase {

	@Test
	public void aWelfare3DDirectBetFromTheHallBecomesAnOrderForTheIssueOnSale() throws Exception {
		ProxyActivity hall = loginAndOpenHall(app);
		hall.findViewById(R.id.welfare_lottery_layout).performClick();
		ProxyActivity choice = PluginSupport.follow(hall);
		assertTrue(String.valueOf(choice.mRemoteActivity), choice.mRemoteActivity instanceof com.cmcc.wificity.lotteryticket.ticket.ChoiceWelfareBallActivity);
		// Hundreds 4, tens 0 and 7, units 7: two bets.
		pick(choice, R.id.hundreds_gv, 5);
		pick(choice, R.id.decade_gv, 1, 8);
		pick(choice, R.id.the_unit_gv, 8);
		com.cmcc.wificity.Screens.layOut(choice);
		com.cmcc.wificity.Screens.assertSeen(choice.findViewById(R.id.bet_submit));
		choice.findViewById(R.id.bet_submit).performClick();
		ProxyActivity bets = PluginSupport.follow(choice);
		android.content.Intent pay = submit(bets, R.id.submit);
		Map<String, String> order = stubserver.LotteryEndpoints.ORDERS.get(pay.getStringExtra("ORDER_ID"));
		assertEquals("321#407,477#1#1", order.get("betcontent"));
		assertEquals("13800000001", order.get("phone"));
		assertEquals("2026341", order.get("issueno"));
		assertEquals("4", order.get("total_fee"));
		assertEquals("实付： ￥4.0 元", com.cmcc.wificity.zhifu.ZhiFuXuanZeActivityTest.amountShown(pay));
		// "my bets" lists it, a bet a line
		android.widget.ListView list = LotteryPluginTest.myBets(hall);
		android.view.View row = list.getAdapter().getView(0, null, list);
		assertEquals("福彩3D", text(row, R.id.mybet_list_name));
		assertEquals("4 0 7\n4 7 7", text(row, R.id.mybet_list_time));
	}

	@Test
	public void theHallsLoadingDialogsAreGoneOnceItHasLoaded() throws Exception {
		loginAndOpenHall(app);
		// The games and the prize pond each show a loading dialog over the hall while they load.
		await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
				.noneMatch(dialog -> dialog instanceof android.app.ProgressDialog && dialog.isShowing()));
	}

	@Test
	public void aSevenOfThirtyBetFromTheHallBecomesAnOrderForTheIssueOnSale() throws Exception {
		ProxyActivity hall = loginAndOpenHall(app);
		hall.findViewById(R.id.leca_particulari_layout).performClick();
		ProxyActivity choice = PluginSupport.follow(hall);
		assertTrue(String.valueOf(choice.mRemoteActivity), choice.mRemoteActivity instanceof com.cmcc.wificity.lotteryticket.ticket.ChoiceLecaParticulariActivity);
		pick(choice, R.id.gridView1, 2, 6, 11, 17, 22, 25);
		choice.findViewById(R.id.bet_submit).performClick();
		assertEquals("请至少选择7个号码", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		pick(choice, R.id.gridView1, 29);
		choice.findViewById(R.id.bet_submit).performClick();
		ProxyActivity bets = PluginSupport.follow(choice);
		Map<String, String> order = pay(bets, R.id.submit);
		assertEquals("721#02061117222529#1#1", order.get("betcontent"));
		assertEquals("2026146", order.get("issueno"));
		assertEquals("2", order.get("total_fee"));
	}

	@Test
	public void aBigLottoPickedByShakingBecomesAnOrderForTheIssueOnSale() throws Exception {
		ProxyActivity hall = loginAndOpenHall(app);
		hall.findViewById(R.id.biglotto_layout).performClick();
		ProxyActivity choice = PluginSupport.follow(hall);
		assertTrue(String.valueOf(choice.mRemoteActivity), choice.mRemoteActivity instanceof com.cmcc.wificity.lotteryticket.ticket.ChoiceBigLottoActivity);
		// A shake picks five fronts and two backs: one bet.
		android.hardware.SensorManager sensors = (android.hardware.SensorManager) app.getSystemService(android.content.Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
				.setSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {20, 0, 0}).build());
		await(() -> "2元".equals(text(choice, R.id.calculate_all)));
		choice.findViewById(R.id.bet_submit).performClick();
		ProxyActivity bets = PluginSupport.follow(choice);
		assertEquals("付款", text(bets, R.id.submit));
		// A second pick by the phone: both rows' delete are in reach; deleting the second leaves the first.
		bets.findViewById(R.id.add_phone_num).performClick();
		com.cmcc.wificity.Screens.layOut(bets);
		android.widget.ListView list = (android.widget.ListView) bets.findViewById(R.id.listView1);
		String first = text(list.getChildAt(0), R.id.red_balls);
		// The list shows both rows whole; the page scrolls to them.
		assertEquals(list.getHeight(), list.getChildAt(1).getBottom());
		assertTrue(((android.widget.ImageButton) list.getChildAt(1).findViewById(R.id.update_balls)).getDrawable() != null);
		com.cmcc.wificity.Screens.assertSeen(list.getChildAt(0).findViewById(R.id.delete_balls));
		com.cmcc.wificity.Screens.assertSeen(list.getChildAt(1).findViewById(R.id.delete_balls));
		list.getChildAt(1).findViewById(R.id.delete_balls).performClick();
		com.cmcc.wificity.Screens.layOut(bets);
		assertEquals(1, list.getChildCount());
		assertEquals(first, text(list.getChildAt(0), R.id.red_balls));
		Map<String, String> order = pay(bets, R.id.submit);
		assertTrue(order.get("betcontent"), order.get("betcontent").matches("(\\d\\d ){4}\\d\\d-\\d\\d \\d\\d"));
		assertEquals("2026145", order.get("issue"));
		assertEquals("200", order.get("total_fee"));
		assertEquals("13800000001", order.get("phone"));
	}

	@Test
	public void aBigLottoBetOfTheMostMultiplesOverTenIssuesIsOrderedForItsWholeFee() throws Exception {
		ProxyActivity hall = loginAndOpenHall(app);
		hall.findViewById(R.id.biglotto_layout).performClick();
		ProxyActivity choice = PluginSupport.follow(hall);
		// Nine fronts and two backs: 126 bets.
		android.widget.GridView fronts = (android.widget.GridView) choice.findViewById(R.id.gridView1);
		for (int ball = 1; ball <= 9; ball++) {
			fronts.getAdapter().getView(ball - 1, null, fronts).findViewById(R.id.ball).performClick();
		}
		android.widget.GridView backs = (android.widget.GridView) choice.findViewById(R.id.gridView2);
		for (int ball = 1; ball <= 2; ball++) {
			backs.getAdapter().getView(ball - 1, null, backs).findViewById(R.id.ball).performClick();
		}
		assertEquals("252元", text(choice, R.id.calculate_all));
		choice.findViewById(R.id.bet_submit).performClick();
		ProxyActivity bets = PluginSupport.follow(choice);
		try {
			((android.widget.EditText) bets.findViewById(R.id.again_ed)).setText("9999");
			((android.widget.EditText) bets.findViewById(R.id.periods_ed)).setText("10");
			assertEquals("共25197480元", text(bets, R.id.calculate_all));
			Map<String, String> order = pay(bets, R.id.submit);
			assertEquals("2519748000", order.get("total_fee"));
			assertEquals("9999", order.get("mult_num"));
			assertEquals("10", order.get("addissue"));
		} finally {
			// The multiple and the issues are the screen's static fields, kept for the next bet list.
			((android.widget.EditText) bets.findViewById(R.id.again_ed)).setText("1");
			((android.widget.EditText) bets.findViewById(R.id.periods_ed)).setText("1");
		}
	}

	@Test
	public void theDoubleColourTrendChartsTheDrawsAndPicksFromIt() throws Exception {
		ProxyActivity hall = loginAndOpenHall(app);
		hall.findViewById(R.id.double_ball_layout).performClick();
		// The first visit shows the guide, whose button goes on to the picker.
		ProxyActivity guide = PluginSupport.follow(hall);
		guide.findViewById(R.id.btn_vio_enter).performClick();
		ProxyActivity choice = PluginSupport.follow(guide);
		pick(choice, R.id.gridView1, 3, 8);
		choice.findViewById(R.id.comm_help).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.more_btn1).performClick();
		ProxyActivity trend = PluginSupport.follow(choice);
		assertTrue(String.valueOf(trend.mRemoteActivity), trend.mRemoteActivity instanceof com.cmcc.wificity.lotteryticket.ticket.TradeActivity);
		// The chart of the draws: a button for each of the 33 reds, the reds picked before still picked.
		java.util.List<android.widget.TextView> balls = new java.util.ArrayList<>();
		await(() -> {
			balls.clear();
			collectBalls(trend.findViewById(R.id.viewpager), balls);
			return balls.size() == 33;
		});
		assertTrue(balls.get(2).isSelected() && balls.get(7).isSelected() && !balls.get(8).isSelected());
		balls.get(8).performClick();
		assertEquals("03 08 09", text(trend, R.id.choose_number).trim());
		// The blue tab charts the 16 blues.
		trend.findViewById(R.id.r_blue).performClick();
		await(() -> {
			balls.clear();
			collectBalls(trend.findViewById(R.id.viewpager), balls);
			return balls.size() == 33 + 16;
		});
		// Its settings keep the issues chosen on 确定.
		trend.findViewById(R.id.set).performClick();
		android.view.View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals("取消 确定", text(dialog, R.id.commondialog_leftbtn) + " " + text(dialog, R.id.commondialog_rightbtn));
		dialog.findViewById(R.id.fifty).performClick();
		dialog.findViewById(R.id.commondialog_rightbtn).performClick();
		assertEquals("50", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("cpt_trade_issue", "30"));
	}

	@Test
	public void theRulesOf3DOpenFromItsPickersMenuWithThePagesOfThePlugIn() throws Exception {
		ProxyActivity hall = loginAndOpenHall(app);
		hall.findViewById(R.id.welfare_lottery_layout).performClick();
		ProxyActivity choice = PluginSupport.follow(hall);
		choice.findViewById(R.id.comm_help).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.more_btn3).performClick();
		ProxyActivity rules = PluginSupport.follow(choice);
		assertEquals("福彩3D-介绍", text(rules, R.id.comm_title));
		android.webkit.WebView page = (android.webkit.WebView) rules.findViewById(R.id.webview);
		assertEquals("file:///android_asset/html/f3dIntro.html", shadowOf(page).getLastLoadedUrl());
		rules.findViewById(R.id.game_rule).performClick();
		assertEquals("file:///android_asset/html/f3dRule.html", shadowOf(page).getLastLoadedUrl());
		// The page is the plug-in's own.
		java.io.InputStream html = rules.getResources().getAssets().open("html/f3dRule.html");
		assertTrue(new String(html.readAllBytes(), "UTF-8").contains("福彩3D选号一次性不能超过5注"));
	}
}
