package com.cmcc.wificity.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.cmcc.wificity.adapter.ChannelListAdapter;
import com.cmcc.wificity.entity.ColumnSchema;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the column passed as "channellist": each of its sub-columns (or the column itself when it
 * has none) as an open group with a grid of its resources.
 */
public class ChannelListNewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ColumnSchema column = (ColumnSchema) getIntent().getSerializableExtra("channellist");
		List<ColumnSchema> columns = new ArrayList<ColumnSchema>();
		if (column != null) {
			if (column.getSchemas() != null && column.getSchemas().size() > 0) {
				columns.addAll(column.getSchemas());
			} else {
				columns.add(column);
			}
			setTitle(column.getColumname());
		}
		ExpandableListView listView = new ExpandableListView(this);
		listView.setAdapter(new ChannelListAdapter(this, columns));
		for (int i = 0; i < columns.size(); i++) {
			listView.expandGroup(i);
		}
		setContentView(listView);
	}
}
