package com.cmcc.wificity.newspapers;

import static com.cmcc.wificity.movie.PluginSupport.await;
import static com.cmcc.wificity.movie.PluginSupport.follow;

import com.cmcc.wificity.movie.PluginSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.newspapers.entity.NewsEntity;
import com.pelvirex.plugin.PluginHostApplication;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.proxy.ProxyManager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

import stubserver.StubServer;

/** L1: the host opens the news plug-in by its appId; its list, detail and like run on the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginHostApplication.class,
		// The screens that load the native library, and the des classes that ask it for their key.
		instrumentedPackages = {"com.cmcc.wificity.plus.core.utils.des", "com.cmcc.wificity.newspapers.NewspapersMainActivity",
				"com.cmcc.wificity.newspapers.NewCqNewsDetailActivity"})
public class NewsPluginTest {

	static final String APP_ID = "app_AP500000000000010934";

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Field instance = ProxyManager2.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		ProxyManager2.init(app);
		StubServer.start();
	}

	@After
	public void tearDown() {
		ShadowPausedAsyncTask.reset();
	}

	/** Opens the plug-in as the host does, up to the proxy that shows its entry. */
	static ProxyActivity openPlugin(Application app) throws InterruptedException {
		return PluginSupport.open(app, APP_ID, null);
	}

	static ListView newsList(ProxyActivity proxy) {
		return (ListView) proxy.findViewById(R.id.newslist_list);
	}

	/** The splash opens the tabbed news screen, whose first category's list comes from the server. */
	static ProxyActivity openNews(Application app) throws InterruptedException {
		ProxyActivity splash = openPlugin(app);
		assertTrue(String.valueOf(splash.mRemoteActivity), splash.mRemoteActivity instanceof NewspapersMainActivity);
		// No ad is kept yet: the splash goes on at once and closes.
		ProxyActivity main = follow(splash);
		assertTrue(main.mRemoteActivity instanceof NewNewspapersMainActivity);
		assertTrue(splash.isFinishing());
		await(() -> newsList(main) != null && newsList(main).getAdapter() != null && newsList(main).getAdapter().getCount() > 0);
		return main;
	}

	@Test
	public void listsTheHeadlinesWithTheAdInPlaceAndOpensAStory() throws Exception {
		ProxyActivity main = openNews(app);
		TextView title = (TextView) main.findViewById(R.id.textview_titlebar_name);
		assertEquals("今日头条", title.getText().toString());

		ListView list = newsList(main);
		ListAdapter adapter = list.getAdapter();
		// Four headlines, newest first, and the ad before the second one.
		assertEquals(5, adapter.getCount());
		assertEquals("轨道交通新线路今日开通试运营", ((NewsEntity) adapter.getItem(0)).TITLE);
		assertTrue(((NewsEntity) adapter.getItem(1)).isAdv);
		assertEquals("主城区明起迎来降温降雨", ((NewsEntity) adapter.getItem(2)).TITLE);

		View row = adapter.getView(0, null, list);
		list.performItemClick(row, 0, 0);
		ProxyActivity detail = follow(main);
		assertTrue(detail.mRemoteActivity instanceof NewCqNewsDetailActivity);
		await(() -> {
			ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((android.webkit.WebView) detail.findViewById(R.id.news_ad_web_view)).getLastLoadDataWithBaseURL();
			return loaded != null && loaded.data.contains("新线路全长约二十公里");
		});
		// The story is marked read.
		assertTrue(((NewsEntity) adapter.getItem(0)).isRead);
		assertFalse(((NewsEntity) adapter.getItem(2)).isRead);
	}

	static NewsNewActivity newsTabs(ProxyActivity main) {
		return (NewsNewActivity) ((NewNewspapersMainActivity) main.mRemoteActivity).getSupportFragmentManager().findFragmentByTag("news");
	}

	static ListView currentList(ProxyActivity main) {
		View view = newsTabs(main).currentFragment.getView();
		return view == null ? null : (ListView) view.findViewById(R.id.newslist_list);
	}

	@Test
	public void anotherTabLoadsItsCategoryAndALikeCountsOnce() throws Exception {
		ProxyActivity main = openNews(app);
		NewsNewActivity tabs = newsTabs(main);
		// The first nine categories are chosen at first start; the jokes are the ninth.
		assertEquals(9, tabs.categories.size());
		assertEquals("essay_joke", tabs.categories.get(8).getCmsid());
		android.view.ViewGroup strip = (android.view.ViewGroup) tabs.tabIndicator.getChildAt(0);
		strip.getChildAt(8).performClick();
		assertEquals("essay_joke", main.getIntent().getStringExtra("cmsid"));
		await(() -> currentList(main) != null && currentList(main).getAdapter() != null && currentList(main).getAdapter().getCount() == 1);

		ListView list = currentList(main);
		NewsEntity joke = (NewsEntity) list.getAdapter().getItem(0);
		assertEquals(40, joke.zan);
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.news_item_zan_layout).performClick();
		await(() -> joke.is_zan);
		assertEquals(41, joke.zan);
		assertFalse(joke.is_cai);
		// Liked: the row offers no second vote.
		View again = list.getAdapter().getView(0, null, list);
		assertFalse(again.findViewById(R.id.news_item_zan_layout).hasOnClickListeners());
		// Shared as text (the joke has no picture).
		again.findViewById(R.id.news_item_share).performClick();
		android.content.Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(joke.TITLE, ((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getStringExtra(android.content.Intent.EXTRA_TEXT));
	}

	@Test
	public void anEmptyCategoryShowsTheServersMessage() throws Exception {
		ProxyActivity main = openNews(app);
		NewsNewActivity tabs = newsTabs(main);
		// "电影" has no news on the server.
		tabs.categories.get(0).setCmsid("movie");
		((android.view.ViewGroup) tabs.tabIndicator.getChildAt(0)).getChildAt(0).performClick();
		await(() -> {
			View view = tabs.currentFragment.getView();
			return view != null && view.findViewById(R.id.empty_news_layout).getVisibility() == View.VISIBLE;
		});
		TextView empty = (TextView) tabs.currentFragment.getView().findViewById(R.id.empty_text);
		assertEquals("该栏目暂无新闻", empty.getText().toString());
	}

	@Test
	public void theCategoryEditorAddsAndRemovesCategories() throws Exception {
		ProxyActivity main = openNews(app);
		main.findViewById(R.id.btn_more).performClick();
		ProxyActivity editor = follow(main);
		assertTrue(editor.mRemoteActivity instanceof NewsCategoryActivity);
		android.widget.GridView grid = (android.widget.GridView) editor.findViewById(R.id.category_grid);
		android.widget.LinearLayout offered = (android.widget.LinearLayout) editor.findViewById(R.id.category_channel_container);
		assertEquals(9, grid.getAdapter().getCount());
		// Every category is listed below; the chosen ones are hidden there.
		assertEquals(31, offered.getChildCount());
		assertEquals(View.GONE, offered.getChildAt(0).getVisibility());
		View movie = offered.getChildAt(9);
		assertEquals("电影", ((TextView) movie.findViewById(R.id.category_list_item_tv)).getText().toString());
		assertEquals(View.VISIBLE, movie.getVisibility());

		NewsNewActivity.needReload = false;
		movie.findViewById(R.id.category_list_item_btn).performClick();
		assertEquals(10, grid.getAdapter().getCount());
		assertEquals(View.GONE, movie.getVisibility());
		assertTrue(NewsNewActivity.needReload);

		// Tapping a chosen category (not the first) takes it out and offers it again.
		String removed = ((com.cmcc.wificity.newspapers.entity.NewsCategoryLocal) grid.getAdapter().getItem(9)).getName();
		grid.performItemClick(null, 9, 0);
		assertEquals(9, grid.getAdapter().getCount());
		for (int i = 0; i < offered.getChildCount(); i++) {
			View row = offered.getChildAt(i);
			if (removed.equals(((TextView) row.findViewById(R.id.category_list_item_tv)).getText().toString())) {
				assertEquals(removed, View.VISIBLE, row.getVisibility());
			}
		}
		grid.performItemClick(null, 0, 0);
		assertEquals("the first category stays", 9, grid.getAdapter().getCount());
	}

	/** Shows the mobile newspaper in the first tab's place, with the given bound phone number. */
	static NewsNewActivity openMobileNewspaper(ProxyActivity main, String phone) {
		com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().SetSettingString("phone", phone);
		// Not loaded in the last three minutes (the settings outlive a test).
		com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().SetSettingLong("shoujibao_time", 0L);
		NewsNewActivity tabs = newsTabs(main);
		tabs.categories.get(0).setCmsid("shoujibao");
		((android.view.ViewGroup) tabs.tabIndicator.getChildAt(0)).getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return tabs;
	}

	@Test
	public void theMobileNewspaperAsksToBindAPhoneFirst() throws Exception {
		ProxyActivity main = openNews(app);
		openMobileNewspaper(main, "");
		android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals("尊敬的用户，请绑定订购了手机报业务的手机号！", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void aSubscribedPhoneGetsItsIssues() throws Exception {
		ProxyActivity main = openNews(app);
		NewsNewActivity tabs = openMobileNewspaper(main, "13800000000");
		await(() -> currentList(main) != null && currentList(main).getAdapter() != null && currentList(main).getAdapter().getCount() == 2);
		com.cmcc.wificity.newspapers.entity.ShoujibaoEntity first = (com.cmcc.wificity.newspapers.entity.ShoujibaoEntity) currentList(main).getAdapter().getItem(0);
		assertEquals("重庆手机报（早间版）", first.getName());
	}

	@Test
	public void anUnsubscribedPhoneIsToldSo() throws Exception {
		ProxyActivity main = openNews(app);
		NewsNewActivity tabs = openMobileNewspaper(main, "13900000000");
		await(() -> {
			View view = tabs.currentFragment.getView();
			return view != null && view.findViewById(R.id.empty_news_layout).getVisibility() == View.VISIBLE;
		});
		assertEquals("您还未订购手机报", ((TextView) tabs.currentFragment.getView().findViewById(R.id.empty_text)).getText().toString());
	}

	/** The host's asks: a news picture at full size (CmsWebHtmlView) and the issues a finished download keeps (DownloadReceiver). */
	@Test
	public void theHostOpensAPictureAndTheNewspaperCabinet() throws Exception {
		String url = "http://203.0.113.20:8010/HeadLines/img/h1001.png";
		android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
		com.cmcc.wificity.plus.core.utils.ImageUtils.getInstance().addCache(url, picture);
		android.content.Intent zoom = new android.content.Intent();
		zoom.putExtra("extra.class", "com.cmcc.wificity.newspapers.ImageZoomActivity");
		zoom.putExtra("url", url);
		ProxyActivity big = PluginSupport.open(app, APP_ID, zoom);
		assertTrue(big.mRemoteActivity instanceof ImageZoomActivity);
		android.widget.ImageView image = (android.widget.ImageView) big.findViewById(R.id.zoom_image_view);
		assertEquals(picture, ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap());
		big.findViewById(R.id.zoom_close).performClick();
		assertTrue(big.isFinishing());

		// A mobile-newspaper download ends; the cabinet lists its issue.
		java.io.File file = new java.io.File(app.getFilesDir(), "重庆手机报早间版_20261217.xeb");
		assertTrue(file.createNewFile() || file.exists());
		android.content.Intent done = new android.content.Intent("com.cmcc.wificity.intent.action.DOWNLOAD_COMPLETETORECEIVER");
		done.putExtra("status", 200).putExtra("file_path", file.getPath()).putExtra("plugin", 3);
		new com.cmcc.wificity.download.DownloadReceiver().onReceive(app, done);
		android.content.Intent cabinet = new android.content.Intent();
		cabinet.putExtra("extra.class", "com.cmcc.wificity.newspapers.NewspapersMyCabinetNewActivity");
		ProxyActivity shelf = PluginSupport.open(app, APP_ID, cabinet);
		ListView issues = (ListView) shelf.findViewById(R.id.cabinet_list);
		assertEquals(1, issues.getAdapter().getCount());
		assertEquals("重庆手机报早间版", issues.getAdapter().getItem(0));
		assertEquals(View.GONE, shelf.findViewById(R.id.cabinet_empty).getVisibility());
	}
}
