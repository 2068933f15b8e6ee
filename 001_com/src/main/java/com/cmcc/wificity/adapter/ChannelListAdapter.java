/*
 * Backs an expandable list of columns where each group has exactly one child row, a GridView of
 * the column's resources shown through AppIconAdapter. Group rows show the column name, with a
 * background color and arrow drawable that depend on whether the group is expanded. Grid taps go
 * to ChannelItemClickListener and long presses to ChannelItemLongClickListener. Both listeners
 * reach back to the shared context field.
 */
package com.cmcc.wificity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.entity.ResourceSchema;

import java.util.List;

public final class ChannelListAdapter extends BaseExpandableListAdapter {

	private List<ColumnSchema> columns;

	private LayoutInflater inflater;

	/**
	 * Package-visible so the grid listeners can open resources and show dialogs with it.
	 */
	Context context;

	public ChannelListAdapter(Context context, List<ColumnSchema> columns) {
		super();
		this.columns = columns;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Returns the resource at childPosition in the column, or null when columns is null or the
	 * column has no resources. getChildView does not use it, because it renders the whole column
	 * as one grid.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		Object obj = null;
		if (columns != null) {
			ColumnSchema schema = columns.get(groupPosition);
			List<ResourceSchema> resources = schema.getResrouceSchema();

			if (resources != null && resources.size() != 0) {
				obj = resources.get(childPosition);
			}
		}
		return obj;
	}

	/**
	 * All child and group ids are zero, which matches hasStableIds returning false.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A recycled row is reused, but the grid inside it still gets a fresh adapter and fresh
		// listeners below on every call.
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.channel_list_item, null);
		}

		GridView gridView = (GridView) convertView.findViewById(R.id.gridView1);

		Object obj = getGroup(groupPosition);
		if (obj == null) {
			return convertView;
		}
		ColumnSchema schema = (ColumnSchema) obj;
		List<ResourceSchema> data = schema.getResrouceSchema();

		if (data == null) {
			return convertView;
		}
		// A new AppIconAdapter is built on each bind, so its position cache starts empty every
		// time.
		ArrayAdapter<ResourceSchema> arrayAdapter = new AppIconAdapter(context,
				data);

		gridView.setAdapter(arrayAdapter);

		gridView.setOnItemClickListener(new ChannelItemClickListener(this));
		
		gridView.setOnItemLongClickListener(new ChannelItemLongClickListener(this));
		return convertView;
	}

	/**
	 * One child per group: the single grid row holds all of the column's resources.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		Object obj = null;
		if (columns != null) {
			obj = columns.get(groupPosition);
		}

		return obj;
	}

	@Override
	public int getGroupCount() {
		return columns.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_group_item, null);
		}
		LinearLayout layout = (LinearLayout) convertView
				.findViewById(R.id.group_layout);
		TextView txttitle = (TextView) convertView.findViewById(R.id.title);
		// Expanded groups get one background color and the channel_list_down drawable on the right
		// of the title; collapsed groups get another color and the arrow drawable.
		if (isExpanded) {
			layout.setBackgroundColor(0xFFE3F5FF);
			Drawable drawable=context.getResources().getDrawable(R.drawable.channel_list_down);
			txttitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
		} else {
			layout.setBackgroundColor(0xFFE9E9E9);
			Drawable drawable=context.getResources().getDrawable(R.drawable.arrow);
			txttitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
		}

		Object obj = getGroup(groupPosition);
		if (obj == null) {
			return convertView;
		}
		ColumnSchema schema = (ColumnSchema) obj;
		String title = schema.getColumname();
		txttitle.setText(title);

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
