package com.cmcc.wificity.parking;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.parking.bean.ParkingLot;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Opens the map on the tapped lot (listed first); a lot without a position only gets a toast.
 */
final class CollectItemClickListener implements AdapterView.OnItemClickListener {
	final ParkingCollectActivity activity;

	CollectItemClickListener(ParkingCollectActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ParkingLot lot = (ParkingLot) parent.getAdapter().getItem(position);
		if (lot == null || lot.getLat() == null || lot.getLng() == null || lot.getLat() == 0.0D
				|| lot.getLng() == 0.0D) {
			activity.showToast("位置信息正在完善中！");
			return;
		}
		ArrayList<ParkingLot> list = new ArrayList<ParkingLot>(activity.parkingLots);
		list.remove(lot);
		list.add(0, lot);
		Intent intent = new Intent(activity, ParkingLotMapActivity.class);
		intent.putExtra("parkinglots", (Serializable) list);
		intent.putExtra("type", "single");
		intent.putExtra("name", activity.title);
		activity.startActivity(intent);
	}
}
