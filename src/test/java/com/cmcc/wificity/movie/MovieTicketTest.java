package com.cmcc.wificity.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.ListView;

import com.cmcc.wificity.movie.activity.MovieTicketHome;
import com.cmcc.wificity.movie.bean.Film;
import com.cmcc.wificity.movie.util.SharedPrefs;
import com.obvalin.wifimovietickets.HomeActivity;
import com.pelvirex.plugin.PluginHostApplication;
import com.pelvirex.plugin.ProxyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** I2–I7: the host opens the movie plug-in by its appId; its screens run on the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginHostApplication.class)
public class MovieTicketTest {

	static final String APP_ID = "app_AP500000000000010316";

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = PluginSupport.start();
	}

	@After
	public void tearDown() {
		ShadowPausedAsyncTask.reset();
	}

	static ListView filmList(ProxyActivity proxy) {
		return (ListView) proxy.findViewById(R.id.movie_film_list);
	}

	/** The splash keeps the server's welcome ad for the next start and opens the home with the films now showing. */
	static ProxyActivity openHome(Application app) throws Exception {
		ProxyActivity splash = PluginSupport.open(app, APP_ID, null);
		assertTrue(String.valueOf(splash.mRemoteActivity), splash.mRemoteActivity instanceof HomeActivity);
		ProxyActivity home = PluginSupport.follow(splash);
		assertTrue(home.mRemoteActivity instanceof MovieTicketHome);
		PluginSupport.await(() -> filmList(home).getAdapter() != null);
		PluginSupport.await(() -> SharedPrefs.getInstance(app).preferences.getBoolean("isLoading", false));
		return home;
	}

	@Test
	public void splashThenFilmsNowShowing() throws Exception {
		ProxyActivity home = openHome(app);
		ListView list = filmList(home);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("山城夜航", ((Film) list.getAdapter().getItem(0)).filmName);
		assertEquals("8.6", ((Film) list.getAdapter().getItem(0)).score);
		assertEquals(3, SharedPrefs.getInstance(app).preferences.getInt("showTime", 0));
	}
}
