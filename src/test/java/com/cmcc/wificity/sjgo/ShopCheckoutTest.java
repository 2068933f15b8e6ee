package com.cmcc.wificity.sjgo;

import static com.cmcc.wificity.movie.PluginSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.movie.PluginSupport;
import com.cmcc.wificity.sjgo.activity.GoodsAddCartActivity;
import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.cart.CartPayActivity;
import com.cmcc.wificity.sjgo.coupons.MyCouponsActivity;
import com.cmcc.wificity.sjgo.coupons.bean.NewCouponBean;
import com.cmcc.wificity.sjgo.datebase.CartCountDao;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsValuesBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsSPBean;
import com.cmcc.wificity.sjgo.goods.bean.CartGoodsListBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.mine.OrderDetailsActivity;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderFatherBean;
import com.cmcc.wificity.zhifu.ZhiFuActivityForSJGo;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.prefs.FileUtil2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** O7/O8: checkout from the cart with a coupon, and an unpaid order paid on the host's payment screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class, shadows = { com.cmcc.wificity.StartHost.ShadowTabRow.class })
public class ShopCheckoutTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = PluginSupport.start();
		java.lang.reflect.Field prefs = com.cmcc.wificity.plus.core.utils.PreferenceUtils.class.getDeclaredField("mInstance");
		prefs.setAccessible(true);
		prefs.set(null, null);
		com.cmcc.wificity.plus.core.utils.PreferenceUtils.init(app);
		// The plug-in's reader of the host's settings keeps the first test's context.
		java.lang.reflect.Field intents = com.cmcc.wificity.sjgo.utils.WicityIntents.class.getDeclaredField("instance");
		intents.setAccessible(true);
		intents.set(null, null);
		// The host's user 10001 (stubs/data/account/users.json) signs in.
		PluginSupport.login("13800000001", "123456");
	}

	@After
	public void tearDown() {
		ShadowPausedAsyncTask.reset();
	}

	static Object get(java.lang.reflect.Field field, Object owner) {
		try {
			return field.get(owner);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	/** The text of the last toast, also of the plug-in's own toast view. */
	static String toast() {
		android.view.View view = ShadowToast.getLatestToast().getView();
		TextView message = view == null ? null : (TextView) view.findViewById(R.id.message);
		return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	static String text(ProxyActivity proxy, int id) {
		return ((TextView) proxy.findViewById(id)).getText().toString();
	}

	/** The cart tab, the goods of a store ticked (the store's row reads their total), then its settle button: the checkout of those goods. */
	static ProxyActivity checkout(Application app, String store, String total) throws Exception {
		ProxyActivity main = ShopHomeTest.cart(app);
		android.widget.ExpandableListView cart = (android.widget.ExpandableListView) main.findViewById(R.id.cart_list);
		int group = store.equals(((CartGoodsListBean) cart.getExpandableListAdapter().getGroup(0)).getChannel_name()) ? 0 : 1;
		// Nothing ticked: nothing to settle.
		cart.getExpandableListAdapter().getGroupView(group, true, null, cart).findViewById(R.id.section_submit).performClick();
		assertEquals("请先选择商品", toast());
		cart.getExpandableListAdapter().getGroupView(group, true, null, cart).findViewById(R.id.section_checkbox).performClick();
		assertEquals(total, ((TextView) cart.getExpandableListAdapter().getGroupView(group, true, null, cart).findViewById(R.id.section_subtotal_text)).getText().toString());
		cart.getExpandableListAdapter().getGroupView(group, true, null, cart).findViewById(R.id.section_submit).performClick();
		ProxyActivity proxy = PluginSupport.follow(main);
		assertTrue(String.valueOf(proxy.mRemoteActivity), proxy.mRemoteActivity instanceof CartPayActivity);
		return proxy;
	}

	/** O7: the basket's 山城小面礼盒 ×3 settled, a coupon of 10 off, the order made and its payment page opened. */
	@Test
	public void checkoutWithACouponOpensThePaymentPage() throws Exception {
		ProxyActivity proxy = checkout(app, "城市商城", "合计：￥117.0");

		ViewGroup coupons = (ViewGroup) proxy.findViewById(R.id.gallery01);
		Object checkout = ((com.pelvirex.plugin.support.v4.app.BaseFragmentActivity) proxy.mRemoteActivity)
				.getSupportFragmentManager().findFragmentById(R.id.order_frame);
		java.lang.reflect.Field offers = checkout.getClass().getDeclaredField("activityInfoList");
		offers.setAccessible(true);
		// Every load the screen starts has come back (the offers and the notice too).
		await(() -> coupons.getChildCount() == 2 && "重庆".equals(text(proxy, R.id.provinceSpinner))
				&& text(proxy, R.id.totalPrice).length() > 0 && text(proxy, R.id.couponTipInfo).length() > 0
				&& get(offers, checkout) != null);
		assertEquals("渝中区", text(proxy, R.id.areaSpinner));
		// 3 × 39 (the sale's price) reaches the store's 99 for free postage.
		assertEquals("￥ 117.0", text(proxy, R.id.totalPrice));
		// The goods' row reads its price, count and subtotal apart.
		com.cmcc.wificity.Screens.layOut(proxy);
		ViewGroup row = (ViewGroup) ((ViewGroup) proxy.findViewById(R.id.pay_goods_list)).getChildAt(0);
		assertEquals("￥39.0 ×3 小计：￥117.0", ((TextView) row.findViewById(R.id.goods_item_price)).getText() + " "
				+ ((TextView) row.findViewById(R.id.sold_num)).getText() + " " + ((TextView) row.findViewById(R.id.goods_item_subtotal)).getText());
		coupons.getChildAt(0).findViewById(R.id.couponselect).performClick();
		await(() -> "￥ 107.0".equals(text(proxy, R.id.totalPrice)));

		// Without a receiver nothing is sent.
		proxy.findViewById(R.id.submitOrder).performClick();
		assertEquals("亲，收货人不能为空哦！", toast());
		((EditText) proxy.findViewById(R.id.receiverName)).setText("张三");
		((EditText) proxy.findViewById(R.id.detailAddress)).setText("解放碑民族路88号");
		((EditText) proxy.findViewById(R.id.phoneInput)).setText("13800000001");
		proxy.findViewById(R.id.submitOrder).performClick();
		Intent[] pay = new Intent[1];
		// The plug-in's web screen opens in a new proxy.
		await(() -> {
			for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null;) {
				pay[0] = next.hasExtra("StartWidgetUUID") ? next : pay[0];
			}
			return pay[0] != null;
		});
		assertEquals(ProxyActivity.class.getName(), pay[0].getComponent().getClassName());
		assertEquals("com.cmcc.wificity.sjgo.activity.SJGOBrowserWapActivity", pay[0].getStringExtra(ProxyActivity.EXTRA_CLASS));
		assertTrue(pay[0].getStringExtra("StartWidgetUUID").startsWith("http://pay.example/cashier?SOID=S"));
	}

	/** O8/O7: an unpaid order's detail; paying it goes to the host's payment screen, which the SDK leaves unpaid. */
	@Test
	public void unpaidOrderDetailPaysOnTheHostScreen() throws Exception {
		ProxyActivity proxy = ShopOrderTest.fromOrders(app, "S1001", R.id.shgmo_item_button_done);
		assertTrue(String.valueOf(proxy.mRemoteActivity), proxy.mRemoteActivity instanceof OrderDetailsActivity);

		android.widget.ListView comments = (android.widget.ListView) proxy.findViewById(R.id.pull_refresh_list);
		await(() -> "S1001".equals(text(proxy, R.id.tv_order_no)) && comments.getAdapter() != null);
		assertEquals("待支付", text(proxy, R.id.tv_order_status));
		assertEquals("城口老腊肉", text(proxy, R.id.tv_goods_name));
		assertEquals("付款", text(proxy, R.id.btn_pay));
		proxy.findViewById(R.id.btn_pay).performClick();
		Intent pay = shadowOf(proxy).getNextStartedActivity();
		assertEquals(ZhiFuActivityForSJGo.class.getName(), pay.getComponent().getClassName());

		ZhiFuActivityForSJGo screen = Robolectric.buildActivity(ZhiFuActivityForSJGo.class, pay).setup().get();
		for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue(screen.isFinishing());
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}

	/** O6: the size chosen on the goods' sheet (a sold-out one refuses more), two pieces put in the host's cart. */
	@Test
	public void chooseTheSpecAndAddToTheCart() throws Exception {
		// 合川桃片 among the home's goods, its detail, then its add-to-cart sheet.
		ProxyActivity home = ShopHomeTest.home(app);
		android.widget.GridView grid = (android.widget.GridView) home.findViewById(R.id.goodsGrid);
		int position = 0;
		while (!"g104".equals(((GoodsBean) grid.getAdapter().getItem(position)).getId())) {
			position++;
		}
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
		ProxyActivity detail = PluginSupport.follow(home);
		await(() -> "合川桃片".equals(text(detail, R.id.fragment_sjgo_goods_detail_titleText)));
		detail.findViewById(R.id.fragment_sjgo_goods_detail_addCartButton).performClick();
		ProxyActivity proxy = PluginSupport.follow(detail);
		assertTrue(String.valueOf(proxy.mRemoteActivity), proxy.mRemoteActivity instanceof GoodsAddCartActivity);
		assertEquals("库存80件", text(proxy, R.id.total));
		long before = new CartCountDao(app).getTotalCount();

		ViewGroup values = (ViewGroup) ((android.widget.ListView) proxy.findViewById(R.id.attr_list)).getAdapter()
				.getView(0, null, null).findViewById(R.id.goods_attr_values);
		values.getChildAt(1).performClick();
		assertEquals("库存0件", text(proxy, R.id.total));
		proxy.findViewById(R.id.plus).performClick();
		assertEquals("1", text(proxy, R.id.number));

		values.getChildAt(0).performClick();
		proxy.findViewById(R.id.plus).performClick();
		proxy.findViewById(R.id.add_cart).performClick();
		assertEquals("已加入购物车", toast());
		assertTrue(proxy.isFinishing());
		assertEquals(before + 2, new CartCountDao(app).getTotalCount());
		assertEquals("e104", GoodsDetailActivity.goodsBean.getCargoId());
	}

	/** O9: my coupons, unused and used, and the rules of their use. */
	@Test
	public void myCouponsUnusedUsedAndTheirRules() throws Exception {
		// The home's coupon count opens them.
		ProxyActivity home = ShopHomeTest.home(app);
		home.findViewById(R.id.couponLayout).performClick();
		ProxyActivity proxy = PluginSupport.follow(home);
		assertTrue(String.valueOf(proxy.mRemoteActivity), proxy.mRemoteActivity instanceof MyCouponsActivity);
		android.widget.ListView unused = ((com.cylalix.pulltorefresh.library.PullToRefreshListView) proxy.findViewById(R.id.couponUnusedList)).getRefreshableView();
		await(() -> unused.getAdapter() != null && unused.getAdapter().getCount() == 2);
		assertEquals("满100减10元券", ((NewCouponBean) unused.getAdapter().getItem(0)).getCouponName());
		assertEquals("满100.0元可用", ((NewCouponBean) unused.getAdapter().getItem(0)).getCouponDesc());

		proxy.findViewById(R.id.couponUsedButton).performClick();
		android.widget.ListView used = ((com.cylalix.pulltorefresh.library.PullToRefreshListView) proxy.findViewById(R.id.couponUsedList)).getRefreshableView();
		await(() -> used.getAdapter() != null && used.getAdapter().getCount() == 1);
		assertEquals("CQ05", ((NewCouponBean) used.getAdapter().getItem(0)).getCouponCode());

		proxy.findViewById(R.id.instructions).performClick();
		await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
				&& org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("每笔订单限用一张优惠券"));
	}
}
