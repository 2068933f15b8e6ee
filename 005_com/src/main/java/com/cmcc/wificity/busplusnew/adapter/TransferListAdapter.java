/*
 * Builds a list of transit transfer routes from the shared route search result in Tools, one row
 * per route line. At construction, sort walks every route line, makes a title from the vehicle
 * names of its non-walking steps joined by "->", and, when the first ride is a bus, records the
 * boarding details in buses and the route index in busStarted. getBusTime then asks a server for
 * arrival times, and the listener merges the reply into buses by id and rewrites the time text of
 * rows cached in map. getView shows the same arrival states from the merged data. Taps on a row or
 * on its time strip open other screens, and the shared flag ignores further taps for two seconds.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep.TransitRouteStepType;
import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.SmartBusArraivlTimeActivity;
import com.cmcc.wificity.busplusnew.SmartBusTransferMapActivity;
import com.cmcc.wificity.busplusnew.bean.SmartBusTransferBusTime;
import com.cmcc.wificity.busplusnew.manager.SmartBusTransferTimeManager;
import com.cmcc.wificity.busplusnew.utils.HttpUtil;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.pelvirex.plugin.ProxyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

public class TransferListAdapter extends BaseAdapter {
	 /**
	  * Indexes of route lines whose first ride is a bus; getView shows the arrival-time strip only
	  * for these positions.
	  */
	 private List<Integer> busStarted = new ArrayList<Integer>();
	 private List<String> titles = new ArrayList<String>();
	 /**
	  * Shared by both click listener types, so a handled tap on any row blocks every other tap
	  * until a timer task clears it 2000 ms later on the Timer's own thread.
	  */
	 boolean flag = false;
	 /**
	  * One record per route in busStarted, with id equal to the route index; sort fills the
	  * boarding fields, and the listener later copies the server's fields onto the same objects.
	  */
	 List<SmartBusTransferBusTime> buses = new ArrayList<SmartBusTransferBusTime>();
	 /**
	  * Row views keyed by position; getView reuses these instead of convertView, and the listener
	  * updates the text of rows it finds here. When no entry is found, getView inflates a new row.
	  */
	 WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();
	

	private LayoutInflater inflater;
	Context context;
	String strOrigin;
	String strTerminus;

	public TransferListAdapter(Context context, String mTxtOrigin, String mTxtTerminus) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		strOrigin = mTxtOrigin;
		strTerminus = mTxtTerminus;
		// Runs last, because sort ends with getBusTime, which needs context to be set.
		sort();
	}
	
	private void sort() {
        
        //初始化路线数据
        if(Tools.transitRouteResult==null){
        	return;
        }
        
        //首先遍历换乘方案,获得每套方案包含的公交路线分别作为标题,并保存到titles
        //如果方案中第一段乘车是公交路线,将其上下车信息包装成为SmartBusTransferBusTime保存到buses
        for(int i =0;i<Tools.transitRouteResult.getRouteLines().size();i++){
        	List<TransitRouteLine.TransitStep> lis = Tools.transitRouteResult.getRouteLines().get(i).getAllStep();
        	// Stops at the first non-walking step and records it only if it is a bus. Example:
        	// steps walk, bus "101", subway give a record for line "101"; steps walk, subway, bus
        	// give no record for that route.
        	for(int j=0;j<lis.size();j++){
        		TransitStep step = lis.get(j);
        		if(step.getStepType() == TransitRouteStepType.WAKLING){
        			continue;
        		}else if(step.getStepType() == TransitRouteStepType.BUSLINE){
        			busStarted.add(i);
        			SmartBusTransferBusTime bus = new SmartBusTransferBusTime();
        			bus.setId(i);
        			bus.setLineName(step.getVehicleInfo().getTitle());
        			bus.setGetOnStation(step.getEntrace().getTitle());
        			bus.setGetOffStation(step.getExit().getTitle());
        			buses.add(bus);
        		}
        		break;
        	}
        	
        	List<String> vehicles = new ArrayList<String>();
        	// Unlike the loop above, this collects every non-walking step, buses and other vehicle
        	// kinds alike.
        	for(int j=0;j<lis.size();j++){
        		TransitStep step = lis.get(j);
        		if(step.getStepType() == TransitRouteStepType.WAKLING){
        			continue;
        		}else{
        			vehicles.add(Tools.transitRouteResult.getRouteLines().get(i).getAllStep().get(j).getVehicleInfo().getTitle());
        		}
        	}
        	StringBuffer title = new StringBuffer();
            // Example: ["101", "2号线"] yields "101->2号线"; a route with only walking steps yields
            // "". One title is added per route, so titles.get(position) lines up with the route
            // index.
            for(int j = 0;j<vehicles.size();j++){
            	if(j!=vehicles.size()-1){
            		title.append(vehicles.get(j));
                	title.append("->");
            	}else{
            		title.append(vehicles.get(j));
            	}
            }
            titles.add(title.toString());
        }
        
        // Called only after buses is complete, so the request covers every bus-started route.
        getBusTime();
    }
	
	/**
	 * 获取buses方案中各节点的到站信息
	 * */
	public void getBusTime(){
		//从buses中获取节点id，调用接口获取buses中各节点的到站时间
		if(buses.size()>0){
			// The request URL carries the method name and a key from Tools.getEcryptKey; the body
			// comes from HttpUtil.getTransferTime(buses), and the reply arrives at listener.
			SmartBusTransferTimeManager busdetailmanager = new SmartBusTransferTimeManager(context ,Tools.SMART_BUS_IP +"?m=transferTime&key="+ Tools.getEcryptKey(context));
			busdetailmanager.setManagerListener(listener);
			busdetailmanager.startManager(HttpUtil.getTransferTime(buses));
		}
	}
	
	/**
	 * Returns the live list, so callers see fields merged in after the reply arrives.
	 */
	public List<SmartBusTransferBusTime> getBuses(){
		return buses;
	}

	@Override
	public int getCount() {
		int count = 0;
		if(Tools.transitRouteResult !=null&&Tools.transitRouteResult.getRouteLines()!=null){
        	count = Tools.transitRouteResult.getRouteLines().size();
        }
		return count;
	}

	@Override
	public TransitRouteLine getItem(int position) {
		return Tools.transitRouteResult.getRouteLines().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Each position keeps its own view so the listener can reach that row's time text after
		// the reply arrives.
		View v = map.get(position);
		HolderView holderview = null;
		if (v == null) {
			v = inflater.inflate(R.layout.transfer_list_item, null);
			holderview = new HolderView();
			holderview.transfer_list_item_title = (TextView) v
					.findViewById(R.id.transfer_list_item_title);
			holderview.transfer_list_item_desc = (TextView) v
					.findViewById(R.id.transfer_list_item_desc);
			holderview.transfer_list_item_time_ll = (LinearLayout)v
					.findViewById(R.id.transfer_list_item_time_ll);
			holderview.transfer_list_item_time = (TextView)v
					.findViewById(R.id.transfer_list_item_time);
			v.setTag(holderview);
		} else {
			holderview = (HolderView) v.getTag();
		}
		
		// New listeners are attached on every call so they hold the current position.
		v.setOnClickListener(new RouteClickListener(position));
		holderview.transfer_list_item_title.setText(titles.get(position));

		// Duration is divided by 60 in integer math. Distance keeps one decimal by truncation: for
		// 12345, 123450/1000 is 123, then /10.0F gives 12.3.
		holderview.transfer_list_item_desc.setText(String.format(context
				.getString(R.string.transfer_list_item_desc), String.valueOf(getItem(position)
				.getDuration() / 60), String.valueOf(getItem(position)
				.getDistance() * 10 / 1000 / 10.0F)));
		
		// States are checked in order: non-empty error text, null minutes (reply not yet merged,
		// shows the querying message), "error", boarding station equal to the start station with
		// or without a trailing "站", "-1", "0" for already arrived, else minutes and stop count.
		if(busStarted.contains(position)){
			holderview.transfer_list_item_time_ll.setVisibility(View.VISIBLE);
			for(int i=0;i<buses.size();i++){
				if(buses.get(i).getId() == position){
					if(buses.get(i).getError()!=null && !"".equals(buses.get(i).getError())){
						holderview.transfer_list_item_time.setText("暂无车辆到站信息");
					}else{
						if(buses.get(i).getArrivleMinute() == null){
							holderview.transfer_list_item_time.setText("正在查询最近一班车的到站信息");
						}else if("error".equals(buses.get(i).getArrivleMinute())){
							holderview.transfer_list_item_time.setText("暂无车辆到站信息");
						}else{
							if(buses.get(i).getGetOnStation().equals(buses.get(i).getStartStation())||
									buses.get(i).getGetOnStation().equals(buses.get(i).getStartStation()+"站")){
								holderview.transfer_list_item_time.setText("暂无车辆到站信息");
							}else{
								if(("-1").equals(buses.get(i).getArrivleMinute())){
									holderview.transfer_list_item_time.setText("暂无车辆到站信息");
								}else{
									if(("0").equals(buses.get(i).getArrivleMinute())){
										holderview.transfer_list_item_time.setText(Html.fromHtml(buses.get(i).getLineName()
												+" <font color='#CB3331'>已到达 </font> "+buses.get(i).getGetOnStation()));
									}else{
										holderview.transfer_list_item_time.setText(Html.fromHtml(buses.get(i).getLineName()
												+" 将在<font color='#CB3331'>"+buses.get(i).getArrivleMinute()+
												"分钟/"+buses.get(i).getStationNum()+"站</font>后到达 "+buses.get(i).getGetOnStation()));
									}
								}
							}
						}
					}
				}
			}
			// Only bus rows get a time-strip listener; other rows hide the strip.
			holderview.transfer_list_item_time_ll.setOnClickListener(new TimeClickListener(position));
		}else{
			holderview.transfer_list_item_time_ll.setVisibility(View.GONE);
		}
		map.put(position, v);
		return v;
	}
	
	/**
	 * 线路被点击
	 */
	class RouteClickListener implements View.OnClickListener {
		
		private final int position;
		private Timer t;

		RouteClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// The flag is set before launching, so a second tap within two seconds does nothing.
			if (!flag) {
				flag = true;
				t = new Timer();
				// The task cancels its own Timer so that timer's thread ends after the reset.
				t.schedule(new RouteResetTask(), 2000);
				Intent intent = new Intent(context,
						SmartBusTransferMapActivity.class);
				intent.putExtra("index", position);
				intent.putExtra("start", strOrigin );
				intent.putExtra("end", strTerminus );
				// The map screen receives the route index and the origin and terminus text given
				// to the constructor.
				ProxyActivity.getRemoteActivity(context).startActivity(intent);
			}
		}
		
		private class RouteResetTask extends TimerTask {
			@Override
			public void run() {
				t.cancel();
				flag = false;
			}
		}
	}
	
	/**
	 * 时间被点击
	 */
	class TimeClickListener implements View.OnClickListener {
		
		private final int position;
		private Timer t;

		TimeClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (!flag) {
				flag = true;
				t = new Timer();
				t.schedule(new TimeResetTask(), 2000);
				// Only a record whose reply merged without an error value opens the arrival
				// screen; a pending or failed record does nothing, yet the flag still blocks taps
				// for two seconds.
				for(int i=0;i<buses.size();i++){
					if(buses.get(i).getId() == position&&buses.get(i).getArrivleMinute() != null
							&& !("error").equals(buses.get(i).getArrivleMinute())
							&&buses.get(i).getError() == null){
						Intent intent = new Intent(context,SmartBusArraivlTimeActivity.class);
						intent.putExtra("line", buses.get(i).getLineNumber());
						intent.putExtra("nodeId", buses.get(i).getLNodeId());
						intent.putExtra("stationName", buses.get(i).getStationName());
						intent.putExtra("FBackSign", buses.get(i).getFBackSign());
						// Here "start" needs an exact match with the start station, while getView
						// also accepts the start station followed by "站".
						if(buses.get(i).getGetOnStation()!=null&&buses.get(i).getGetOnStation().equals(buses.get(i).getStartStation())){
							intent.putExtra("siteNum", "start");
						}else{
							intent.putExtra("siteNum", "");
						}
						intent.putExtra("start_station", buses.get(i).getStartStation());
						intent.putExtra("end_station", buses.get(i).getEndStation());
						intent.putExtra("stationLng", buses.get(i).getStationLng());
						intent.putExtra("stationLat", buses.get(i).getStationLat());
						ProxyActivity.getRemoteActivity(context).startActivity(intent);
						// Ids are one per route, so the first match is the only one.
						return;
					}
				}
			}
		}
		
		private class TimeResetTask extends TimerTask {
			@Override
			public void run() {
				t.cancel();
				flag = false;
			}
		}
	}
	
	/**
	 * 监听器
	 */
	private OnWebLoadListener<List<SmartBusTransferBusTime>> listener = new OnWebLoadListener<List<SmartBusTransferBusTime>>() {

		@Override
		public void OnPaserComplete(List<SmartBusTransferBusTime> busses) {
			// An empty or null reply is handled like a request failure: every record is marked
			// "error" and each cached row shows the no-information text.
			if (busses == null || busses.size() <= 0){
				for(int i = 0;i<buses.size();i++){
					buses.get(i).setArrivleMinute("error");
					if(map.get(buses.get(i).getId())!=null){
						((HolderView)(map.get(buses.get(i).getId())).getTag()).transfer_list_item_time.setText("暂无车辆到站信息");
					}
				}
				return;
			}else{
				for(SmartBusTransferBusTime bus:busses){
					for(SmartBusTransferBusTime bus1:buses){
						// Records are matched by id and null entries in the reply are skipped;
						// line name and boarding stations set by sort stay as they were.
						if(bus!=null&&bus.getId() == bus1.getId()){
							bus1.setError(bus.getError());
							bus1.setLineNumber(bus.getLineNumber());
							bus1.setStartStation(bus.getStartStation());
							bus1.setEndStation(bus.getEndStation());
							bus1.setFBackSign(bus.getFBackSign());
							bus1.setLNodeId(bus.getLNodeId());
							bus1.setStationLng(bus.getStationLng());
							bus1.setStationLat(bus.getStationLat());
							bus1.setDeviceID(bus.getDeviceID());
							bus1.setArrivleMinute(bus.getArrivleMinute());
							bus1.setStationNum(bus.getStationNum());
							bus1.setStationName(bus.getStationName());
							if(map.get(bus1.getId())!=null){
								HolderView tag = (HolderView) map.get(bus1.getId()).getTag();
								if(bus1.getError()!=null && !"".equals(bus1.getError())){
									tag.transfer_list_item_time.setText("暂无车辆到站信息");
								}else{
									// Same state order as getView, with the start-station case
									// tested first here; rows not cached in map are left for
									// getView to render from the merged data.
									if(!bus1.getGetOnStation().equals(bus1.getStartStation())&&
											!bus1.getGetOnStation().equals(bus1.getStartStation()+"站")){
										if(("-1").equals(bus1.getArrivleMinute())){
											tag.transfer_list_item_time.setText("暂无车辆到站信息");
										}else if(("0").equals(bus1.getArrivleMinute())){
											tag.transfer_list_item_time.setText(Html.fromHtml(bus1.getLineName()
													+" <font color='#CB3331'>已到达 </font> "+bus1.getGetOnStation()));
										}else{
											tag.transfer_list_item_time.setText(Html.fromHtml(bus1.getLineName()
													+" 将在<font color='#CB3331'>"+bus1.getArrivleMinute()
													+"分钟/"+bus1.getStationNum()+"站</font>后到达 "+bus1.getGetOnStation()));
										}
									}else{
										tag.transfer_list_item_time.setText("暂无车辆到站信息");
									}
								}
							}
						}
					}
				}
			}
		}

		@Override
		public void OnStart() {
			
		}

		@Override
		public void OnCancel() {
			
		}

		@Override
		public void OnError(String str) {
			// Marking every record "error" makes getView show the no-information text and keeps
			// time taps from opening the arrival screen.
			for(int i = 0;i<buses.size();i++){
				buses.get(i).setArrivleMinute("error");
				if(map.get(buses.get(i).getId())!=null){
					((HolderView)(map.get(buses.get(i).getId())).getTag()).transfer_list_item_time.setText("暂无车辆到站信息");
				}
			}
		}
	};

	/**
	 * Stored as each row's tag; the listener reads it from views cached in map to change a row's
	 * text without rebinding.
	 */
	static class HolderView {
		TextView transfer_list_item_title;
		TextView transfer_list_item_desc;
		LinearLayout transfer_list_item_time_ll;
		TextView transfer_list_item_time;
	}

}
