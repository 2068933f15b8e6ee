package com.cmcc.wificity.sjgo;

import static com.cmcc.wificity.movie.PluginSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.wificity.movie.PluginSupport;
import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.activity.SearchActivity;
import com.cmcc.wificity.sjgo.cate.CategoryActivity;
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

import java.time.Duration;

/** O2, O4, O5: the shopping plug-in's screens the host opens by class name, on the stub server's goods. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class, shadows = { com.cmcc.wificity.StartHost.ShadowTabRow.class })
public class ShopPluginTest {

	static final String APP_ID = "app_AP500000000000011274";

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = PluginSupport.start();
		// The page counts read the host's settings, which WicityApplication opens at start.
		java.lang.reflect.Field prefs = com.cmcc.wificity.plus.core.utils.PreferenceUtils.class.getDeclaredField("mInstance");
		prefs.setAccessible(true);
		prefs.set(null, null);
		com.cmcc.wificity.plus.core.utils.PreferenceUtils.init(app);
		// The favourites database is kept open in a static: open it in this test's files.
		java.lang.reflect.Field favourites = com.cmcc.wificity.sjgo.datebase.GoodsCollectionDatabase.class.getDeclaredField("instance");
		favourites.setAccessible(true);
		favourites.set(null, null);
		// So is the search history's (sjgo.db).
		java.lang.reflect.Field history = com.cmcc.wificity.sjgo.datebase.DatabaseHelper.class.getDeclaredField("instance");
		history.setAccessible(true);
		history.set(null, null);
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

	/** The shop's home, then the screen that a tap on the view id starts. */
	ProxyActivity fromHome(int id) throws Exception {
		ProxyActivity home = ShopHomeTest.home(app);
		home.findViewById(id).performClick();
		return PluginSupport.follow(home);
	}

	/** The detail of the goods goodsId, tapped among the home's goods. */
	ProxyActivity detail(String goodsId) throws Exception {
		ProxyActivity home = ShopHomeTest.home(app);
		android.widget.GridView grid = (android.widget.GridView) home.findViewById(R.id.goodsGrid);
		int position = 0;
		while (!goodsId.equals(((com.cmcc.wificity.sjgo.goods.bean.GoodsBean) grid.getAdapter().getItem(position)).getId())) {
			position++;
		}
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
		ProxyActivity detail = PluginSupport.follow(home);
		assertTrue(String.valueOf(detail.mRemoteActivity), detail.mRemoteActivity instanceof GoodsDetailActivity);
		return detail;
	}

	static String text(ProxyActivity proxy, int id) {
		return ((TextView) proxy.findViewById(id)).getText().toString();
	}

	@Test
	public void theGoodsDetailShowsTheGoodsWithItsComments() throws Exception {
		ProxyActivity detail = detail("G1001");
		ListView comments = (ListView) detail.findViewById(R.id.fragment_sjgo_goods_detail_commentList);
		await(() -> "山城小面礼盒".equals(text(detail, R.id.fragment_sjgo_goods_detail_titleText)) && comments.getAdapter() != null);
		assertEquals("￥49.0", text(detail, R.id.fragment_sjgo_goods_detail_priceText));
		assertEquals("￥39.0", text(detail, R.id.fragment_sjgo_goods_detail_activityPriceText));
		// In the sale: 200 put up, 72 left.
		assertEquals("已售 128件", text(detail, R.id.fragment_sjgo_goods_detail_salesText));
		assertEquals("品牌：山城", text(detail, R.id.fragment_sjgo_goods_detail_brandText));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.fragment_sjgo_goods_detail_cartLayout).getVisibility());
		// Two comments, 5 and 4: the average is 4.5.
		assertEquals("共2人评论", text(detail, R.id.goods_comment_num));
		assertEquals("4.5", text(detail, R.id.goods_comment_content_comment));

		// Kept among the favourites.
		detail.findViewById(R.id.fragment_sjgo_goods_detail_favoriteButton).performClick();
		assertTrue(com.cmcc.wificity.sjgo.datebase.GoodsCollectionDatabase.getInstance(detail).isCollected("G1001"));
		// The after-sale notice is the store's own.
		detail.findViewById(R.id.fragment_sjgo_goods_detail_afterSaleLayout).performClick();
		ProxyActivity tips = PluginSupport.follow(detail);
		await(() -> text(tips, R.id.tips_tv).startsWith("城市商城"));
	}

	@Test
	public void aGoodsOutOfStockIsSoldOut() throws Exception {
		ProxyActivity milk = detail("g103");
		await(() -> "澳洲牛奶 1L".equals(text(milk, R.id.fragment_sjgo_goods_detail_titleText))
				&& ((ListView) milk.findViewById(R.id.fragment_sjgo_goods_detail_commentList)).getEmptyView() != null);
		assertEquals(View.GONE, milk.findViewById(R.id.fragment_sjgo_goods_detail_cartLayout).getVisibility());
		assertEquals(View.VISIBLE, milk.findViewById(R.id.fragment_sjgo_goods_detail_soldOutButton).getVisibility());
		assertEquals(View.VISIBLE, milk.findViewById(R.id.fragment_sjgo_goods_detail_crossBorderLayout).getVisibility());
	}

	@Test
	public void theDetailOfGoodsOutsideASaleShowsTheirOwnStock() throws Exception {
		ProxyActivity detail = detail("g101");
		await(() -> "江津米花糖".equals(text(detail, R.id.fragment_sjgo_goods_detail_titleText)));
		assertEquals("库存 200件，限购 5件", text(detail, R.id.fragment_sjgo_goods_detail_stockText));
	}

	@Test
	public void theSearchSuggestsGoodsAndCategoriesAndKeepsTheWord() throws Exception {
		// The home's search box opens the search screen.
		ProxyActivity search = fromHome(R.id.searchEdit);
		assertTrue(String.valueOf(search.mRemoteActivity), search.mRemoteActivity instanceof SearchActivity);
		EditText word = (EditText) search.findViewById(R.id.search_editText);
		// The user types in the box, which has the focus (Robolectric keeps the activity's focus apart).
		word.requestFocus();
		shadowOf(search).setCurrentFocus(word);
		word.setText("米花");
		ListView result = (ListView) search.findViewById(R.id.search_result_listview);
		for (int i = 0; i < 400 && result.getAdapter() == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(25);
		}
		assertEquals(View.VISIBLE, search.findViewById(R.id.search_result_layout).getVisibility());
		assertEquals("米花", text(search, R.id.search_empty_hint_textview));
		assertEquals("1", text(search, R.id.search_hint_textview));
		// The category 米花糖, then the goods 江津米花糖.
		assertEquals(2, result.getAdapter().getCount());
		assertEquals("\"米花糖\"", ((TextView) result.getAdapter().getView(0, null, result).findViewById(R.id.content_text)).getText().toString());
		assertEquals("江津米花糖", ((TextView) result.getAdapter().getView(1, null, result).findViewById(R.id.normal_text)).getText().toString());

		// The word is kept: the next search screen lists it, until it is cleared.
		ProxyActivity again = fromHome(R.id.searchEdit);
		ListView history = (ListView) again.findViewById(R.id.search_history_listview);
		assertEquals(1, history.getAdapter().getCount());
		assertEquals("米花", history.getAdapter().getItem(0));
		again.findViewById(R.id.search_history_clear_button).performClick();
		assertEquals(0, ((ListView) again.findViewById(R.id.search_history_listview)).getAdapter().getCount());
	}

	@Test
	public void theCategoriesShowTheFirstTopCategoryAndSwitchOnATap() throws Exception {
		ProxyActivity categories = fromHome(R.id.categoryLayout);
		assertTrue(String.valueOf(categories.mRemoteActivity), categories.mRemoteActivity instanceof CategoryActivity);
		RadioGroup tops = (RadioGroup) categories.findViewById(R.id.category_radio_group);
		ExpandableListView list = (ExpandableListView) categories.findViewById(R.id.category_list);
		for (int i = 0; i < 400 && list.getExpandableListAdapter() == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(25);
		}
		assertEquals("分类", text(categories, R.id.common_title));
		assertEquals(2, tops.getChildCount());
		assertEquals("进口食品", ((RadioButton) tops.getChildAt(1)).getText().toString());
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());
		assertEquals("腌制菜", ((com.cmcc.wificity.sjgo.cate.bean.CategoryBean) list.getExpandableListAdapter().getGroup(1)).getCateName());

		((RadioButton) tops.getChildAt(1)).setChecked(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(1, list.getExpandableListAdapter().getGroupCount());
		assertEquals("乳品", ((com.cmcc.wificity.sjgo.cate.bean.CategoryBean) list.getExpandableListAdapter().getGroup(0)).getCateName());

		// Back on the first tab, a tap on 米花糖 lists its goods, best sellers first.
		((RadioButton) tops.getChildAt(0)).setChecked(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		android.widget.GridView cell = (android.widget.GridView) list.getExpandableListAdapter().getChildView(0, 0, false, null, list)
				.findViewById(R.id.cate_item_grid);
		View candy = cell.getAdapter().getView(0, null, cell);
		candy.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
		ProxyActivity goods = PluginSupport.follow(categories);
		android.widget.GridView grid = (android.widget.GridView) ((com.cylalix.pulltorefresh.library.PullToRefreshGridView)
				goods.findViewById(R.id.lvGoods)).getRefreshableView();
		await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
		assertEquals("合川桃片", ((com.cmcc.wificity.sjgo.goods.bean.GoodsBean) grid.getAdapter().getItem(0)).getTitle());
		assertEquals("江津米花糖", ((com.cmcc.wificity.sjgo.goods.bean.GoodsBean) grid.getAdapter().getItem(1)).getTitle());
	}
}
