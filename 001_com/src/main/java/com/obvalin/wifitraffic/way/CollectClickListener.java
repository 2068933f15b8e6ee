package com.obvalin.wifitraffic.way;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.obvalin.wifitraffic.way.model.WayInfo;
import com.obvalin.wifitraffic.way.util.DbManager;

/** Collects the shown crossing for this road-condition type, or drops it when it is collected. */
class CollectClickListener implements View.OnClickListener {
	private final ShowWayDetailInfoActivity activity;

	CollectClickListener(ShowWayDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index = activity.viewPager.getCurrentItem() - 1;
		if (index < 0 || index >= activity.wayInfoList.size()) {
			return;
		}
		WayInfo way = activity.wayInfoList.get(index);
		String type = activity.roadConditionType + "";
		boolean collected = activity.checkCollect(index);
		SQLiteDatabase db = DbManager.getInstance(activity).getWritableDatabase();
		if (collected) {
			db.execSQL("delete from MyCollectColumn where CrossingId=? and RoadConditionType=?", new Object[] { way.crossingId, type });
		} else {
			db.execSQL("insert into MyCollectColumn (AreaId, AreaName, CrossingName, CrossingId, RoadConditionType) values (?,?,?,?,?)",
					new Object[] { activity.areaId, activity.areaName, way.crossingName, way.crossingId, type });
		}
		db.close();
		DbManager.closeInstance();
		activity.collectStates.get(index).put(index + "", activity.checkCollect(index));
		Toast.makeText(activity, collected ? "已取消收藏" : "收藏成功", Toast.LENGTH_SHORT).show();
	}
}
