/*
 * Feeds a two-level list of groups and their members. groups.get(i) is the header of group i and
 * childUsers.get(i) holds its users, so both lists must line up by index and have the same length.
 * Group rows show the name and member count. Child rows show the user's name, a head label made
 * from that name by CommonUtils.normalizeRoleName, and the mobile number.
 */
package com.zentezo.xxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zentezo.xxt.module.UserModel;
import com.zentezo.xxt.module.XxtGroupInfo;
import com.zentezo.xxt.util.CommonUtils;
import com.cmcc.wificity.R;

import java.util.ArrayList;

/**
 * 群组数据的列表适配器
 *
 */
public final class ExpandableGroupAdapter extends BaseExpandableListAdapter {

	/**
	 * 群组列表数据
	 */
	private ArrayList<XxtGroupInfo> groups;

	/**
	 * 群组用户列表数据
	 */
	private ArrayList<ArrayList<UserModel>> childUsers;

	/**
	 * 群组列表的LayoutInflater
	 */
	private LayoutInflater inflater;

	protected Context context;
	
	private boolean expanded = false;

	/**
	 * 构造函数，初始化对象
	 * @param context 上下文对象
	 * @param groups 群组列表
	 * @param childUsers 群组的用户列表
	 */
	public ExpandableGroupAdapter(Context context, ArrayList<XxtGroupInfo> groups, ArrayList<ArrayList<UserModel>> childUsers) {
		this.context = context;
		this.groups = groups;
		this.childUsers = childUsers;
		// Fetches the inflater from the system service; it inflates both group and child rows.
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Replaces both lists together to keep their indexes matched; no redraw happens until
	 * notifyDataSetChanged.
	 */
	public final void setData(ArrayList<XxtGroupInfo> groups,
			ArrayList<ArrayList<UserModel>> childUsers) {
		this.groups = groups;
		this.childUsers = childUsers;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.childUsers.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0l;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Child rows keep no holder, so the three views are looked up again on every bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.xxt_child_item, null);
		}
		
		UserModel user = (UserModel) getChild(groupPosition, childPosition);
		
		TextView uidText = (TextView)convertView.findViewById(R.id.username);
        TextView mobileText = (TextView)convertView.findViewById(R.id.mobile);
        TextView imageView  = (TextView)convertView.findViewById(R.id.child_item_head);
        uidText.setText(user.getUserName());
        imageView.setText(CommonUtils.normalizeRoleName(user.getUserName()));
        mobileText.setText(user.getMobile());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Throws IndexOutOfBoundsException when childUsers has fewer entries than groups.
		return this.childUsers.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.xxt_group_item, null);
		}
		
		XxtGroupInfo group = (XxtGroupInfo) getGroup(groupPosition);
		
		TextView nameText = (TextView)convertView.findViewById(R.id.groupname);
		TextView countText = (TextView)convertView.findViewById(R.id.user_count);
		nameText.setText(group.getName());
		// The count comes from the child list, e.g. a group with 5 users shows "5人".
		countText.setText(getChildrenCount(groupPosition)+"人");
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
