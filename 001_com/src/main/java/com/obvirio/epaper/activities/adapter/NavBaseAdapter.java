package com.obvirio.epaper.activities.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The category names of the content table's top navigation bar. */
public class NavBaseAdapter extends BaseAdapter {
	private final Context mContext;
	private final List<String> mNames;

	public NavBaseAdapter(Context context, List<String> names) {
		mContext = context;
		mNames = names;
	}

	@Override
	public int getCount() {
		return mNames.size();
	}

	@Override
	public Object getItem(int position) {
		return mNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
		view.setGravity(Gravity.CENTER);
		view.setText(mNames.get(position));
		return view;
	}
}
