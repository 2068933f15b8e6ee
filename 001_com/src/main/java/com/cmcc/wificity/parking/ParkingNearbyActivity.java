package com.cmcc.wificity.parking;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.parking.adapter.ParkingLotAdapter;
import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.parking.load.SortedParkingLotLoadManager;
import com.cmcc.wificity.parking.popup.ParkingDistancePopup;
import com.cmcc.wificity.parking.util.ParkingHelper;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.List;

/**
 * 附近停车场: the lots within the chosen radius of the user's position, nearest first.
 */
public class ParkingNearbyActivity extends WicityBaseCommenActivity implements View.OnClickListener {

	List<ParkingLot> lots;
	List<ParkingLot> sortedLots;
	String placeName = "附近";
	String distance;
	TextView distanceView;
	ImageView arrowView;
	private ListView listView;

	static void showToast(ParkingNearbyActivity activity, String msg) {
		activity.showToast(msg);
	}

	static void updateLots(ParkingNearbyActivity activity, List<ParkingLot> list) {
		activity.showLots(list);
	}

	void showToast(String msg) {
		NewToast.makeToast(this, msg, NewToast.SHOWTIME).show();
	}

	void showProgress() {
		showLoading("正在加载...");
	}

	void hideProgress() {
		dismissProgress();
	}

	void showLots(List<ParkingLot> list) {
		if (list == null || list.isEmpty()) {
			showToast("附近暂无停车场");
			return;
		}
		lots = list;
		listView.setAdapter(new ParkingLotAdapter(this, list, placeName));
		listView.setOnItemClickListener(new ParkingNearbyItemClickListener(this));
	}

	void reload() {
		if (ParkingHelper.locating) {
			showToast("正在定位，请稍后再试");
			return;
		}
		SortedParkingLotLoadManager loader = new SortedParkingLotLoadManager(this,
				"http://203.0.113.10:9000/Cqtcwjk/tcw/getCarportByDistanceAction.action");
		loader.setManagerListener(new ParkingNearbyLoadListener(this));
		loader.startManager(ParkingHelper.buildNearbyParams(distance));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.parking_btn_back:
			finish();
			break;
		case R.id.parking_btn_refresh:
			ParkingHelper.startLocation(this);
			reload();
			break;
		case R.id.parking_nearby_dist:
			arrowView.setImageResource(R.drawable.parking_pop_arrowup);
			new ParkingDistancePopup(this, new ParkingNearbyDistanceListener(this),
					new ParkingNearbyPopupListener(this)).showAsDropDown(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.parking_nearby);
		ParkingMainActivity.activityList.add(this);
		((TextView) findViewById(R.id.parking_title_name)).setText("附近停车场");
		((ImageButton) findViewById(R.id.parking_btn_back)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.parking_btn_refresh)).setOnClickListener(this);
		distanceView = (TextView) findViewById(R.id.parking_nearby_dist);
		distanceView.setOnClickListener(this);
		arrowView = (ImageView) findViewById(R.id.parking_nearby_arrow);
		listView = (ListView) findViewById(R.id.parking_lot_list);
		distance = PreferenceUtils.getInstance().getSettingStr("parking_nearby_dist", "1000");
		distanceView.setText("<=" + distance + "米");
		ParkingHelper.startLocation(this);
		reload();
	}

	@Override
	public void finish() {
		super.finish();
		ParkingMainActivity.activityList.remove(this);
	}
}
