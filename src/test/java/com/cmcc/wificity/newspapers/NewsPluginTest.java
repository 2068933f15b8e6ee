package com.cmcc.wificity.newspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.newspapers.entity.NewsEntity;
import com.pelvirex.plugin.PluginHostApplication;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.ProxyLaunchActivity;
import com.pelvirex.plugin.core.PluginLoader;
import com.pelvirex.plugin.proxy.ProxyManager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** L1: the host opens the news plug-in by its appId; its list, detail and like run on the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginHostApplication.class,
		instrumentedPackages = {"com.cmcc.wificity.plus.core.utils.des", "com.cmcc.wificity.newspapers"},
		shadows = {NativeKeyShadows.ShadowBase64.class, NativeKeyShadows.ShadowDes.class, NativeKeyShadows.ShadowDesBase64Tool.class})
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
	static ProxyActivity openPlugin(Application app) {
		PluginLoader.getInstance().startPlugin(APP_ID, null);
		shadowOf(Looper.getMainLooper()).idle();
		Intent launch = shadowOf(app).getNextStartedActivity();
		assertNotNull("the host starts the plug-in", launch);
		ProxyLaunchActivity launchActivity = Robolectric.buildActivity(ProxyLaunchActivity.class, launch).setup().get();
		return Robolectric.buildActivity(ProxyActivity.class, shadowOf(launchActivity).getNextStartedActivity()).setup().get();
	}

	/** Follows a screen the plug-in started (in a new proxy of the same plug-in). */
	static ProxyActivity follow(ProxyActivity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("a screen was started", next);
		return Robolectric.buildActivity(ProxyActivity.class, next).setup().get();
	}

	/** Lets the main looper run until the condition holds (answers come from the stub server's threads). */
	static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("in time", condition.getAsBoolean());
	}

	static ListView newsList(ProxyActivity proxy) {
		return (ListView) proxy.findViewById(R.id.newslist_list);
	}

	/** The splash opens the tabbed news screen, whose first category's list comes from the server. */
	static ProxyActivity openNews(Application app) throws InterruptedException {
		ProxyActivity splash = openPlugin(app);
		assertTrue(splash.mRemoteActivity instanceof NewspapersMainActivity);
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
}
