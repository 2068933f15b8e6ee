package com.zentezo.xxt.view.msg;

import android.app.Activity;
import android.widget.ListView;

import com.zentezo.xxt.adapter.GroupCheckAdapter;
import com.zentezo.xxt.listener.OnChangeListener;
import com.zentezo.xxt.module.GroupModel;
import com.zentezo.xxt.scroll.layout.InflatedPage;
import com.cmcc.wificity.R;

import java.util.List;

/**
 * The group page of the contact picker: the groups with a check box each; a check reports to the
 * picker (the activity, an OnChangeListener).
 */
public final class GroupList2Content extends InflatedPage {
	private final ListView listView;

	public GroupList2Content(Activity activity, int layoutId) {
		super(activity, layoutId);
		listView = (ListView) findView(R.id.group_list);
	}

	public final void setData(List<GroupModel> groups) {
		GroupCheckAdapter adapter = new GroupCheckAdapter(activity, inflater, groups);
		adapter.setChangeListener((OnChangeListener) activity);
		listView.setAdapter(adapter);
	}
}
