/*
 * Renders column tabs from ColumnSchema items and marks the one at the index given to the
 * constructor as selected. Rows are inflated once and reused through a TabViewHolder tag. Each
 * getView call resets the text, the colors, the red line and the background, so a recycled row
 * never keeps another row's highlight.
 */
package com.cmcc.wificity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.entity.ColumnSchema;

import java.util.List;

public final class ColumnTabAdapter extends ArrayAdapter<ColumnSchema> {

	private LayoutInflater inflater;

	/**
	 * Set only in the constructor; no method here changes it, so showing a different selection
	 * needs a new adapter.
	 */
	private int selectedIndex = 0;

	public ColumnTabAdapter(Context context, List<ColumnSchema> list, int index) {
		super(context, 0, list);
		inflater = LayoutInflater.from(context);
		selectedIndex = index;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final ColumnSchema entity = getItem(position);
		TabViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.app_list_item_new, null);
			holder = new TabViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.app_title);
			holder.redLine = convertView.findViewById(R.id.red_line);
			holder.background = (RelativeLayout) convertView.findViewById(R.id.bg_layout);
			convertView.setTag(holder);
		} else {
			holder = (TabViewHolder) convertView.getTag();
		}

		holder.title.setText(entity.getColumname());
		// For example, with index 2, position 2 gets the highlight colors and a visible red line,
		// while positions 0, 1 and 3 get the plain colors and the line is GONE.
		if (position == selectedIndex) {
			holder.title.setTextColor(Color.parseColor("#db3827"));
			holder.redLine.setVisibility(View.VISIBLE);
			holder.background.setBackgroundColor(Color.parseColor("#ffffff"));
		} else {
			holder.title.setTextColor(Color.parseColor("#ff222222"));
			holder.redLine.setVisibility(View.GONE);
			holder.background.setBackgroundColor(Color.parseColor("#f3f3f3"));
		}

		return convertView;
	}

	static final class TabViewHolder {
		TextView title;
		View redLine;
		RelativeLayout background;
	}
}
