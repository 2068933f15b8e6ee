package com.cmcc.wificity.area10088;

import static com.cmcc.wificity.movie.PluginSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TextView;

import com.cmcc.wificity.area10088.soft.activity.cost.CostDetailActivity;
import com.cmcc.wificity.area10088.soft.activity.cost.CostTabFragment;
import com.cmcc.wificity.area10088.soft.activity.cost.NewCommonFragmentActivity;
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
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** L5: the carrier zone's tariffs (plug-in screens opened by name) on the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class TariffTableTest {

	static final String APP_ID = "app_AP500000000000011251";

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = PluginSupport.start();
	}

	@After
	public void tearDown() {
		// the host keeps its login in a static, which outlives a test
		Wicityer.wicityer = null;
		ShadowPausedAsyncTask.reset();
	}

	static ProxyActivity openTable(Application app, String action) throws InterruptedException {
		Intent extras = new Intent();
		extras.putExtra("extra.class", NewCommonFragmentActivity.class.getName());
		extras.putExtra(NewCommonFragmentActivity.KEY_FRAGMENT_CLS, CostDetailActivity.class.getName());
		extras.putExtra("actionName", action);
		ProxyActivity screen = PluginSupport.open(app, APP_ID, extras);
		assertTrue(String.valueOf(screen.mRemoteActivity), screen.mRemoteActivity instanceof NewCommonFragmentActivity);
		return screen;
	}

	static String text(ProxyActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The tariffs tab as the zone shows it: the tariff table first, then the 4G tips found by keyword, a tip leading to its table. */
	@Test
	public void theTariffsTabSearchesTheTipsAndATipOpensItsTable() throws Exception {
		PluginSupport.login("13800000001", "123456");
		Intent extras = new Intent();
		extras.putExtra("extra.class", NewCommonFragmentActivity.class.getName());
		extras.putExtra(NewCommonFragmentActivity.KEY_FRAGMENT_CLS, CostTabFragment.class.getName());
		extras.putExtra("FLAG_TITLE", "4G资费专区");
		ProxyActivity tab = PluginSupport.open(app, APP_ID, extras);
		await(() -> tab.findViewById(R.id.tariffTableTopDivider) != null && ((TableLayout) tab.findViewById(R.id.tariffTableTopDivider)).getChildCount() == 4);

		((TabHost) tab.findViewById(android.R.id.tabhost)).setCurrentTab(3);
		await(() -> tab.findViewById(R.id.list) != null && ((ListView) tab.findViewById(R.id.list)).getAdapter() != null);
		ListView tips = (ListView) tab.findViewById(R.id.list);
		assertEquals(3, tips.getAdapter().getCount());
		((EditText) tab.findViewById(R.id.keyword)).setText("流量");
		tab.findViewById(R.id.pin).performClick();
		await(() -> ((ListView) tab.findViewById(R.id.list)).getAdapter().getCount() == 1);
		ListView found = (ListView) tab.findViewById(R.id.list);
		View row = found.getAdapter().getView(0, null, found);
		assertEquals("流量包当月生效吗", ((TextView) row.findViewById(R.id.cTitle)).getText().toString());

		found.performItemClick(row, 0, 0);
		ProxyActivity table = PluginSupport.follow(tab);
		await(() -> ((TableLayout) table.findViewById(R.id.tariffTableTopDivider)).getChildCount() == 3);
		assertEquals("当月生效", text(table, R.id.tip));
	}

	@Test
	public void withNobodySignedInTheTableHasNoTariffOfTheUserAndOffersARetry() throws Exception {
		ProxyActivity screen = openTable(app, "flowAction");
		TableLayout table = (TableLayout) screen.findViewById(R.id.tariffTableTopDivider);
		View content = (View) table.getParent().getParent();
		await(() -> content.getVisibility() == View.GONE);
		assertEquals(0, table.getChildCount());
	}

	/** 刷新 under the flow packs loads them again: the table shows once more, each pack in it once. */
	@Test
	public void theRefreshButtonShowsTheFlowTableAgainWithEachPackOnce() throws Exception {
		PluginSupport.login("13800000001", "123456");
		ProxyActivity screen = openTable(app, "flowAction");
		TableLayout table = (TableLayout) screen.findViewById(R.id.tariffTableTopDivider);
		View content = (View) table.getParent().getParent();
		await(() -> table.getChildCount() == 3);
		screen.findViewById(R.id.retry).performClick();
		assertEquals(View.GONE, content.getVisibility());
		await(() -> content.getVisibility() == View.VISIBLE);
		// Headings and the two packs.
		assertEquals(3, table.getChildCount());
		assertEquals("当月生效", text(screen, R.id.tip));
	}

	/** The visible text view under view that shows the text, or null. */
	static TextView find(View view, String text) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			TextView found = find(((android.view.ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The business tab: a tab per business type; a type's offers as tables, the hotline to sign up; a type without offers says so. */
	@Test
	public void theBusinessTabShowsTheOffersOfEachType() throws Exception {
		PluginSupport.login("13800000001", "123456");
		Intent extras = new Intent();
		extras.putExtra("extra.class", NewCommonFragmentActivity.class.getName());
		extras.putExtra(NewCommonFragmentActivity.KEY_FRAGMENT_CLS, CostTabFragment.class.getName());
		extras.putExtra("FLAG_TITLE", "4G资费专区");
		ProxyActivity tab = PluginSupport.open(app, APP_ID, extras);
		await(() -> tab.findViewById(R.id.tariffTableTopDivider) != null && ((TableLayout) tab.findViewById(R.id.tariffTableTopDivider)).getChildCount() == 4);
		((TabHost) tab.findViewById(android.R.id.tabhost)).setCurrentTab(2);
		View root = tab.getWindow().getDecorView();
		await(() -> find(root, "国际漫游") != null);
		View types = find(root, "流量叠加包");
		while (!(types instanceof TabHost)) {
			types = (View) types.getParent();
		}
		// (Robolectric's TabHost keeps the placeholder tab current after clearAllTabs: the first type is chosen here.)
		((TabHost) types).setCurrentTabByTag("0");
		await(() -> tab.findViewById(R.id.business_content_ll) != null && ((android.view.ViewGroup) tab.findViewById(R.id.business_content_ll)).getChildCount() == 2);
		android.view.ViewGroup offers = (android.view.ViewGroup) tab.findViewById(R.id.business_content_ll);
		// Title, headings and two packs; its tip shows, the last table has the night pack's remark.
		assertEquals(4, ((TableLayout) offers.getChildAt(0).findViewById(R.id.packages_table)).getChildCount());
		assertEquals("当月有效，不结转", ((TextView) offers.getChildAt(0).findViewById(R.id.tips)).getText().toString());
		assertEquals(View.GONE, offers.getChildAt(0).findViewById(R.id.bottom_sep1).getVisibility());
		assertEquals("23:00至次日7:00有效", ((TextView) offers.getChildAt(1).findViewById(R.id.out_package)).getText().toString());
		assertEquals(View.VISIBLE, offers.getChildAt(1).findViewById(R.id.bottom_sep1).getVisibility());
		tab.findViewById(R.id.cost_business_submit).performClick();
		assertEquals("tel:10088", String.valueOf(org.robolectric.Shadows.shadowOf(tab).getNextStartedActivity().getData()));

		((TabHost) types).setCurrentTabByTag("1");
		await(() -> find(root, "暂无数据，点击刷新") != null);
	}
}
