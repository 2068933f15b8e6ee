/*
 * Shows a list of strings, one per row, each placed in the dialogtitle TextView of a
 * select_list_item layout that is reused when offered.
 */
package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.view.ViewFinder;

import java.util.List;

/**
 * 字符串列表适配器
 * 
 */
public final class StringListAdapter extends BaseAdapter {
	
	private Context context;
	private List<String> items;

	public StringListAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}

	private String getStringAt(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		// Requires a non-null list.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the String itself, so a caller can cast getItem's result to String.
		return getStringAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			// Inflated only when no row is offered for reuse. Otherwise the old row's text is
			// simply overwritten below.
			convertView = inflater.inflate(R.layout.select_list_item, null);
		}
		TextView txtTitle = (TextView) ViewFinder.findView(convertView, R.id.dialogtitle);
		txtTitle.setText(getStringAt(position));
		return convertView;
	}

}
