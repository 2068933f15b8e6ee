/*
 * Lists saved arrival reminders as "line number：station name" rows, each with a cancel control.
 * Rows are built once per position, kept in a WeakHashMap, and convertView is never used. A cancel
 * deletes that reminder's id from SmartBusRemindDatabase and reloads the whole list from the same
 * database. It then clears the row cache and notifies, so every row is rebuilt from the new list.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;

import java.util.List;
import java.util.WeakHashMap;

/**
 * 提醒list
 * (线路号：站点名)
 *
 */
public class RemindAdapter extends BaseAdapter{

	/**
	 * After a cancel this field points to a fresh database query, so the list the caller passed in
	 * stops backing the adapter.
	 */
	List<SmartBusRemindBean> list;
	private LayoutInflater inflater;
	private WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();
	Context context;

	public RemindAdapter(Context context,List<SmartBusRemindBean> list) {
		this.context = context ;
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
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
	public View getView(int position, View convertView,	ViewGroup parent) {
		// Declared final so the click listener keeps the reminder this row was built for; each row
		// deletes its own reminder's id.
		final SmartBusRemindBean data = list.get(position); 
		
		
		View view = map.get(position);
		if(view == null) {
			view = inflater.inflate(R.layout.item_remind_reach, null,false);
			
			HolderView holder = new HolderView();
			holder.content = (TextView) view.findViewById(R.id.tv_arrive);
			holder.cancel = (TextView) view.findViewById(R.id.tv_cancel);
			view.setTag(holder);
			
			HolderView tag = (HolderView) view.getTag();
			tag.content.setText(data.getLineNumber()+"："+data.getStationName());
			
			// 取消提醒
			tag.cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SmartBusRemindDatabase.getInstance(context).delete(data.getId());//根据ID删除
					// The list is reloaded from the database instead of removing the item locally,
					// so the count and order match what is stored.
					list = SmartBusRemindDatabase.getInstance(context).getAllRemind();
					// 缓存的行视图按位置绑定，列表变化后需重建
					map.clear();
					notifyDataSetChanged();
				}
			});
			
			map.put(position, view);
		} 
		return view;
	}

	static class HolderView {
		TextView content;
		TextView cancel;
	}

}
