/*
 * Supplies one row per map in the given list to a list view, showing each map's "name" value in a
 * text view inflated from the agency row layout. Position doubles as the item id, and the list is
 * held by reference, so its current size and contents are read on every call.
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
 * 账号管理 - 代理列表适配器
 */
public final class AgencyListAdapter extends BaseAdapter{
	
	Context context;
	List<HashMap<String,String>> items;
	LayoutInflater inflater = null;
	
	public AgencyListAdapter(Context context,List<HashMap<String,String>>items){
		this.context = context;
		this.items = items;
		
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		convertView = inflater.inflate(R.layout.account_agency_list_item, null);
		TextView agncyNameView = (TextView)convertView.findViewById(R.id.account_agency_text);
		// A map without a "name" entry gives null, which the text view shows as empty text.
		agncyNameView.setText(items.get(position).get("name"));
		
		return convertView;
	}

}
