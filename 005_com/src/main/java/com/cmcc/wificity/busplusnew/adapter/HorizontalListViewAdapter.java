/*
 * Lays out one bus line as a horizontal strip of alternating station cells and gap cells, marks
 * where each bus is, and highlights the rider's selected station. The constructor and
 * refreshStation take a LineArraivlTime: its station list sets the cell count and its bus list
 * places the bus icons. getView reads that entity and the selected index on every call.
 * changeStation and refreshStation move the selection and call notifyDataSetChanged so the strip
 * redraws. Tapping a bus icon opens SmartBusGetOnActivity through ProxyActivity, passing the line
 * and bus details.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.SmartBusGetOnActivity;
import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;
import com.cmcc.wificity.busplusnew.bean.BusLocation;
import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.core.util.ViewHolder;
import com.pelvirex.plugin.ProxyActivity;

import java.util.List;
import java.util.WeakHashMap;

public class HorizontalListViewAdapter extends BaseAdapter{
	private List<BusLocation> busLocation;
	Context context;
	LineArraivlTime entity;
	private LayoutInflater inflater;
	/**
	 * Position of the selected station within entity.getList(), not a cell position; station i
	 * sits in cell i*2.
	 */
	int index;
	private String arriveNum;
	String lineNum;
	String FBackSign;
	String stationName;
	private String endStation;
	/**
	 * Built views keyed by cell position, which getView reuses in place of the convertView the
	 * list passes in.
	 */
	private WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();

	public HorizontalListViewAdapter(Context context, LineArraivlTime entity, int index, String arriveNum,
			String lineName, String FBackSign, String stationName, String endStation){
		this.context = context;
		this.entity = entity;
		this.index = index;
		this.arriveNum = arriveNum;
		this.lineNum = lineName;
		this.FBackSign = FBackSign;
		this.stationName = stationName;
		this.endStation = endStation;
		busLocation = entity.getBusList();
		inflater= LayoutInflater.from(context);
	}

	//切换站点
	public void changeStation(int index){
		this.busLocation = null;
		// The old index must be valid in the station list. Its showBus flag is cleared before
		// this.index is overwritten, so only the new station keeps the flag.
		entity.getList().get(this.index).setShowBus(false);
		entity.getList().get(index).setShowBus(true);
		this.index = index;
		notifyDataSetChanged();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// stations and the gaps between them
		return entity.getList().size()*2 - 1;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Even cells are stations and odd cells are gaps, so cell 4 returns station 2 and every
		// gap returns null.
		if(position % 2 == 0){
			return entity.getList().get(position/2);
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The convertView handed in is discarded, and a view is inflated only the first time a
		// position has nothing cached.
		convertView = map.get(position);
		if(convertView == null){
			convertView = inflater.inflate(R.layout.bus_plus_horizontal_listview_item,  null);
		}

		ImageView busIV = (ImageView)ViewHolder.get(convertView, R.id.bus_plus_horizontal_item_image);
		RelativeLayout personIcon = (RelativeLayout) ViewHolder.get(convertView, R.id.bus_plus_person_icon_rl);
		RelativeLayout busIconRl = (RelativeLayout) ViewHolder.get(convertView, R.id.bus_plus_bus_icon_rl);
		RelativeLayout lineRl = (RelativeLayout) ViewHolder.get(convertView, R.id.bus_plus_horizontal_top_line_rl);
		TextView stationNameTV = (TextView)ViewHolder.get(convertView, R.id.bus_plus_horizontal_item_station_name);
		RelativeLayout busIconText = (RelativeLayout)ViewHolder.get(convertView,R.id.bus_icon_text_rl);
		// In a station cell, the selected station shows the person marker in larger red text and
		// every other station shows the bus-stop marker in grey.
		if(position%2 == 0){
			ArraivlTimeBean item = entity.getList().get(position/2);
			if(index == position/2){
				personIcon.setVisibility(View.VISIBLE);
				busIconRl.setVisibility(View.INVISIBLE);
				stationNameTV.setTextColor(Color.parseColor("#dc3628"));
				stationNameTV.setTextSize(16f);
			}else{
				personIcon.setVisibility(View.INVISIBLE);
				busIconRl.setVisibility(View.VISIBLE);
				stationNameTV.setTextColor(Color.parseColor("#555555"));
				stationNameTV.setTextSize(14f);
			}
			stationNameTV.setText(item.getStationName());
			stationNameTV.setVisibility(View.VISIBLE);
			lineRl.setVisibility(View.VISIBLE);
		}else{
			busIV.setVisibility(View.INVISIBLE);
			personIcon.setVisibility(View.INVISIBLE);
			busIconRl.setVisibility(View.INVISIBLE);
			lineRl.setVisibility(View.VISIBLE);
			stationNameTV.setVisibility(View.INVISIBLE);
			busIconText.setVisibility(View.INVISIBLE);
		}
		// The first and last cells hide the connecting line so the track does not run past the end
		// stations.
		if(position == 0 || position == getCount()-1){
			lineRl.setVisibility(View.INVISIBLE);
		}
		// Bus icons are hidden before the loop so a cached view does not keep a bus drawn from
		// earlier data.
		busIV.setVisibility(View.INVISIBLE);
		busIconText.setVisibility(View.INVISIBLE);

		if(entity.getBusList() != null && entity.getBusList().size() > 0){
			for(final BusLocation location : entity.getBusList()) {
				// Buses with a negative start or end position are left off the strip.
				if(location.getStartPosition().intValue() < 0 || location.getEndPosition().intValue() < 0){
					continue;
				}
				// Equal positions put the bus on station cell start*2, so 3 and 3 give cell 6.
				// Otherwise the bus sits on the gap after its start station, so 3 and 4 give cell
				// 7.
				if(location.getStartPosition().intValue() == location.getEndPosition().intValue()) {
					// bus is at a station
					if(position == location.getStartPosition().intValue()*2) {
						busIV.setVisibility(View.VISIBLE);
						busIconText.setVisibility(View.VISIBLE);
						busIconText.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								Intent it = new Intent(context, SmartBusGetOnActivity.class);
								it.putExtra("lineNumber",lineNum);
								it.putExtra("FBackSign",FBackSign);
								it.putExtra("startStation",location.getStartStation());
								it.putExtra("endStation",location.getEndStation());
								it.putExtra("DeviceID",location.getDeviceID());
								// The node id is read from the station selected at the time of the
								// tap, not when the view was built.
								it.putExtra("LNodeId",entity.getList().get(index).getLNodeId());
								it.putExtra("stationName", stationName);
								ProxyActivity.getRemoteActivity(context).startActivity(it);
							}
						});
					}
				} else {
					// bus is between two stations
					if(position == location.getStartPosition().intValue()*2+1){
						busIV.setVisibility(View.VISIBLE);
						busIconText.setVisibility(View.VISIBLE);
						busIconText.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								Intent it = new Intent(context, SmartBusGetOnActivity.class);
								it.putExtra("lineNumber",lineNum);
								it.putExtra("FBackSign",FBackSign);
								it.putExtra("DeviceID",location.getDeviceID());
								it.putExtra("LNodeId",entity.getList().get(index).getLNodeId());
								it.putExtra("stationName", stationName);
								ProxyActivity.getRemoteActivity(context).startActivity(it);
							}
						});
					}
				}
			}

		}
		map.put(position, convertView);
		return convertView;
	}

	/**
	 * Replaces the whole line data and the selection; unlike changeStation it keeps the showBus
	 * flags exactly as the new entity carries them.
	 */
	public void refreshStation(LineArraivlTime entity, int index){
		this.entity = entity;
		this.index = index;
		busLocation = entity.getBusList();
		notifyDataSetChanged();
	}

}
