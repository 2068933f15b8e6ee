package com.obvalin.wifitraffic.way;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.obvalin.wifitraffic.way.util.DbManager;

import java.util.Map;

/** Deletes every collected row of the checked crossings, then shows the list again. */
class DeleteConfirmListener implements View.OnClickListener {
	private final MyCollectActivity activity;
	private final Dialog dialog;

	DeleteConfirmListener(MyCollectActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		SQLiteDatabase db = DbManager.getInstance(activity).getWritableDatabase();
		for (Map.Entry<Integer, Boolean> e : activity.checkedMap.entrySet()) {
			if (e.getValue() && e.getKey() < activity.collectedRows.size()) {
				db.execSQL("delete from MyCollectColumn where CrossingId=?",
						new Object[] { activity.collectedRows.get(e.getKey()).get("CrossingId") });
			}
		}
		db.close();
		DbManager.releaseInstance();
		dialog.dismiss();
		activity.wayAdapter.uncheckAll();
		activity.getData();
		activity.addAdapter();
	}
}
