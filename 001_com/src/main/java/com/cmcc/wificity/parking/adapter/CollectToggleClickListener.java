/*
 * Toggles whether a list row's lot is collected, keyed by the lot's name and area id in the
 * collect database. A collected lot is deleted, and an uncollected one is inserted with its total
 * and left counts. After either change, the row's collect icon is switched and a toast confirms
 * it.
 */
package com.cmcc.wificity.parking.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.parking.collect.ParkingCollectDbHelper;
import com.cmcc.wificity.plus.core.views.NewToast;

final class CollectToggleClickListener implements View.OnClickListener {
	final ParkingLotAdapter adapter;
	private final ParkingLot lot;
	private final int position;

	CollectToggleClickListener(ParkingLotAdapter adapter, ParkingLot lot, int position) {
		this.adapter = adapter;
		this.lot = lot;
		this.position = position;
	}

	public final void onClick(View paramView) {
		if (ParkingCollectDbHelper.getInstance(this.adapter.context).isCollected(lot.getName(),
				lot.getAreaid())) {
			ParkingCollectDbHelper.getInstance(this.adapter.context).deleteCollect(
					lot.getName(), lot.getAreaid());

			// The row view is looked up by position in the adapter's weak cache. If that entry is
			// gone, the icon update is skipped, but the database change has already been made.
			if (adapter.viewCache.get(position) != null) {
				ImageButton cbView = (ImageButton) (this.adapter.viewCache.get(position))
						.findViewById(R.id.parking_lot_item_collect);
				cbView.setImageResource(R.drawable.parking_nocollect_selector);
			}
			// The database entry is removed before the toast is shown, so the icon and message
			// follow the stored state.
			NewToast.makeToast(this.adapter.context, "取消收藏成功",
					Toast.LENGTH_SHORT).show();
		} else {
			ParkingCollectDbHelper.getInstance(this.adapter.context).insertCollect(
					lot.getName(), lot.getAreaid(), lot.getTotal(), lot.getLeft());
			if (adapter.viewCache.get(position) != null) {
				ImageButton cbView = (ImageButton) (adapter.viewCache.get(position))
						.findViewById(R.id.parking_lot_item_collect);
				cbView.setImageResource(R.drawable.parking_collect_selector);

			}
			NewToast.makeToast(adapter.context, "收藏成功", Toast.LENGTH_SHORT).show();
		}
	}
}
