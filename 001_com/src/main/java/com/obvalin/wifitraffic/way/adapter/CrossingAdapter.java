package com.obvalin.wifitraffic.way.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvalin.wifitraffic.way.model.AreaInfo;

import java.util.ArrayList;
import java.util.List;

/** Rows of names (areas or crossings); appendList adds the entries of a list from a position on. */
public class CrossingAdapter extends BaseAdapter {
	private final Context context;
	private final List<AreaInfo> list;

	public CrossingAdapter(Context context, List<AreaInfo> list) {
		this.context = context;
		this.list = new ArrayList<AreaInfo>(list);
	}

	public void appendList(List<AreaInfo> more, int pos) {
		for (int i = pos; i < more.size(); i++) {
			list.add(more.get(i));
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		row.setPadding(20, 24, 20, 24);
		row.setText(list.get(position).name);
		return row;
	}
}
