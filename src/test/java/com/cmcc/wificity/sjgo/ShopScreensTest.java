package com.cmcc.wificity.sjgo;

import static com.cmcc.wificity.movie.PluginSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.movie.PluginSupport;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.goods.BigShowGoodsListActivity;
import com.cmcc.wificity.sjgo.goods.ConditionActivity;
import com.cmcc.wificity.sjgo.goods.GoodsIndexActivity;
import com.cmcc.wificity.sjgo.goods.SmallShowGoodsGridActivity;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.mine.ReturnsAndRefundIntroductionsActivity;
import com.pelvirex.plugin.ProxyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** O2, O5: the screens reached by taps from the shop's home after the host's login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class, shadows = { com.cmcc.wificity.StartHost.ShadowTabRow.class })
public class ShopScreensTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = PluginSupport.start();
		java.lang.reflect.Field prefs = PreferenceUtils.class.getDeclaredField("mInstance");
		prefs.setAccessible(true);
		prefs.set(null, null);
		PreferenceUtils.init(app);
		// The plug-in's reader of the host's settings keeps the first test's context.
		java.lang.reflect.Field intents = com.cmcc.wificity.sjgo.utils.WicityIntents.class.getDeclaredField("instance");
		intents.setAccessible(true);
		intents.set(null, null);
		PluginSupport.login("13800000001", "123456");
	}

	@After
	public void tearDown() {
		ShadowPausedAsyncTask.reset();
	}

	static String text(ProxyActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static ProxyActivity tap(ProxyActivity from, int id) {
		from.findViewById(id).performClick();
		return PluginSupport.follow(from);
	}

	/** The home's tags open the tagged goods and a store's goods index; its first activity lists the goods in the sale. */
	@Test
	public void theTagsAndTheActivityOpenTheirGoodsLists() throws Exception {
		ProxyActivity home = ShopHomeTest.home(app);
		ProxyActivity tagged = tap(home, R.id.tagImageFirst);
		assertTrue(String.valueOf(tagged.mRemoteActivity), tagged.mRemoteActivity instanceof SmallShowGoodsGridActivity);
		GridView grid = (GridView) tagged.findViewById(R.id.goods_grid);
		await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
		// tag T1: 合川桃片 (540 sold) before 江津米花糖 (320)
		assertEquals("合川桃片", ((GoodsBean) grid.getAdapter().getItem(0)).getTitle());

		ProxyActivity store = tap(home, R.id.tagImageSecond);
		assertTrue(String.valueOf(store.mRemoteActivity), store.mRemoteActivity instanceof GoodsIndexActivity);
		GridView best = (GridView) store.findViewById(R.id.bottom_second_grid);
		await(() -> best.getAdapter() != null && best.getAdapter().getCount() == 1);
		assertEquals("澳洲牛奶 1L", ((GoodsBean) best.getAdapter().getItem(0)).getTitle());

		ProxyActivity sale = tap(home, R.id.activityLayout1);
		assertTrue(String.valueOf(sale.mRemoteActivity), sale.mRemoteActivity instanceof BigShowGoodsListActivity);
		ListView goods = ((com.cylalix.pulltorefresh.library.PullToRefreshListView) sale.findViewById(R.id.listview)).getRefreshableView();
		await(() -> goods.getAdapter() != null && goods.getAdapter().getCount() > goods.getHeaderViewsCount());
		assertEquals("http://127.0.0.1/shop/A1.png", ((com.cmcc.wificity.sjgo.view.WebImageView) sale.findViewById(R.id.banner)).getUrl());
	}

	/** A store's goods index searches its goods from the search icon, the keyboard never opened. */
	@Test
	public void aStoreSearchesItsGoodsFromTheSearchIcon() throws Exception {
		ProxyActivity home = ShopHomeTest.home(app);
		ProxyActivity store = tap(home, R.id.tagImageSecond);
		assertTrue(String.valueOf(store.mRemoteActivity), store.mRemoteActivity instanceof GoodsIndexActivity);
		((EditText) store.findViewById(R.id.edt_searchShop)).setText("牛奶");
		ProxyActivity found = tap(store, R.id.btn_search_content);
		assertTrue(String.valueOf(found.mRemoteActivity), found.mRemoteActivity instanceof com.cmcc.wificity.sjgo.goods.CateGoodsListActivity);
		assertEquals("牛奶", ((EditText) found.findViewById(R.id.sjgo_cate_goods_search_layout_input)).getText().toString());
		GridView grid = ((com.cylalix.pulltorefresh.library.PullToRefreshGridView) found.findViewById(R.id.lvGoods)).getRefreshableView();
		await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
		assertEquals("澳洲牛奶 1L", ((GoodsBean) grid.getAdapter().getItem(0)).getTitle());
	}

	/** The goods list of all goods opens its filter, whose free-postage choice is its own. */
	@Test
	public void theGoodsListOpensItsFilter() throws Exception {
		ProxyActivity home = ShopHomeTest.home(app);
		ProxyActivity list = tap(home, R.id.allGoodsText);
		ProxyActivity filter = tap(list, R.id.sjgo_cate_goods_order_type4_text);
		assertTrue(String.valueOf(filter.mRemoteActivity), filter.mRemoteActivity instanceof ConditionActivity);
		ExpandableListView groups = (ExpandableListView) filter.findViewById(R.id.filter_expandable_listview);
		assertEquals(7, groups.getExpandableListAdapter().getGroupCount());
		groups.performItemClick(null, 2, 0);
		assertEquals(3, groups.getExpandableListAdapter().getChildrenCount(2));
		((EditText) filter.findViewById(R.id.commodity_filter_part_price_min)).setText("50");
		((EditText) filter.findViewById(R.id.commodity_filter_part_price_max)).setText("20");
		filter.findViewById(R.id.commodity_filter_confirm).performClick();
		assertTrue(!filter.isFinishing());
	}

	/** The detail's service button offers the online chat (with the user's token) and the call; its refund notes open. */
	@Test
	public void theDetailOffersTheChatAndItsRefundNotes() throws Exception {
		ProxyActivity home = ShopHomeTest.home(app);
		GridView grid = (GridView) home.findViewById(R.id.goodsGrid);
		int position = 0;
		while (!"G1001".equals(((GoodsBean) grid.getAdapter().getItem(position)).getId())) {
			position++;
		}
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
		ProxyActivity detail = PluginSupport.follow(home);
		assertTrue(String.valueOf(detail.mRemoteActivity), detail.mRemoteActivity instanceof GoodsDetailActivity);
		await(() -> "山城小面礼盒".equals(text(detail, R.id.fragment_sjgo_goods_detail_titleText)));

		detail.findViewById(R.id.fragment_sjgo_goods_detail_contactButton).performClick();
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.fragment_sjgo_goods_share_onlineButton).performClick();
		Intent chat = shadowOf(detail).getNextStartedActivity();
		assertEquals("在线客服", chat.getStringExtra("TITLE"));
		assertTrue(chat.getStringExtra("StartWidgetUUID").endsWith("tokenId=" + PreferenceUtils.getInstance().getSettingStr("usertokenId", "")));

		ProxyActivity notes = tap(detail, R.id.fragment_sjgo_goods_detail_refundLayout);
		assertTrue(String.valueOf(notes.mRemoteActivity), notes.mRemoteActivity instanceof ReturnsAndRefundIntroductionsActivity);
		ListView rows = (ListView) notes.findViewById(R.id.listView);
		assertTrue(rows.getAdapter().getCount() > 0);
	}

	/** O8: a shipped order received from the orders tab, then commented on in the comment dialog. */
	@Test
	public void aReceivedOrderIsCommentedOn() throws Exception {
		ProxyActivity main = ShopHomeTest.home(app);
		com.cmcc.wificity.sjgo.activity.MainActivity.tabHost.setCurrentTab(4);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		main.findViewById(R.id.order_button).performClick();
		ExpandableListView list = ((com.cylalix.pulltorefresh.library.PullToRefreshExpandableListView)
				main.findViewById(R.id.expand_listview)).getRefreshableView();
		try {
			await(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 3);
			// S1002 (shipped) is the second.
			list.getExpandableListAdapter().getChildView(1, 0, true, null, list).findViewById(R.id.put_comment).performClick();
			await(() -> org.robolectric.shadows.ShadowToast.showedToast("确认收货成功"));
			// The tab shown loads again, one row an order: S1002 received, to comment on.
			await(() -> list.getExpandableListAdapter().getGroupCount() == 3
					&& ((com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean) list.getExpandableListAdapter().getChild(1, 0)).getFlag() == 5);
			// The 待评价 tab lists it alone.
			main.findViewById(R.id.tab_comment_button).performClick();
			await(() -> list.getExpandableListAdapter().getGroupCount() == 1 && list.getExpandableListAdapter().getChildView(0, 0, true, null, list)
					.findViewById(R.id.mine_order_comment_text).getVisibility() == View.VISIBLE);
			list.getExpandableListAdapter().getChildView(0, 0, true, null, list).findViewById(R.id.mine_order_comment_text).performClick();
			android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
			assertTrue(dialog instanceof com.cmcc.wificity.sjgo.mine.CommentDialog && dialog.isShowing());
			((android.widget.RatingBar) dialog.findViewById(R.id.rb_star)).setRating(4);
			((EditText) dialog.findViewById(R.id.mycomment_change)).setText("包装很好");
			dialog.findViewById(R.id.startcomment).performClick();
			await(() -> !dialog.isShowing());
			// The tab loaded again keeps S1002, commented on.
			await(() -> list.getExpandableListAdapter().getGroupCount() == 1
					&& list.getExpandableListAdapter().getChildView(0, 0, true, null, list).findViewById(R.id.comment_done).getVisibility() == View.VISIBLE);
			View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
			assertEquals("S1002", ((com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean) list.getExpandableListAdapter().getChild(0, 0)).getSOID());
			assertEquals(View.GONE, row.findViewById(R.id.mine_order_comment_text).getVisibility());
			assertEquals(View.VISIBLE, row.findViewById(R.id.comment_done).getVisibility());
		} finally {
			// The server keeps the receipt and the comment: the other tests follow S1002's parcel.
			for (String field : new String[] {"STATES", "COMMENTED", "COMMENTS"}) {
				java.lang.reflect.Field kept = Class.forName("stubserver.ShopOrderEndpoints").getDeclaredField(field);
				kept.setAccessible(true);
				Object value = kept.get(null);
				if (value instanceof java.util.Map) {
					((java.util.Map<?, ?>) value).clear();
				} else {
					((java.util.Set<?>) value).clear();
				}
			}
		}
	}
}
