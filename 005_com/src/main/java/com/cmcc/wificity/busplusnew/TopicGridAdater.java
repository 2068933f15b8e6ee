/*
 * Shows a comment's image URLs as grid cells, and each cell loads its image asynchronously with
 * the owning screen's gridOptions. getView ignores the framework's recycled view. Instead it
 * caches one inflated cell per position in a map, so each position reuses its own cell and
 * ViewHolder, and the image load is issued again on every call.
 */
package com.cmcc.wificity.busplusnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cmcc.wificity.core.views.WebImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

 class TopicGridAdater extends ArrayAdapter<String> {
	private LayoutInflater mInflater;
	private List<String> mList;
	/**
	 * Keyed by position, it holds one cell per image shown, and nothing in this class ever removes
	 * an entry.
	 */
	private Map<Integer, View> map = new HashMap<Integer, View>();
	final SmartBusCygcTopicDetailActivity activity;

	public TopicGridAdater(SmartBusCygcTopicDetailActivity activity,Context context,
			List<String> mList) {
		super(context, 0, mList);
		this.activity = activity;
		this.mList = mList;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public String getItem(int position) {
		return mList.get(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		String url = this.getItem(position);
		ViewHolder holder = null;
		convertView = map.get(position);
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = mInflater.inflate(R.layout.smartbus_cygc_topic_grid_item,
					null);
			holder.icon = (WebImageView) convertView
					.findViewById(R.id.ivTopicDetailImg);
			map.put(position, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.icon.setURLDisplayAsync(url, activity.gridOptions);
		 map.put(position, convertView);
		return  convertView;
	}
}
