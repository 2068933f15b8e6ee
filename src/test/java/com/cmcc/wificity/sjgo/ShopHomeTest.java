package com.cmcc.wificity.sjgo;

import static com.cmcc.wificity.movie.PluginSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.movie.PluginSupport;
import com.cmcc.wificity.sjgo.activity.LauchActivity;
import com.cmcc.wificity.sjgo.activity.MainActivity;
import com.cmcc.wificity.sjgo.bean.BillboardBean;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.view.WebImageView;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.pelvirex.plugin.PluginHostApplication;
import com.pelvirex.plugin.ProxyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** O1, O3: the plug-in opened as the host opens it (its first screen, the splash), its home and ranking tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class, shadows = { com.cmcc.wificity.StartHost.ShadowTabRow.class })
public class ShopHomeTest {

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
		// The host's user 10001 (stubs/data/account/users.json) signs in before opening the shop.
		PluginSupport.login("13800000001", "123456");
	}

	@After
	public void tearDown() {
		ShadowPausedAsyncTask.reset();
	}

	static String text(android.app.Activity root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static View inner(Object home, String field) throws Exception {
		java.lang.reflect.Field f = home.getClass().getDeclaredField(field);
		f.setAccessible(true);
		return ((com.pelvirex.plugin.support.v4.app.Fragment) f.get(home)).getView();
	}

	/** The splash, skipped once its ad is shown, then the home with every section loaded. */
	static ProxyActivity home(Application app) throws Exception {
		ProxyActivity splash = PluginSupport.open(app, ShopPluginTest.APP_ID, new Intent());
		assertTrue(String.valueOf(splash.mRemoteActivity), splash.mRemoteActivity instanceof LauchActivity);
		await(() -> text(splash, R.id.skip_tip).endsWith("s"));
		splash.findViewById(R.id.skip).performClick();
		ProxyActivity main = PluginSupport.follow(splash);
		assertTrue(String.valueOf(main.mRemoteActivity), main.mRemoteActivity instanceof MainActivity);
		android.widget.GridView grid = (android.widget.GridView) main.findViewById(R.id.goodsGrid);
		android.widget.GridView categories = (android.widget.GridView) main.findViewById(R.id.categoryGrid);
		ViewGroup brands = (ViewGroup) main.findViewById(R.id.brandGallery);
		ViewGroup stores = (ViewGroup) main.findViewById(R.id.storeGallery);
		// Every section's request answered (the ads' request ends within the screen's start): goods, categories, brands, stores, the sale, activities, coupons, park, banner, tags, side column.
		await(() -> grid.getAdapter() != null);
		await(() -> categories.getAdapter() != null);
		await(() -> brands.getChildCount() > 0);
		await(() -> stores.getChildCount() > 0);
		await(() -> main.findViewById(R.id.recommendLayout).getVisibility() == View.VISIBLE);
		await(() -> "3".equals(text(main, R.id.activity1Digit3)));
		await(() -> "2".equals(text(main, R.id.coupon_count)));
		await(() -> main.findViewById(R.id.parkButton).getTag() != null);
		// The framework commits the home's two inner fragments before the home's view is attached, so their views
		// stay out of the screen: they are read from the home itself.
		Object home = ((MainActivity) main.mRemoteActivity).getSupportFragmentManager().findFragmentByTag("0");
		View banner = inner(home, "bottomFragment"), side = inner(home, "topFragment");
		await(() -> banner.getVisibility() == View.VISIBLE && ((ViewGroup) side).getChildCount() == 8);
		await(() -> "http://127.0.0.1/shop/T2.png".equals(((WebImageView) main.findViewById(R.id.tagImageSecond)).getUrl()));
		return main;
	}

	@Test
	public void theSplashOpensTheHomeWithItsSections() throws Exception {
		ProxyActivity main = home(app);
		android.widget.GridView grid = (android.widget.GridView) main.findViewById(R.id.goodsGrid);
		// All four goods of the catalogue, in any order; the two hot categories and the brands, stores of type 1.
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals(2, ((android.widget.GridView) main.findViewById(R.id.categoryGrid)).getAdapter().getCount());
		assertEquals(2, ((ViewGroup) main.findViewById(R.id.brandGallery)).getChildCount());
		assertEquals(2, ((ViewGroup) main.findViewById(R.id.storeGallery)).getChildCount());
		// A tab round trip keeps one of each brand.
		MainActivity.tabHost.setCurrentTab(1);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		MainActivity.tabHost.setCurrentTab(0);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(2, ((ViewGroup) main.findViewById(R.id.brandGallery)).getChildCount());
		// The goods in a sale: 山城小面礼盒, sold 86, at 59 before.
		assertEquals("山城小面礼盒", text(main, R.id.productTitleText));
		assertEquals("￥59.0", text(main, R.id.primitivePriceText));
		// Activity 1 starts at 09:30, activity 2 at 20:00.
		assertEquals("0930", text(main, R.id.activity1Digit1) + text(main, R.id.activity1Digit2)
				+ text(main, R.id.activity1Digit3) + text(main, R.id.activity1Digit4));
		assertEquals("2000", text(main, R.id.activity2Digit1) + text(main, R.id.activity2Digit2)
				+ text(main, R.id.activity2Digit3) + text(main, R.id.activity2Digit4));
		// The stores' side column at the top: 重庆馆, 城市商城, 渝味坊 and 跨境优选, each a picture and its name.
		Object home = ((MainActivity) main.mRemoteActivity).getSupportFragmentManager().findFragmentByTag("0");
		ViewGroup side = (ViewGroup) inner(home, "topFragment");
		assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("重庆馆", "城市商城", "渝味坊", "跨境优选")), new java.util.HashSet<>(java.util.Arrays.asList(
				((TextView) side.getChildAt(1)).getText().toString(), ((TextView) side.getChildAt(3)).getText().toString(),
				((TextView) side.getChildAt(5)).getText().toString(), ((TextView) side.getChildAt(7)).getText().toString())));
		// The home tab's view is what shows: the tab host holds only its content over its row of five tabs.
		assertEquals(1, MainActivity.tabHost.getChildCount());
		assertEquals(5, ((android.widget.TabWidget) main.findViewById(android.R.id.tabs)).getTabCount());
		// On a phone's screen its buttons show.
		com.cmcc.wificity.Screens.layOut(main);
		for (int button : new int[] { R.id.backButton, R.id.searchButton, R.id.categoryLayout, R.id.couponLayout, R.id.buyButton,
				R.id.hotSalesButton, R.id.parkButton, R.id.allGoodsText }) {
			com.cmcc.wificity.Screens.assertSeen(main.findViewById(button));
		}
		// A goods tapped opens its detail.
		GoodsBean first = (GoodsBean) grid.getAdapter().getItem(0);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		Intent detail = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(first.getId(), detail.getStringExtra("GOODSID"));
	}

	@Test
	public void theHomesSearchButtonSearchesTheGoodsForTheWord() throws Exception {
		ProxyActivity main = home(app);
		((TextView) main.findViewById(R.id.searchEdit)).setText("小面");
		main.findViewById(R.id.searchButton).performClick();
		ProxyActivity found = PluginSupport.follow(main);
		assertTrue(String.valueOf(found.mRemoteActivity), found.mRemoteActivity instanceof com.cmcc.wificity.sjgo.goods.CateGoodsListActivity);
		assertEquals("小面", found.getIntent().getStringExtra("search_string"));
	}

	@Test
	@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
	public void theRankingTabListsBestSellersThenTheNewest() throws Exception {
		ProxyActivity main = home(app);
		MainActivity.tabHost.setCurrentTab(2);
		// the tab's fragment is committed; its transaction runs on the main looper
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		ListView hot = (ListView) main.findViewById(R.id.hot_selling_lv);
		await(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 3);
		assertEquals("涪陵榨菜礼盒", ((BillboardBean) hot.getAdapter().getItem(0)).getGoods_name());
		assertEquals("澳洲牛奶 1L", ((BillboardBean) hot.getAdapter().getItem(2)).getGoods_name());
		assertEquals("新品上市", text(main, R.id.new_selling));
		main.findViewById(R.id.new_selling).performClick();
		ListView newest = (ListView) main.findViewById(R.id.new_selling_lv);
		await(() -> newest.getAdapter() != null && newest.getAdapter().getCount() == 3);
		assertEquals("澳洲牛奶 1L", ((BillboardBean) newest.getAdapter().getItem(0)).getGoods_name());
		// On a phone's screen a row shows its goods.
		com.cmcc.wificity.Screens.layOut(main);
		TextView name = (TextView) newest.getChildAt(0).findViewById(R.id.goodsName_tv);
		assertEquals("澳洲牛奶 1L", name.getText().toString());
		com.cmcc.wificity.Screens.assertSeen(name);
		// its rating and its words fit the row, on one line
		TextView count = (TextView) newest.getChildAt(0).findViewById(R.id.commentsCount_tv);
		assertEquals(1, count.getLineCount());
		assertTrue(count.getRight() <= ((View) count.getParent()).getWidth());
	}

	/** The category tab shown again keeps one button a top category. */
	@Test
	public void theCategoryTabShownAgainKeepsOneButtonATopCategory() throws Exception {
		ProxyActivity main = home(app);
		MainActivity.tabHost.setCurrentTab(1);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		android.widget.RadioGroup tops = (android.widget.RadioGroup) main.findViewById(R.id.category_radio_group);
		android.widget.ExpandableListView list = (android.widget.ExpandableListView) main.findViewById(R.id.category_list);
		for (int i = 0; i < 400 && list.getExpandableListAdapter() == null; i++) {
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			Thread.sleep(25);
		}
		assertEquals(2, tops.getChildCount());
		MainActivity.tabHost.setCurrentTab(0);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		MainActivity.tabHost.setCurrentTab(1);
		// the buttons are made again off the main thread and posted to it
		for (int i = 0; i < 40; i++) {
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			Thread.sleep(25);
		}
		assertEquals(2, tops.getChildCount());
		assertEquals("进口食品", ((android.widget.RadioButton) tops.getChildAt(1)).getText().toString());
	}

	/** The home, then its cart tab with the basket loaded. */
	static ProxyActivity cart(Application app) throws Exception {
		ProxyActivity main = home(app);
		MainActivity.tabHost.setCurrentTab(3);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		android.widget.ExpandableListView cart = (android.widget.ExpandableListView) main.findViewById(R.id.cart_list);
		await(() -> cart.getExpandableListAdapter() != null);
		return main;
	}

	@Test
	public void theCartTabListsTheBasketByStore() throws Exception {
		ProxyActivity main = cart(app);
		android.widget.ExpandableListView cart = (android.widget.ExpandableListView) main.findViewById(R.id.cart_list);
		// Two goods of two stores; the cart tab's sign counts them.
		assertEquals(2, cart.getExpandableListAdapter().getGroupCount());
		assertEquals("2", ((TextView) MainActivity.tabHost.getTabWidget().getChildAt(3).findViewById(R.id.tab_sign)).getText().toString());
		int group = "城市商城".equals(((com.cmcc.wificity.sjgo.goods.bean.CartGoodsListBean) cart.getExpandableListAdapter().getGroup(0)).getChannel_name()) ? 0 : 1;
		View row = cart.getExpandableListAdapter().getChildView(group, 0, true, null, cart);
		assertEquals("山城小面礼盒", ((TextView) row.findViewById(R.id.goods_title)).getText().toString());
		assertEquals("3", ((TextView) row.findViewById(R.id.sold_num)).getText().toString());
		// On a phone's screen a row's minus, plus and clear show.
		com.cmcc.wificity.Screens.layOut(main);
		com.cmcc.wificity.Screens.assertSeen(cart.findViewById(R.id.sold_minus));
		com.cmcc.wificity.Screens.assertSeen(cart.findViewById(R.id.sold_plus));
		com.cmcc.wificity.Screens.assertSeen(cart.findViewById(R.id.cart_clear));
		// the store's row stands clear: the list draws no arrow over its box and name
		java.lang.reflect.Field arrow = android.widget.ExpandableListView.class.getDeclaredField("mGroupIndicator");
		arrow.setAccessible(true);
		assertEquals(null, arrow.get(cart));
		// Below the list, 去逛逛 opens all the goods.
		com.cmcc.wificity.Screens.assertSeen(main.findViewById(R.id.goto_shopping_bt));
		main.findViewById(R.id.goto_shopping_bt).performClick();
		ProxyActivity goods = PluginSupport.follow(main);
		assertTrue(String.valueOf(goods.mRemoteActivity), goods.mRemoteActivity instanceof com.cmcc.wificity.sjgo.goods.GoodsIndexActivity);
	}

	@Test
	public void theOrderTabListsTheOrdersAndCancelsAnUnpaidOne() throws Exception {
		ProxyActivity main = home(app);
		MainActivity.tabHost.setCurrentTab(4);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("我的订单", text(main, R.id.order_button));
		main.findViewById(R.id.order_button).performClick();
		android.widget.ExpandableListView list = ((com.cylalix.pulltorefresh.library.PullToRefreshExpandableListView)
				main.findViewById(R.id.expand_listview)).getRefreshableView();
		await(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 3);
		// On a phone's screen the row of tabs shows all five, the last too.
		com.cmcc.wificity.Screens.layOut(main);
		com.cmcc.wificity.Screens.assertSeen(main.findViewById(R.id.tab_refund_text));
		// The newest first: S1001, unpaid, may be cancelled; after the cancel the list is loaded again, one row an order.
		View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
		row.findViewById(R.id.mine_order_item_btn_confirm).performClick();
		org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		try {
			await(() -> list.getExpandableListAdapter().getGroupCount() == 3
					&& "S1001".equals(((MyOrderChildBean) list.getExpandableListAdapter().getChild(0, 0)).getSOID())
					&& ((MyOrderChildBean) list.getExpandableListAdapter().getChild(0, 0)).getFlag() != 1);
			// Its button now opens its parcel, and says so.
			assertEquals("查看物流", ((TextView) list.getExpandableListAdapter().getChildView(0, 0, true, null, list)
					.findViewById(R.id.mine_order_item_btn_pay)).getText().toString());
		} finally {
			// The server keeps the cancel: the other tests pay S1001.
			java.lang.reflect.Field states = Class.forName("stubserver.ShopOrderEndpoints").getDeclaredField("STATES");
			states.setAccessible(true);
			((java.util.Map<?, ?>) states.get(null)).remove("S1001");
		}
	}
}
