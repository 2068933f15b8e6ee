package com.cmcc.wificity.lotteryticket;

import static com.cmcc.wificity.newspapers.NewsPluginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.cmcc.wificity.newspapers.NewsPluginTest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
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
		instrumentedPackages = {"com.cmcc.wificity.plus.core.utils.des", "com.cmcc.wificity.lotteryticket.MainActivity"},
		shadows = {NativeKeyShadows.ShadowBase64.class, NativeKeyShadows.ShadowDes.class, NativeKeyShadows.ShadowDesBase64Tool.class})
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
		// The lottery's splash starts the image loader; the host opens the hall without it.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
		}
		StubServer.start();
	}

	@After
	public void tearDown() {
		ShadowPausedAsyncTask.reset();
	}

	static String text(ProxyActivity proxy, int id) {
		return ((TextView) proxy.findViewById(id)).getText().toString();
	}

	@Test
	public void theTicketHallShowsTheLatestDrawsAndWinners() throws Exception {
		ProxyActivity main = NewsPluginTest.openPlugin(app, APP_ID);
		assertTrue(String.valueOf(main.mRemoteActivity), main.mRemoteActivity instanceof MainActivity);
		assertEquals("购彩大厅", text(main, R.id.comm_title));
		// The notices, then the five games of the city in the server's order.
		await(() -> main.findViewById(R.id.content_container) != null
				&& ((ViewGroup) main.findViewById(R.id.content_container)).getChildCount() == 6);
		assertEquals("2026147期", text(main, R.id.double_ball_stage));
		assertEquals("03", text(main, R.id.red_ball_one));
		assertEquals("09", text(main, R.id.bule_ball));
		assertEquals("2026146期开奖结果", text(main, R.id.double_issue_result));
		assertEquals("7", text(main, R.id.welfare_ball_three));
		// The big lotto's betting closed two hours ago; football is not sold now.
		assertEquals("已经截止投注", text(main, R.id.biglotto_open_time));
		assertEquals(View.GONE, main.findViewById(R.id.biglotto_stage).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.sport_ball_layout_hide).getVisibility());

		ViewFlipper notices = (ViewFlipper) main.findViewById(R.id.notice_view_flipper);
		await(() -> notices.getChildCount() == 2);
		assertEquals("恭喜138****0000 双色球2026146期 中奖200元", ((TextView) notices.getChildAt(0)).getText().toString());
	}

	@Test
	public void theAccountTabShowsTheBalancesOfTheBoundPhone() throws Exception {
		com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().SetSettingString("phone", "13800000000");
		ProxyActivity main = NewsPluginTest.openPlugin(app, APP_ID);
		((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		await(() -> main.findViewById(R.id.account_balance) != null);
		assertEquals("我的账户", text(main, R.id.comm_title));
		assertEquals("138****0000", text(main, R.id.phone));
		main.findViewById(R.id.account_balance).performClick();
		ProxyActivity balance = NewsPluginTest.follow(main);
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

	@Test
	public void aDoubleColourBetBecomesAnOrderPaidInTheHost() throws Exception {
		com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().SetSettingString("phone", "13800000000");
		// The guide was seen before.
		com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().SetSettingBoolean("is_first_ssq", true);
		ProxyActivity main = NewsPluginTest.openPlugin(app, APP_ID);
		await(() -> main.findViewById(R.id.double_ball_stage) != null && "2026147期".equals(text(main, R.id.double_ball_stage)));
		main.findViewById(R.id.double_ball_layout).performClick();
		ProxyActivity choice = NewsPluginTest.follow(NewsPluginTest.follow(main));
		assertEquals("双色球", text(choice, R.id.comm_title));

		// Five reds are not a bet; six reds and a blue are one.
		pick(choice, R.id.gridView1, 3, 8, 15, 21, 27);
		pick(choice, R.id.gridView2, 9);
		choice.findViewById(R.id.bet_submit).performClick();
		assertEquals("你选择的球不符合双色球规则", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		pick(choice, R.id.gridView1, 32);
		choice.findViewById(R.id.bet_submit).performClick();
		ProxyActivity bets = NewsPluginTest.follow(choice);
		assertEquals("共2元", text(bets, R.id.calculate_all));

		bets.findViewById(R.id.submit).performClick();
		android.content.Intent[] pay = new android.content.Intent[1];
		await(() -> (pay[0] = org.robolectric.Shadows.shadowOf(bets).getNextStartedActivity()) != null);
		assertEquals("com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity", pay[0].getComponent().getClassName());
		String order = pay[0].getStringExtra("ORDER_ID");
		assertEquals("221#030815212732" + "09#1#1", stubserver.LotteryEndpoints.ORDERS.get(order).get("betcontent"));
		assertEquals("13800000000", stubserver.LotteryEndpoints.ORDERS.get(order).get("phone"));
	}
}
