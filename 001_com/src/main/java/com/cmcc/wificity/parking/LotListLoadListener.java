package com.cmcc.wificity.parking;

import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

/**
 * Shows the loaded lots of ParkingLotListActivity, or the error as a toast.
 */
final class LotListLoadListener implements AbstractWebLoadManager.OnWebLoadListener<List<ParkingLot>> {
	final ParkingLotListActivity activity;

	LotListLoadListener(ParkingLotListActivity activity) {
		this.activity = activity;
	}

	public final void OnStart() {
		activity.showLoading("正在加载...");
	}

	public final void OnPaserComplete(List<ParkingLot> lots) {
		activity.dismissProgress();
		if (lots == null || lots.isEmpty()) {
			activity.showToast("暂无停车场信息");
			return;
		}
		activity.showLots(lots);
	}

	public final void OnError(String msg) {
		activity.dismissProgress();
		activity.showToast(msg);
	}

	public final void OnCancel() {
		activity.dismissProgress();
	}
}
