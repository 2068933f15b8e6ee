/*
 * Lists parking lots for one area or for a name search, chosen by the "type" extra ("area" or
 * "search"). The "value" extra becomes the request parameter, and the "name" extra becomes both
 * the title and the page-count label. loadLots starts a sorting load manager whose listener
 * returns results through showLots. A type matching neither value starts no request, so the list
 * stays empty and the map button only shows the toast. Refresh repeats the same request, and the
 * map button forwards the current list to ParkingLotMapActivity.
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
import com.cmcc.wificity.parking.load.SortedParkingLotLoadManager;
import com.cmcc.wificity.parking.util.ParkingHelper;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.io.Serializable;
import java.util.List;

public class ParkingLotListActivity extends WicityBaseCommenActivity implements View.OnClickListener {

	private TextView titleView;
	private ImageButton backButton;
	private ImageButton homeButton;
	private ImageButton refreshButton;
	private ImageButton gpsButton;
	/**
	 * Raw request input from the "value" extra: an area carport id or a search name, depending on
	 * searchType.
	 */
	private String searchValue;
	private String searchType;
	private ListView listView;
	String lotName;
	/**
	 * Lots currently shown, set only by showLots; null until the first result arrives.
	 */
	List<ParkingLot> lots;
	List<ParkingLot> allLots;

	private AbstractWebLoadManager.OnWebLoadListener<List<ParkingLot>> loadListener = new LotListLoadListener(this);

	void showToast(String str) {
		NewToast.makeToast(this, str, NewToast.SHOWTIME).show();
	}

	void showLots(List<ParkingLot> list) {
		lots = list;
		ParkingLotAdapter parkingLotAdapter = new ParkingLotAdapter(this, list, lotName);
		listView.setAdapter(parkingLotAdapter);
		listView.setOnItemClickListener(new LotListItemClickListener(this));
	}

	/**
	 * Calling equals on the literal means a missing "type" extra (null) falls through both
	 * branches without throwing.
	 */
	private void loadLots() {
		if ("area".equals(searchType)) {
			SortedParkingLotLoadManager loader = new SortedParkingLotLoadManager(this,
					"http://203.0.113.10:9000/Cqtcwjk/tcw/getCarportByAreaAction.action");
			loader.setManagerListener(loadListener);
			// Area requests build their parameters with buildCarportIdParams, while name searches
			// use buildNameParams.
			loader.startManager(ParkingHelper.buildCarportIdParams(searchValue));
			
			// Area pages are counted under "区域-" plus the title; name searches use the title
			// alone.
			LocalPageCountUtil.sendLocalPage(this, "YOUR_APP_ID",
					LocalPageCountUtil.getUrlData(getClass().getName(), "", "区域-" + lotName));
		}
		else if ("search".equals(searchType)) {
			SortedParkingLotLoadManager loader = new SortedParkingLotLoadManager(this,
					"http://203.0.113.10:9000/Cqtcwjk/tcw/getCarportByNameAction.action");
			loader.setManagerListener(loadListener);
			loader.startManager(ParkingHelper.buildNameParams(searchValue));
			LocalPageCountUtil.sendLocalPage(this, "YOUR_APP_ID",
					LocalPageCountUtil.getUrlData(getClass().getName(), "", lotName));
		}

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
			loadLots();
			break;
		case R.id.parking_btn_gps:
			// Opens the map only when a list exists and ParkingHelper reports coordinates for it.
			if (null != lots && ParkingHelper.hasCoordinates(lots)) {
			Intent intent = new Intent(this, ParkingLotMapActivity.class);
			// The cast works only when the concrete list class is Serializable, such as ArrayList.
			intent.putExtra("parkinglots", (Serializable) lots);
			intent.putExtra("type", "list");
			intent.putExtra("name", lotName);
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
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.parking_list);
		ParkingMainActivity.activityList.add(this);
		WicityApplication.getAppInstance().addActivity(this);
		// The extras must be read before loadLots runs, since it branches on searchType and sends
		// searchValue.
		searchValue = getIntent().getStringExtra("value");
		searchType = getIntent().getStringExtra("type");
		lotName = getIntent().getStringExtra("name");
		titleView = (TextView) findViewById(R.id.parking_title_name);
		titleView.setText(lotName);
		backButton = (ImageButton) findViewById(R.id.parking_btn_back);
		homeButton = (ImageButton) findViewById(R.id.parking_btn_home);
		refreshButton = (ImageButton) findViewById(R.id.parking_btn_refresh);
		gpsButton = (ImageButton) findViewById(R.id.parking_btn_gps);
		backButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		gpsButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.parking_lot_list);
		loadLots();

	}

	/**
	 * Restarts location updates and rebinds any non-empty list already loaded instead of
	 * requesting again.
	 */
	@Override
	protected void onResume() {
		ParkingHelper.startLocation(this);
		if (lots != null && lots.size() > 0) {
			showLots(lots);
		}
		super.onResume();
	}
}
