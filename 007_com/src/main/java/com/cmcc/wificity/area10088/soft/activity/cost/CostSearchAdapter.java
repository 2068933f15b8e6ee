package com.cmcc.wificity.area10088.soft.activity.cost;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;

/**
 * Lists the titles in CostSearchActivity.items. It reads the activity's field on every call, so it
 * shows whatever list that field holds now.
 */
final class CostSearchAdapter extends BaseAdapter {

	final CostSearchActivity activity;

	CostSearchAdapter(CostSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested before results arrive.
		return activity.items == null ? 0 : activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled item view when one is passed in, and inflates only when there is none.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.getActivity()).inflate(R.layout.item_tariff, null);
		}
		final TextView titleView = (TextView) convertView.findViewById(R.id.cTitle);
		titleView.setText(activity.items.get(position).title);
		return convertView;
	}

}
