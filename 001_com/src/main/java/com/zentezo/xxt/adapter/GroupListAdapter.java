/*
 * Shows group names in a plain list, one row per GroupModel, recycling rows through a holder kept
 * in the view's tag. It has no constructor taking data. The caller must assign the public inflater
 * and call setGroups before the list first asks for its count or views, since both are used
 * without null checks.
 */
package com.zentezo.xxt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentezo.xxt.module.GroupModel;
import com.cmcc.wificity.R;

import java.util.List;

/**
 * 群组相关数据的列表显示适配器
 *
 */

public final class GroupListAdapter extends BaseAdapter{
	
	/**
	 * 装载群组数据对象的列表
	 */
	protected List<GroupModel> groups;
	
	/**
	 * 列表的LayoutInflater
	 */
	public LayoutInflater inflater;

	/**
	 * 获取指定Index的群组
	 * @param position Index位置
	 * @return 对应Index位置的群组
	 */
	public final GroupModel getGroup(int position) {
		return this.groups.get(position);
	}

	/**
	 * 设置群组数据
	 * @param groups 群组的数据对象列表
	 */
	public final void setGroups(List<GroupModel> groups) {
		// Replaces the list reference only; call notifyDataSetChanged to redraw.
		this.groups = groups;
	}
	
	@Override
	public int getCount() {
		return this.groups.size();
	}
	
	@Override
	public Object getItem(int position) {
		return getGroup(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupNameViewHolder holder = null;
		if (convertView == null) {
			holder = new GroupNameViewHolder();
			
			convertView = inflater.inflate(R.layout.xxt_group, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.groupname);
			convertView.setTag(holder);
		} else {
			holder = (GroupNameViewHolder) convertView.getTag();
		}
		GroupModel group = getGroup(position);
		holder.nameView.setText(group.getGroupName());

		return convertView;
	}
	
	final class GroupNameViewHolder {
		
		/**
		 * 群组名称显示控件
		 */
		TextView nameView;
	}
}
