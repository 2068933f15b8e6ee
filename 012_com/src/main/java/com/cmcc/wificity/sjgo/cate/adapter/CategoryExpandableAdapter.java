/*
 * Feeds an ExpandableListView with one group per category, headed by the category name. Each group
 * has one child row holding a grid, whose CategoryAdapter lists that category's sub-categories.
 * Group and child ids are simply their positions, and no child is selectable.
 */
package com.cmcc.wificity.sjgo.cate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.cate.bean.CategoryBean;
import com.cmcc.wificity.sjgo.goods.adapter.CategoryAdapter;
import com.cmcc.wificity.sjgo.view.MyGridView;
import com.cmcc.wificity.sjgo.view.ViewFinder;

import java.util.List;

public final class CategoryExpandableAdapter extends BaseExpandableListAdapter {
	private Context context;
	private List<CategoryBean> categories;

	public CategoryExpandableAdapter(Context context, List<CategoryBean> groups) {
		this.context = context;
		this.categories = groups;
	}

	private List<CategoryBean> getChildCategories(int i)
	{
		return this.categories.get(i).getCategoryListBean();
	}

	private CategoryBean getCategory(int i)
	{
		return this.categories.get(i);
	}

	/**
	 * Returns the whole sub-category list for the group whatever childPosition is, because that
	 * list backs the group's single grid.
	 */
	public final Object getChild(int groupPosition, int childPosition) {
		return getChildCategories(groupPosition);
	}

	/**
	 * Ids are the positions themselves, which is why hasStableIds reports false.
	 */
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	// Each group has a single child: a grid of its sub-categories
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// A recycled row is reused, but a new CategoryAdapter is set on its grid every time, so it
		// never keeps the previous group's items.
		if (convertView == null)
			convertView = LayoutInflater.from(this.context).inflate(R.layout.cate_item, parent, false);

		CategoryAdapter adapter = new CategoryAdapter(this.context, getChildCategories(groupPosition));
		MyGridView childView = (MyGridView) ViewFinder.findView(convertView, R.id.cate_item_grid);
		childView.setAdapter(adapter);
		return convertView;
	}

	public final int getChildrenCount(int groupPosition) {
		return 1;
	}

	public final Object getGroup(int groupPosition) {
		return getCategory(groupPosition);
	}

	public final int getGroupCount() {
		return categories.size();
	}

	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Recycled header views are reused; only the name text is rewritten for the group at this
		// position.
		if (convertView == null)
			convertView = LayoutInflater.from(this.context).inflate(R.layout.cate_group_item, parent, false);

		final CategoryBean category = getCategory(groupPosition);
		TextView headerText = (TextView) ViewFinder.findView(convertView, R.id.cate_group_item_text);
		headerText.setText(category.getCateName());
		return convertView;
	}

	public final boolean hasStableIds() {
		return false;
	}

	/**
	 * Child rows are not selectable in the list itself; the grid inside each row holds the
	 * content.
	 */
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
