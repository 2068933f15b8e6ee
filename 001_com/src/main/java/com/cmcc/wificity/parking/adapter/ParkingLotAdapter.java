/*
 * Builds list rows for parking lots, showing name, free spaces, address with distance, total,
 * update time, and collect, share and map buttons. Each row is inflated and filled once per
 * position, then kept in a weak cache. Later calls return the cached row unchanged, so changes to
 * a lot are not redrawn while that entry exists. Each button's listener holds this adapter and the
 * row's lot.
 */
package com.cmcc.wificity.parking.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.parking.collect.ParkingCollectDbHelper;

import java.util.List;
import java.util.WeakHashMap;

public final class ParkingLotAdapter extends ArrayAdapter<ParkingLot> {

	public ParkingLotAdapter(Context ctx, List<ParkingLot> lots, String areaName) {
		super(ctx, 0, lots);
		this.context = ctx;
		this.lots = lots;
		this.areaName = areaName;
	}

	public final View getView(int pos, View convertView, ViewGroup parent) {

		// convertView is never used; a row comes either from the cache or from a fresh inflate.
		View v = this.viewCache.get(Integer.valueOf(pos));
		ParkingLot lot = this.getItem(pos);
		// A holder is created on every call but is filled only when a row is inflated.
		ParkingLotViewHolder holder = new ParkingLotViewHolder();
		if (v == null) {
			v = LayoutInflater.from(this.context).inflate(
					R.layout.parking_lot_item, null);
			holder.collectButton = (ImageButton) v
					.findViewById(R.id.parking_lot_item_collect);
			holder.shareButton = (ImageButton) v
					.findViewById(R.id.parking_lot_item_share);
			holder.gpsButton = (ImageButton) v
					.findViewById(R.id.parking_lot_item_gps);
			holder.nameView = (TextView) v
					.findViewById(R.id.parking_lot_item_name);
			holder.leftView = (TextView) v
					.findViewById(R.id.parking_lot_item_left);
			holder.addressView = (TextView) v
					.findViewById(R.id.parking_lot_item_address);
			holder.totalView = (TextView) v
					.findViewById(R.id.parking_lot_item_total);
			holder.timeView = (TextView) v
					.findViewById(R.id.parking_lot_item_time);
			holder.countIcon = (ImageView) v
					.findViewById(R.id.parking_lot_item_counticon);
			v.setTag(holder);
			holder = (ParkingLotViewHolder) v.getTag();
			holder.nameView.setText(lot.getName());
			// A null or non-numeric left, or zero or less, shows as full.
			if ((lot.getLeft() != null) && lot.getLeft().matches("\\d+")
					&& (Integer.parseInt(lot.getLeft()) > 0)) {
				holder.countIcon
						.setImageResource(R.drawable.parking_list_item_greencar);
				holder.leftView.setText(Html
						.fromHtml("剩余：<font color='#78C536'>" + lot.getLeft()
								+ "</font>"));
			} else {
				holder.countIcon
						.setImageResource(R.drawable.parking_list_item_redcar);
				holder.leftView.setText(Html
						.fromHtml("<font color='#FB5401'>已满</font>"));
			}

			// The collect icon starts from the database state for this lot's name and area id.
			if (ParkingCollectDbHelper.getInstance(this.context).isCollected(
					lot.getName(), lot.getAreaid()))
				holder.collectButton
						.setImageResource(R.drawable.parking_collect_selector);
			else
				holder.collectButton
						.setImageResource(R.drawable.parking_nocollect_selector);
			String distStr = "";
			// getDistance must be non-null here. Only a positive distance is appended to the
			// address.
			if (lot.getDistance().intValue() > 0) {
				distStr = "(<font color='#78C536'>" + lot.getDistance()
						+ "</font>米)";
			}
			holder.addressView
					.setText(Html.fromHtml(lot.getAddress() + distStr));
			holder.totalView.setText("/总共：" + lot.getTotal());
			// substring(10) drops the first ten characters, so the time string must be at least
			// that long. For example, "yyyy-MM-dd HH:mm" would show " HH:mm".
			holder.timeView.setText("更新时间："
					+ lot.getTime().substring(10));
			// The listener keeps pos so it can find this row in viewCache later.
			holder.collectButton
					.setOnClickListener(new CollectToggleClickListener(this, lot,
							pos));
			holder.shareButton.setOnClickListener(new ShareClickListener(this,
					lot));
			holder.gpsButton.setOnClickListener(new MapClickListener(this, lot));
			// The row is cached under its position, and that cache entry decides whether the next
			// getView builds it again.
			viewCache.put(Integer.valueOf(pos), v);
		}
		return v;
	}

	/**
	 * The click listeners use this context for database access, toasts, sharing and starting
	 * activities.
	 */
	Context context;
	/**
	 * MapClickListener copies this list for the map screen.
	 */
	List<ParkingLot> lots;
	/**
	 * Sent as the name extra when the map opens.
	 */
	String areaName;
	/**
	 * Maps a position to its built row; CollectToggleClickListener reads it to swap the collect
	 * icon.
	 */
	WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();

	/**
	 * Holds one row's child views and is attached to the row as its tag.
	 */
	final class ParkingLotViewHolder {
		TextView timeView;
		TextView addressView;
		TextView totalView;
		TextView leftView;
		TextView nameView;
		ImageView countIcon;
		ImageButton shareButton;
		ImageButton gpsButton;
		ImageButton collectButton;
	}
}
