/*
 * Shows saved bus query entries as list rows, each with a title and a detail line. Rows are cached
 * per position in a weak map and rebound on each call, and the entry's flag decides what the
 * detail line shows.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.bean.SmartBusDBean;

import java.util.List;
import java.util.WeakHashMap;

public class HistoryCollectAdatper extends ArrayAdapter<SmartBusDBean> {
	private List<SmartBusDBean> list;
	private Context context;
	/**
	 * Row views keyed by position and used instead of convertView.
	 */
	WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();
	private LayoutInflater inflater;
	public HistoryCollectAdatper(Context context,List<SmartBusDBean> list) {
		super(context, 0, list);
		this.context=context;
		inflater=LayoutInflater.from(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SmartBusDBean bean = getItem(position);
		View view = map.get(position);
		HolderView holder;
		if (view == null) {
			view = inflater.inflate(R.layout.smartbus_history_collect_listview_item, null);
			holder = new HolderView();
			holder.tv_history_collect_item = (TextView) view.findViewById(R.id.tv_history_collect_item);
			holder.tv_history_collent_title=(TextView) view.findViewById(R.id.tv_history_collent_title);
			view.setTag(holder);
		} else {
			holder = (HolderView) view.getTag();
		}
		holder.tv_history_collent_title.setText(bean.getLine_station_desc());
		String flag = bean.getFlag();
		// Flag "1" shows only the end station, "2" blanks the line, and "3" and "4" join start and
		// end with a dash, e.g. "A-B". Any other flag leaves whatever text the view already had.
		if ("1".equals(flag)) {
			holder.tv_history_collect_item.setText(bean.getEnd_station());				
		} else if ("2".equals(flag)) {
			holder.tv_history_collect_item.setText("");				
		} else if ("3".equals(flag)) {
			holder.tv_history_collect_item.setText(bean.getStart_station()+"-"+bean.getEnd_station());				
		}else if("4".equals(flag)){
			holder.tv_history_collect_item.setText(bean.getStart_station()+"-"+bean.getEnd_station());
		}
		// Stored after binding, so the next call for this position reuses the same view.
		map.put(position, view);
		return view;
	}
	static class HolderView {
		TextView tv_history_collent_title;
		TextView tv_history_collect_item;
	}
}
