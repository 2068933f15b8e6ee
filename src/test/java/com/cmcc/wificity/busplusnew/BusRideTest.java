package com.cmcc.wificity.busplusnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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

/** K5: transfer planning between two stops. */
@RunWith(RobolectricTestRunner.class)
// text measured with real fonts, as a phone lays the choices out
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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

	/** K5: from one stop to another the plan lists the line that rides there, with its time, and when its next bus comes. */
	@Test
	public void aTransferListsTheLineBetweenTwoStops() throws Exception {
		// from the plug-in's entry to the bus home (the host's application set up, as BusPluginTest), whose top right button plans
		com.cylalix.wicity.core.api.Coreapi.init(app);
		ProxyActivity home = PluginSupport.follow(PluginSupport.open(app, "app_AP500000000000011174", new Intent()));
		home.findViewById(R.id.right_btn).performClick();
		ProxyActivity plan = PluginSupport.follow(home);
		SmartBusTransferActivity screen = (SmartBusTransferActivity) plan.mRemoteActivity;
		assertEquals("少换乘", ((TextView) plan.findViewById(R.id.rb_less_change)).getText().toString());
		// the four choices read whole, each on one line, side by side
		com.cmcc.wificity.Screens.layOut(plan);
		TextView noSubway = (TextView) plan.findViewById(R.id.rb_no_subway);
		assertEquals(1, noSubway.getLineCount());
		assertEquals(plan.findViewById(R.id.rb_less_change).getTop(), noSubway.getTop());
		plan.findViewById(R.id.btn_search).performClick();
		assertEquals("请输入终点", ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
		// the start opens the place input (the map stand-in's place search finds nothing: the chosen place is handed back)
		plan.findViewById(R.id.atv_start).performClick();
		Intent input = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
		ProxyActivity in = org.robolectric.Robolectric.buildActivity(ProxyActivity.class, input).setup().get();
		assertTrue(String.valueOf(in.mRemoteActivity), in.mRemoteActivity instanceof SmartBusTransferInputActivity);
		assertTrue(in.findViewById(R.id.et_input_keyword) instanceof android.widget.EditText);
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
