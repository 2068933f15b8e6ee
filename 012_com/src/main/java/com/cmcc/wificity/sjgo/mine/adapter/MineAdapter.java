/*
 * Feeds an ExpandableListView with category headers and their items, taken from a list of
 * MineCategoryBean in which each category's items list supplies the children. The group view
 * inflates mine_head and shows the category title. The child view inflates mine_item, fills in the
 * title and subtitle, and styles only the first child of the first group green with white text,
 * while every other child gets the gray style. Positions double as ids, and the list is read on
 * every call, so the views follow whatever the list holds when the list asks for them.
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
import com.cmcc.wificity.sjgo.mine.bean.MineCategoryBean;
import com.cmcc.wificity.sjgo.mine.bean.MineItemBean;
import com.cmcc.wificity.sjgo.view.ViewFinder;

import java.util.List;

/**
 * 我的页面列表的Adapter
 */
public final class MineAdapter extends BaseExpandableListAdapter {

	private Context context;
	/**
	 * Held by reference, not copied; groups and children are looked up in it by position on every
	 * call, so an index outside it throws from List.get.
	 */
	private List<MineCategoryBean> categories;

	public MineAdapter(Context context, List<MineCategoryBean> categories) {
		this.context = context;
		this.categories = categories;
	}

	/**
	 * Ids are plain positions (see getChildId and getGroupId), so they shift when the list changes
	 * and repeat across groups; the adapter therefore reports them as not stable.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning false makes every child row non-selectable in the list.
		return false;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildItem(groupPosition, childPosition);
	}

	private MineItemBean getChildItem(int groupPosition, int childPosition) {
		return categories.get(groupPosition).items.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; both branches below set every styled property again,
		// so green or gray styling left from an earlier position is always overwritten.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mine_item, parent, false);
		}

		MineItemBean itemBean = getChildItem(groupPosition, childPosition);

		View mine_item_top_view = ViewFinder.find(convertView,
				R.id.mine_item_top_view);
		ImageView mine_item_icon_view = ViewFinder.find(convertView,
				R.id.mine_item_icon_view);
		TextView mine_item_title_text = ViewFinder.find(convertView,
				R.id.mine_item_title_text);
		TextView mine_item_subitle_text = ViewFinder.find(convertView,
				R.id.mine_item_subitle_text);
		LinearLayout mine_item_layout = ViewFinder.find(convertView,
				R.id.mine_item_layout);
		mine_item_title_text.setText(itemBean.title);
		mine_item_subitle_text.setText(itemBean.subtitle);
		// Only position (0, 0) gets the green head style with white text; for example, group 0
		// child 1 and group 1 child 0 both take the gray branch.
		if (groupPosition == 0 && childPosition == 0) {
			mine_item_icon_view.setImageResource(R.drawable.me_green_icon);
			mine_item_layout
					.setBackgroundResource(R.drawable.mine_item_head_bg_green);
			mine_item_top_view
					.setBackgroundResource(R.drawable.mine_item_line_green);
			mine_item_subitle_text.setTextColor(Color.WHITE);
			mine_item_title_text.setTextColor(Color.WHITE);
		} else {
			mine_item_icon_view.setImageResource(R.drawable.me_gray_icon);
			mine_item_layout
					.setBackgroundResource(R.drawable.mine_item_head_bg_gray);
			mine_item_top_view
					.setBackgroundResource(R.drawable.mine_item_line_gray);
			// The gray color is resolved to an actual color value through the resources before
			// setTextColor, instead of the resource id itself being passed.
			mine_item_subitle_text
					.setTextColor(context.getResources().getColor(R.color.font_color_gray_mine_listview));
			mine_item_title_text
					.setTextColor(context.getResources().getColor(R.color.font_color_gray_mine_listview));
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return categories.get(groupPosition).items.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getGroupItem(groupPosition);
	}

	private MineCategoryBean getGroupItem(int groupPosition) {
		return categories.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return categories.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mine_head, parent, false);
		}

		MineCategoryBean categoryBean = getGroupItem(groupPosition);
		TextView mine_head_title_text = ViewFinder.find(convertView,
				R.id.mine_head_title_text);
		mine_head_title_text.setText(categoryBean.title);

		return convertView;
	}

}
