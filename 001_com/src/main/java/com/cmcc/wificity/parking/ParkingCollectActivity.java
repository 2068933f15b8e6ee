/*
 * Shows the user's saved parking lots with live data. It reads the saved entries from the local
 * collection database and joins them into one "areaid:name" list separated by commas. That string
 * goes to a load manager, and the registered listener hands the fetched lots back through
 * showLots. The map button passes the list currently shown on to ParkingLotMapActivity. The
 * activity adds itself to ParkingMainActivity.activityList in onCreate and removes itself in
 * finish.
 */
package com.cmcc.wificity.parking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.parking.adapter.ParkingLotAdapter;
import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.parking.collect.ParkingCollectDbHelper;
import com.cmcc.wificity.parking.load.ParkingLotLoadManager;
import com.cmcc.wificity.parking.util.ParkingHelper;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.io.Serializable;
import java.util.List;

/**
 * 我的收藏
 * 
 */
public class ParkingCollectActivity extends WicityBaseCommenActivity implements View.OnClickListener {

	private TextView titleName;
	private ImageButton backButton;
	private ImageButton homeButton;
	private ImageButton refreshButton;
	private ImageButton gpsButton;
	/**
	 * Lots currently shown, replaced by each showLots call; the map button and onResume read it,
	 * and it stays null until the first load delivers a list.
	 */
	List<ParkingLot> parkingLots;
	List<ParkingLot> cachedLots;
	private ListView listView;
	/**
	 * Shown as the list title and passed to the adapter and to the map screen as its "name" extra.
	 */
	String title = "收藏";

	/**
	 * Built with this activity so that load results can call back into showToast and showLots.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<List<ParkingLot>> loadListener = new CollectLoadListener(this);

	void showToast(String str) {
		NewToast.makeToast(this, str, NewToast.SHOWTIME).show();
	}

	/**
	 * Each call builds a fresh adapter over the given list, so calling it again from onResume
	 * rebuilds the rows from the stored list.
	 */
	void showLots(List<ParkingLot> list) {
		parkingLots = list;
		ParkingLotAdapter parkingLotAdapter = new ParkingLotAdapter(this, list, title);
		listView.setAdapter(parkingLotAdapter);
		// 列表项点击监听器
		listView.setOnItemClickListener(new CollectItemClickListener(this));
	}

	private void loadCollectedLots() {
		List<ParkingLot> lots = ParkingCollectDbHelper.getInstance(this).queryAll();
		// Example: saved lots (area 3, "A") and (area 5, "B") give "3:A,5:B"; a null entry adds no
		// text but keeps its comma, so [A, null, B] gives "3:A,,5:B"; a null or empty query gives
		// "".
		StringBuffer sb = new StringBuffer();
		if (lots != null) {
			for (int i = 0; i < lots.size(); i++) {
				ParkingLot lot = lots.get(i);
				if (lot != null) {
					String s = lot.getAreaid() + ":" + lot.getName();
					sb.append(s);
				}
				// The separator is added after every index except the last, so there is no
				// trailing comma.
				if (i != lots.size() - 1) {
					sb.append(",");
				}
			}
		}
		// A new loader is created on every call, so the refresh button repeats the whole query and
		// request.
		ParkingLotLoadManager loader = new ParkingLotLoadManager(this,
				"http://203.0.113.10:9000/Cqtcwjk/tcw/searchCarportsByAreaAndNamesAction.action");
		loader.setManagerListener(loadListener);
		loader.startManager(ParkingHelper.buildAreaParams(sb.toString()));
		LocalPageCountUtil.sendLocalPage(this, "YOUR_APP_ID",
				LocalPageCountUtil.getUrlData(getClass().getName(), "", "收藏"));

	}

	@Override
	public void finish() {
		super.finish();
		ParkingMainActivity.activityList.remove(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.parking_btn_back:
			finish();
			break;
		case R.id.parking_btn_home:
			ParkingMainActivity.backMain();
			break;
		case R.id.parking_btn_refresh:
			loadCollectedLots();
			break;
		case R.id.parking_btn_gps:
			// The map opens only when a list has loaded and ParkingHelper reports coordinates for
			// it; otherwise the user just sees a toast.
			if (null != parkingLots && ParkingHelper.hasCoordinates(parkingLots)) {
			Intent intent = new Intent(this, ParkingLotMapActivity.class);
			// List itself is not Serializable, so this cast succeeds only when the concrete list
			// class implements it, such as ArrayList.
			intent.putExtra("parkinglots", (Serializable) parkingLots);
			intent.putExtra("type", "list");
			intent.putExtra("name", title);
			startActivity(intent);
			}
			else {
				showToast("位置信息正在完善中！");
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so this order
		// must stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.parking_list);
		ParkingMainActivity.activityList.add(this);
		WicityApplication.getAppInstance().addActivity(this);

		titleName = (TextView) findViewById(R.id.parking_title_name);
		titleName.setText("收藏");
		backButton = (ImageButton) findViewById(R.id.parking_btn_back);
		homeButton = (ImageButton) findViewById(R.id.parking_btn_home);
		refreshButton = (ImageButton) findViewById(R.id.parking_btn_refresh);
		gpsButton = (ImageButton) findViewById(R.id.parking_btn_gps);
		backButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		gpsButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.parking_lot_list);

		// 加载收藏数据
		loadCollectedLots();
	}

	/**
	 * Restarts location updates and, when a non-empty list is already held, rebinds it instead of
	 * fetching again.
	 */
	@Override
	protected void onResume() {
		ParkingHelper.startLocation(this);
		if (parkingLots != null && parkingLots.size() > 0) {
			showLots(parkingLots);
		}
		super.onResume();
	}
}
