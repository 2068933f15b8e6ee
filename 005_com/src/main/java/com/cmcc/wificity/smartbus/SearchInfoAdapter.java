/*
 * Feeds the suggestion list of GoSearchActivity. Each row shows the name of the SearchInfo at its
 * position, and getItem returns that SearchInfo, which GoSearchSuggestionClickListener casts back
 * on a tap.
 */
package com.cmcc.wificity.smartbus;


import com.cmcc.wificity.busplusnew.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.bean.SearchInfo;
import com.cmcc.wificity.core.util.ViewHolder;

import java.util.List;

/**
 * Outer Class : GoSearchActivity
 * 
 * 类说明       : 搜索内容建议适配器
 *
 */
final class SearchInfoAdapter extends BaseAdapter {

	final GoSearchActivity activity;
	
	/**
	 * This is the list passed to the raw-typed constructor, kept as given. Its elements must be
	 * SearchInfo, or getView fails with a ClassCastException.
	 */
	List<SearchInfo> searchInfos;
	
	public SearchInfoAdapter(GoSearchActivity activity, List searchInfos) {
		this.activity = activity;
		this.searchInfos = searchInfos;
	}

	@Override
	public int getCount() {
		return searchInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return searchInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are reused, so a layout is inflated only when no recycled view is offered.
		// ViewHolder.get then finds the name TextView in it.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.getActivity()).inflate(R.layout.smart_bus_go_search_suggestion_item, null);
		}
		TextView textView = (TextView) ViewHolder.get(convertView, R.id.smart_bus_go_search_suggestion_item_name_textview);
		textView.setText(searchInfos.get(position).getName());
		return convertView;
	}

}
