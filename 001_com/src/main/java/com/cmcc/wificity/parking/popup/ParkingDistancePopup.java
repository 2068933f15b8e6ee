package com.cmcc.wificity.parking.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cmcc.wificity.R;

/**
 * The drop-down of search radii on the nearby-lots screen (500 m to 5000 m); it reports the view
 * id of the chosen option and its own closing.
 */
public final class ParkingDistancePopup extends PopupWindow implements View.OnClickListener {

	public interface OnDistanceSelectListener {
		void onDistanceSelected(Integer viewId);
	}

	public interface OnPopupCloseListener {
		void onPopupClosed();
	}

	private static final int[] OPTIONS = { R.id.parking_dist_pop_500, R.id.parking_dist_pop_1000,
			R.id.parking_dist_pop_1500, R.id.parking_dist_pop_2000, R.id.parking_dist_pop_5000 };

	private final OnDistanceSelectListener selectListener;

	public ParkingDistancePopup(Context context, OnDistanceSelectListener selectListener,
			final OnPopupCloseListener closeListener) {
		super(LayoutInflater.from(context).inflate(R.layout.parking_dist_pop, null),
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.selectListener = selectListener;
		for (int id : OPTIONS) {
			getContentView().findViewById(id).setOnClickListener(this);
		}
		setOutsideTouchable(true);
		setOnDismissListener(new OnDismissListener() {
			public void onDismiss() {
				closeListener.onPopupClosed();
			}
		});
	}

	public void onClick(View v) {
		dismiss();
		selectListener.onDistanceSelected(v.getId());
	}
}
