/*
 * Lists service usage rows, each built from a map of mixed values: a title, an integer progress
 * for the bar, a progress caption and a usage caption. getView inflates a row on each call and
 * casts each map entry to the type its view needs, so callers must store exactly those types under
 * those keys.
 */
package com.calnolor.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.wificity.R;

import java.util.HashMap;
import java.util.List;

/**
 * 账号管理 - 服务详情适配器
 */
public final class PhoneDetailAdapter extends BaseAdapter{
	List<HashMap<String, Object>> items;
	LayoutInflater inflater = null;
	
	public PhoneDetailAdapter(Context context, List<HashMap<String, Object>> items){
		super();
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = inflater.inflate(R.layout.account_phone_detail_item, null);
		
		HashMap<String, Object> tmp = items.get(position);
		TextView titleView = (TextView)convertView.findViewById(R.id.phone_detail_combo_tv);
		titleView.setText((String)tmp.get("privname"));
		
		ProgressBar progressBarView = (ProgressBar)convertView.findViewById(R.id.phone_detail_progress);
		// The "progress" entry must be a non-null Integer, because a missing entry makes unboxing
		// throw. The value is applied against the bar's own maximum.
		progressBarView.setProgress((Integer)tmp.get("progress"));
		
		TextView progressTvView = (TextView)convertView.findViewById(R.id.phone_detail_progress_tv);
		progressTvView.setText((String)tmp.get("text"));
		
		TextView usedTextView = (TextView)convertView.findViewById(R.id.phone_used_text);
		// A String is required under "used_text", because any other type fails the cast.
		usedTextView.setText((String)tmp.get("used_text"));
		
		return convertView;
	}

}
