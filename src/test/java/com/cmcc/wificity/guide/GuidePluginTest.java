package com.cmcc.wificity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.ViewGroup;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.guide.activity.GongGaoDetailActivity;
import com.cmcc.wificity.guide.activity.GongGaoMainActivity;
import com.cmcc.wificity.guide.activity.GuideMainActivity;
import com.cmcc.wificity.guide.activity.GuideMapActivity;
import com.cmcc.wificity.guide.activity.MorePointActivity;
import com.cmcc.wificity.guide.activity.SearchActivity;
import com.cmcc.wificity.guide.activity.ShiMingActivity;
import com.cmcc.wificity.guide.activity.ShiMingDetailActivity;
import com.cmcc.wificity.guide.bean.GoverIndexBeanItem;
import com.cmcc.wificity.guide.bean.SearchBean;
import com.cmcc.wificity.movie.PluginSupport;
import com.cmcc.wificity.newad.NewAdView;
import com.pelvirex.plugin.PluginHostApplication;
import com.pelvirex.plugin.ProxyActivity;

import stubserver.StartEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** J2–J5: the host opens the guide plug-in by its appId; its screens run on the stub server's encrypted service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginHostApplication.class)
public class GuidePluginTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = PluginSupport.start();
	}

	@After
	public void tearDown() throws InterruptedException {
		// Page counts and ad clicks are reported with no screen to await: their answers are let in here.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		ShadowPausedAsyncTask.reset();
	}

	static void click(AdapterView<?> list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Opens one screen of the plug-in the way the host opens a plug-in's named activity. */
	private ProxyActivity open(Class<?> screen, String... extras) throws Exception {
		Intent intent = new Intent();
		intent.putExtra("extra.class", screen.getName());
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		ProxyActivity proxy = PluginSupport.open(app, "app_AP500000000000011404", intent);
		assertTrue(String.valueOf(proxy.mRemoteActivity), screen.isInstance(proxy.mRemoteActivity));
		return proxy;
	}

	/** The citizen entry (as the home passes it), then its first category with its steps. */
	private ProxyActivity steps() throws Exception {
		ProxyActivity citizen = open(ShiMingActivity.class, "category_id", "100", "parent_name", "市民");
		AdapterView<?> grid = (AdapterView<?>) citizen.findViewById(R.id.categoryGrid);
		PluginSupport.await(() -> grid.getAdapter() != null);
		assertEquals(3, grid.getAdapter().getCount());
		click(grid, 0);
		ProxyActivity detail = PluginSupport.follow(citizen);
		assertTrue(detail.mRemoteActivity instanceof ShiMingDetailActivity);
		ExpandableListView list = (ExpandableListView) detail.findViewById(R.id.guide_shimin_detail_list);
		PluginSupport.await(() -> list.getExpandableListAdapter() != null);
		return detail;
	}

	/** The home, which the host opens when it names no screen: its entries, hot items and ads come from the stub server. */
	private ProxyActivity home() throws Exception {
		ProxyActivity home = PluginSupport.open(app, "app_AP500000000000011404", new Intent());
		assertTrue(String.valueOf(home.mRemoteActivity), home.mRemoteActivity instanceof GuideMainActivity);
		AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.rementuijian_gridview);
		PluginSupport.await(() -> grid.getAdapter() != null);
		NewAdView pager = (NewAdView) home.findViewById(R.id.ad_view_bottom_viewpager);
		PluginSupport.await(() -> pager.getAdapter() != null);
		return home;
	}

	private static String name(AdapterView<?> grid, int position) {
		return ((GoverIndexBeanItem) grid.getAdapter().getItem(position)).getCATEGORY_NAME();
	}

	@Test
	public void homeShowsEntriesHotItemsAndAddsOne() throws Exception {
		ProxyActivity home = home();
		AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.rementuijian_gridview);
		// The four hot items of the server, then the cell that adds one.
		assertEquals(5, grid.getAdapter().getCount());
		assertEquals("户籍办理", name(grid, 0));
		assertEquals("自定义", name(grid, 4));

		home.findViewById(R.id.shiming).performClick();
		Intent citizen = shadowOf(home).getNextStartedActivity();
		assertEquals(ShiMingActivity.class.getName(), citizen.getStringExtra("extra.class"));
		assertEquals("100", citizen.getStringExtra("category_id"));

		click(grid, 4);
		// The loading dialog shows first; the list of all categories follows with the answer.
		PluginSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.alli_information_list) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		AdapterView<?> all = (AdapterView<?>) dialog.findViewById(R.id.alli_information_list);
		assertEquals("出入境证件", ((GoverIndexBeanItem) all.getAdapter().getItem(2)).getCATEGORY_NAME());
		click(all, 2);
		assertFalse(dialog.isShowing());
		assertEquals(6, grid.getAdapter().getCount());
		assertEquals("出入境证件", name(grid, 4));
	}

	@Test
	public void adLoopShowsServedAdsAndReportsAClick() throws Exception {
		ProxyActivity home = home();
		NewAdView pager = (NewAdView) home.findViewById(R.id.ad_view_bottom_viewpager);
		// Two ads for the home's place, wrapped for the loop: B, A, B, A; two dots under them.
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(2, ((ViewGroup) home.findViewById(R.id.ad_view_bottom_page_layout)).getChildCount());
		int before = StartEndpoints.clicks("AD0101") + StartEndpoints.clicks("AD0102");
		pager.getChildAt(0).performClick();
		Intent web = shadowOf(home).getNextStartedActivity();
		assertEquals("com.cmcc.wificity.activity.BrowserWapActivity", web.getComponent().getClassName());
		String code = web.getStringExtra("StartWidgetUUID").endsWith("/gov") ? "AD0101" : "AD0102";
		assertTrue(web.getStringExtra("StartWidgetUUID"), web.getStringExtra("StartWidgetUUID").matches("http://wap.portal.example/(gov|social)"));
		PluginSupport.await(() -> StartEndpoints.clicks("AD0101") + StartEndpoints.clicks("AD0102") == before + 1);
		assertTrue(StartEndpoints.clicks(code) >= 1);
	}

	@Test
	public void categoryStepsOrganisationsCallAndMorePoints() throws Exception {
		ProxyActivity detail = steps();
		ExpandableListView list = (ExpandableListView) detail.findViewById(R.id.guide_shimin_detail_list);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(1, adapter.getGroupCount());
		View child = adapter.getChildView(0, 0, true, null, list);
		assertEquals("机构：渝中区政务服务中心", ((TextView) child.findViewById(R.id.bd_content_tv)).getText().toString());
		assertEquals(2, ((ListView) child.findViewById(R.id.bd_step_list)).getAdapter().getCount());

		child.findViewById(R.id.bb_organ_call).performClick();
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:023-63000001", call.getDataString());

		child.findViewById(R.id.bd_content).performClick();
		ProxyActivity points = PluginSupport.follow(detail);
		assertTrue(points.mRemoteActivity instanceof MorePointActivity);
		assertEquals(2, ((ListView) points.findViewById(R.id.pointListView)).getAdapter().getCount());
	}

	@Test
	public void aStepWithoutArticlesListsNoneOfTheStepBefore() throws Exception {
		ProxyActivity detail = steps();
		ExpandableListView list = (ExpandableListView) detail.findViewById(R.id.guide_shimin_detail_list);
		View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
		ListView articles = (ListView) child.findViewById(R.id.bd_article_list);
		assertEquals(1, articles.getAdapter().getCount());
		// the second step, 窗口办理, has no articles: 户籍迁入须知 of the first step goes
		click((ListView) child.findViewById(R.id.bd_step_list), 1);
		assertTrue(articles.getAdapter() == null || articles.getAdapter().getCount() == 0);
	}

	@Test
	public void searchFindsCategoriesAndKeepsHistory() throws Exception {
		// The home's search box: a first tap gives it the focus, the next opens the search.
		ProxyActivity home = home();
		android.view.View box = home.findViewById(R.id.input_search);
		assertTrue(box.requestFocus());
		// Robolectric keeps the activity's focused view apart from the views' own focus
		shadowOf(home).setCurrentFocus(box);
		box.performClick();
		ProxyActivity search = PluginSupport.follow(home);
		assertTrue(String.valueOf(search.mRemoteActivity), search.mRemoteActivity instanceof SearchActivity);
		EditText input = (EditText) search.findViewById(R.id.guide_search_input);
		input.setText("社保");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		ListView results = (ListView) search.findViewById(R.id.guide_search_result_list);
		PluginSupport.await(() -> results.getAdapter() != null);
		assertEquals(1, results.getAdapter().getCount());
		assertEquals("社保卡申领", ((SearchBean) results.getAdapter().getItem(0)).getCATEGORY_NAME());
		assertEquals("1", ((TextView) search.findViewById(R.id.guide_search_count_text)).getText().toString());
		assertEquals("社保", new com.cmcc.wificity.guide.datebase.SearchHistoryDao(app).getSearchHistory().get(0));
		// the result opens its category's steps
		results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
		ProxyActivity detail = PluginSupport.follow(search);
		assertTrue(String.valueOf(detail.mRemoteActivity), detail.mRemoteActivity instanceof ShiMingDetailActivity);
		assertEquals("120", detail.getIntent().getStringExtra("category_id"));
		assertFalse(detail.isFinishing());
	}

	@Test
	public void aSearchWithoutResultsListsNoneOfTheSearchBefore() throws Exception {
		ProxyActivity search = open(SearchActivity.class);
		EditText input = (EditText) search.findViewById(R.id.guide_search_input);
		ListView results = (ListView) search.findViewById(R.id.guide_search_result_list);
		TextView count = (TextView) search.findViewById(R.id.guide_search_count_text);
		input.setText("社保");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		PluginSupport.await(() -> "1".equals(count.getText().toString()));
		assertEquals(1, results.getAdapter().getCount());
		// no category is named 驾照: the count says 0 and 社保卡申领 is no longer listed
		input.setText("驾照");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		PluginSupport.await(() -> "0".equals(count.getText().toString()));
		assertTrue(results.getAdapter() == null || results.getAdapter().getCount() == 0);
	}

	@Test
	public void noticesListAndDetail() throws Exception {
		ProxyActivity notices = open(GongGaoMainActivity.class, "categoryId", "900");
		ListView list = (ListView) notices.findViewById(android.R.id.list);
		PluginSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		// Row 0 is the refresh header; the newest notice comes first.
		click(list, 1);
		ProxyActivity detail = PluginSupport.follow(notices);
		assertTrue(detail.mRemoteActivity instanceof GongGaoDetailActivity);
		PluginSupport.await(() -> "政务服务中心春节办公安排".equals(((TextView) detail.findViewById(R.id.article_title)).getText().toString()));
		assertEquals("市政务服务中心", ((TextView) detail.findViewById(R.id.from)).getText().toString());
	}

	@Test
	public void mapOfAnOrganisationThenBusTransfer() throws Exception {
		ProxyActivity detail = steps();
		ExpandableListView list = (ExpandableListView) detail.findViewById(R.id.guide_shimin_detail_list);
		View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
		child.findViewById(R.id.bb_organ_address).performClick();
		ProxyActivity map = PluginSupport.follow(detail);
		assertTrue(map.mRemoteActivity instanceof GuideMapActivity);
		java.lang.reflect.Field address = GuideMapActivity.class.getDeclaredField("addressView");
		address.setAccessible(true);
		assertEquals("渝中区政务服务中心", ((TextView) address.get(map.mRemoteActivity)).getText().toString());
		java.lang.reflect.Field bus = GuideMapActivity.class.getDeclaredField("busButton");
		bus.setAccessible(true);
		((View) bus.get(map.mRemoteActivity)).performClick();
		Intent transfer = shadowOf(map).getNextStartedActivity();
		// The bus button hands the trip to the bus plug-in's transfer planning.
		assertEquals("com.cmcc.wificity.busplusnew.SmartBusTransferActivity", transfer.getStringExtra("extra.class"));
	}

	@Test
	public void categoryWithoutIdAsksNothing() throws Exception {
		ProxyActivity citizen = open(ShiMingActivity.class, "parent_name", "市民");
		assertEquals("parent_id为空", ShadowToast.getTextOfLatestToast());
		assertEquals(null, ((AdapterView<?>) citizen.findViewById(R.id.categoryGrid)).getAdapter());
	}
}
