package com.cmcc.wificity.area10088;

import static com.cmcc.wificity.movie.PluginSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TextView;

import com.cmcc.wificity.area10088.soft.activity.BrowserWapActivity;
import com.cmcc.wificity.area10088.soft.activity.MainActivityMenuInRight;
import com.cmcc.wificity.area10088.soft.activity.buy.CreateOrderActivity;
import com.cmcc.wificity.area10088.soft.activity.buy.OrderSubmitSuccessActivity;
import com.cmcc.wificity.area10088.soft.activity.buy.PhoneDetailActivity;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.cmcc.wificity.movie.PluginSupport;
import com.pelvirex.plugin.ProxyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** L3: the host opens the carrier zone by its appId; its tabs show, the first one recommending from the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class CarrierZoneTest {

	static final String APP_ID = "app_AP500000000000011251";

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = PluginSupport.start();
		// the host's user (stubs/data/account/users.json), whom the zone knows (stubs/data/zone/zone.json)
		PluginSupport.login("13800000001", "123456");
	}

	@After
	public void tearDown() {
		ShadowPausedAsyncTask.reset();
	}

	static String text(ProxyActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void theZoneOpensOnItsRecommendationsAndSwitchesToTheTariffs() throws Exception {
		ProxyActivity zone = PluginSupport.open(app, APP_ID, null);
		assertTrue(String.valueOf(zone.mRemoteActivity), zone.mRemoteActivity instanceof MainActivityMenuInRight);
		TabHost tabs = (TabHost) zone.findViewById(android.R.id.tabhost);
		// One side-menu item a tab (the tab strip itself stays hidden).
		assertEquals(5, ((ViewGroup) zone.findViewById(R.id.sub_menu_bar)).getChildCount());
		// The recommend tab draws once the user's account and the recommendations are both back.
		await(() -> zone.findViewById(R.id.content_hot_sale_list) != null
				&& ((ListView) zone.findViewById(R.id.content_hot_sale_list)).getAdapter() != null);
		assertEquals(" 私人定制", text(zone, R.id.head_text));
		assertEquals("138 0000 0001", text(zone, R.id.head_bar_phone_number));
		assertEquals("城市用户，您好！以下业务可能比较适合您:", text(zone, R.id.header_welcome_text));
		// The first combo of each name.
		assertEquals(" 4G资费套餐飞享套餐58元", text(zone, R.id.header_fee_combo_text));
		ListView hot = (ListView) zone.findViewById(R.id.content_hot_sale_list);
		assertEquals(2, hot.getAdapter().getCount());
		View first = hot.getAdapter().getView(0, null, hot);
		assertEquals("中兴 Q505T", ((TextView) first.findViewById(R.id.phone_model)).getText().toString());
		assertEquals(View.GONE, first.findViewById(R.id.comment_newest_layout).getVisibility());
		assertEquals(View.VISIBLE, hot.getAdapter().getView(1, null, hot).findViewById(R.id.comment_newest_layout).getVisibility());
		// Its own tab button is hidden.
		assertEquals(View.GONE, zone.findViewById(R.id.tabButton11).getVisibility());

		// The fee combo leads to the tariffs tab, on the tariff table.
		zone.findViewById(R.id.header_fee_combo_button).performClick();
		assertEquals(MainActivityMenuInRight.TAB_INDEX_COST, tabs.getCurrentTab());
		await(() -> zone.findViewById(R.id.tariffTableTopDivider) != null
				&& ((TableLayout) zone.findViewById(R.id.tariffTableTopDivider)).getChildCount() == 4);
		// With the user's own tariff above the table.
		assertEquals("4G飞享套餐58元（含1G国内流量）", text(zone, R.id.tariffRate));
		assertEquals(View.VISIBLE, zone.findViewById(R.id.tabButton11).getVisibility());
		assertEquals(View.GONE, zone.findViewById(R.id.tabButton3).getVisibility());

		// The bill tab: the user's number and balance.
		zone.findViewById(R.id.tabButton5).performClick();
		await(() -> zone.findViewById(R.id.phone_number) != null && "138 0000 0001".equals(text(zone, R.id.phone_number)));
		assertEquals("56.80元", text(zone, R.id.balance));
		assertEquals(" 个人账单", text(zone, R.id.head_text));
	}

	/** L4: from the buy-phone tab a hot phone is kept, shows among the favourites, opens its detail and is ordered. */
	@Test
	public void aKeptPhoneShowsAmongTheFavouritesAndOpensItsDetail() throws Exception {
		ProxyActivity zone = PluginSupport.open(app, APP_ID, null);
		zone.findViewById(R.id.tabButton2).performClick();
		await(() -> zone.findViewById(R.id.listview) != null && ((ListView) zone.findViewById(R.id.listview)).getAdapter() != null);
		ListView list = (ListView) zone.findViewById(R.id.listview);
		assertEquals(3, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("中兴 Q505T", ((TextView) first.findViewById(R.id.phone_model)).getText().toString());
		// The reviews of a phone, newest first; none yet for the first one.
		list.getAdapter().getView(1, null, list).findViewById(R.id.phone_reviews_area).performClick();
		ProxyActivity reviews = PluginSupport.follow(zone);
		await(() -> ((ListView) reviews.findViewById(R.id.comment_listview)).getAdapter() != null);
		ListView comments = (ListView) reviews.findViewById(R.id.comment_listview);
		assertEquals(2, comments.getAdapter().getCount() - comments.getHeaderViewsCount() - comments.getFooterViewsCount());
		View newest = comments.getAdapter().getView(comments.getHeaderViewsCount(), null, comments);
		assertEquals("速度很快", ((TextView) newest.findViewById(R.id.comment_item_content)).getText().toString());
		first.findViewById(R.id.phone_reviews_area).performClick();
		ProxyActivity none = PluginSupport.follow(zone);
		await(() -> "暂无评论".equals(text(none, R.id.no_comment)));
		first.findViewById(R.id.phone_favourite_area).performClick();
		await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

		((RadioGroup) zone.findViewById(R.id.ranking_btns_parent)).check(R.id.navi_btn1);
		await(() -> ((ListView) zone.findViewById(R.id.listview)).getAdapter().getCount() == 1);
		ListView kept = (ListView) zone.findViewById(R.id.listview);
		View row = kept.getAdapter().getView(0, null, kept);
		assertEquals("取消收藏", ((TextView) row.findViewById(R.id.phone_favourite_img)).getText().toString());
		row.performClick();
		await(() -> shadowOf(zone).peekNextStartedActivity() != null);
		ProxyActivity detail = PluginSupport.follow(zone);
		assertTrue(detail.mRemoteActivity instanceof PhoneDetailActivity);
		assertEquals("中兴 Q505T", text(detail, R.id.text_model));
		assertEquals("库存:有货", text(detail, R.id.text_phone_stock));
		assertEquals(2, ((RadioGroup) detail.findViewById(R.id.rg_phone_color)).getChildCount());
		// More about it: the buying policy, and the comments tab (none yet).
		detail.findViewById(R.id.text_more_info).performClick();
		ProxyActivity more = PluginSupport.follow(detail);
		await(() -> more.findViewById(R.id.comment_view) != null);
		assertEquals("购机送话费100元，分12个月返还", text(more, R.id.comment_view));
		((TabHost) more.findViewById(android.R.id.tabhost)).setCurrentTab(2);
		await(() -> more.findViewById(R.id.breaker_loading_data_text) != null
				&& more.findViewById(R.id.breaker_loading_data_text).getVisibility() == View.VISIBLE);
		// Its picture (none on the server: the placeholder) opens at full size.
		await(() -> ((ViewGroup) detail.findViewById(R.id.detail_view_pager)).getChildCount() > 0);
		((ViewGroup) detail.findViewById(R.id.detail_view_pager)).getChildAt(0).performClick();
		ProxyActivity zoom = PluginSupport.follow(detail);
		assertTrue(zoom.mRemoteActivity instanceof com.cmcc.wificity.area10088.soft.activity.image.ImageZoomActivity);
		zoom.findViewById(R.id.close).performClick();
		assertTrue(zoom.isFinishing());

		// White, the 58 yuan package (its one price shows), then the order form.
		RadioGroup colours = (RadioGroup) detail.findViewById(R.id.rg_phone_color);
		colours.check(colours.getChildAt(0).getId());
		((RadioButton) ((RadioGroup) detail.findViewById(R.id.rg_phone_packages)).getChildAt(0)).setChecked(true);
		assertEquals("￥ 599.00  ￥ 699.00", text(detail, R.id.product_price_text));
		detail.findViewById(R.id.btn_buy_now).performClick();
		ProxyActivity form = PluginSupport.follow(detail);
		assertTrue(form.mRemoteActivity instanceof CreateOrderActivity);
		// The phone as it is now, then the user's default address.
		await(() -> form.findViewById(R.id.address_list_item_layout).getVisibility() == View.VISIBLE);
		assertEquals("￥599.00", text(form, R.id.author_phone_price));
		assertEquals("重庆市渝北区金开大道1号", text(form, R.id.address_receiver_address));
		// A new address: the list of the user's addresses, then the form (which wants every field but the fixed line).
		form.findViewById(R.id.address_list_item_layout).performClick();
		ProxyActivity addresses = PluginSupport.follow(form);
		await(() -> ((ListView) addresses.findViewById(R.id.listview)).getAdapter() != null);
		assertEquals(1, ((ListView) addresses.findViewById(R.id.listview)).getAdapter().getCount());
		addresses.findViewById(R.id.add_address).performClick();
		ProxyActivity address = PluginSupport.follow(addresses);
		((EditText) address.findViewById(R.id.nameInput)).setText("李四");
		((EditText) address.findViewById(R.id.phoneInput)).setText("13900005555");
		address.findViewById(R.id.submitButton).performClick();
		assertEquals("除固话外其余为必填项", ShadowToast.getTextOfLatestToast());
		((EditText) address.findViewById(R.id.streetInput)).setText("解放碑步行街8号");
		address.findViewById(R.id.submitButton).performClick();
		await(() -> address.isFinishing());
		// The saved address (its new id) is the screen's answer (Robolectric keeps a plug-in screen's result on its shadow).
		assertEquals(1, shadowOf((android.app.Activity) address.mRemoteActivity).getResultCode());
		assertEquals("a2", ((com.cmcc.wificity.area10088.soft.bean.order.AddressInfo) com.pelvirex.plugin.util.IntentUtils.getExtra(
				shadowOf((android.app.Activity) address.mRemoteActivity).getResultIntent(), "FLAG_ADDRESS_INFO")).id);
		((EditText) form.findViewById(R.id.input_customer_name)).setText("张三");
		((EditText) form.findViewById(R.id.input_card_number)).setText("500101199001011234");
		((EditText) form.findViewById(R.id.input_contact_number)).setText("12345");
		form.findViewById(R.id.form_submit_button).performClick();
		assertEquals("请填入正确的手机号", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.input_contact_number)).setText("13812345678");
		form.findViewById(R.id.form_submit_button).performClick();
		await(() -> form.isFinishing());
		ProxyActivity done = PluginSupport.follow(form);
		assertTrue(done.mRemoteActivity instanceof OrderSubmitSuccessActivity);

		// Among the bought phones, the order opens in its detail.
		done.findViewById(R.id.success_ok).performClick();
		((RadioGroup) zone.findViewById(R.id.ranking_btns_parent)).check(R.id.navi_btn2);
		await(() -> ((ListView) zone.findViewById(R.id.listview)).getAdapter().getCount() == 1
				&& ((ListView) zone.findViewById(R.id.listview)).getAdapter().getView(0, null, null).findViewById(R.id.phone_count) != null);
		ListView bought = (ListView) zone.findViewById(R.id.listview);
		View order = bought.getAdapter().getView(0, null, bought);
		assertEquals("共1件商品", ((TextView) order.findViewById(R.id.phone_count)).getText().toString());
		order.performClick();
		await(() -> shadowOf(zone).peekNextStartedActivity() != null);
		ProxyActivity detailOfOrder = PluginSupport.follow(zone);
		assertEquals("中兴 Q505T", text(detailOfOrder, R.id.device_name));
		assertEquals("￥599.0", text(detailOfOrder, R.id.phone_price));
		ViewGroup infos = (ViewGroup) detailOfOrder.findViewById(R.id.info_container);
		assertEquals(3, infos.getChildCount());
		assertTrue(((TextView) infos.getChildAt(0).findViewById(R.id.detail_content_text)).getText().toString().contains("金开大道1号"));
	}

	static void awaitRecommendations(ProxyActivity zone) throws InterruptedException {
		await(() -> zone.findViewById(R.id.content_hot_sale_list) != null
				&& ((ListView) zone.findViewById(R.id.content_hot_sale_list)).getAdapter() != null);
	}

	/** L3: on the shake-gift tab a shake wins the user's gift; a second shake is refused, a plain tilt asks nothing. */
	@Test
	public void aShakeOnTheGiftTabWinsTheUsersGiftOnce() throws Exception {
		ProxyActivity zone = PluginSupport.open(app, APP_ID, null);
		awaitRecommendations(zone);
		SensorManager sensors = (SensorManager) zone.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		zone.findViewById(R.id.tabButton4).performClick();
		await(() -> zone.findViewById(R.id.text) != null && "摇一摇，赢取优惠礼品".equals(text(zone, R.id.text)));

		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {3f, 4f, 9.8f}).build());
		assertEquals("摇一摇，赢取优惠礼品", text(zone, R.id.text));
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {14f, 12f, 9.8f}).build());
		await(() -> "恭喜您获得30M国内流量包".equals(text(zone, R.id.text)));
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {14f, 12f, 9.8f}).build());
		await(() -> "您已经摇过了，请明天再来".equals(text(zone, R.id.text)));
	}

	/** L5: the floating service button offers the 10088 call and the online chat, which opens on the user's web chat page. */
	@Test
	public void theServiceButtonOpensTheOnlineChat() throws Exception {
		ProxyActivity zone = PluginSupport.open(app, APP_ID, null);
		awaitRecommendations(zone);
		zone.findViewById(R.id.customerServiceButton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.service_online).performClick();
		ProxyActivity chat = PluginSupport.follow(zone);
		assertTrue(String.valueOf(chat.mRemoteActivity), chat.mRemoteActivity instanceof BrowserWapActivity);
		assertEquals("在线客服", text(chat, R.id.head_text));
		android.webkit.WebView web = (android.webkit.WebView) chat.findViewById(R.id.webView);
		assertEquals("http://127.0.0.1:7091/webchat/advisory?tokenId=" + Wicityer.wicityer.getWicityerToken(), shadowOf(web).getLastLoadedUrl());
		// No page history: the head bar's back leaves the chat.
		chat.findViewById(R.id.head_bar_left_button).performClick();
		assertTrue(chat.isFinishing());
	}
}
