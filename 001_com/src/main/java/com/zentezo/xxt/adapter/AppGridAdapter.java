/*
 * Binds a list of DraftRecord entries to grid cells, each cell an icon and a label inflated from
 * one item layout. getView reuses a recycled cell through the AppViewHolder kept in its tag. It
 * then fills the label from the entry's uid and the icon from its status, which it passes as a
 * drawable resource id.
 */
package com.zentezo.xxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentezo.xxt.db.model.DraftRecord;
import com.cmcc.wificity.R;

import java.util.List;

/**
 * 应用图标的网格显示适配器
 *
 */
public final class AppGridAdapter extends BaseAdapter {
	/**
	 * 列表的LayoutInflater
	 */
	private LayoutInflater inflater;

	private List<DraftRecord> entries;
	
	private Context context;
	private GridView gridView;

	/**
	 * 构造函数,初始化上下文和列表数据
	 * @param context 上下文对象
	 * @param entries 列表数据
	 */
	public AppGridAdapter(Context context, List<DraftRecord> entries, GridView gridView) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.entries = entries;
		this.gridView = gridView;
	}
	
	@Override
	public int getCount() {
		return this.entries.size();
	}

	@Override
	public Object getItem(int position) {
		return this.entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppViewHolder holder = null;
		// A cell is inflated only when the grid has no recycled view to offer; the holder stored
		// in the tag spares the findViewById lookups on every later bind.
		if (convertView == null) {
			holder = new AppViewHolder();
			
			convertView = inflater.inflate(R.layout.xxt_app_item, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.app_pic);
			holder.nameView = (TextView) convertView.findViewById(R.id.app_name);
			convertView.setTag(holder);
		} else {
			holder = (AppViewHolder) convertView.getTag();
		}
		
		DraftRecord entry = (DraftRecord) getItem(position);
		if (entry != null) {
			holder.nameView.setText(entry.uid);
			// status must hold a valid drawable resource id, because setImageResource loads it as
			// one.
			holder.iconView.setImageResource(entry.status);
		}
	    
		return convertView;
	}

	/**
	 * Caches the two child views of one cell so a recycled cell is refilled without searching its
	 * layout again.
	 */
	public final class AppViewHolder {
		ImageView iconView;
		TextView nameView;
	}
}
