package com.cmcc.wificity.busplusnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.movie.PluginSupport;
import com.pelvirex.plugin.PluginHostApplication;
import com.pelvirex.plugin.ProxyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** K3 on the bus: the boarding screen follows one bus of a line and keeps a reminder for a station far enough ahead. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginHostApplication.class)
public class BusRideTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = PluginSupport.start();
	}

	@After
	public void tearDown() {
		ShadowPausedAsyncTask.reset();
	}

	@Test
	public void aReminderIsKeptForAStationFarEnoughAhead() throws Exception {
		Intent intent = new Intent().putExtra("extra.class", SmartBusGetOnActivity.class.getName()).putExtra("lineNumber", "465")
				.putExtra("FBackSign", "0").putExtra("DeviceID", "D46501").putExtra("stationName", "广电大厦");
		ProxyActivity ride = PluginSupport.open(app, "app_AP500000000000011174", intent);
		assertTrue(String.valueOf(ride.mRemoteActivity), ride.mRemoteActivity instanceof SmartBusGetOnActivity);
		ListView list = (ListView) ride.findViewById(R.id.listview_line_station_time);
		PluginSupport.await(() -> list.getAdapter() != null);
		assertEquals("临江门-广电大厦", ((TextView) ride.findViewById(R.id.tv_line_station_info)).getText().toString());
		assertEquals(7, list.getAdapter().getCount());

		// The bus stands at the first stop: the next stop is within the one-stop lead, the last one (9 minutes) is not.
		Button near = (Button) list.getAdapter().getView(2, null, list).findViewById(R.id.iv_line_station_time_bus_time);
		near.performClick();
		assertEquals(0, SmartBusRemindDatabase.getInstance(app).getAllRemind().size());
		View last = list.getAdapter().getView(6, null, list);
		assertEquals("9", ((TextView) last.findViewById(R.id.tv_line_station_time_bus_time)).getText().toString());
		Button far = (Button) last.findViewById(R.id.iv_line_station_time_bus_time);
		far.performClick();
		assertEquals("取消", far.getText().toString());
		assertEquals("广电大厦", SmartBusRemindDatabase.getInstance(app).queryRemind("465", "0", "D46501").getStationName());
		assertEquals(View.VISIBLE, ride.findViewById(R.id.btn_top_alarm).getVisibility());
		ReflectionHelpers.callInstanceMethod(ride, "onPause");
	}
}
