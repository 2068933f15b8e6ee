/*
 * Renders one transit plan as a vertical list of rows: the origin first, then one row per plan
 * step, then the terminus. The plan is picked by index from the shared Tools.transitRouteResult
 * when the adapter is built, and sort() records which steps are bus lines so callers can request
 * arrival times for them through getLinePositions(). Arrival times come in later through
 * setTime(), which both stores them for getView() and rewrites the rows already built. Built rows
 * are kept in a position-keyed map rather than recycled, so setTime() can find the row for step i
 * at position i+1. Bus rows open the arrival-time screen on tap, debounced by the shared
 * click_flag.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep.TransitRouteStepType;
import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.SmartBusArraivlTimeActivity;
import com.cmcc.wificity.busplusnew.bean.SmartBusTransferBusTime;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.pelvirex.plugin.ProxyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

public class TransferDetailListAdapter extends BaseAdapter{
	Context context;
	private LayoutInflater inflater;
	private String mTxtOrigin;
	private String mTxtTerminus;
	private TransitRouteLine plan;
	/**
	 * Arrival results for bus steps; each entry's id is the index of its step in
	 * plan.getAllStep(). Null until setTime() is called.
	 */
	List<SmartBusTransferBusTime> times;
	/**
	 * Shared by every row's click listener: it stays true for two seconds after a tap, so further
	 * taps on any row are ignored.
	 */
	boolean click_flag=false;
	/**
	 * Built rows keyed by list position; getView() reuses these instead of convertView, and
	 * setTime() looks rows up here to refresh them.
	 */
	WeakHashMap<Integer,View> map=new WeakHashMap<Integer, View>();
	/**
	 * 存公交的位置
	 */
	private List<Integer> linePositions=new ArrayList<Integer>();
	/**
	 * plan stays null when no route result exists or plan_position is not below the number of
	 * route lines; sort() must run after plan is assigned because it reads it.
	 */
	public TransferDetailListAdapter(Context context,String mTxtOrigin,String mTxtTerminus, int plan_position) {
		super();
		this.context = context;
		this.mTxtOrigin = mTxtOrigin;
		this.mTxtTerminus = mTxtTerminus;
		if(Tools.transitRouteResult!=null){
			if(plan_position<Tools.transitRouteResult.getRouteLines().size()){
				this.plan = Tools.transitRouteResult.getRouteLines().get(plan_position);
			}
		}
		sort();
		inflater=LayoutInflater.from(this.context);
	}
	
	/**
	 * Collects the indices of the bus-line steps of the plan.
	 */
	private void sort() {
		if(this.plan!=null){
			for (int i = 0; i < plan.getAllStep().size(); i++) {
				TransitStep step= plan.getAllStep().get(i);
				if(step.getStepType()==TransitRouteStepType.BUSLINE){
					linePositions.add(i);
				}
			}
		}
	}

	@Override
	public int getCount() {
		if(Tools.transitRouteResult==null){
			return  0;
		}else{
			return  getPlan().getAllStep().size()+2;
		}
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<Integer> getLinePositions() {
		return linePositions;
	}

	static class HolderView{
		LinearLayout smart_bus_transfer_detail_item,smart_bus_transfer_detail_item2;
		ImageView smart_bus_transfer_detail_item_icon,smart_bus_transfer_detail_item2_icon1,smart_bus_transfer_detail_item2_icon2;
		TextView smart_bus_transfer_detail_item_content,smart_bus_transfer_detail_item2_station1,smart_bus_transfer_detail_item2_station2,smart_bus_transfer_detail_item2_line,
		smart_bus_transfer_detail_item2_time,smart_bus_transfer_detail_item2_count;
	}
	
	public TransitRouteLine getPlan() {
		return plan;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HolderView holder=null;
		View view=map.get(position);
		if(view==null){
			view=inflater.inflate(R.layout.smart_bus_new_transfer_detail_item, null);
			holder=new HolderView();
			holder.smart_bus_transfer_detail_item=(LinearLayout) view.findViewById(R.id.smart_bus_transfer_detail_item);
			holder.smart_bus_transfer_detail_item_icon=(ImageView) view.findViewById(R.id.smart_bus_transfer_detail_item_icon);
			holder.smart_bus_transfer_detail_item_content=(TextView) view.findViewById(R.id.smart_bus_transfer_detail_item_content);
		
			holder.smart_bus_transfer_detail_item2=(LinearLayout) view.findViewById(R.id.smart_bus_transfer_detail_item2);
			holder.smart_bus_transfer_detail_item2_icon1=(ImageView) view.findViewById(R.id.smart_bus_transfer_detail_item2_icon1);
			holder.smart_bus_transfer_detail_item2_icon2=(ImageView) view.findViewById(R.id.smart_bus_transfer_detail_item2_icon2);
			holder.smart_bus_transfer_detail_item2_station1=(TextView) view.findViewById(R.id.smart_bus_transfer_detail_item2_station1);
			holder.smart_bus_transfer_detail_item2_station2=(TextView) view.findViewById(R.id.smart_bus_transfer_detail_item2_station2);
			holder.smart_bus_transfer_detail_item2_line=(TextView) view.findViewById(R.id.smart_bus_transfer_detail_item2_line);
			holder.smart_bus_transfer_detail_item2_time=(TextView) view.findViewById(R.id.smart_bus_transfer_detail_item2_time);
			holder.smart_bus_transfer_detail_item2_count=(TextView) view.findViewById(R.id.smart_bus_transfer_detail_item2_count);
			view.setTag(holder);
		}else{
			holder=(HolderView) view.getTag();
		}
		if(position==0){
			 holder.smart_bus_transfer_detail_item.setVisibility(View.VISIBLE);
			 holder.smart_bus_transfer_detail_item_icon.setImageResource(R.drawable.bus_shoot_point);				
			 holder.smart_bus_transfer_detail_item_content.setText(Html.fromHtml("<font color='#006835'>"+mTxtOrigin+"</font>"));
		}else if(position==(getCount()-1)){
			holder.smart_bus_transfer_detail_item.setVisibility(View.VISIBLE);	
			holder.smart_bus_transfer_detail_item_icon.setImageResource(R.drawable.bus_terminal_point);				
			holder.smart_bus_transfer_detail_item_content.setText(Html.fromHtml("<font color='#CB3434'>"+mTxtTerminus+"</font>"));
		}else{
			// Rows between origin and terminus are offset by one, so row 2 shows step 1.
			TransitStep step=plan.getAllStep().get(position-1);
			   // Any step that is not walking (a bus step or another vehicle type) uses the
			   // two-station layout with entrance, exit, vehicle title and pass-station count.
			   if(step.getStepType()!=TransitRouteStepType.WAKLING){	
				   holder.smart_bus_transfer_detail_item2.setVisibility(View.VISIBLE);	
					 holder.smart_bus_transfer_detail_item2_station1.setText(step.getEntrace().getTitle());
					 holder.smart_bus_transfer_detail_item2_station2.setText(step.getExit().getTitle());
					 holder.smart_bus_transfer_detail_item2_line.setText("乘坐"+step.getVehicleInfo().getTitle());
					 holder.smart_bus_transfer_detail_item2_count.setText("经过"+step.getVehicleInfo().getPassStationNum()+"个站");
					 if(step.getStepType()==TransitRouteStepType.BUSLINE){
					 holder.smart_bus_transfer_detail_item2_icon1.setImageResource(R.drawable.bus_circle_point);
					 holder.smart_bus_transfer_detail_item2_icon2.setImageResource(R.drawable.bus_circle_point);
					 // Before setTime() has run, bus rows show a "querying the next bus" message.
					 if(times==null){
						 holder.smart_bus_transfer_detail_item2_time.setText("：正在查询最近一班车的到站信息");
					 }else{
							// Only the entry whose id equals this row's step index is shown;
							// entries with negative ids are skipped.
							for (SmartBusTransferBusTime time : times) {
								if(time.getId()>=0){
										 if(time.getId() == position-1){
											 if(time.getError()!=null){
												 holder.smart_bus_transfer_detail_item2_time.setText("：暂无车辆到站信息");
											 }else{
												 // A boarding station equal to the line's start
												 // station, with or without the 站 suffix, shows the
												 // no-arrival-info text instead of a time.
												 if(time.getGetOnStation().equals(time.getStartStation())||time.getGetOnStation().equals(time.getStartStation()+"站")){
													 holder.smart_bus_transfer_detail_item2_time.setText("：暂无车辆到站信息");
												 }else{
													 // An arrival minute of "0" shows an "arrived" text;
													 // otherwise the text reads minutes and stations
													 // remaining, e.g. "5分钟/3站".
													 if("0".equals(time.getArrivleMinute())){
														 holder.smart_bus_transfer_detail_item2_time.setText(Html.fromHtml("："+"<font color='#D04422'>已到达 </font>"));
													 }else{
														 holder.smart_bus_transfer_detail_item2_time.setText(Html.fromHtml("："+"<font color='#D04422'>"+time.getArrivleMinute()+"分钟/"+time.getStationNum()+"站</font>后到达 "));
													 }
												 }
											 }
										 }
									}
							}
					 }
					 // Tapping a bus row sets click_flag and schedules a Timer that clears it and
					 // cancels itself after 2000 ms.
					 holder.smart_bus_transfer_detail_item2.setOnClickListener(new OnClickListener() {
							
							public void onClick(View v) {
								if(!click_flag){
									click_flag = true;
									final Timer timer = new Timer();
									timer.schedule(new TimerTask() {

										public void run() {
											click_flag = false;
											timer.cancel();
										}
									}, 2000);
									// Opens the arrival-time screen for the first entry that
									// matches this step and has no error; a tap does nothing if
									// times is null or no entry matches.
									if(times!=null){
										for (SmartBusTransferBusTime time : times) {
											if(time.getId()>=0){
														if(time.getId() == position-1){
															if(time.getError()==null){
																Intent intent=new Intent(context, SmartBusArraivlTimeActivity.class);
																intent.putExtra("line", time.getLineNumber());
																intent.putExtra("nodeId", time.getLNodeId());
																intent.putExtra("stationName", time.getStationName());
																intent.putExtra("FBackSign", time.getFBackSign());
																// siteNum is "start" only when the boarding station
																// equals the start station exactly; the 站-suffix
																// form used for display is not checked here.
																if(time.getGetOnStation()!=null&&time.getGetOnStation().equals(time.getStartStation())){
																	intent.putExtra("siteNum","start");
																}else{
																	intent.putExtra("siteNum","");
																}
																intent.putExtra("start_station", time.getStartStation());
																intent.putExtra("end_station", time.getEndStation());
																intent.putExtra("stationLng", time.getStationLng());
																intent.putExtra("stationLat", time.getStationLat());
																// The activity is started through
																// ProxyActivity.getRemoteActivity(context) rather
																// than directly on context.
																ProxyActivity.getRemoteActivity(context).startActivity(intent);
																break;
															}
														}
													}
											}
										}
									}
							}
					});

				   }else{
					   // Non-walking steps that are not bus lines keep the two-station layout but
					   // get the walk-point icons, with no time text and no click listener.
					   holder.smart_bus_transfer_detail_item2_icon1.setImageResource(R.drawable.bus_walk_point);
					   holder.smart_bus_transfer_detail_item2_icon2.setImageResource(R.drawable.bus_walk_point);
				   		}
			   }else{
					 // Walking steps use the single-line layout with the step's instructions as
					 // text.
					 holder.smart_bus_transfer_detail_item.setVisibility(View.VISIBLE);
					 holder.smart_bus_transfer_detail_item_icon.setImageResource(R.drawable.bus_line_point);			
				     holder.smart_bus_transfer_detail_item_content.setText(step.getInstructions());
				 }
			}
		map.put(position,view);
		return view;
	}

	/**
	 * Stores the results for rows built later and updates rows already built: the entry with id i
	 * refreshes the cached row at position i+1, and rows not built yet get their text from
	 * getView().
	 */
	public void setTime(List<SmartBusTransferBusTime> times) {
		this.times=times;
		for (final SmartBusTransferBusTime time : times) {
				if(map.get(time.getId()+1)!=null){
					HolderView holder=(HolderView) map.get(time.getId()+1).getTag();
					
					// Each message follows the same rules as getView(), using the colour CB3331.
					if(time.getError()!=null){
						 holder.smart_bus_transfer_detail_item2_time.setText("：暂无车辆到站信息");
					 }else{
						 if(time.getGetOnStation().equals(time.getStartStation())||time.getGetOnStation().equals(time.getStartStation()+"站")){
							 holder.smart_bus_transfer_detail_item2_time.setText("：暂无车辆到站信息");
						 }else{
							 if("0".equals(time.getArrivleMinute())){
								 holder.smart_bus_transfer_detail_item2_time.setText(Html.fromHtml("："+"<font color='#CB3331'>已到达 </font> "));
							 }else{
								 holder.smart_bus_transfer_detail_item2_time.setText(Html.fromHtml("："+"<font color='#CB3331'>"+time.getArrivleMinute()+"分钟/"+time.getStationNum()+"站</font>后到达 "));
								 // A click listener is attached here only for rows showing a
								 // remaining-time text; it starts the arrival-time screen directly
								 // from this entry without looking through times again.
								 holder.smart_bus_transfer_detail_item2.setOnClickListener(new OnClickListener() {
										
										public void onClick(View v) {
											if(!click_flag){
												click_flag = true;
												final Timer timer = new Timer();
												timer.schedule(new TimerTask() {

													public void run() {
														click_flag = false;
														timer.cancel();
													}
												}, 2000);
													Intent intent=new Intent(context, SmartBusArraivlTimeActivity.class);
												intent.putExtra("line", time.getLineNumber());
												intent.putExtra("nodeId", time.getLNodeId());
												intent.putExtra("stationName", time.getStationName());
												intent.putExtra("FBackSign", time.getFBackSign());
												if(time.getGetOnStation()!=null&&time.getGetOnStation().equals(time.getStartStation())){
													intent.putExtra("siteNum","start");
												}else{
													intent.putExtra("siteNum","");
												}
												intent.putExtra("start_station", time.getStartStation());
												intent.putExtra("end_station", time.getEndStation());
												intent.putExtra("stationLng", time.getStationLng());
												intent.putExtra("stationLat", time.getStationLat());
												ProxyActivity.getRemoteActivity(context).startActivity(intent);
											}
									}
								});
							 }
							
						 }
					}
				}
		}
	}
	
}
