/*
 * Turns the favourites list into grid cells: at most five lots, then a trailing more cell.
 * getCount, getItem and getView all treat the last position as that cell. A lot cell shows the
 * name and either the remaining count or a full marker, and the more cell asks logged-out users to
 * log in. Built cells are cached by position and returned unchanged on later calls.
 */
package com.cmcc.wificity.parking.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.List;
import java.util.WeakHashMap;

/**
 * 收藏适配器
 */
public  final class ParkingCollectAdapter extends ArrayAdapter{

	private  Context context;
	private WeakHashMap<Integer,View> viewCache = new WeakHashMap<Integer, View>();
	/**
	 * Cap on cells including the more cell, so at most MAX_COUNT - 1 lots are shown.
	 */
	private static int MAX_COUNT = 6;
	private  List<ParkingLot> lots;
	
	public  ParkingCollectAdapter (Context context, List<ParkingLot> lots){
		super(context,0, lots);
		this.context	=	context;
		this.lots		=	lots;
	}
	
	private ParkingLot getLot(int position){
		// The last cell has no lot and returns null; other positions read the list given to the
		// constructor.
		if (position == getCount() - 1) { //MORE
			return null;
		} 
		return (ParkingLot)super.getItem(position);
	}

	@Override
	public int getCount() {
		if (lots != null)
		{
			// Three lots give 4 cells, three lots plus more; eight lots give 6, with positions 0
			// to 4 showing the first five lots and position 5 the more cell. A null list gives 0.
			if (lots.size() >= MAX_COUNT - 1)
			{
				return MAX_COUNT;
			}
			else
			{
				return lots.size() + 1;
			}
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return getLot(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = viewCache.get(position);
		// The login flag is read on each call, but it matters only when a more cell is built for
		// the first time.
		boolean status 			= PreferenceUtils.getInstance().getSettingBool("is_login", false);
		final CollectViewHolder viewHolder = new CollectViewHolder();
		
		if (v == null) {
			LayoutInflater	inflater	=	LayoutInflater.from(context);
			v = inflater.inflate(R.layout.parking_collect_item, null);
			viewHolder.nameView	=	(TextView)v.findViewById(R.id.parking_collect_item_name);
			viewHolder.leftView	=	(TextView)v.findViewById(R.id.parking_collect_item_left);
			viewHolder.countView =	(TextView)v.findViewById(R.id.parking_collect_item_count);
			viewHolder.moreView	 =	(TextView)v.findViewById(R.id.parking_collect_item_more);
			
			v.setTag(viewHolder);
			
			CollectViewHolder holder	=	(CollectViewHolder)v.getTag();
				
			if (position == getCount() - 1) { //MORE
				// When the user is logged in, the more text stays as the layout gives it.
				if (!status)
				{
					holder.moreView.setText("请您先登录！");
				}
				holder.countView.setText("");
				holder.leftView.setText("");
				holder.nameView.setText("");
				holder.moreView.setVisibility(View.VISIBLE);
			} else {
				holder.moreView.setVisibility(View.GONE);
				final ParkingLot parkingLot = getLot(position);
				
				holder.nameView.setText(parkingLot.getName());
				
				// A null left value leaves both the label and the count as the layout gives them.
				if (parkingLot.getLeft() != null)	{
					// A left that is not a decimal integer, or 0 or less, shows the full marker
					// instead of a count.
					if (parkingLot.getLeft().matches("\\d+") && Integer.parseInt(parkingLot.getLeft()) > 0 )
					{
						holder.leftView.setText("剩余 ");
						holder.countView.setText(parkingLot.getLeft());
					}
					else
					{
						holder.countView.setText(Html.fromHtml("<font color='#FB5401'>已满</font>"));
					}
				}
			}
			viewCache.put(position, v);
		}
		return v;
	}
	
	final class CollectViewHolder {
		TextView nameView;
		TextView leftView;
		TextView countView;
		TextView moreView;
	}

}
