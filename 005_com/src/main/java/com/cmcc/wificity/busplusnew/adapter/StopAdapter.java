/*
 * Builds one row per SmartBusStopBean from item_smartbus_toplace, finding the station-name,
 * stop-count, twelve line-label and meter views once and keeping them in a HolderView tag. Rows
 * are cached by position in a WeakHashMap, and convertView is never used. This class does not
 * override notifyDataSetChanged or clear the map, so a row that is still cached is reused for its
 * position even after the list changes. Odd positions get a gray background.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.bean.SmartBusStopBean;

import java.util.List;
import java.util.WeakHashMap;

/**
 * 站点列表
 *
 */
public class StopAdapter extends BaseAdapter {

	private List<SmartBusStopBean> list;
	private LayoutInflater inflater;
	private Context context;
	private String line1;
	private String line2;
	private String line3;
	private String line4;
	private String line5;
	private String line6;
	private String line7;
	private String line8;
	private String line9;
	private String line10;
	private String line11;
	private String line12;
	private int meter;
	private double distance;
	
	// 储存View层
	private WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();

	public StopAdapter(final Context context, List<SmartBusStopBean> list) {
		super();
		this.context = context;
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The count follows the list passed in, so items added to that list show as new rows after
		// the adapter is notified. Positions that already exist keep their cached rows.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		SmartBusStopBean data = list.get(position);
		
		HolderView holderView = new HolderView();
		// The cache is keyed by position; a hit skips inflation and all of the setup below.
		View view = map.get(position);
		if(view == null) {
			// Inflates with no parent and attachToRoot false, so the row is returned detached and
			// the list adds it itself.
			view = inflater.inflate(R.layout.item_smartbus_toplace, null,false);
			holderView.tv_station_name = (TextView) view.findViewById(R.id.tv_sb_station_name);
			holderView.tv_to_stations = (TextView) view.findViewById(R.id.tv_sb_to_stations);
			holderView.tv_line1 = (TextView) view.findViewById(R.id.tv_sb_line1);
			holderView.tv_line2 = (TextView) view.findViewById(R.id.tv_sb_line2);
			holderView.tv_line3 = (TextView) view.findViewById(R.id.tv_sb_line3);
			holderView.tv_line4 = (TextView) view.findViewById(R.id.tv_sb_line4);
			holderView.tv_line5 = (TextView) view.findViewById(R.id.tv_sb_line5);
			holderView.tv_line6 = (TextView) view.findViewById(R.id.tv_sb_line6);
			holderView.tv_line7 = (TextView) view.findViewById(R.id.tv_sb_line7);
			holderView.tv_line8 = (TextView) view.findViewById(R.id.tv_sb_line8);
			holderView.tv_line9 = (TextView) view.findViewById(R.id.tv_sb_line9);
			holderView.tv_line10 = (TextView) view.findViewById(R.id.tv_sb_line10);
			holderView.tv_line11 = (TextView) view.findViewById(R.id.tv_sb_line11);
			holderView.tv_line12 = (TextView) view.findViewById(R.id.tv_sb_line12);
			holderView.tv_meter = (TextView) view.findViewById(R.id.tv_sb_meter);
			view.setTag(holderView);
			
			holderView = (HolderView) view.getTag();
			
			
			// Positions 1, 3, 5 and so on are shaded gray, while even positions keep the layout's
			// background. Because each cached row stays tied to its position, the alternation
			// stays correct.
			if (position % 2 == 1)
				view.setBackgroundResource(R.drawable.gray_bg);
			
			map.put(position, view);
		} 
		return view;
	}

	/**
	 * Holds references to the fifteen child views found when a row is inflated.
	 */
	static class HolderView {
		TextView tv_station_name;
		TextView tv_to_stations;
		TextView tv_line1;
		TextView tv_line2;
		TextView tv_line3;
		TextView tv_line4;
		TextView tv_line5;
		TextView tv_line6;
		TextView tv_line7;
		TextView tv_line8;
		TextView tv_line9;
		TextView tv_line10;
		TextView tv_line11;
		TextView tv_line12;
		TextView tv_meter;
	}

}
