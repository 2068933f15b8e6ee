package com.cmcc.wificity.lotteryticket;

import static com.cmcc.wificity.lotteryticket.LotteryPluginTest.awaitHall;
import static com.cmcc.wificity.movie.PluginSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.movie.PluginSupport;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.proxy.ProxyManager2;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.LotteryEndpoints;
import stubserver.StubServer;

/** The lottery plug-in for a user who logged in to the host: the set-up and steps of its tests. */
public abstract class LotteryUserTestBase {

	protected Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Field instance = ProxyManager2.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		ProxyManager2.init(app);
		Field login = com.cmcc.wificity.lotteryticket.login.LoginUtils.class.getDeclaredField("sInstance");
		login.setAccessible(true);
		login.set(null, null);
		Field prefs = PreferenceUtils.class.getDeclaredField("mInstance");
		prefs.setAccessible(true);
		prefs.set(null, null);
		PreferenceUtils.init(app);
		StubServer.start();
	}

	@After
	public void tearDown() {
		ShadowPausedAsyncTask.reset();
	}

	/** Taps view on screen and opens the host screen of type it starts. */
	static <T extends android.app.Activity> T open(android.app.Activity screen, int view, Class<T> type) {
		screen.findViewById(view).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/**
	 * The host's login by a code sent to 13800000001 (the lottery's account is its phone's), then
	 * the lottery from its tile: the splash of a logged-in user goes on to the hall.
	 */
	static ProxyActivity loginAndOpenHall(Application app) throws Exception {
		WicityValidationLoginActivity login = Robolectric.buildActivity(WicityValidationLoginActivity.class).setup().get();
		com.cmcc.wificity.activity.userinfo.DynamicPhoneActivity phone = open(login, com.cmcc.wificity.R.id.fast, com.cmcc.wificity.activity.userinfo.DynamicPhoneActivity.class);
		((EditText) phone.findViewById(com.cmcc.wificity.R.id.username)).setText("13800000001");
		com.cmcc.wificity.activity.userinfo.DynamicPhoneSendCodeActivity send = open(phone, com.cmcc.wificity.R.id.btnNext, com.cmcc.wificity.activity.userinfo.DynamicPhoneSendCodeActivity.class);
		com.cmcc.wificity.activity.userinfo.DynamicLoginActivity code = open(send, com.cmcc.wificity.R.id.btnNext, com.cmcc.wificity.activity.userinfo.DynamicLoginActivity.class);
		await(() -> stubserver.AccountEndpoints.sentCode("13800000001") != null);
		((EditText) code.findViewById(com.cmcc.wificity.R.id.user_dynamic_code)).setText(stubserver.AccountEndpoints.sentCode("13800000001"));
		code.findViewById(com.cmcc.wificity.R.id.btnLogin).performClick();
		await(() -> "13800000001".equals(PreferenceUtils.getInstance().getSettingStr("phone", "")));
		// The hall's load chain keeps its state in static flags, cleared when the hall is destroyed (no test destroys one).
		for (String flag : new String[] {"is_load_pond", "is_load_time", "is_load_issue"}) {
			Field loaded = com.cmcc.wificity.lotteryticket.ticket.TicketHallActivity.class.getDeclaredField(flag);
			loaded.setAccessible(true);
			loaded.set(null, false);
		}
		ProxyActivity main = PluginSupport.follow(PluginSupport.open(app, LotteryPluginTest.APP_ID, null));
		assertTrue(String.valueOf(main.mRemoteActivity), main.mRemoteActivity instanceof MainActivity);
		awaitHall(main);
		// The chain's last answers in: the welfare games count down to their close.
		await(() -> LotteryPluginTest.text(main, R.id.welfare_lottery_ticket_open_time).startsWith("截止："));
		return main;
	}

	/** The ball buttons (tagged with their number) under view, in order. */
	static void collectBalls(android.view.View view, java.util.List<android.widget.TextView> into) {
		if (view instanceof android.widget.TextView && view.getTag() instanceof Integer) {
			into.add((android.widget.TextView) view);
		} else if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				collectBalls(((android.view.ViewGroup) view).getChildAt(i), into);
			}
		}
	}

	/** The order the next screen of bets paid, once its submit was tapped. */
	static Map<String, String> pay(ProxyActivity bets, int submit) throws Exception {
		return LotteryEndpoints.ORDERS.get(submit(bets, submit).getStringExtra("ORDER_ID"));
	}

	/** The host's pay screen that the next screen of bets opens, once its submit was tapped. */
	static Intent submit(ProxyActivity bets, int submit) throws Exception {
		com.cmcc.wificity.Screens.layOut(bets);
		com.cmcc.wificity.Screens.assertSeen(bets.findViewById(submit));
		bets.findViewById(submit).performClick();
		Intent[] pay = new Intent[1];
		await(() -> pay[0] != null || (pay[0] = shadowOf(bets).getNextStartedActivity()) != null);
		assertEquals("com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity", pay[0].getComponent().getClassName());
		return pay[0];
	}

}
