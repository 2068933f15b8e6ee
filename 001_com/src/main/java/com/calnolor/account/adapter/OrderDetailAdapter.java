/*
 * Shows an order's details as key/value rows. Each list element is a map whose "key" and "value"
 * entries fill the two text views of one inflated row. The caller's list is kept by reference, and
 * positions index it directly and double as item ids.
 */
package com.calnolor.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;

import java.util.HashMap;
import java.util.List;

/**
 * 账号管理 -订单详情Adapter
 */
public final class OrderDetailAdapter extends BaseAdapter{
	
	List<HashMap<String, String>> items;
	LayoutInflater inflater = null;
	
	@SuppressWarnings("deprecation")
	public OrderDetailAdapter(Context context, List<HashMap<String, String>> items) {
		super();
		this.items = items;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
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
		convertView = inflater.inflate(R.layout.account_order_detail_item, null);
		
		// Entries other than "key" and "value" are ignored, and a missing one leaves its text view
		// empty.
		HashMap<String, String> tmp = items.get(position);
		TextView keyView = (TextView)convertView.findViewById(R.id.order_detail_key);
		keyView.setText(tmp.get("key"));
		TextView valueView = (TextView)convertView.findViewById(R.id.order_detail_value);
		valueView.setText(tmp.get("value"));
		
		return convertView;
	}

}
