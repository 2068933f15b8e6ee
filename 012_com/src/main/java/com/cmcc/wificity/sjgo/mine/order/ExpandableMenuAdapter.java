/*
 * Adapts NameValueListBean groups to an expandable list. Each group row shows its title, and each
 * child row shows the name and value of one NameValueBean from that group's items. Only group 0,
 * child 0 is drawn highlighted; every other child uses the normal style. Group and child ids are
 * their positions, hasStableIds reports false, and no child is selectable.
 */
package com.cmcc.wificity.sjgo.mine.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.mine.bean.NameValueBean;
import com.cmcc.wificity.sjgo.mine.bean.NameValueListBean;
import com.cmcc.wificity.sjgo.view.ViewFinder;

import java.util.List;

public final class ExpandableMenuAdapter extends BaseExpandableListAdapter {
    private List<NameValueListBean> groups;
    private Context context;
	
	public ExpandableMenuAdapter(Context context,List<NameValueListBean> groups) {
		this.context =context;
		this.groups = groups;
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return getChildBean(groupPosition, childPosition);
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView ==null) {
			// Inflating against the parent without attaching gives the row the parent's layout
			// parameters and leaves adding it to the list view.
			convertView = LayoutInflater.from(this.context).inflate(R.layout.list_group_expandable_item, parent,false);
		}
		NameValueBean childBean = getChildBean(groupPosition, childPosition);
		View void_view = ViewFinder.findView(convertView, R.id.void_view);
		ImageView icon=(ImageView) ViewFinder.findView(convertView, R.id.icon);
		TextView name = (TextView) ViewFinder.findView(convertView, R.id.name);
		TextView value = (TextView) ViewFinder.findView(convertView,R.id.value);
		LinearLayout content_layout = (LinearLayout) ViewFinder.findView(convertView,R.id.content_layout);
		name.setText(childBean.name);
		value.setText(childBean.value);
		// Both branches set every styled property, because a recycled row may come from the
		// highlighted position. For example, group 1 child 0 takes the else branch and resets
		// white text to color_3.
		if(groupPosition==0&&childPosition==0){
			icon.setImageResource(R.drawable.termiante_icon);
			content_layout.setBackgroundResource(R.drawable.round_bg);
			void_view.setBackgroundResource(R.drawable.star_bg);
			value.setTextColor(Color.WHITE);
			name.setTextColor(Color.WHITE);
			
		}else {
			icon.setImageResource(R.drawable.termiante_normal);
			content_layout.setBackgroundResource(R.drawable.normal_bg);
			void_view.setBackgroundResource(R.drawable.circle_grey);
			// getColor resolves the resource into an ARGB value; passing the resource id straight
			// to setTextColor would be read as a colour number.
			value.setTextColor(context.getResources().getColor(R.color.color_3));
			name.setTextColor(context.getResources().getColor(R.color.color_3));
		}
		
		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		// Reads the group's items list, so a group whose items is null throws when the list asks
		// for its children.
		return groups.get(groupPosition).items.size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return getGroupBean(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView ==null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.list_group_expandable_title, parent,false);	
		}
		NameValueListBean groupBean = getGroupBean(groupPosition);
		TextView title = (TextView) ViewFinder.findView(convertView, R.id.title);
		title.setText(groupBean.title);
		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
	private NameValueBean getChildBean(int groupPosition, int childPosition) {
		return groups.get(groupPosition).items.get(childPosition);
	}
	
	private NameValueListBean getGroupBean(int groupPosition) {
		return groups.get(groupPosition);
	}

}
