package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.bean.SmartBusStationDetail;

import java.util.List;

/**
 * 线路的站点列表：站名，首站标“起点站”、末站标“终点站”
 */
public class StationAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<SmartBusStationDetail> stations;

	public StationAdapter(Context context, List<SmartBusStationDetail> stations) {
		inflater = LayoutInflater.from(context);
		this.stations = stations;
	}

	@Override
	public int getCount() {
		return stations == null ? 0 : stations.size();
	}

	@Override
	public Object getItem(int position) {
		return stations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.smart_bus_station_item, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.tv_smart_bus_station_name_item);
		TextView desc = (TextView) convertView.findViewById(R.id.tv_smart_bus_station_desc_item);
		name.setText(stations.get(position).getStationName());
		if (position == 0) {
			desc.setText("起点站");
		} else if (position == getCount() - 1) {
			desc.setText("终点站");
		} else {
			desc.setText("");
		}
		return convertView;
	}
}
