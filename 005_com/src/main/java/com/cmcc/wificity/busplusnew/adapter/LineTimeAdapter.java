/*
 * Lists bus lines with the line number, end station, station count and arrival time of each. The
 * minutes are drawn as two digit images taken from NUM_WHITE. getView caches each inflated row by
 * position in map, reuses it on later calls, and rebinds the text and images on every call. An
 * invalid flag, a negative time and a zero time each replace the time display with a status
 * message.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.bean.SmartBusLineTime;

import java.util.List;
import java.util.WeakHashMap;

public class LineTimeAdapter extends BaseAdapter {

	private Context context;
	private List<SmartBusLineTime> list;
    /**
     * Drawables indexed by the digit they show: the digit value is used directly as the array
     * index.
     */
    static int[] NUM_WHITE = {R.drawable.d_0,R.drawable.d_1,R.drawable.d_2,R.drawable.d_3,
    	 					  R.drawable.d_4,R.drawable.d_5,R.drawable.d_6,R.drawable.d_7,
    	 					  R.drawable.d_8,R.drawable.d_9};
	/**
	 * Per-position row cache. Unlike a plain convertView pattern, the row is looked up by
	 * position, and getView still rebinds it on each call.
	 */
	WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();
	private LayoutInflater inflater;
	public LineTimeAdapter(Context context, List<SmartBusLineTime> list) {
		super();
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Binds the row from the bean at this position. The branches below pick the status message or
	 * the station count plus a two-digit minute display.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		SmartBusLineTime bean = list.get(position);
		View view = map.get(position);
		HolderView holder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.smart_bus_line_time_item, null);
			holder = new HolderView();
			holder.tv_smart_bus_line_time_item = (TextView) view.findViewById(R.id.tv_smart_bus_line_time_item);
			holder.tv_smart_bus_line_time_item2 = (TextView) view
					.findViewById(R.id.tv_smart_bus_line_time_item2);
			holder.tv_smart_bus_station_name_item = (TextView) view
					.findViewById(R.id.tv_smart_bus_station_name_item);
			holder.tv_smart_bus_time_text = (TextView) view
					.findViewById(R.id.tv_smart_bus_time_text);
			holder.tv_smart_bus_station_text = (TextView) view
					.findViewById(R.id.tv_smart_bus_station_text);
			holder.tv_smart_bus_station_desc_item = (TextView) view
			.findViewById(R.id.tv_smart_bus_station_desc_item);
			holder.iv_smart_bus_time1 = (ImageView) view
					.findViewById(R.id.iv_smart_bus_time1);
			holder.iv_smart_bus_time2 = (ImageView) view
					.findViewById(R.id.iv_smart_bus_time2);
			view.setTag(holder);
		} else {
			holder = (HolderView) view.getTag();
		}
		holder.tv_smart_bus_line_time_item.setText(bean.getLineNumber());
		holder.tv_smart_bus_line_time_item2
				.setText(" " + bean.getEndStation());
		Integer arrivetime = bean.getArriveMinute();
		// An isValid of "0" means no data. The row shows "暂无数据" and hides the station and time
		// views.
		if ("0".equals(bean.getIsValid())) {
			holder.tv_smart_bus_station_desc_item.setText("暂无数据");
			holder.tv_smart_bus_station_name_item.setVisibility(View.GONE);
			holder.tv_smart_bus_time_text.setVisibility(View.GONE);
			holder.tv_smart_bus_station_text.setVisibility(View.GONE);
			holder.iv_smart_bus_time1.setVisibility(View.GONE);
			holder.iv_smart_bus_time2.setVisibility(View.GONE);
		} else {
			// A negative arrival minute shows "等待发车" in place of a time.
			if(arrivetime < 0){
				holder.tv_smart_bus_station_desc_item.setText("等待发车");
				holder.tv_smart_bus_station_name_item.setVisibility(View.GONE);
				holder.tv_smart_bus_time_text.setVisibility(View.GONE);
				holder.tv_smart_bus_station_text.setVisibility(View.GONE);
				holder.iv_smart_bus_time1.setVisibility(View.GONE);
				holder.iv_smart_bus_time2.setVisibility(View.GONE);
			}else if(arrivetime == 0){
				holder.tv_smart_bus_station_desc_item.setText("正在进出站");
				holder.tv_smart_bus_station_name_item.setVisibility(View.GONE);
				holder.tv_smart_bus_time_text.setVisibility(View.GONE);
				holder.tv_smart_bus_station_text.setVisibility(View.GONE);
				holder.iv_smart_bus_time1.setVisibility(View.GONE);
				holder.iv_smart_bus_time2.setVisibility(View.GONE);
			}else{
				// A station count above 0 is shown with "站" appended. Otherwise the view stays
				// invisible but keeps its space.
				if (bean.getStationNum() > 0) {
					holder.tv_smart_bus_station_text.setText(bean.getStationNum()
							+ "站");
				} else {
					holder.tv_smart_bus_station_text.setVisibility(View.INVISIBLE);
				}
				// For one digit, the tens image is hidden and the units image shows the digit. For
				// example, 7 shows only d_7.
				if (arrivetime < 10) {//个位数
					holder.iv_smart_bus_time1.setVisibility(View.INVISIBLE);
					holder.iv_smart_bus_time2
							.setImageResource(NUM_WHITE[arrivetime]);
				} else if (arrivetime < 100) {//两位数
					// Splits the two characters into tens and units. For example, 47 picks
					// NUM_WHITE[4] and NUM_WHITE[7].
					String arrivetimes = arrivetime + "";
					if (arrivetimes.length() == 2) {
						holder.iv_smart_bus_time1.setImageResource(NUM_WHITE[Integer.parseInt(arrivetimes.charAt(0) + "")]);
						holder.iv_smart_bus_time2.setImageResource(NUM_WHITE[Integer.parseInt(arrivetimes.charAt(1) + "")]);
					}
				} else {//三位数及以上显示99
					// Values of 100 and above are capped to the two-digit display 99.
					holder.iv_smart_bus_time1.setImageResource(NUM_WHITE[9]);
					holder.iv_smart_bus_time2.setImageResource(NUM_WHITE[9]);
				}
			}
		}
		// The position's row is stored again. This has no effect when the same view was taken from
		// the cache.
		map.put(position, view);
		return view;
	}

	static class HolderView {
		TextView tv_smart_bus_line_time_item;
		TextView tv_smart_bus_line_time_item2;
		TextView tv_smart_bus_station_name_item;
		TextView tv_smart_bus_time_text;
		TextView tv_smart_bus_station_text;
		TextView tv_smart_bus_station_desc_item;
		ImageView iv_smart_bus_time1;
		ImageView iv_smart_bus_time2;
	}
}
