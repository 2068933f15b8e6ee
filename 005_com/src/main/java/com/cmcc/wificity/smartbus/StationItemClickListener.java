/*
 * Switches the station-time activity to the tapped station. It updates the adapter's selection and
 * the current index, takes the node id and name from the matching arrival entry, and reloads
 * arrival times with selectedPosition 3.
 */
package com.cmcc.wificity.smartbus;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;

/**
 * 到站列表点击事件
 * 
 * 选中新的站点后重新加载到站时间
 * 
 */
final class StationItemClickListener implements AdapterView.OnItemClickListener {
	StationItemClickListener(NewSmartBusLineStationTimeActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only even rows are stations, and row/2 is the station index; for example, row 6 is
		// station 3. Odd rows and the current station are ignored.
		if ((position % 2 != 0) || (position / 2 == owner.currentIndex)) {
			return;

		}
		owner.stationAdapter.setSelectedIndex(position / 2);
		owner.currentIndex = (position / 2);
		ArraivlTimeBean bean = (ArraivlTimeBean) owner.arrivalInfo
				.getList().get(position / 2);
		owner.nodeId = bean.getLNodeId();
		owner.stationName = bean.getStationName();
		owner.selectedPosition = 3;
		owner.reloadArrivalTimes();
	}

	final NewSmartBusLineStationTimeActivity owner;
}
