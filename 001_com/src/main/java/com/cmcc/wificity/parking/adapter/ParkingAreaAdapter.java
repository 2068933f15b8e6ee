/*
 * Turns a list of areas into rows that show each area's name, caching one inflated row per
 * position.
 */
package com.cmcc.wificity.parking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.parking.bean.ParkingArea;

import java.util.List;
import java.util.WeakHashMap;

/**
 * 区域适配器
 */
public final class ParkingAreaAdapter extends ArrayAdapter<ParkingArea>{

	private Context	context;

	/**
	 * Rows are cached by position and convertView is not used, so each position keeps the first
	 * row built for it.
	 */
	private WeakHashMap<Integer,View> viewCache = new WeakHashMap<Integer, View>();
	
	public ParkingAreaAdapter (Context context, List<ParkingArea> lots){
		super(context,0, lots);
		this.context	=	context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaViewHolder viewHolder;
		
		View v = viewCache.get(position);
		final ParkingArea parkingLot = getItem(position);
		viewHolder	=	new AreaViewHolder();
		
		// The name is set only when a row is first built, so a cached row keeps its first name
		// even if the list changes.
		if(v == null){
			LayoutInflater	inflater	=	LayoutInflater.from(context);
			v = inflater.inflate(R.layout.parking_area_item, null);
			viewHolder.nameView	=	(TextView)v.findViewById(R.id.parking_area_name);
			
			v.setTag(viewHolder);
			
			// The holder is read back from the tag it was just stored in, so it is the same object
			// as viewHolder.
			AreaViewHolder holder	=	(AreaViewHolder)v.getTag();
			holder.nameView.setText(parkingLot.getName());
			
			viewCache.put(position, v);
		}
		return v;
	}
	
	final class AreaViewHolder {
		TextView nameView;
	}
}
