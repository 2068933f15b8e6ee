/*
 * Toggles a stop's favourite entry in SmartBusDatabase when the heart icon is tapped, then shows a
 * toast and redraws the adapter so StopListAdapter re-reads the stored state. The end-station
 * summary saved with a new favourite is built here from the stop's lines.
 */
package com.cmcc.wificity.smartbus.a;

import android.view.View;

import com.cmcc.wificity.busplusnew.bean.SmartBusStation;
import com.cmcc.wificity.busplusnew.bean.SmartBusStopBean;
import com.cmcc.wificity.busplusnew.database.SmartBusDatabase;
import com.cmcc.wificity.core.views.CustomToast;

final class FavoriteClickListener implements View.OnClickListener {
	final StopListAdapter adapter;
	private final SmartBusStopBean stop;
	/**
	 * State read when the row was drawn; 0 means the stop is not yet a favourite.
	 */
	private final int collectState;
	
	public FavoriteClickListener(StopListAdapter adapter,SmartBusStopBean stop, int collectState) {
		this.adapter=adapter;
		this.stop = stop;
		this.collectState = collectState;
	}
	@Override
	public void onClick(View v) {
		// Appends each end station once, matching names as ",X," or "：X,". For example, ends A, B,
		// A build "开往：A,B," before the trailing comma is trimmed.
		String endStation = "开往：";
		int endSize = stop.getLines().size();
		for (int i = 0; i < endSize; i++) {
			// 字符串除重复处理
			if (endStation.contains("," + stop.getLines().get(i).getEndStation() + ",")
					|| endStation.contains("："+ stop.getLines().get(i).getEndStation() + ",")) {

			} else {
				endStation += stop.getLines().get(i).getEndStation()
						+ (i == endSize - 1 ? "" : ",");

			}
		}
		// A trailing comma remains when the last line repeated an earlier name, and it is cut
		// here.
		if (endStation.endsWith(",")) {
			endStation = endStation.substring(0, endStation.length() - 1);
		}
		if (collectState == 0) { // 收藏
			SmartBusDatabase.getInstance(adapter.context.getApplicationContext()).addlineStationTimeCollect(
					stop.getStationName(), stop.getFBackSign(),
					stop.getMinlongitude(), stop.getMinlatitude(),
					endStation);
			CustomToast.makeText(
					adapter.context,
					"已添加收藏").show();
		} else { // 取消收藏
			SmartBusDatabase.getInstance(adapter.context.getApplicationContext())
					.dellineStationTimeCollect(stop.getStationName(),
							stop.getFBackSign(), stop.getMinlongitude(),
							stop.getMinlatitude());
			CustomToast.makeText(
					adapter.context,
					"收藏已取消").show();
		}
		adapter.notifyDataSetChanged();
	}
	
}
