package com.zentezo.xxt.view.msg;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;

import com.zentezo.xxt.adapter.ExpandableGroupAdapter;
import com.zentezo.xxt.listener.OnChangeListener;
import com.zentezo.xxt.module.GroupModel;
import com.zentezo.xxt.module.MessageRecord;
import com.zentezo.xxt.module.UserModel;
import com.zentezo.xxt.module.XxtGroupInfo;
import com.zentezo.xxt.scroll.layout.InflatedPage;
import com.zentezo.xxt.ui.ContactsActivity;
import com.cmcc.wificity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact page of the picker: the contact groups with their members; tapping a member adds
 * it to (or takes it from) the picker's selection, keyed by user id with tab mode "1".
 */
public final class FriendList2Content extends InflatedPage implements ExpandableListView.OnChildClickListener {
	private final ExpandableListView listView;
	private ExpandableGroupAdapter adapter;

	public FriendList2Content(Activity activity, int layoutId) {
		super(activity, layoutId);
		listView = (ExpandableListView) findView(R.id.friend_list);
		listView.setOnChildClickListener(this);
	}

	public final void setData(List<GroupModel> groups) {
		ArrayList<XxtGroupInfo> names = new ArrayList<XxtGroupInfo>();
		ArrayList<ArrayList<UserModel>> users = new ArrayList<ArrayList<UserModel>>();
		for (GroupModel group : groups) {
			names.add(new XxtGroupInfo(group.getGroupName()));
			users.add(group.getUsers() == null ? new ArrayList<UserModel>() : new ArrayList<UserModel>(group.getUsers()));
		}
		adapter = new ExpandableGroupAdapter(activity, names, users);
		listView.setAdapter(adapter);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		UserModel user = (UserModel) adapter.getChild(groupPosition, childPosition);
		List<MessageRecord> selected = ((ContactsActivity) activity).selectedUserList;
		user.checked = !user.checked;
		for (int i = 0; i < selected.size(); i++) {
			if (selected.get(i).messageId.equalsIgnoreCase(user.getUserId())) {
				selected.remove(i);
				break;
			}
		}
		if (user.checked) {
			selected.add(new MessageRecord(user.getUserId(), user.getMobile(), user.getUserName(), "1"));
		}
		((OnChangeListener) activity).doChange();
		return true;
	}
}
