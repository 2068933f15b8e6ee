/*
 * Feeds an expandable list of customer-service categories. Each CategoryGroupBean is a titled
 * group, and each CategoryItemBean in its items list is a child showing a name and an account. The
 * first child of the first group is styled as a highlighted card with white text, and every other
 * child uses bordered drawables and the common blue title color. Children report as not
 * selectable, and ids are plain positions with hasStableIds false.
 */
package com.cmcc.wificity.sjgo.mine.adapter;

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
import com.cmcc.wificity.sjgo.mine.bean.CategoryGroupBean;
import com.cmcc.wificity.sjgo.mine.bean.CategoryItemBean;
import com.cmcc.wificity.sjgo.view.ViewHolderUtil;

import java.util.List;

/**
 * 客服分类适配器
 *
 */
public final class ServiceCategoryAdapter extends BaseExpandableListAdapter {
	private Context context;
	private List<CategoryGroupBean> categories;
	public ServiceCategoryAdapter(Context context,List<CategoryGroupBean> categories){
		this.context = context;
		this.categories = categories;
	}
	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return getChildItem(groupPosition, childPosition);
	}
	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	@Override
	@SuppressLint("ResourceAsColor")
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View v, ViewGroup parent) {
		// A recycled child view keeps its previous styling, so both branches below set the icon,
		// background, divider and both text colors.
		if(v==null){
			v = LayoutInflater.from(context).inflate(R.layout.child_service_category, parent, false);
		}		
		CategoryItemBean childItem = getChildItem(groupPosition, childPosition);
		
		View vLine = ViewHolderUtil.get(v, R.id.vline);
		ImageView category = (ImageView) ViewHolderUtil.get(v, R.id.category);
		TextView name = (TextView) ViewHolderUtil.get(v, R.id.name);
		TextView account = (TextView) ViewHolderUtil.get(v, R.id.count);
		LinearLayout bg = (LinearLayout) ViewHolderUtil.get(v, R.id.child_bg);
		
		name.setText(childItem.name);
		account.setText(childItem.account);
		
		// Only position (0,0) gets the highlight, e.g. child 0 of group 1 uses the bordered style.
		if(groupPosition == 0 && childPosition == 0){
			category.setImageResource(R.drawable.icon_customer_item);
			bg.setBackgroundResource(R.drawable.bg_customerservice);
			vLine.setBackgroundResource(R.drawable.shupingbiao1);
			account.setTextColor(Color.WHITE);
			name.setTextColor(Color.WHITE);
			
		}else{
			category.setImageResource(R.drawable.icon_customer_item_border);
			bg.setBackgroundResource(R.drawable.bg_customer_card);
			vLine.setBackgroundResource(R.drawable.shuping_cu_image);			
			// getColor resolves the color resource id to an actual color value before it is passed
			// to setTextColor, which expects a color and not a resource id.
			account.setTextColor(context.getResources().getColor(R.color.common_title_blue_text));
			name.setTextColor(context.getResources().getColor(R.color.common_title_blue_text));
			
		}
		return v;
	}

	private CategoryItemBean getChildItem(int groupPosition, int childPosition) {
		// Both positions must be in range, and the group's items list must be non-null.
		return categories.get(groupPosition).items.get(childPosition);
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		return categories.get(groupPosition).items.size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return getGroupItem(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return categories.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.group_service_category, parent, false);
		}
		CategoryGroupBean group = getGroupItem(groupPosition);
		TextView name = (TextView) ViewHolderUtil.get(convertView, R.id.group_tv_title);
		// The group header shows only the group's title.
		name.setText(group.title);
		return convertView;
	}

	private CategoryGroupBean getGroupItem(int groupPosition) {
		return categories.get(groupPosition);
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children report as not selectable, so the list treats child rows as disabled items.
		return false;
	}

}
