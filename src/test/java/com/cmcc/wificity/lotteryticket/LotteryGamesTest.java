package com.cmcc.wificity.lotteryticket;

import static com.cmcc.wificity.lotteryticket.LotteryPluginTest.awaitHall;
import static com.cmcc.wificity.lotteryticket.LotteryPluginTest.pick;
import static com.cmcc.wificity.lotteryticket.LotteryPluginTest.text;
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
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pelvirex.plugin.PluginHostApplication;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.proxy.ProxyManager2;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.LotteryEndpoints;
import stubserver.StubServer;

/** M2, M5: the welfare and big-lotto games of the hall, for a user who logged in to the host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginHostApplication.class,
		instrumentedPackages = {"com.cmcc.wificity.plus.core.utils.des", "com.cmcc.wificity.lotteryticket.MainActivity"},
		shadows = {NativeKeyShadows.ShadowBase64.class, NativeKeyShadows.ShadowDes.class, NativeKeyShadows.ShadowDesBase64Tool.class})
public class LotteryGamesTest {

	private Application app;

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
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
		}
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
		ProxyActivity main = PluginSupport.follow(PluginSupport.open(app, LotteryPluginTest.APP_ID, null));
		assertTrue(String.valueOf(main.mRemoteActivity), main.mRemoteActivity instanceof MainActivity);
		awaitHall(main);
		return main;
	}

	/** The order the next screen of bets paid, once its submit was tapped. */
	static Map<String, String> pay(ProxyActivity bets, int submit) throws Exception {
		bets.findViewById(submit).performClick();
		Intent[] pay = new Intent[1];
		await(() -> pay[0] != null || (pay[0] = shadowOf(bets).getNextStartedActivity()) != null);
		assertEquals("com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity", pay[0].getComponent().getClassName());
		return LotteryEndpoints.ORDERS.get(pay[0].getStringExtra("ORDER_ID"));
	}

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
		choice.findViewById(R.id.bet_submit).performClick();
		ProxyActivity bets = PluginSupport.follow(choice);
		Map<String, String> order = pay(bets, R.id.submit);
		assertEquals("321#407,477#1#1", order.get("betcontent"));
		assertEquals("13800000001", order.get("phone"));
		assertEquals("2026341", order.get("issueno"));
		assertEquals("4", order.get("total_fee"));
	}

	@Test
	public void aSevenOfThirtyBetFromTheHallBecomesAnOrderForTheIssueOnSale() throws Exception {
		ProxyActivity hall = loginAndOpenHall(app);
		hall.findViewById(R.id.leca_particulari_layout).performClick();
		ProxyActivity choice = PluginSupport.follow(hall);
		assertTrue(String.valueOf(choice.mRemoteActivity), choice.mRemoteActivity instanceof com.cmcc.wificity.lotteryticket.ticket.ChoiceLecaParticulariActivity);
		pick(choice, R.id.gridView1, 2, 6, 11, 17, 22, 25, 29);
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
		Map<String, String> order = pay(bets, R.id.submit);
		assertTrue(order.get("betcontent"), order.get("betcontent").matches("(\\d\\d ){4}\\d\\d-\\d\\d \\d\\d"));
		assertEquals("2026145", order.get("issue"));
		assertEquals("200", order.get("total_fee"));
		assertEquals("13800000001", order.get("phone"));
	}
}
