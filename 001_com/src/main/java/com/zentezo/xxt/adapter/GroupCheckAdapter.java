/*
 * Shows groups with a checkbox each, inside ContactsActivity. On each bind a group is marked
 * checked if DataStore.contacts holds a record whose messageId equals "groupId@groupType"
 * (ignoring case) and whose sendTime is "2". The checkbox then mirrors the group's checked flag.
 * Clicks go to a fresh CheckChangeListener, which edits the activity's selectedUserList and calls
 * back through changeListener, so setChangeListener must be called before the list is used.
 */
package com.zentezo.xxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zentezo.xxt.core.DataStore;
import com.zentezo.xxt.listener.OnChangeListener;
import com.zentezo.xxt.module.GroupModel;
import com.zentezo.xxt.module.MessageRecord;
import com.zentezo.xxt.ui.ContactsActivity;
import com.cmcc.wificity.R;

import java.util.List;

/**
 * 群组的复选列表的适配器
 *
 */
public final class GroupCheckAdapter extends BaseAdapter {
	
	/**
	 * 装载群组数据对象的列表
	 */
	protected List<GroupModel> groups;
	
	/**
	 * 列表的LayoutInflater
	 */
	protected LayoutInflater inflater;

	/**
	 * 状态变化的事件处理回调接口
	 */
	OnChangeListener changeListener;
	
	/**
	 * 群组列表的Activity
	 */
	ContactsActivity activity;

	private Context context;
	
	/**
	 * 构造函数，初始化对象
	 * @param context 上下文对象
	 * @param inflater 列表视图的LayoutInflater
	 * @param groups 群组的数据对象列表
	 */
	public GroupCheckAdapter(Context context, LayoutInflater inflater, List<GroupModel> groups) {
		this.inflater = inflater;
		this.groups = groups;
		this.context = context;
		// The context must be a ContactsActivity; CheckChangeListener reaches its selectedUserList
		// through this field.
		activity = (ContactsActivity) context;
	}
	
	/**
	 * 获取指定Index的群组
	 * @param position Index位置
	 * @return 对应Index位置的群组
	 */
	public final GroupModel getGroup(int position) {
		return this.groups.get(position);
	}

	/**
	 * 设置事件变化的处理回调接口
	 * @param changelistener 事件回调接口
	 */
	public final void setChangeListener(OnChangeListener changelistener) {
		changeListener = changelistener;
	}

	/**
	 * 设置群组数据
	 * @param groups 群组的数据对象列表
	 */
	public final void setGroups(List<GroupModel> groups) {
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupCheckViewHolder holder = null;
		if (convertView == null) {
			holder = new GroupCheckViewHolder();
			
			convertView = inflater.inflate(R.layout.xxt_group2, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.groupname);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_group);
			convertView.setTag(holder);
		} else {
			holder = (GroupCheckViewHolder) convertView.getTag();
		}
		GroupModel group = getGroup(position);
		holder.nameView.setText(group.getGroupName());
		
		// The loop only sets checked to true; a group whose flag is already true stays checked
		// here even without a matching contact.
		for (MessageRecord contact : DataStore.contacts) {
			if (contact.messageId.equalsIgnoreCase(group.getGroupId()+"@"+group.getGroupType())
					&& contact.sendTime.equalsIgnoreCase("2")){
				group.checked = true;
				break;
			}
		}
		
		holder.checkBox.setChecked(group.checked);
		// A new listener on every bind replaces the one left on a recycled checkbox, so a click
		// always toggles the group now shown in that row.
		holder.checkBox.setOnClickListener(new CheckChangeListener(this, group));
		return convertView;
	}
	
	/**
	 * 群组列表的视图ViewHolder
	 *
	 */
	final class GroupCheckViewHolder {
		
		/**
		 * 群组名称显示控件
		 */
		TextView nameView;
		
		/**
		 * 群组的Checkbox状态控件
		 */
		CheckBox checkBox;
	}
	
}
