package com.cmcc.wificity.sjgo;

import static com.cmcc.wificity.movie.PluginSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.movie.PluginSupport;
import com.cmcc.wificity.sjgo.activity.SJGOBrowserWapActivity;
import com.cmcc.wificity.sjgo.address.AddressActivity;
import com.cmcc.wificity.sjgo.address.bean.AddressBean;
import com.cmcc.wificity.sjgo.mine.LogisticsDetailsActivity;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderFatherBean;
import com.cmcc.wificity.sjgo.mine.bean.NameValueListBean;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.prefs.FileUtil2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Collections;

/** O6–O9: the shopping plug-in's order screens, reached by taps from its home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class, shadows = { com.cmcc.wificity.StartHost.ShadowTabRow.class })
public class ShopOrderTest {

	static final String APP_ID = "app_AP500000000000011274";

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = PluginSupport.start();
		// The host's settings, which WicityApplication opens at start.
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

	/** The shop's home, its orders tab, then the screen that the button of the order soid's row opens. */
	static ProxyActivity fromOrders(Application app, String soid, int button) throws Exception {
		ProxyActivity main = ShopHomeTest.home(app);
		com.cmcc.wificity.sjgo.activity.MainActivity.tabHost.setCurrentTab(4);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		main.findViewById(R.id.order_button).performClick();
		ExpandableListView list = ((com.cylalix.pulltorefresh.library.PullToRefreshExpandableListView)
				main.findViewById(R.id.expand_listview)).getRefreshableView();
		await(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
		int group = 0;
		while (!soid.equals(((MyOrderChildBean) list.getExpandableListAdapter().getChild(group, 0)).getSOID())) {
			group++;
		}
		list.getExpandableListAdapter().getChildView(group, 0, true, null, list).findViewById(button).performClick();
		return PluginSupport.follow(main);
	}

	static void swipe(ListView list, int position) {
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, list.getWidth() - 5, y, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, list.getWidth() - 5, y, 0));
	}

	/** O6: a pull-down on each order tab loads the tab again, one row an order; the shipped order shows its body, whose 确认收货 receives it. */
	@Test
	public void pullDownOnEachTabKeepsOneRowAnOrder() throws Exception {
		ProxyActivity main = ShopHomeTest.home(app);
		com.cmcc.wificity.sjgo.activity.MainActivity.tabHost.setCurrentTab(4);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		main.findViewById(R.id.order_button).performClick();
		com.cylalix.pulltorefresh.library.PullToRefreshExpandableListView pull =
				(com.cylalix.pulltorefresh.library.PullToRefreshExpandableListView) main.findViewById(R.id.expand_listview);
		ExpandableListView list = pull.getRefreshableView();
		java.lang.reflect.Method down = com.cylalix.pulltorefresh.library.PullToRefreshBase.class.getDeclaredMethod("requestRefresh", boolean.class);
		down.setAccessible(true);
		// The user's orders (stubs/data/shop/orders.json): S1001 unpaid, S1002 shipped, S1003 refunded (seven goods).
		await(() -> list.getExpandableListAdapter().getGroupCount() == 3);
		// A body that showed S1002, shown again for S1001 (as the list recycles it), offers no 确认收货.
		View shipped = list.getExpandableListAdapter().getChildView(1, 0, true, null, list);
		assertEquals(View.GONE, list.getExpandableListAdapter().getChildView(0, 0, true, shipped, list).findViewById(R.id.put_comment).getVisibility());
		// The list measures its bodies in one, and dragged to its end and back it hands S1003's bodies (no button) on:
		// S1001 and S1002 in them offer 付款 and 查看物流 as fresh bodies do.
		com.cmcc.wificity.Screens.layOut(main);
		for (int dy : new int[] { 100, -100 }) {
			for (int i = 0; i < 30; i++) {
				list.scrollListBy(dy);
			}
		}
		com.cmcc.wificity.Screens.layOut(main);
		TextView logistics = (TextView) list.getChildAt(3).findViewById(R.id.mine_order_item_btn_pay);
		assertEquals("查看物流", logistics.getText().toString());
		com.cmcc.wificity.Screens.assertSeen(logistics);
		com.cmcc.wificity.Screens.assertSeen(list.getChildAt(1).findViewById(R.id.mine_order_item_btn_pay));
		int[] tabs = { R.id.tab_all_button, R.id.tab_ship_button, R.id.tab_comment_button, R.id.tab_refund_button, R.id.tab_receive_button };
		int[] orders = { 3, 0, 0, 1, 1 };
		for (int i = 0; i < tabs.length; i++) {
			if (i > 0) {
				main.findViewById(tabs[i]).performClick();
			}
			int count = orders[i];
			await(() -> list.getExpandableListAdapter().getGroupCount() == count);
			down.invoke(pull, false);
			await(() -> !pull.isRefreshing());
			assertEquals(count, list.getExpandableListAdapter().getGroupCount());
		}
		com.cmcc.wificity.Screens.layOut(main);
		com.cmcc.wificity.Screens.assertSeen(list.getChildAt(0));
		// On 待收货 S1002's body lies under its row: its state and 确认收货, which receives it, so the tab loaded again lists none.
		View body = list.getChildAt(0);
		for (int i = 1; body.findViewById(R.id.put_comment) == null; i++) {
			body = list.getChildAt(i);
		}
		TextView state = (TextView) body.findViewById(R.id.mine_order_item_tv_state);
		TextView receive = (TextView) body.findViewById(R.id.put_comment);
		assertEquals("发货成功，待收货", state.getText().toString());
		assertEquals("确认收货", receive.getText().toString());
		com.cmcc.wificity.Screens.assertSeen(state);
		com.cmcc.wificity.Screens.assertSeen(receive);
		receive.performClick();
		try {
			await(() -> org.robolectric.shadows.ShadowToast.showedToast("确认收货成功") && list.getExpandableListAdapter().getGroupCount() == 0);
		} finally {
			// The server keeps the receipt: the other tests follow S1002's parcel.
			java.lang.reflect.Field states = Class.forName("stubserver.ShopOrderEndpoints").getDeclaredField("STATES");
			states.setAccessible(true);
			((java.util.Map<?, ?>) states.get(null)).remove("S1002");
		}
	}

	/** O6: a tab the user has no order in (待发货) says 暂无订单, with no "服务异常" toast: the server answered well. */
	@Test
	public void anEmptyTabShowsNoServiceError() throws Exception {
		ProxyActivity main = ShopHomeTest.home(app);
		com.cmcc.wificity.sjgo.activity.MainActivity.tabHost.setCurrentTab(4);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		main.findViewById(R.id.order_button).performClick();
		ExpandableListView list = ((com.cylalix.pulltorefresh.library.PullToRefreshExpandableListView)
				main.findViewById(R.id.expand_listview)).getRefreshableView();
		await(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 3);
		View all = list.getEmptyView();
		main.findViewById(R.id.tab_ship_button).performClick();
		// Each answer sets the list's empty view anew.
		await(() -> list.getEmptyView() != all && list.getExpandableListAdapter().getGroupCount() == 0);
		assertEquals("暂无订单", ((TextView) list.getEmptyView().findViewById(R.id.no_content_text)).getText().toString());
		assertFalse(org.robolectric.shadows.ShadowToast.showedToast("服务异常"));
	}

	/** O9: the user's addresses from the checkout; one slid away is deleted on the server, a tapped one goes back to the order. */
	@Test
	public void addressesListDeleteAndChoose() throws Exception {
		// The checkout of 渝味坊's 江津米花糖 (25 × 1); its address arrow opens them.
		ProxyActivity checkout = ShopCheckoutTest.checkout(app, "渝味坊", "合计：￥25.0");
		// the store's postage rule, once it has come, shows on a tap
		Object order = ((com.pelvirex.plugin.support.v4.app.BaseFragmentActivity) checkout.mRemoteActivity)
				.getSupportFragmentManager().findFragmentById(R.id.order_frame);
		java.lang.reflect.Field rule = order.getClass().getDeclaredField("freightConfig");
		rule.setAccessible(true);
		await(() -> ShopCheckoutTest.get(rule, order) != null);
		checkout.findViewById(R.id.postageLayout).performClick();
		assertEquals("满59元包邮，不满收运费8元", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		checkout.findViewById(R.id.addressArrowOne).performClick();
		ProxyActivity proxy = PluginSupport.follow(checkout);
		assertTrue(String.valueOf(proxy.mRemoteActivity), proxy.mRemoteActivity instanceof AddressActivity);
		ListView list = (ListView) proxy.findViewById(R.id.address_lv);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertEquals("选择收货地址", ((TextView) proxy.findViewById(R.id.topbar_center)).getText().toString());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("张三      13800000001", ((TextView) first.findViewById(R.id.contact)).getText().toString());
		assertEquals("重庆      重庆市      渝中区", ((TextView) first.findViewById(R.id.area_text)).getText().toString());

		list.layout(0, 0, 480, 800);
		swipe(list, 1);
		await(() -> list.getAdapter().getCount() == 1);
		assertEquals("A1", ((AddressBean) list.getAdapter().getItem(0)).getId());

		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertTrue(proxy.isFinishing());
		assertEquals(100, shadowOf(proxy).getResultCode());
		assertEquals("A1", ((AddressBean) FileUtil2.getIntentExtra(shadowOf(proxy).getResultIntent(), "address")).getId());
	}

	/** O8: a shipped order's parcel, its tracking grouped by day with the newest day first. */
	@Test
	public void logisticsOfAShippedOrder() throws Exception {
		ProxyActivity proxy = fromOrders(app, "S1002", R.id.mine_order_item_btn_pay);
		ExpandableListView days = (ExpandableListView) proxy.findViewById(R.id.wuliu_details_listview2);
		await(() -> days.getExpandableListAdapter() != null);
		assertEquals("重庆馆", ((TextView) proxy.findViewById(R.id.pay_store_name)).getText().toString());
		assertEquals("YT8800123", ((TextView) proxy.findViewById(R.id.wuliu_text)).getText().toString());
		assertTrue(((TextView) proxy.findViewById(R.id.delivered_text)).getText().toString().startsWith("已发货"));
		assertEquals(2, days.getExpandableListAdapter().getGroupCount());
		NameValueListBean newest = (NameValueListBean) days.getExpandableListAdapter().getGroup(0);
		assertEquals("2026/12/16", newest.title);
		assertEquals("派送中，快递员 王师傅", newest.items.get(0).value);
		NameValueListBean first = (NameValueListBean) days.getExpandableListAdapter().getGroup(1);
		assertEquals("20:45:00", first.items.get(0).name);
		assertEquals(2, first.items.size());
		// The goods' row reads its price and count apart.
		View goods = ((ListView) proxy.findViewById(R.id.wuliu_details_listview)).getAdapter().getView(0, null, null);
		assertEquals("￥38.0 ×2", ((TextView) goods.findViewById(R.id.price)).getText() + " " + ((TextView) goods.findViewById(R.id.num)).getText());
	}

	/** O9: the plug-in's web screen loads its page; a page's link through the bridge opens a goods' detail. */
	@Test
	public void webScreenBridgeOpensTheGoods() throws Exception {
		// The home's park button opens the park's page.
		ProxyActivity home = ShopHomeTest.home(app);
		home.findViewById(R.id.parkButton).performClick();
		ProxyActivity proxy = PluginSupport.follow(home);
		assertTrue(String.valueOf(proxy.mRemoteActivity), proxy.mRemoteActivity instanceof SJGOBrowserWapActivity);
		android.webkit.WebView web = (android.webkit.WebView) proxy.findViewById(R.id.webview);
		assertEquals("http://127.0.0.1/shop/park.html", shadowOf(web).getLastLoadedUrl());

		String link = "http://www.123456.com/?jump_type=6&and="
				+ java.net.URLEncoder.encode("{\"goodsId\":\"g101\",\"goodsExtid\":\"e101\"}", "UTF-8");
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		Intent[] detail = new Intent[1];
		for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null
				|| (next = shadowOf(proxy).getNextStartedActivity()) != null;) {
			detail[0] = next.hasExtra("GOODSID") ? next : detail[0];
		}
		assertEquals("com.cmcc.wificity.sjgo.activity.GoodsDetailActivity", detail[0].getStringExtra(ProxyActivity.EXTRA_CLASS));
		assertEquals("g101", detail[0].getStringExtra("GOODSID"));
		assertEquals("e101", detail[0].getStringExtra("GOODSEXTID"));
	}

	/** O9: a page's app link naming the goods without its ext id still opens the goods' detail. */
	@Test
	public void webScreenAppLinkWithoutExtIdOpensTheGoods() throws Exception {
		ProxyActivity home = ShopHomeTest.home(app);
		home.findViewById(R.id.parkButton).performClick();
		ProxyActivity proxy = PluginSupport.follow(home);
		android.webkit.WebView web = (android.webkit.WebView) proxy.findViewById(R.id.webview);

		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "openappcqcmobile://goods?GOODSID=g101"));
		Intent[] detail = new Intent[1];
		for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null
				|| (next = shadowOf(proxy).getNextStartedActivity()) != null;) {
			detail[0] = next.hasExtra("GOODSID") ? next : detail[0];
		}
		assertEquals("com.cmcc.wificity.sjgo.activity.GoodsDetailActivity", detail[0].getStringExtra(ProxyActivity.EXTRA_CLASS));
		assertEquals("g101", detail[0].getStringExtra("GOODSID"));
	}
}
