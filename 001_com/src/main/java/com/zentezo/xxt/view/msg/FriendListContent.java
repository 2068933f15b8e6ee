package com.zentezo.xxt.view.msg;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.zentezo.xxt.adapter.ExpandableGroupAdapter;
import com.zentezo.xxt.module.GroupModel;
import com.zentezo.xxt.module.UserModel;
import com.zentezo.xxt.module.XxtGroupInfo;
import com.zentezo.xxt.scroll.layout.InflatedPage;
import com.cmcc.wificity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact page of the home-school hub: the contact groups with their members.
 */
public final class FriendListContent extends InflatedPage {
	private final ExpandableListView listView;

	public FriendListContent(Activity activity, int layoutId) {
		super(activity, layoutId);
		listView = (ExpandableListView) findView(R.id.friend_list);
	}

	public final void setItems(List<GroupModel> groups) {
		ArrayList<XxtGroupInfo> names = new ArrayList<XxtGroupInfo>();
		ArrayList<ArrayList<UserModel>> users = new ArrayList<ArrayList<UserModel>>();
		for (GroupModel group : groups) {
			names.add(new XxtGroupInfo(group.getGroupName()));
			users.add(group.getUsers() == null ? new ArrayList<UserModel>() : new ArrayList<UserModel>(group.getUsers()));
		}
		listView.setAdapter(new ExpandableGroupAdapter(activity, names, users));
	}
}
