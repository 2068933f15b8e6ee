package com.cmcc.wificity.busplusnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.wificity.movie.PluginSupport;
import com.pelvirex.plugin.PluginHostApplication;
import com.pelvirex.plugin.ProxyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The bus plug-in through the host's plug-in path: K1 from its entry, K3's reminder screens by name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginHostApplication.class)
public class BusPluginTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = PluginSupport.start();
		// as the host's application does: the plug-in's picture cache (the home's floating draw) finds it
		com.cylalix.wicity.core.api.Coreapi.init(app);
	}

	@After
	public void tearDown() throws Exception {
		// The home's floating draw ticks every 50 ms while it is in front: pause each home, and let a started icon load end.
		for (ProxyActivity home : homes) {
			org.robolectric.util.ReflectionHelpers.callInstanceMethod(home, "onPause");
			SmartBusMainNewActivity bus = (SmartBusMainNewActivity) home.mRemoteActivity;
			PluginSupport.await(() -> bus.moveImageView == null || bus.moveImageView.isLoaded(bus.mGiftState.getLtyImgUrl()));
		}
		for (ProxyActivity entry : entries) {
			org.robolectric.util.ReflectionHelpers.callInstanceMethod(entry, "onPause");
		}
		ShadowPausedAsyncTask.reset();
	}

	private final java.util.List<ProxyActivity> homes = new java.util.ArrayList<>();

	private final java.util.List<ProxyActivity> entries = new java.util.ArrayList<>();

	/** The plug-in's entry, the launcher screen (databases, location), which opens the bus home. */
	private ProxyActivity home() throws Exception {
		ProxyActivity entry = PluginSupport.open(app, "app_AP500000000000011174", new Intent());
		assertTrue(String.valueOf(entry.mRemoteActivity), entry.mRemoteActivity instanceof com.cmcc.wificity.smartbus.SmartBusMainActivity);
		// its poll timer runs while it is in front
		entries.add(entry);
		ProxyActivity home = PluginSupport.follow(entry);
		assertTrue(String.valueOf(home.mRemoteActivity), home.mRemoteActivity instanceof SmartBusMainNewActivity);
		homes.add(home);
		return home;
	}

	private ProxyActivity open(Class<?> screen, Intent intent) throws Exception {
		intent.putExtra("extra.class", screen.getName());
		ProxyActivity proxy = PluginSupport.open(app, "app_AP500000000000011174", intent);
		assertTrue(String.valueOf(proxy.mRemoteActivity), screen.isInstance(proxy.mRemoteActivity));
		return proxy;
	}

	/** Taps a settings row, then an item of the pop-up it opens. */
	private static void choose(ProxyActivity screen, int row, int item) {
		screen.findViewById(row).performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(pop.isShowing());
		pop.getContentView().findViewById(item).performClick();
		assertFalse(pop.isShowing());
	}

	private static String text(ProxyActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private ProxyActivity home;

	/** K1's way to a line: the home searches it, the line screen shows both directions, the outbound one lists its stations. */
	private ProxyActivity lineStations() throws Exception {
		home = home();
		((android.widget.EditText) home.findViewById(R.id.et_station_search)).setText("465");
		home.findViewById(R.id.iv_smart_bus_search).performClick();
		ProxyActivity line = next();
		assertTrue(String.valueOf(line.mRemoteActivity), line.mRemoteActivity instanceof SmartBusLineSearchActivity);
		PluginSupport.await(() -> text(line, R.id.tv_smart_bus_line_station).length() > 0);
		assertEquals("临江门~广电大厦", text(line, R.id.tv_smart_bus_line_station));
		assertEquals("广电大厦~临江门", text(line, R.id.tv_smart_bus_line_station_come));
		line.findViewById(R.id.rl_smart_bus_go).performClick();
		ProxyActivity stations = next();
		android.widget.ListView list = (android.widget.ListView) stations.findViewById(R.id.list_stations);
		PluginSupport.await(() -> list.getAdapter() != null);
		assertEquals(4, list.getAdapter().getCount());
		return stations;
	}

	/**
	 * K6: the line's correction button opens the error report with the line's error types the server serves; the
	 * plug-in's application context, which builds that screen's intent and reads the button's refusal, has the
	 * plug-in's own resources.
	 */
	@Test
	public void aLinesCorrectionButtonOpensTheErrorReport() throws Exception {
		home = home();
		((android.widget.EditText) home.findViewById(R.id.et_station_search)).setText("465");
		home.findViewById(R.id.iv_smart_bus_search).performClick();
		ProxyActivity line = next();
		assertEquals("该线路暂不能纠错", line.mRemoteActivity.getApplicationContext().getResources()
				.getString(R.string.smartbus_cannot_correct_this_error));
		PluginSupport.await(() -> com.cmcc.wificity.busplusnew.utils.ErrorTools.lineErrors != null
				&& !com.cmcc.wificity.busplusnew.utils.ErrorTools.lineErrors.isEmpty());
		line.findViewById(R.id.btn_error).performClick();
		ProxyActivity report = next();
		assertTrue(String.valueOf(report.mRemoteActivity), report.mRemoteActivity instanceof SmartBusErrorActivity);
		android.widget.LinearLayout boxes = (android.widget.LinearLayout) report.findViewById(R.id.smart_bus_error_checkbox_ll);
		assertEquals(1, boxes.getChildCount());
		assertEquals("465路首末站有误", ((TextView) boxes.getChildAt(0).findViewById(R.id.bus_station_pull_error_val1)).getText().toString());
	}

	@Test
	public void aSearchedLineIsKeptAsAFavourite() throws Exception {
		ProxyActivity stations = lineStations();
		stations.findViewById(R.id.btn_collect).performClick();
		home.findViewById(R.id.ll_smart_bus_my_collect).performClick();
		android.widget.ListView kept = (android.widget.ListView) home.findViewById(R.id.listView_history_collect);
		assertEquals(1, kept.getAdapter().getCount());
	}

	/** K1: the home button of a line's stations closes the bus screens opened from the home, and the home stays. */
	@Test
	public void theHomeButtonGoesBackToTheBusHome() throws Exception {
		ProxyActivity stations = lineStations();
		stations.findViewById(R.id.btn_home).performClick();
		assertTrue(stations.isFinishing());
		assertTrue(com.cmcc.wificity.smartbus.SmartBusMainActivity.activityList.isEmpty());
		assertFalse(home.isFinishing());
	}

	/** K1: a rider who keeps fifty favourites can still take a line off them. */
	@Test
	public void aFavouriteIsRemovedWhenFiftyAreKept() throws Exception {
		ProxyActivity stations = lineStations();
		stations.findViewById(R.id.btn_collect).performClick();
		com.cmcc.wificity.busplusnew.database.SmartBusDatabase kept = com.cmcc.wificity.busplusnew.database.SmartBusDatabase.getInstance(app);
		for (int i = 0; i < 49; i++) {
			kept.addlineStationCollect("起点" + i, "终点" + i, "9" + i, "0");
		}
		assertEquals(50, kept.getCollectCount());
		try {
			stations.findViewById(R.id.btn_collect).performClick();
			assertEquals(49, kept.getCollectCount());
		} finally {
			for (int i = 0; i < 49; i++) {
				kept.dellineStationCollect("起点" + i, "终点" + i, "9" + i, "0");
			}
		}
	}

	/** K2: a stop of the line shows the buses coming, nearest first (one at the stop, one two stops and 6 minutes away). */
	@Test
	public void aStationShowsItsNextBuses() throws Exception {
		android.widget.ListView list = (android.widget.ListView) lineStations().findViewById(R.id.list_stations);
		list.performItemClick(null, 2, 2);
		ProxyActivity arrival = next();
		assertTrue(String.valueOf(arrival.mRemoteActivity), arrival.mRemoteActivity instanceof SmartBusArraivlTimeActivity);
		// On a phone's screen the banner leaves the times and their tool row their room from the start.
		com.cmcc.wificity.Screens.layOut(arrival);
		com.cmcc.wificity.Screens.assertSeen(arrival.findViewById(R.id.refreshable_view));
		com.cmcc.wificity.Screens.assertSeen(arrival.findViewById(R.id.btn_alarm));
		PluginSupport.await(() -> text(arrival, R.id.tv_next_time).length() > 0);
		assertEquals("即将到站", text(arrival, R.id.tv_current_time_text));
		assertEquals("6", text(arrival, R.id.tv_next_time));
		assertEquals("/2站", text(arrival, R.id.tv_next_time_text_station));
		com.cmcc.wificity.Screens.layOut(arrival);
		com.cmcc.wificity.Screens.assertSeen(arrival.findViewById(R.id.tv_next_time));
		// Each digit of the minutes is drawn in a colour of its own: 6 minutes do not look like 8.
		CharSequence eight = com.cmcc.wificity.busplusnew.utils.Tools.addSpans(((SmartBusArraivlTimeActivity) arrival.mRemoteActivity).getActivity(), "8");
		org.junit.Assert.assertNotEquals(digitColour(((TextView) arrival.findViewById(R.id.tv_next_time)).getText()), digitColour(eight));
	}

	private static int digitColour(CharSequence minutes) {
		android.text.style.ImageSpan digit = ((android.text.Spanned) minutes).getSpans(0, 1, android.text.style.ImageSpan.class)[0];
		return ((android.graphics.drawable.GradientDrawable) digit.getDrawable()).getColor().getDefaultColor();
	}

	/** K4: the home's nearby stations, from the phone's fix 57 m north of 临江门, nearest first with its distance. */
	@Test
	public void nearbyStationsShowTheirDistanceInMetres() throws Exception {
		com.baidu.location.BDLocation here = new com.baidu.location.BDLocation();
		here.setLatitude(29.5669146);
		here.setLongitude(106.578850);
		com.baidu.location.LocationClient.setLastKnownLocation(here);
		try {
			home().findViewById(R.id.ll_smart_bus_nearby_station).performClick();
			ProxyActivity near = next();
			android.widget.ListView list = (android.widget.ListView) near.findViewById(R.id.listView_nearby_station);
			PluginSupport.await(() -> list.getAdapter() != null);
			assertEquals(2, list.getAdapter().getCount());
			assertEquals("约57米", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_meter)).getText().toString());
		} finally {
			com.baidu.location.LocationClient.setLastKnownLocation(null);
			com.cmcc.wificity.busplusnew.utils.Tools.currLatitude = 0;
			com.cmcc.wificity.busplusnew.utils.Tools.currLongitude = 0;
		}
	}

	/**
	 * K2/K3/K6: a stop's next bus opens the whole line with the buses on it; the stop opens its timetable of lines,
	 * an error report is sent from the line, and a bus on the line is boarded, keeping a reminder for a station ahead.
	 */
	@Test
	public void theWholeLineLeadsToTheTimetableAnErrorReportAndTheRide() throws Exception {
		android.widget.ListView stations = (android.widget.ListView) lineStations().findViewById(R.id.list_stations);
		stations.performItemClick(null, 2, 2);
		ProxyActivity arrival = next();
		PluginSupport.await(() -> text(arrival, R.id.tv_next_time).length() > 0);
		arrival.findViewById(R.id.ll_current_arraivl_time).performClick();
		ProxyActivity whole = next();
		assertTrue(String.valueOf(whole.mRemoteActivity), whole.mRemoteActivity instanceof SmartBusLineStationTimeActivity);
		android.widget.ListView line = (android.widget.ListView) whole.findViewById(R.id.listview_line_station_time);
		PluginSupport.await(() -> line.getAdapter() != null);
		assertEquals("465路全程", text(whole, R.id.title_name));
		// four stations and the three stretches between them; the chosen stop (会展中心) has a bus at it and one two stops away
		assertEquals(7, line.getAdapter().getCount());
		android.view.View stop = line.getAdapter().getView(4, null, line);
		assertEquals("正在进出站", ((TextView) stop.findViewById(R.id.tv_bus1)).getText().toString());
		assertEquals("2站\n6分钟", ((TextView) stop.findViewById(R.id.tv_bus2)).getText().toString());
		// on the phone the stations are listed (below the banners) and the boarding guide lies on the window
		com.cmcc.wificity.Screens.layOut(whole);
		com.cmcc.wificity.Screens.assertSeen(line.getChildAt(0).findViewById(R.id.tv_line_station_time_name));
		com.cmcc.wificity.Screens.assertSeen(whole.findViewById(R.id.smart_bus_geton_guide));

		// the stop's timetable: the lines that call there, each way
		stop.findViewById(R.id.ll_line_station_bus_main).performClick();
		ProxyActivity timetable = next();
		assertTrue(String.valueOf(timetable.mRemoteActivity), timetable.mRemoteActivity instanceof SmartBusLineTimeActivity);
		android.widget.ListView lines = (android.widget.ListView) timetable.findViewById(R.id.list_view_line_time);
		PluginSupport.await(() -> lines.getAdapter() != null && lines.getAdapter().getCount() > 0);
		assertEquals(2, lines.getAdapter().getCount());
		assertEquals("465", ((com.cmcc.wificity.busplusnew.bean.SmartBusLineTime) lines.getAdapter().getItem(0)).getLineNumber());

		// an error report from the line: the page's choices come from the error list the home loaded
		whole.findViewById(R.id.btn_error).performClick();
		ProxyActivity report = next();
		assertTrue(String.valueOf(report.mRemoteActivity), report.mRemoteActivity instanceof SmartBusErrorActivity);
		android.view.ViewGroup choices = (android.view.ViewGroup) report.findViewById(R.id.smart_bus_error_checkbox_ll);
		assertEquals(2, choices.getChildCount());
		((android.widget.CheckBox) choices.getChildAt(0).findViewById(R.id.bus_station_pull_error_val2)).setChecked(true);
		int sent = stubserver.BusEndpoints.ERRORS.size();
		report.findViewById(R.id.smart_bus_error_feedback_ok).performClick();
		PluginSupport.await(() -> stubserver.BusEndpoints.ERRORS.size() == sent + 1);
		assertEquals("465路车辆位置不准确。", stubserver.BusEndpoints.ERRORS.get(sent).getString("content"));

		// the bus at the first stop is marked on the line; boarding it opens the ride
		android.view.ViewGroup marked = (android.view.ViewGroup) line.getAdapter().getView(0, null, line).findViewById(R.id.iv_line_station_time_bus_itemll);
		marked.getChildAt(0).performClick();
		ProxyActivity ask = next();
		assertTrue(String.valueOf(ask.mRemoteActivity), ask.mRemoteActivity instanceof SmartBusGetonDialogActivity);
		ask.findViewById(R.id.smart_bus_getonbus_ok).performClick();
		ProxyActivity ride = next();
		assertTrue(String.valueOf(ride.mRemoteActivity), ride.mRemoteActivity instanceof SmartBusGetOnActivity);
		android.widget.ListView list = (android.widget.ListView) ride.findViewById(R.id.listview_line_station_time);
		PluginSupport.await(() -> list.getAdapter() != null);
		assertEquals(7, list.getAdapter().getCount());
		// The bus stands at the first stop: the next stop is within the one-stop lead, the last one (9 minutes) is not.
		android.widget.Button near = (android.widget.Button) list.getAdapter().getView(2, null, list).findViewById(R.id.iv_line_station_time_bus_time);
		org.junit.Assert.assertNotEquals(near.getCurrentTextColor(), ((android.graphics.drawable.GradientDrawable) near.getBackground()).getColor().getDefaultColor());
		near.performClick();
		assertEquals(0, com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase.getInstance(app).getAllRemind().size());
		android.view.View last = list.getAdapter().getView(6, null, list);
		assertEquals("9", ((TextView) last.findViewById(R.id.tv_line_station_time_bus_time)).getText().toString());
		android.widget.Button far = (android.widget.Button) last.findViewById(R.id.iv_line_station_time_bus_time);
		far.performClick();
		assertEquals("取消", far.getText().toString());
		assertEquals("广电大厦", com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase.getInstance(app).queryRemind("465", "0", "D46501").getStationName());
		// its tip says that a reminder is kept and the top alarm button holds the reminders
		com.cmcc.wificity.Screens.layOut(ride);
		TextView tip = (TextView) ((android.view.ViewGroup) ride.findViewById(R.id.alarm_tip_main)).getChildAt(0);
		assertEquals("到站提醒已保存，点顶部的提醒按钮查看提醒", tip.getText().toString());
		com.cmcc.wificity.Screens.assertSeen(tip);
		// the reminder's settings open from the ride
		ride.findViewById(R.id.tv_line_station_set).performClick();
		ProxyActivity settings = next();
		assertTrue(String.valueOf(settings.mRemoteActivity), settings.mRemoteActivity instanceof SmartBusRemindSetActivity);
		assertEquals("提前1个站提醒", text(settings, R.id.tv_setting_distance));
		org.robolectric.util.ReflectionHelpers.callInstanceMethod(ride, "onPause");
	}

	@Test
	public void anEmptyOrUnknownLineOpensNothing() throws Exception {
		ProxyActivity home = home();
		home.findViewById(R.id.iv_smart_bus_search).performClick();
		assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());
		((android.widget.EditText) home.findViewById(R.id.et_station_search)).setText("999");
		home.findViewById(R.id.iv_smart_bus_search).performClick();
		PluginSupport.await(() -> org.robolectric.shadows.ShadowToast.shownToastCount() == 2);
		assertEquals(null, shadowOf(app).peekNextStartedActivity());
	}

	/** K4: the home's station search lists the stop once, with the lines that call there. */
	@Test
	public void aStationSearchListsTheStopWithItsLines() throws Exception {
		ProxyActivity home = home();
		home.findViewById(R.id.tv_search_cond).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_station_search).performClick();
		((android.widget.EditText) home.findViewById(R.id.et_station_search)).setText("临江门");
		home.findViewById(R.id.iv_smart_bus_search).performClick();
		ProxyActivity found = next();
		assertTrue(String.valueOf(found.mRemoteActivity), found.mRemoteActivity instanceof SmartBusNearByStationActivity);
		android.widget.ListView list = (android.widget.ListView) found.findViewById(R.id.listView_nearby_station);
		PluginSupport.await(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		com.cmcc.wificity.busplusnew.bean.SmartBusStopBean stop = (com.cmcc.wificity.busplusnew.bean.SmartBusStopBean) list.getAdapter().getItem(0);
		assertEquals("临江门", stop.getStationName());
		assertEquals(2, stop.getLines().size());
	}

	/** K6: the home's settings open the advice form; advice without a contact stays, with one it is sent. */
	@Test
	public void adviceFromTheHomeIsSent() throws Exception {
		ProxyActivity home = home();
		home.findViewById(R.id.btn_setting).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_adviser).performClick();
		ProxyActivity advice = next();
		assertTrue(String.valueOf(advice.mRemoteActivity), advice.mRemoteActivity instanceof SmartBusUserAdviceActivity);
		android.widget.EditText text = (android.widget.EditText) advice.findViewById(R.id.et_advice);
		text.setText("夜班车请延长到23点");
		advice.findViewById(R.id.btn_submit).performClick();
		assertEquals("联系方式不能为空", toast());
		((android.widget.EditText) advice.findViewById(R.id.et_mobnum)).setText("13800000000");
		advice.findViewById(R.id.btn_submit).performClick();
		PluginSupport.await(() -> "提交意见成功".equals(toast()));
		assertEquals("", text.getText().toString());
	}

	/** K7: the home's community button lists the riders' topics, latest first; a topic opens with its text. */
	@Test
	public void theCommunityListsTopicsAndOpensOne() throws Exception {
		ProxyActivity home = home();
		home.findViewById(R.id.btn_cygc).performClick();
		ProxyActivity community = next();
		assertTrue(String.valueOf(community.mRemoteActivity), community.mRemoteActivity instanceof SmartBusCYGCMainActivity);
		android.widget.ListView list = (android.widget.ListView) community.findViewById(R.id.smart_bus_cygc_new_lv);
		PluginSupport.await(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		com.cmcc.wificity.busplusnew.bean.CygcTopic first = (com.cmcc.wificity.busplusnew.bean.CygcTopic) list.getAdapter().getItem(0);
		assertEquals("9002", first.getTopicId());
		list.performItemClick(null, 0, 0);
		ProxyActivity topic = next();
		assertTrue(String.valueOf(topic.mRemoteActivity), topic.mRemoteActivity instanceof SmartBusCygcTopicDetailActivity);
		android.view.View head = ((SmartBusCygcTopicDetailActivity) topic.mRemoteActivity).headview;
		PluginSupport.await(() -> ((TextView) head.findViewById(R.id.user_nickname)).length() > 0);
		assertEquals("夜归人", ((TextView) head.findViewById(R.id.user_nickname)).getText().toString());
		assertEquals("末班车能不能延长到23点", ((TextView) head.findViewById(R.id.content)).getText().toString());
		assertEquals("40", ((TextView) head.findViewById(R.id.count)).getText().toString());
	}

	/** K7: a rider's comment can be deleted by its author only; another rider who opens the topic gets no delete button on it. */
	@Test
	public void anotherRidersCommentHasNoDeleteButton() throws Exception {
		org.robolectric.util.ReflectionHelpers.setStaticField(com.cmcc.wificity.core.device.BaseConfig.class, "instance", null);
		PluginSupport.login("13800000007", "123456");
		home().findViewById(R.id.btn_cygc).performClick();
		ProxyActivity community = next();
		android.widget.ListView list = (android.widget.ListView) community.findViewById(R.id.smart_bus_cygc_new_lv);
		PluginSupport.await(() -> list.getAdapter() != null);
		list.performItemClick(null, 0, 0);
		ProxyActivity topic = next();
		PluginSupport.await(() -> ((SmartBusCygcTopicDetailActivity) topic.mRemoteActivity).postbean != null);
		((android.widget.EditText) topic.findViewById(R.id.editext)).setText("末班车确实太早");
		topic.findViewById(R.id.post_reply).performClick();
		android.widget.ListView comments = (android.widget.ListView) topic.findViewById(R.id.commentlistview);
		PluginSupport.await(() -> comments.getAdapter() != null && comments.getAdapter().getCount() > comments.getHeaderViewsCount() + comments.getFooterViewsCount());
		assertEquals(android.view.View.VISIBLE, comments.getAdapter().getView(comments.getHeaderViewsCount(), null, comments)
				.findViewById(R.id.btnTopicDetailDelete).getVisibility());

		// another rider opens the same topic
		PluginSupport.login("13800000001", "123456");
		list.performItemClick(null, 0, 0);
		ProxyActivity other = next();
		android.widget.ListView theirs = (android.widget.ListView) other.findViewById(R.id.commentlistview);
		PluginSupport.await(() -> theirs.getAdapter() != null && theirs.getAdapter().getCount() > theirs.getHeaderViewsCount() + theirs.getFooterViewsCount());
		android.view.View row = theirs.getAdapter().getView(theirs.getHeaderViewsCount(), null, theirs);
		assertEquals("末班车确实太早", ((TextView) row.findViewById(R.id.tvReviewContent)).getText().toString());
		assertEquals(android.view.View.GONE, row.findViewById(R.id.btnTopicDetailDelete).getVisibility());
		org.robolectric.util.ReflectionHelpers.setStaticField(com.cmcc.wificity.core.device.BaseConfig.class, "instance", null);
	}

	/**
	 * K7: a signed-in rider publishes from the community's button and the topic heads the list; a reply sent from its
	 * page is listed under it; the rider's tab lists the topic, and a message sent from another rider's page is listed
	 * in the rider's messages.
	 */
	@Test
	public void aRiderPublishesRepliesAndSendsAMessage() throws Exception {
		org.robolectric.util.ReflectionHelpers.setStaticField(com.cmcc.wificity.core.device.BaseConfig.class, "instance", null);
		PluginSupport.login("13800000007", "123456");
		ProxyActivity home = home();
		home.findViewById(R.id.btn_cygc).performClick();
		ProxyActivity community = next();
		community.findViewById(R.id.smart_bus_cygc_ib_publish).performClick();
		ProxyActivity publish = next();
		assertTrue(String.valueOf(publish.mRemoteActivity), publish.mRemoteActivity instanceof SmartBusCYGCPublishActivity);
		((android.widget.EditText) publish.findViewById(R.id.cygc_publish_title)).setText("临江门新站牌");
		((android.widget.EditText) publish.findViewById(R.id.cygc_publish_content)).setText("临江门换了电子站牌，能看到到站时间");
		publish.findViewById(R.id.btn_publish).performClick();
		PluginSupport.await(publish::isFinishing);

		// the community opened again lists the new topic first
		home.findViewById(R.id.btn_cygc).performClick();
		ProxyActivity again = next();
		android.widget.ListView list = (android.widget.ListView) again.findViewById(R.id.smart_bus_cygc_new_lv);
		PluginSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		com.cmcc.wificity.busplusnew.bean.CygcTopic mine = (com.cmcc.wificity.busplusnew.bean.CygcTopic) list.getAdapter().getItem(0);
		assertEquals("临江门新站牌", mine.getTopicTitle());

		// a reply from the topic's page
		list.performItemClick(null, 0, 0);
		ProxyActivity topic = next();
		SmartBusCygcTopicDetailActivity detail = (SmartBusCygcTopicDetailActivity) topic.mRemoteActivity;
		PluginSupport.await(() -> detail.postbean != null);
		((android.widget.EditText) topic.findViewById(R.id.editext)).setText("已经用上了");
		topic.findViewById(R.id.post_reply).performClick();
		android.widget.ListView comments = (android.widget.ListView) topic.findViewById(R.id.commentlistview);
		PluginSupport.await(() -> comments.getAdapter() != null && comments.getAdapter().getCount() > comments.getHeaderViewsCount() + comments.getFooterViewsCount());

		// the rider's own tab lists the topic
		((android.widget.RadioButton) again.findViewById(R.id.smart_bus_cygc_mine_rb)).setChecked(true);
		PluginSupport.await(() -> again.findViewById(R.id.user_pub_list) != null
				&& ((android.widget.ListView) again.findViewById(R.id.user_pub_list)).getAdapter() != null);
		android.widget.ListView pub = (android.widget.ListView) again.findViewById(R.id.user_pub_list);
		PluginSupport.await(() -> pub.getAdapter().getCount() > 0);

		// another rider's page: the rider's topics, and a private message
		android.widget.ListView others = (android.widget.ListView) again.findViewById(R.id.smart_bus_cygc_new_lv);
		others.getAdapter().getView(1, null, others).findViewById(R.id.item_user_icon).performClick();
		ProxyActivity user = next();
		assertTrue(String.valueOf(user.mRemoteActivity), user.mRemoteActivity instanceof SmartBusCygcUserInfoActivity);
		android.widget.ListView theirs = (android.widget.ListView) user.findViewById(R.id.user_topic_lv);
		PluginSupport.await(() -> theirs.getAdapter() != null && theirs.getAdapter().getCount() > 0);
		// the message dialog's close shows its picture and closes it
		user.findViewById(R.id.send_msg_btn).performClick();
		android.app.Dialog closing = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertTrue(((android.widget.ImageButton) closing.findViewById(R.id.createnote_cancel)).getDrawable() != null);
		closing.findViewById(R.id.createnote_cancel).performClick();
		assertFalse(closing.isShowing());
		user.findViewById(R.id.send_msg_btn).performClick();
		android.app.Dialog dialog = null;
		for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			dialog = shown.findViewById(R.id.privatemaildialog_content) != null ? shown : dialog;
		}
		((android.widget.EditText) dialog.findViewById(R.id.privatemaildialog_content)).setText("谢谢提醒");
		assertEquals("发送", ((TextView) dialog.findViewById(R.id.createnote_submit)).getText().toString());
		dialog.findViewById(R.id.createnote_submit).performClick();
		android.app.Dialog sending = dialog;
		PluginSupport.await(() -> !sending.isShowing());
		assertEquals("我的私信", text(again, R.id.mymsg_rb));
		((android.widget.RadioButton) again.findViewById(R.id.mymsg_rb)).setChecked(true);
		PluginSupport.await(() -> ((android.widget.ListView) again.findViewById(R.id.user_msg_list)).getAdapter() != null
				&& ((android.widget.ListView) again.findViewById(R.id.user_msg_list)).getAdapter().getCount() > 0);
		org.robolectric.util.ReflectionHelpers.setStaticField(com.cmcc.wificity.core.device.BaseConfig.class, "instance", null);
	}

	/** K8: the home's floating draw; a guest is asked to sign in, a signed-in rider draws once a day and the result shows the prize and the draw's winners. */
	@Test
	public void theHomesDrawOpensItsResult() throws Exception {
		org.robolectric.util.ReflectionHelpers.setStaticField(com.cmcc.wificity.core.device.BaseConfig.class, "instance", null);
		SmartBusMainNewActivity bus = (SmartBusMainNewActivity) home().mRemoteActivity;
		PluginSupport.await(() -> bus.isMove);
		assertEquals("L01", bus.mGiftState.getLtyId());
		bus.moveImageView.performClick();
		assertFalse(bus.isMove);
		assertEquals("登录后参加公交抽奖", text(next(), R.id.smart_bus_gift_desc));

		app.getSharedPreferences("base_config", 0).edit().putBoolean("is_login", true).putString("phone", "13800000003")
				.putString("user_userId", "10003").commit();
		org.robolectric.util.ReflectionHelpers.callInstanceMethod(bus, "giftClick");
		ProxyActivity gift = next();
		assertTrue(String.valueOf(gift.mRemoteActivity), gift.mRemoteActivity instanceof SmartBusGiftActivity);
		assertEquals("恭喜您获得10元话费", text(gift, R.id.smart_bus_gift_title));
		assertEquals("话费将充值到登录手机号", text(gift, R.id.smart_bus_gift_desc));
		PluginSupport.await(() -> text(gift, R.id.tv_bottom_tips).contains("恭喜用户 138****0003 抽中10元话费"));

		// a second draw the same day is refused: the busy notice
		org.robolectric.util.ReflectionHelpers.callInstanceMethod(bus, "giftClick");
		ProxyActivity again = next();
		assertEquals("抽奖的人太多了，服务器要歇一会先！", text(again, R.id.smart_bus_gift_desc));
		org.robolectric.util.ReflectionHelpers.setStaticField(com.cmcc.wificity.core.device.BaseConfig.class, "instance", null);
	}

	/** The text of the plug-in's last toast (its own view). */
	private static String toast() {
		android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
		return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_message)).getText().toString();
	}

	/** The next screen the plug-in started, in its proxy. */
	private ProxyActivity next() throws Exception {
		PluginSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(ProxyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
	}

	@Test
	public void reminderSettingsAreKeptAndTheAlarmFollowsThem() throws Exception {
		ProxyActivity set = open(SmartBusRemindSetActivity.class, new Intent().putExtra("count", 2));
		assertEquals("提前2个站提醒", text(set, R.id.tv_setting_distance));
		choose(set, R.id.tv_setting_method, R.id.tv_setting_method_vibrate);
		choose(set, R.id.tv_setting_count, R.id.tv_setting_count_continued);
		choose(set, R.id.tv_setting_distance, R.id.tv_setting_distance_before3);
		assertEquals("振动", text(set, R.id.tv_setting_method));
		assertEquals("持续提醒", text(set, R.id.tv_setting_count));
		set.findViewById(R.id.smart_bus_remind_set_ok).performClick();
		assertEquals(1, shadowOf(set).getResultCode());
		assertEquals(3, shadowOf(set).getResultIntent().getIntExtra("count", 0));
		assertTrue(set.isFinishing());

		// Vibrate only, continuous: a minute of vibration and no sound, until the rider confirms.
		ProxyActivity alarm = open(SmartBusRemindActivity.class,
				new Intent().putExtra("stationName", "解放碑").putExtra("remindNum", "3"));
		assertEquals("还有3个站到达解放碑站", text(alarm, R.id.tv_content));
		android.os.Vibrator vibrator = (android.os.Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(60000, shadowOf(vibrator).getMilliseconds());
		alarm.findViewById(R.id.btn_ok).performClick();
		assertTrue(alarm.isFinishing());
		assertFalse(shadowOf(vibrator).isVibrating());
	}

	@Test
	public void cancelKeepsTheSettings() throws Exception {
		ProxyActivity set = open(SmartBusRemindSetActivity.class, new Intent());
		String method = text(set, R.id.tv_setting_method);
		assertEquals("提前1个站提醒", text(set, R.id.tv_setting_distance));
		choose(set, R.id.tv_setting_method, "振动".equals(method) ? R.id.tv_setting_method_melody : R.id.tv_setting_method_vibrate);
		set.findViewById(R.id.smart_bus_remind_set_cancel).performClick();
		assertTrue(set.isFinishing());
		assertEquals(method, text(open(SmartBusRemindSetActivity.class, new Intent()), R.id.tv_setting_method));
	}
}
