/*
 * Shows at most five lots plus a final "more" row. getCount caps the total at maxCount, and the
 * last position maps to a null item and a row with blank texts and the more label visible. Rows
 * are built once per position and cached in a weak map, so a cached row is returned without being
 * filled again.
 */
package com.cmcc.wificity.parking.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.parking.bean.ParkingLot;

import java.util.List;
import java.util.WeakHashMap;

public final class ParkingLotMoreAdapter extends ArrayAdapter {
	/**
	 * The cap counts the more row. For example, 7 lots give 6 rows and 3 lots give 4.
	 */
	private static int maxCount = 6;

	public ParkingLotMoreAdapter(Context ctx, List<ParkingLot> lots) {
		super(ctx, 0, lots);
		this.context = ctx;
		this.lots = lots;
	}

	// The last row is the "more" entry and has no lot.
	private ParkingLot getLot(int pos) {
		ParkingLot lot = null;
		// With 3 lots, getCount is 4, so positions 0 to 2 read lots and position 3 returns null.
		if (pos != this.getCount() - 1) {
			return (ParkingLot) super.getItem(pos);
		} else {
			return lot;
		}
	}

	public final int getCount() {
		// A null list gives zero rows, including no more row.
		int size = 0;
		if (this.lots != null) {
			if (this.lots.size() >= (maxCount - 1)) {
				size = maxCount;
			} else {
				size = this.lots.size() + 1;
			}
		}
		return size;
	}

	public final Object getItem(int pos) {
		return this.getLot(pos);
	}

	public final View getView(int pos, View convertView, ViewGroup parent) {

		View v = this.viewCache.get(Integer.valueOf(pos));
		ParkingLotMoreViewHolder holder = new ParkingLotMoreViewHolder();
		if (v == null) {
			v = LayoutInflater.from(this.context).inflate(
					R.layout.parking_collect_item, null);
			holder.nameView = (TextView) v
					.findViewById(R.id.parking_collect_item_name);
			holder.leftView = (TextView) v
					.findViewById(R.id.parking_collect_item_left);
			holder.countView = (TextView) v
					.findViewById(R.id.parking_collect_item_count);
			holder.moreView = (TextView) v
					.findViewById(R.id.parking_collect_item_more);
			v.setTag(holder);
			holder = (ParkingLotMoreViewHolder) v.getTag();
			// The last position is the more row, so its texts are blanked and no lot is read.
			if (pos == this.getCount() - 1) {
				holder.countView.setText("");
				holder.leftView.setText("");
				holder.nameView.setText("");
				holder.moreView.setVisibility(View.VISIBLE);
			} else {
				holder.moreView.setVisibility(View.GONE);
				ParkingLot lot = getLot(pos);
				holder.nameView.setText(lot.getName());
				if (lot.getLeft() != null) {
					// left must be plain integer text here; parseInt throws on anything else. A
					// null left leaves both count texts as inflated.
					int nCount = Integer.parseInt(lot.getLeft());
					if (nCount > 0) {
						holder.leftView.setText("剩余 ");
						holder.countView.setText(lot.getLeft());
					} else {
						holder.countView.setText(Html
								.fromHtml("<font color='#FB5401'>已满</font>"));
					}
				}
			}
			viewCache.put(pos, v);
		}
		return v;
	}

	private Context context;
	private List<ParkingLot> lots;
	private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();

	final class ParkingLotMoreViewHolder {
		TextView countView;
		TextView leftView;
		TextView moreView;
		TextView nameView;
	}

}
