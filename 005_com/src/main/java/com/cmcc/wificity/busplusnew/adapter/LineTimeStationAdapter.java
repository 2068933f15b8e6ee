/*
 * Supplies list rows that show, for each arrival-time entry in a LineArraivlTime, the station name
 * and a status: waiting for departure, entering or leaving the station, or a rounded-up minute
 * count with the remaining stop count. Each row is inflated and filled once per position and kept
 * in a WeakHashMap keyed by position. getView returns the kept row and never uses convertView.
 * notifyDataSetChanged empties that map, so the next getView calls rebuild every row from the
 * current data.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;
import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.busplusnew.utils.Tools;

import java.util.WeakHashMap;

public class LineTimeStationAdapter extends BaseAdapter {

	/**
	 * getCount, getItem and getView each read timeBean.getList() on every call, so a changed list
	 * is picked up once the row cache is cleared.
	 */
	private LineArraivlTime timeBean;
	private LayoutInflater inflater;
	private Context context;
	private int index;
	
	// 储存View层
	private WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();

	public LineTimeStationAdapter(Context context, LineArraivlTime timeBean, int index) {
		super();
		this.context = context;
		this.timeBean = timeBean;
		this.inflater = LayoutInflater.from(context);
		this.index = index;
	}
	
	private int flag = 0;

	@Override
	public int getCount() {
		return timeBean.getList().size();
	}

	@Override
	public Object getItem(int position) {
		return timeBean.getList().get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		// Read on every call, but used only when the row is built below.
		final ArraivlTimeBean data = timeBean.getList().get(position);
		HolderView holderView = new HolderView();
		// On a cache hit the stored row is returned as it is, so new data for that position shows
		// only after notifyDataSetChanged clears the map. WeakHashMap may also drop an entry once
		// its Integer key is no longer referenced elsewhere; that row is then simply built again.
		View view = map.get(position);
		if(view == null) {
			
			view = inflater.inflate(R.layout.line_arrivetime_item, null);
			holderView.tv_line_station_item_pre = (TextView) view.findViewById(R.id.tv_line_station_item_pre);
			holderView.tv_line_station_item = (TextView) view.findViewById(R.id.tv_line_station_item);
			holderView.tv_line_station_pre = (TextView) view.findViewById(R.id.tv_line_station_pre);
			holderView.tv_line_station_minite = (TextView) view.findViewById(R.id.tv_line_station_minite);
			holderView.tv_line_station_station = (TextView) view.findViewById(R.id.tv_line_station_station);
			holderView.rl_arrivetime_line_time_item = (RelativeLayout) view.findViewById(R.id.rl_arrivetime_line_time_item);
			
			holderView.framelay = (FrameLayout) view.findViewById(R.id.framelay);
			
			holderView.iv_bus_station_item_bus_center = (ImageView) view.findViewById(R.id.iv_bus_station_item_bus_center);
			holderView.iv_bus_station_item_bus_bottom = (ImageView) view.findViewById(R.id.iv_bus_station_item_bus_bottom);
			holderView.iv_bus_station_item_bus_top = (ImageView) view.findViewById(R.id.iv_bus_station_item_bus_top);
			view.setTag(holderView);
			
			// Reads back the same holder that was just stored as the tag.
			holderView = (HolderView) view.getTag();
			
			
			holderView.tv_line_station_item_pre.setText(data.getStationName());
			// A negative value marks a bus not yet departed; every other value, including NaN,
			// goes to the else branch.
			Double time = data.getArrivle_time();
			if(time < 0) {
				holderView.tv_line_station_pre.setText("等待发车");
				holderView.tv_line_station_item.setVisibility(View.GONE);
				holderView.tv_line_station_minite.setVisibility(View.GONE);
			} else {
				
				// 向上取整数
				int timeMinite = (int) Math.ceil(time*60);
				String tm = String.valueOf(timeMinite);
				
				// NaN fails the "< 0" test above, and casting ceil(NaN) to int gives 0. This check
				// must therefore come before the zero test, or NaN would show as entering the
				// station.
				if(Double.isNaN(time)) {
					holderView.tv_line_station_item.setText("");
					holderView.tv_line_station_pre.setVisibility(View.GONE);
					holderView.tv_line_station_minite.setVisibility(View.GONE);
					holderView.rl_arrivetime_line_time_item.setBackgroundResource(R.drawable.list_blue_bg);
				} else {
					// Reached only when time is exactly 0.0, because any positive value rounds up
					// to at least 1 minute.
					if(timeMinite == 0) {
						holderView.tv_line_station_item.setText("正在进出站");
						holderView.tv_line_station_item.setBackgroundResource(R.drawable.text_bg);
						holderView.rl_arrivetime_line_time_item.setBackgroundResource(R.drawable.list_blue_icon);
						holderView.tv_line_station_pre.setVisibility(View.GONE);
						holderView.tv_line_station_minite.setVisibility(View.GONE);
					} else {
						
						holderView.rl_arrivetime_line_time_item.setBackgroundResource(R.drawable.list_blue_bg_white);
						holderView.tv_line_station_item.setText(Tools.addSpans(context, tm));
						holderView.tv_line_station_pre.setVisibility(View.VISIBLE);
						holderView.tv_line_station_minite.setVisibility(View.VISIBLE);
						// The stop count is set only when it is positive; otherwise the view keeps
						// the text it has in the layout.
						if(data.getStationNum() > 0) {
							// Html.fromHtml renders the stop count in red after a non-breaking
							// space.
							holderView.tv_line_station_station.setText(Html.fromHtml("&nbsp;距离<font color='#FF0000'>"+data.getStationNum()+"</font>站"));
						}
					}
				}
			}
			// The frame is emptied each time a row is built, so it starts with no child views.
			holderView.framelay.removeAllViews();
			map.put(position, view);
		} 
		return view;
	}

	/**
	 * Keeps the row's child views, found once when the row is inflated and stored as the view's
	 * tag.
	 */
	static class HolderView {
		TextView tv_line_station_item_pre;
		TextView tv_line_station_item;
		TextView tv_line_station_pre;
		TextView tv_line_station_minite;
		// 剩余站点
		TextView tv_line_station_station;
		
		RelativeLayout rl_arrivetime_line_time_item;
		
		FrameLayout framelay;
		
		ImageView iv_bus_station_item_bus_center;
		ImageView iv_bus_station_item_bus_bottom;
		ImageView iv_bus_station_item_bus_top;
		
		
	}

	/**
	 * This clears the row cache, so rows are built again with the current data.
	 */
	@Override
	public void notifyDataSetChanged() {
		// This must run before the super call, which makes the list ask for its rows again; with
		// the map still full, those calls would return the old rows.
		map.clear();
		super.notifyDataSetChanged();
	}
}
