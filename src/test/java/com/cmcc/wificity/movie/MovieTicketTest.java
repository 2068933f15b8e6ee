package com.cmcc.wificity.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.cmcc.wificity.Screens;
import com.cmcc.wificity.StartHost;
import com.cmcc.wificity.movie.activity.CinemaDetailActivity;
import com.cmcc.wificity.movie.activity.CinemaSeatActivity;
import com.cmcc.wificity.movie.activity.MovieCinemaBuyActivity;
import com.cmcc.wificity.movie.activity.MovieTicketCommentActivity;
import com.cmcc.wificity.movie.activity.MovieTicketMovieDetailActivity;
import com.cmcc.wificity.movie.activity.MovieTicketQuanActivity;
import com.cmcc.wificity.movie.bean.NearbyCinemaBean;
import com.cmcc.wificity.movie.bean.ScheduleBean;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** I2–I7: the host opens the movie plug-in by its appId; its screens run on the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginHostApplication.class, shadows = StartHost.ShadowLaidOutSpinner.class)
public class MovieTicketTest {

	static final String APP_ID = "app_AP500000000000010316";

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = PluginSupport.start();
		// As the host application does at its start (its pay screen reads the settings).
		com.cmcc.wificity.plus.core.utils.PreferenceUtils.init(app);
		// The plug-in's singletons keep the previous test's context and preferences.
		for (Class<?> c : new Class<?>[] {SharedPrefs.class, com.cmcc.wificity.movie.util.LoginSession.class}) {
			java.lang.reflect.Field instance = c.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		// The phone stands beside the first cinema.
		BDLocation here = new BDLocation();
		here.setLatitude(29.5601);
		here.setLongitude(106.5801);
		LocationClient.setLastKnownLocation(here);
	}

	/** Signs in through the host's login screen (stubs/data/account/users.json), as a user does before buying. */
	private void signIn() throws Exception {
		PluginSupport.login("13800000001", "123456");
	}

	/** The text of a view in a row as the list draws it. */
	static String row(AdapterView<?> list, int position, int id) {
		return ((android.widget.TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	static void click(AdapterView<?> list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static ProxyActivity cinemaTab(ProxyActivity home) throws Exception {
		((RadioButton) home.findViewById(R.id.tab_cinema)).setChecked(true);
		PluginSupport.await(() -> home.findViewById(R.id.cinema_list_view) != null
				&& ((ListView) home.findViewById(R.id.cinema_list_view)).getAdapter() != null);
		return home;
	}

	/** The nearest cinema's detail with its sessions of the first film. */
	private ProxyActivity cinemaDetail(ProxyActivity home) throws Exception {
		cinemaTab(home);
		click((ListView) home.findViewById(R.id.cinema_list_view), 0);
		ProxyActivity detail = PluginSupport.follow(home);
		assertTrue(detail.mRemoteActivity instanceof CinemaDetailActivity);
		PluginSupport.await(() -> ((ListView) detail.findViewById(R.id.showtime_list)).getAdapter() != null);
		return detail;
	}

	/** The show's time, hall and price lie inside the laid-out list of shows, where a person reads them. */
	static void assertShowSeen(ListView shows, int position) {
		android.view.View row = shows.getChildAt(position - shows.getFirstVisiblePosition());
		for (int id : new int[] {R.id.cinema_detail_list_item_schedule_time, R.id.cinema_detail_list_item_hallname, R.id.cinema_detail_list_item_price}) {
			Screens.assertSeen(row.findViewById(id));
			assertTrue("a show's row is cut off by the list", row.getTop() + row.findViewById(id).getBottom() <= shows.getHeight());
		}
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
		assertEquals("2家影院,", row(list, 0, R.id.movie_cinema_num));
		assertEquals("共2场", row(list, 0, R.id.movie_sqeno_num));
		assertEquals(3, SharedPrefs.getInstance(app).preferences.getInt("showTime", 0));

		// Coming soon: the films of the other type.
		((RadioButton) home.findViewById(R.id.subtab_comingsoon)).setChecked(true);
		PluginSupport.await(() -> home.findViewById(R.id.movie_list) != null
				&& ((ListView) home.findViewById(R.id.movie_list)).getAdapter() != null);
		assertEquals(1, ((ListView) home.findViewById(R.id.movie_list)).getAdapter().getCount());
		assertEquals("索道之上", ((Film) ((ListView) home.findViewById(R.id.movie_list)).getAdapter().getItem(0)).filmName);
		assertEquals("孙琪.马超", row((ListView) home.findViewById(R.id.movie_list), 0, R.id.desc_text));
	}

	@Test
	public void cinemasNearMeAndByDistrict() throws Exception {
		ProxyActivity home = cinemaTab(openHome(app));
		ListView nearby = (ListView) home.findViewById(R.id.cinema_list_view);
		assertEquals(3, nearby.getAdapter().getCount());
		assertEquals("解放碑影城", ((NearbyCinemaBean.Result) nearby.getAdapter().getItem(0)).FIRM_CINEMA_NAME);
		assertEquals("大学城影城", ((NearbyCinemaBean.Result) nearby.getAdapter().getItem(2)).FIRM_CINEMA_NAME);
		assertEquals("0.0km", row(nearby, 0, R.id.distance_text));
		assertEquals("26.6km", row(nearby, 2, R.id.distance_text));

		// Once the districts' answer came, the first tap on the district tab lists them.
		Object cinemas = org.robolectric.util.ReflectionHelpers.getField(home.mRemoteActivity, "cinemaFragment");
		PluginSupport.await(() -> org.robolectric.util.ReflectionHelpers.getField(cinemas, "cinemaGroups") != null);
		android.widget.RadioGroup tabs = (android.widget.RadioGroup) home.findViewById(R.id.classRG);
		((RadioButton) tabs.getChildAt(1)).setChecked(true);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(3, ((ExpandableListView) home.findViewById(R.id.cinema_list)).getExpandableListAdapter().getGroupCount());
		// 附近 then 区县 again: one list at a time, the districts'.
		((RadioButton) tabs.getChildAt(0)).setChecked(true);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		((RadioButton) tabs.getChildAt(1)).setChecked(true);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		android.view.ViewGroup lists = (android.view.ViewGroup) home.findViewById(R.id.sub_root);
		assertEquals(1, lists.getChildCount());
		assertTrue(lists.getChildAt(0).findViewById(R.id.cinema_list) != null);
	}

	@Test
	public void filmDetailReviewAndMyReviews() throws Exception {
		signIn();
		ProxyActivity home = openHome(app);
		click(filmList(home), 0);
		ProxyActivity detail = PluginSupport.follow(home);
		assertTrue(detail.mRemoteActivity instanceof MovieTicketMovieDetailActivity);
		PluginSupport.await(() -> ((AdapterView<?>) detail.findViewById(R.id.activity_movie_detail_gallery)).getAdapter().getCount() == 2);
		assertEquals(1, ((ListView) detail.findViewById(R.id.activity_movie_detail_mylistview)).getAdapter().getCount());
		assertEquals("片长 : 118分钟", ((android.widget.TextView) detail.findViewById(R.id.activity_movie_detail_country)).getText().toString());

		detail.findViewById(R.id.activity_movie_detail_comment_button).performClick();
		ProxyActivity write = PluginSupport.follow(detail);
		assertTrue(write.mRemoteActivity instanceof MovieTicketCommentActivity);
		EditText input = (EditText) write.findViewById(R.id.activity_movie_comment_comment_input);
		// Too short: the code asks for six characters and sends nothing.
		input.setText("好看");
		write.findViewById(R.id.activity_movie_comment_submit).performClick();
		assertTrue(!write.isFinishing());
		((android.widget.RatingBar) write.findViewById(R.id.activity_movie_comment_rating)).setRating(4f);
		input.setText("江上的灯光拍得真好");
		write.findViewById(R.id.activity_movie_comment_submit).performClick();
		PluginSupport.await(write::isFinishing);

		((RadioButton) home.findViewById(R.id.tab_mine)).setChecked(true);
		PluginSupport.await(() -> home.findViewById(R.id.my_comment_list) != null
				&& ((ListView) home.findViewById(R.id.my_comment_list)).getAdapter() != null);
		assertEquals(1, ((ListView) home.findViewById(R.id.my_comment_list)).getAdapter().getCount());
	}

	@Test
	public void cinemasForAFilmAndCinemaSchedule() throws Exception {
		ProxyActivity home = openHome(app);
		click(filmList(home), 0);
		ProxyActivity detail = PluginSupport.follow(home);
		detail.findViewById(R.id.activity_movie_detail_buy).performClick();
		ProxyActivity buy = PluginSupport.follow(detail);
		assertTrue(buy.mRemoteActivity instanceof MovieCinemaBuyActivity);
		PluginSupport.await(() -> buy.findViewById(R.id.movie_nearby_cinemas_lv) != null
				&& ((ListView) buy.findViewById(R.id.movie_nearby_cinemas_lv)).getAdapter() != null);
		// Only the two cinemas showing the film, nearest first.
		ListView cinemas = (ListView) buy.findViewById(R.id.movie_nearby_cinemas_lv);
		assertEquals(2, cinemas.getAdapter().getCount());
		assertEquals("观音桥影城", ((NearbyCinemaBean.Result) cinemas.getAdapter().getItem(1)).FIRM_CINEMA_NAME);

		ProxyActivity cinema = cinemaDetail(home);
		// Today's shows, under the checked 今天 tab, with their price and discount price.
		assertTrue(((RadioButton) cinema.findViewById(R.id.radio_today)).isChecked());
		ListView sessions = (ListView) cinema.findViewById(R.id.showtime_list);
		assertEquals(1, sessions.getAdapter().getCount());
		assertEquals("19:30", ((ScheduleBean) sessions.getAdapter().getItem(0)).scheduleTime);
		assertEquals("￥60", row(sessions, 0, R.id.cinema_detail_list_item_price));
		assertEquals("￥45", row(sessions, 0, R.id.cinema_detail_list_item_discount_price));
		Screens.layOut(cinema);
		assertShowSeen(sessions, 0);
		((RadioButton) cinema.findViewById(R.id.radio_tomorrow)).setChecked(true);
		assertEquals("14:00", ((ScheduleBean) ((ListView) cinema.findViewById(R.id.showtime_list)).getAdapter().getItem(0)).scheduleTime);
		// The later show, tomorrow's, can be read as well.
		Screens.layOut(cinema);
		assertShowSeen(sessions, 0);

		// The cinema on the map.
		cinema.findViewById(R.id.location_button).performClick();
		ProxyActivity map = PluginSupport.follow(cinema);
		assertTrue(map.mRemoteActivity instanceof com.cmcc.wificity.movie.activity.CinemaMapActivity);
		assertEquals("解放碑影城", ((android.widget.TextView) map.findViewById(R.id.webtitle_title)).getText().toString());
		assertTrue(map.findViewById(R.id.cinema_bmapView) instanceof com.baidu.mapapi.map.MapView);

		// Tomorrow's show: the seat screen names its day.
		click((ListView) cinema.findViewById(R.id.showtime_list), 0);
		ProxyActivity seats = PluginSupport.follow(cinema);
		String tomorrow = ((RadioButton) cinema.findViewById(R.id.radio_tomorrow)).getText().toString();
		assertTrue(tomorrow, tomorrow.startsWith("明天 "));
		assertEquals(tomorrow + " | 14:00", ((android.widget.TextView) seats.findViewById(R.id.time)).getText().toString());
	}

	@Test
	// A phone of 720×1280 px, as Screens lays it out.
	public void chooseSeatsAndPayInTheHost() throws Exception {
		signIn();
		ProxyActivity cinema = cinemaDetail(openHome(app));
		click((ListView) cinema.findViewById(R.id.showtime_list), 0);
		ProxyActivity seats = PluginSupport.follow(cinema);
		assertTrue(seats.mRemoteActivity instanceof CinemaSeatActivity);
		LinearLayout rows = (LinearLayout) seats.findViewById(R.id.seat_container);
		PluginSupport.await(() -> rows.getChildCount() == 4);
		Screens.layOut(seats);
		Screens.assertSeen(seats.findViewById(R.id.back));
		Screens.assertSeen(seats.findViewById(R.id.pay_for_seat));
		// No seat chosen: nothing is sent.
		seats.findViewById(R.id.pay_for_seat).performClick();
		assertEquals(null, ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? "dialog" : null);

		((LinearLayout) rows.getChildAt(0)).getChildAt(0).performClick();
		// A second seat, let go again through its label: one seat is ordered.
		((LinearLayout) rows.getChildAt(0)).getChildAt(1).performClick();
		seats.findViewById(R.id.seat_2).performClick();
		// The picked seat (1排1座), a free one (1排2座), a sold one (1排3座) and a love seat (4排3座) each have their own colour.
		java.util.Set<Integer> colours = new java.util.HashSet<>();
		LinearLayout first = (LinearLayout) rows.getChildAt(0);
		for (android.view.View seat : new android.view.View[] {first.getChildAt(0), first.getChildAt(1), first.getChildAt(2), ((LinearLayout) rows.getChildAt(3)).getChildAt(2)})
			colours.add(((android.graphics.drawable.GradientDrawable) seat.findViewById(R.id.seatView).getBackground()).getColor().getDefaultColor());
		assertEquals(4, colours.size());
		seats.findViewById(R.id.pay_for_seat).performClick();
		PluginSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		// The host's payment screen opens outside the plug-in's proxy.
		PluginSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent pay = shadowOf(app).getNextStartedActivity();
		assertEquals("com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity", pay.getComponent().getClassName());
		assertEquals("M100001", pay.getStringExtra("ORDER_ID"));
		// The order service knows the order: the pay screen shows its price and is not expired.
		android.app.Activity payScreen = org.robolectric.Robolectric.buildActivity(com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity.class, pay).setup().get();
		android.widget.TextView amount = (android.widget.TextView) payScreen.findViewById(com.cmcc.wificity.R.id.order_amt);
		PluginSupport.await(() -> amount.getText().length() > 0);
		assertEquals("实付： ￥45.0 元", amount.getText().toString());
		assertEquals("电影票 1张", ((android.widget.TextView) payScreen.findViewById(com.cmcc.wificity.R.id.order_title)).getText().toString());
	}

	@Test
	public void pinchingTheSeatAreaAfterTheSeatsFailedToLoadKeepsTheScreenOpen() throws Exception {
		ProxyActivity cinema = cinemaDetail(openHome(app));
		int toasts = ShadowToast.shownToastCount();
		StubServer.route(8081, "/cqCityFilmFM/client/business", r -> {
			throw new java.io.IOException("down");
		});
		try {
			click((ListView) cinema.findViewById(R.id.showtime_list), 0);
			ProxyActivity seats = PluginSupport.follow(cinema);
			PluginSupport.await(() -> ShadowToast.shownToastCount() > toasts);
			Screens.layOut(seats);
			// Two fingers spread apart on the seat area.
			View area = seats.findViewById(R.id.vertical_scroller);
			MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
			fingers[1].id = 1;
			for (int step = 0; step < 12; step++) {
				MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
				at[0].x = at[0].y = 100 - 5 * step;
				at[1].x = at[1].y = 120 + 5 * step;
				int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 1 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
				area.dispatchTouchEvent(MotionEvent.obtain(0, step * 20, action, step == 0 ? 1 : 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
			}
			assertTrue(!seats.isFinishing());
		} finally {
			StubServer.start();
		}
	}

	@Test
	public void buyVouchers() throws Exception {
		signIn();
		ProxyActivity cinema = cinemaDetail(openHome(app));
		cinema.findViewById(R.id.buy_button).performClick();
		ProxyActivity quan = PluginSupport.follow(cinema);
		assertTrue(quan.mRemoteActivity instanceof MovieTicketQuanActivity);
		PluginSupport.await(() -> ((AdapterView<?>) quan.findViewById(R.id.movie_ticket_gallery_view)).getAdapter() != null);
		assertEquals(2, ((AdapterView<?>) quan.findViewById(R.id.movie_ticket_gallery_view)).getAdapter().getCount());
		quan.findViewById(R.id.movie_quan_plus_btn).performClick();
		quan.findViewById(R.id.movie_quan_validate_btn).performClick();
		PluginSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.movie_dialog_confirm) != null);
		assertEquals("确认购买", ((android.widget.Button) ShadowDialog.getLatestDialog().findViewById(R.id.movie_dialog_confirm)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.movie_dialog_confirm).performClick();
		PluginSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent pay = shadowOf(app).getNextStartedActivity();
		assertEquals("com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity", pay.getComponent().getClassName());
		assertNotNull(pay.getStringExtra("ORDER_ID"));
		android.app.Activity payScreen = org.robolectric.Robolectric.buildActivity(com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity.class, pay).setup().get();
		android.widget.TextView amount = (android.widget.TextView) payScreen.findViewById(com.cmcc.wificity.R.id.order_amt);
		PluginSupport.await(() -> amount.getText().length() > 0);
		assertEquals("实付： ￥70.0 元", amount.getText().toString());
	}
}
