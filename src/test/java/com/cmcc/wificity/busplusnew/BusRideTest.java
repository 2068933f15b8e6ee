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

/** K3 on the bus: the boarding screen follows one bus and keeps a station reminder. K5: transfer planning between two stops. */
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

	/** K5: from one stop to another the plan lists the line that rides there, with its time, and when its next bus comes. */
	@Test
	public void aTransferListsTheLineBetweenTwoStops() throws Exception {
		ProxyActivity plan = PluginSupport.open(app, "app_AP500000000000011174",
				new Intent().putExtra("extra.class", SmartBusTransferActivity.class.getName()));
		SmartBusTransferActivity screen = (SmartBusTransferActivity) plan.mRemoteActivity;
		plan.findViewById(R.id.btn_search).performClick();
		assertEquals("请输入终点", ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
		screen.onActivityResult(screen.start_code, 1, place("小什字"));
		screen.onActivityResult(screen.end_code, 1, place("广电大厦"));
		assertEquals("广电大厦", ((TextView) plan.findViewById(R.id.atv_end)).getText().toString());
		plan.findViewById(R.id.btn_search).performClick();
		ListView list = (ListView) plan.findViewById(R.id.list);
		PluginSupport.await(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		View route = list.getAdapter().getView(0, null, list);
		assertEquals("465路", ((TextView) route.findViewById(R.id.transfer_list_item_title)).getText().toString());
		assertTrue(((TextView) route.findViewById(R.id.transfer_list_item_desc)).getText().toString().startsWith("约6分钟"));
		TextView next = (TextView) route.findViewById(R.id.transfer_list_item_time);
		PluginSupport.await(() -> next.getText().toString().contains("分钟"));
		assertEquals("465路 将在3分钟/1站后到达 小什字", next.getText().toString());
	}

	/** What the place input screen hands back. */
	private static Intent place(String name) {
		com.cmcc.wificity.busplusnew.bean.SmartBusTransferBean bean = new com.cmcc.wificity.busplusnew.bean.SmartBusTransferBean();
		bean.setName(name);
		Intent intent = new Intent();
		com.pelvirex.plugin.util.IntentSerializer.putSerializedExtra(intent, "bean", bean);
		return intent;
	}
}
