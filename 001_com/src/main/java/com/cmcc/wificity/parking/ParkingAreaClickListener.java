/*
 * Opens the lot list for a tapped area, passing type "area", the region id as value and the area
 * name as extras.
 */
package com.cmcc.wificity.parking;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.parking.bean.ParkingArea;

/**
 * 区域监听器
 */
final class ParkingAreaClickListener implements AdapterView.OnItemClickListener {
	final ParkingMainActivity activity;

    ParkingAreaClickListener(ParkingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// The item comes from the list's own adapter, so that adapter must hold ParkingArea
    	// objects or the cast fails.
    	ParkingArea lot = (ParkingArea) parent.getAdapter().getItem(position);
    	Intent intent = new Intent(activity, ParkingLotListActivity.class);
    	intent.putExtra("type", "area");
    	intent.putExtra("value", lot.getRegion_id());
    	intent.putExtra("name", lot.getName());
    	activity.startActivity(intent);
    }

}
