/*
 * Handles the favourite button on a lot row. A logged-out user gets a dialog whose login button
 * opens the login screen. For a logged-in user, the click toggles the lot: if it is already in the
 * shared favourites list, a cancel request is posted, otherwise an add request. Both requests go
 * to the same action, with a parameter built from the whole list, and each callback carries the
 * row position so the result reaches that row.
 */
package com.cmcc.wificity.parking.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.parking.util.CollectManager;
import com.cmcc.wificity.parking.util.ParkingHelper;
import com.cmcc.wificity.parking.util.ParkingHttpClient;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.List;

final class CollectClickListener implements View.OnClickListener {
	final ParkingLotAdapter				adapter;
	private final ParkingLot parkingLot;
	private final int position;

	CollectClickListener(ParkingLotAdapter adapter, ParkingLot parkingLot,
			int position) {
		this.adapter = adapter;
		this.parkingLot = parkingLot;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// The login flag is read on each click and defaults to false.
		if (!PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					adapter.context);
			builder.setTitle("登录提示");
			builder.setMessage("收藏功能需要您登录！");
			builder.setPositiveButton("登录",
					new LoginDialogClickListener(this));
			builder.setNegativeButton("取消", null);
			AlertDialog dialog = builder.create();
			dialog.show();
		} else {
			if (parkingLot != null) {
				List<ParkingLot> list = CollectManager.getInstance().lots;
				// With no lot or no shared list, the click does nothing and shows no progress.
				if (list != null) {
					String param;
					if (CollectManager.getInstance().isCollected(list, parkingLot.getName(),
							parkingLot.getAreaid())) // 已收藏，取消收藏
					{
						// The last argument of buildCollectParam is false for cancel and true for
						// add; progress is shown before the post and hidden by the callback.
						param = CollectManager.getInstance().buildCollectParam(list, parkingLot, false);
						adapter.showProgress(); // 加载动画
						ParkingHttpClient
								.post("http://203.0.113.10:9000/Cqtcwjk/tcw/setCollectCarport.action",
										ParkingHelper.buildCarportParams(
												adapter.context, param),
										new CancelCollectCallback(this, position,
												parkingLot));
					// 如果没有收藏，则收藏。
					} else {
						param = CollectManager.getInstance().buildCollectParam(list, parkingLot, true);
						adapter.showProgress(); // 加载动画
						ParkingHttpClient
								.post("http://203.0.113.10:9000/Cqtcwjk/tcw/setCollectCarport.action",
										ParkingHelper.buildCarportParams(
												adapter.context, param),
										new AddCollectCallback(this, position, parkingLot));
					}
				}
			}
		}
	}
}
