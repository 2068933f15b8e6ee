/*
 * Backs an expandable filter list: each group is a FilterListBean and its children are the
 * FilterBean entries of its getFilterListBean(). Group rows show a label chosen by the group id,
 * the group's filter name and an arrow that follows the expanded state. Child rows show only the
 * filter's name. setFilterGroups swaps the whole group list and makes the view redraw.
 */
package com.cmcc.wificity.sjgo.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.goods.bean.FilterBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterListBean;
import com.cmcc.wificity.sjgo.view.ViewFinder;

import java.util.LinkedList;

public final class FilterAdapter extends BaseExpandableListAdapter {

	/**
	 * A LinkedList, so each get by position walks the list from its nearer end; every getter and
	 * row bind pays that walk.
	 */
	private LinkedList<FilterListBean> filterGroups;

	private Context context;
	
	public FilterAdapter(Context context, LinkedList<FilterListBean> filterBeans) {
		this.context = context;
		this.filterGroups = filterBeans;
	}

	/**
	 * Positions outside the group or child list throw IndexOutOfBoundsException, as List.get does.
	 */
	public final FilterBean getFilter(int groupPosition, int childPosition) {
		return filterGroups.get(groupPosition).getFilterListBean().get(childPosition);
	}

	public final FilterListBean getFilterGroup(int groupPosition) {
		return filterGroups.get(groupPosition);
	}

	/**
	 * The new list is kept as given, and notifyDataSetChanged makes the expandable list ask for
	 * counts and rows again.
	 */
	public final void setFilterGroups(LinkedList<FilterListBean> filterGroups) {
		this.filterGroups = filterGroups;
		notifyDataSetChanged();
	}
	
	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return getFilter(groupPosition, childPosition);
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with no parent, so the layout attributes of the child layout's root are not
			// applied from a parent.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_filter_select_child, null);
		}
		TextView childName = (TextView) ViewFinder.findView(convertView, R.id.filter_item_name);
		FilterBean bean = getFilter(groupPosition, childPosition);
		childName.setText((bean.getName()));
		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		// Counts the children of one group straight from its bean list.
		return filterGroups.get(groupPosition).getFilterListBean().size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return getFilterGroup(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return filterGroups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_filter_select_group, null);
		}
		TextView title = (TextView) ViewFinder.findView(convertView, R.id.filter_item_name);
		TextView groupName = (TextView) ViewFinder.findView(convertView, R.id.filter_item_group);
		ImageView groupDirection = (ImageView) ViewFinder.findView(convertView, R.id.fliter_item_direction);
		FilterListBean group = getFilterGroup(groupPosition);
		//分类显示名称
		if ("0".equals(group.getId())) {
			title.setText("分类");
		} else if ("1".equals(group.getId())) {
			title.setText("供应商");
		} else if ("2".equals(group.getId())) {
			title.setText("是否包邮");
		} else if ("3".equals(group.getId())) {
			title.setText("品牌");
		} else if ("4".equals(group.getId())) {
			title.setText("商品类型");
		} else if ("5".equals(group.getId())) {
			title.setText("活动类型");
		} else if ("6".equals(group.getId())) {
			title.setText("优惠券");
		}
		groupName.setText(group.getFilter_name());
		// The arrow is chosen again on every bind, so it follows expand and collapse as the list
		// redraws the group.
		if (!isExpanded) {
			groupDirection.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_select_normal));
		} else {
			groupDirection.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_selected));
		}
		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		// Ids are plain positions and not stable, so an id does not follow its item when the data
		// changes.
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child can be selected, so the list reports child clicks.
		return true;
	}
}
