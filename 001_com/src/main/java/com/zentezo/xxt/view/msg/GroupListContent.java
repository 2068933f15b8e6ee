package com.zentezo.xxt.view.msg;

import android.app.Activity;
import android.widget.ListView;

import com.zentezo.xxt.adapter.GroupListAdapter;
import com.zentezo.xxt.module.GroupModel;
import com.zentezo.xxt.scroll.layout.InflatedPage;
import com.cmcc.wificity.R;

import java.util.List;

/**
 * The group page of the home-school hub: the names of the user's message groups.
 */
public final class GroupListContent extends InflatedPage {
	private final ListView listView;

	public GroupListContent(Activity activity, int layoutId) {
		super(activity, layoutId);
		listView = (ListView) findView(R.id.group_list);
	}

	public final void setItems(List<GroupModel> groups) {
		GroupListAdapter adapter = new GroupListAdapter();
		adapter.inflater = inflater;
		adapter.setGroups(groups);
		listView.setAdapter(adapter);
	}
}
