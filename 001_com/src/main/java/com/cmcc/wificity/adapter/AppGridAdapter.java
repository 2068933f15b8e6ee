package com.cmcc.wificity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.views.AppIconView;

import java.util.List;

/** One page of the home's app grid: a column icon per cell, as {@link AppIconAdapter} draws it. */
public final class AppGridAdapter extends BaseAdapter {

	private final List<ColumnSchema> columns;

	private final Context context;

	public AppGridAdapter(List<ColumnSchema> columns, Context context) {
		this.columns = columns;
		this.context = context;
	}

	@Override
	public int getCount() {
		return columns.size();
	}

	@Override
	public Object getItem(int position) {
		return columns.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ColumnSchema column = columns.get(position);
		return new AppIconView(context, column, column.getRecommendTopFlag());
	}
}
