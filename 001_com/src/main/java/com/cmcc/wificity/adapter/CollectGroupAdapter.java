/*
 * Backs an expandable list where each group row describes a column with icon, hot marker, title,
 * description and expand arrow. The single child row under each group is a GridView of all
 * resources gathered from the column's sub-columns. The grid uses CollectAppAdapter, so collecting
 * happens through each cell's check image rather than through item clicks.
 */
package com.cmcc.wificity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.views.WebImageViewTwo;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class CollectGroupAdapter extends BaseExpandableListAdapter {

	private List<ColumnSchema> columns;

	private List<ResourceSchema> resources;

	private LayoutInflater inflater;

	WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();

	private Context context;

	public CollectGroupAdapter(Context context, List<ColumnSchema> columns,
			List<ResourceSchema> resources) {
		super();

		inflater = LayoutInflater.from(context);
		this.context = context;
		this.columns = columns;
		this.resources = resources;
	}

	/**
	 * Always null; children are never looked up by position, because getChildView builds the whole
	 * grid from the group itself.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.collect_add_gridview, null);
		}

		GridView gridView = (GridView) convertView.findViewById(R.id.gridView1);

		Object obj = getGroup(groupPosition);
		if (obj == null) {
			return convertView;
		}
		ColumnSchema schema = (ColumnSchema) obj;
		// Flattens the column's sub-columns in order, skipping null sub-columns and null resource
		// lists. For example, sub-columns holding 3 and 2 resources plus a null entry give a grid
		// of 5.
		List<ResourceSchema> list = new ArrayList<ResourceSchema>();
		for (ColumnSchema tmp : schema.getSchemas()) {
			if (tmp != null && tmp.getResrouceSchema() != null) {
				list.addAll(tmp.getResrouceSchema());
			}
		}
		// A new adapter on each bind means its cell cache starts empty whenever the child row is
		// bound.
		CollectAppAdapter arrayAdapter = new CollectAppAdapter(context, list);

		// Clears any item-click listener so grid taps do nothing at the item level; interaction
		// goes through each cell's collect image.
		gridView.setOnItemClickListener(null);
		gridView.setAdapter(arrayAdapter);
		return convertView;
	}

	/**
	 * One child per group: the grid row holds every resource of the column.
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

	/**
	 * Group ids are their positions, though hasStableIds still reports false.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Reads columns directly, unlike getGroup, so columns must be non-null here.
		ColumnSchema column = columns.get(groupPosition);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.app_list_item, null);
			CollectGroupHolder collectGroupHolder = new CollectGroupHolder();
			collectGroupHolder.icon = (WebImageViewTwo) convertView
					.findViewById(R.id.app_icon);
			collectGroupHolder.title = (TextView) convertView
					.findViewById(R.id.app_title);
			collectGroupHolder.message = (TextView) convertView
					.findViewById(R.id.app_message);
			collectGroupHolder.hotIcon = (ImageView) convertView
					.findViewById(R.id.imghot);
			collectGroupHolder.nextIcon = (ImageView) convertView
					.findViewById(R.id.imgNext);
			convertView.setTag(collectGroupHolder);
		}

		CollectGroupHolder holder = (CollectGroupHolder) convertView.getTag();

		// The arrow_down background shows for an expanded group and arrow_right for a collapsed
		// one.
		if (isExpanded) {
			// 当groupview被展开时，显示的图标
			holder.nextIcon.setBackgroundResource(R.drawable.arrow_down);

		} else {
			holder.nextIcon.setBackgroundResource(R.drawable.arrow_right);
		}

		// An OutOfMemoryError while starting the icon load or setting the hot marker falls back to
		// the bundled default icon. The title and description below are still set afterwards.
		try {
			if (column.isIschannel()) {
				holder.icon.setURLAsync(column
						.getClienticon());
			} else {
				holder.icon.setURLAsync(column.getmIcon());
			}

			// The hot marker shows only when getHotstatus returns "1"; INVISIBLE keeps its space
			// so the row layout does not shift.
			if (column != null && "1".equals(column.getHotstatus())) {
				holder.hotIcon.setVisibility(View.VISIBLE);
			} else {
				holder.hotIcon.setVisibility(View.INVISIBLE);
			}

		} catch (OutOfMemoryError error) {

			holder.icon.setImageResource(R.drawable.icon_default);
		}

		holder.title.setText(column.getColumname());
		holder.message.setText(column.getDescription());

		return convertView;
	}

	static final class CollectGroupHolder {
		WebImageViewTwo icon;
		TextView title;
		TextView message;
		ImageView hotIcon;
		ImageView nextIcon;
	}

	@Override
	public boolean hasStableIds() {
		return false;

	}

	/**
	 * The child row itself is not selectable, so taps are left to the grid cells inside it.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

}
