/*
 * Drives an expandable list in which each group is a service category. Its single child shows the
 * category's steps, the organ of the selected step, and that step's articles. The adapter holds
 * shared state that its listeners read: the selected step per group, plus the organs, articles and
 * phone of the step most recently bound or clicked. Nested ListViews are given full heights by
 * adjustListViewHeight so they display inside the child row.
 */
package com.cmcc.wificity.guide.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.activity.MorePointActivity;
import com.cmcc.wificity.guide.bean.ArticleItemBean;
import com.cmcc.wificity.guide.bean.GoverCategoryBean;
import com.cmcc.wificity.guide.bean.OrganItemBean;
import com.cmcc.wificity.guide.bean.StepItemBean;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.util.FileUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public final class StepExpandableAdapter extends BaseExpandableListAdapter
		implements OnClickListener {
	private LayoutInflater inflater;
	private List<GoverCategoryBean> categories;
	/**
	 * Organs of the last bound or clicked step. Every child bind and step click overwrites them,
	 * and the map and more-points actions read them.
	 */
	List<OrganItemBean> organs;
	List<ArticleItemBean> articles;
	/**
	 * Phone of that step's first organ, or empty when it has none; the call action reads it.
	 */
	String tel = "";
	// selected step index per group, keyed by the group position
	HashMap<String, Integer> selectedPositions = new HashMap<String, Integer>();
	Activity activity;

	public StepExpandableAdapter(Activity activity,
			List<GoverCategoryBean> categories) {
		this.categories = categories;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		// Preselects the first step of group 0; other groups start with no entry and fall back to
		// childPosition.
		selectedPositions.put("0", 0);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		// The child content is built directly in getChildView from the group bean, so no child
		// object or id is needed.
		return null;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ExpandableViewHolder holder;
		GoverCategoryBean bean = (GoverCategoryBean) getGroup(groupPosition);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.step_child_item, null);
			holder = new ExpandableViewHolder();
			holder.procedureView = (TextView) convertView
					.findViewById(R.id.bd_procedure);
			holder.organView = (TextView) convertView
					.findViewById(R.id.bd_content_tv);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.bb_organ_address);
			holder.callButton = (ImageButton) convertView
					.findViewById(R.id.bb_organ_call);
			holder.telView = (TextView) convertView
					.findViewById(R.id.bd_content);
			holder.organInfoLayout = (LinearLayout) convertView
					.findViewById(R.id.organ_info_layout);
			holder.stepListView = (ListView) convertView
					.findViewById(R.id.bd_step_list);
			holder.articleListView = (ListView) convertView
					.findViewById(R.id.bd_article_list);
			convertView.setTag(holder);
		} else {
			holder = (ExpandableViewHolder) convertView.getTag();
		}
		GoverCategoryBean stepBean = null;
		// A null group bean, as when categories is null, returns the row unbound.
		if (bean != null) {
			stepBean = bean;
		} else {
			return convertView;
		}
		// Both the phone text and the call button route to this adapter's onClick, which tells
		// them apart by view id.
		holder.telView.setOnClickListener(this);
		holder.callButton.setOnClickListener(this);
		holder.procedureView.setText("办事流程");
		StepAdapter adapter = null;
		if (stepBean != null && stepBean.getStepList() != null
				&& !stepBean.getStepList().isEmpty()) {
			// A new StepAdapter is made on each bind, sharing the selection map and keyed by the
			// group position as a string, e.g. "2" for the third group.
			adapter = new StepAdapter(activity, stepBean.getStepList(),
					selectedPositions, groupPosition + "");
			holder.stepListView.setAdapter(adapter);
			StepItemBean step = null;
			// The stored selection wins. Otherwise childPosition is used, which is 0 here since
			// each group has one child. Either index must lie within the step list.
			if (selectedPositions != null
					&& selectedPositions.get(groupPosition + "") != null) {
				int position = selectedPositions.get(groupPosition + "");
				step = stepBean.getStepList().get(position);
			} else {
				step = stepBean.getStepList().get(childPosition);
			}
			// These assignments change shared state, so binding any group's child replaces the
			// organs and phone used by the click handlers.
			organs = step.getOranItemList();
			articles = step.getArticleList();
			if (organs != null && organs.size() > 0) {
				holder.organView.setVisibility(View.VISIBLE);
				holder.organInfoLayout.setVisibility(View.VISIBLE);
				holder.organView.setText("机构：" + organs.get(0).getoRGAN_NAME());
				holder.addressView.setText("地址："
						+ organs.get(0).getORGAN_ADDRESS());
				tel = organs.get(0).getTEL();
			} else {
				holder.organInfoLayout.setVisibility(View.GONE);
				holder.organView.setVisibility(View.GONE);
				tel = "";
			}
			// An empty article list clears the list view's adapter.
			if (articles != null && articles.size() > 0) {
				ArticleAdapter articleAdapter = new ArticleAdapter(activity,
						step.getArticleList());
				holder.articleListView.setAdapter(articleAdapter);
			} else {
				holder.articleListView.setAdapter(null);
			}
			// The click listener receives this row's views so it can update them in place without
			// a full rebind.
			holder.stepListView
					.setOnItemClickListener(new StepItemClickListener(this,
							stepBean, groupPosition, adapter, holder.organView,
							holder.organInfoLayout, holder.addressView,
							holder.articleListView));
		} else {
			// With no steps, the nested lists are cleared and the organ info hidden, so a recycled
			// row shows nothing stale.
			holder.stepListView.setAdapter(null);
			holder.stepListView.setOnItemClickListener(null);
			holder.articleListView.setAdapter(null);
			holder.organInfoLayout.setVisibility(View.GONE);
			holder.organView.setVisibility(View.GONE);
		}
		// Heights are set after the adapters so they match the current contents; a list with a
		// null adapter keeps its previous height.
		adjustListViewHeight(holder.stepListView);
		adjustListViewHeight(holder.articleListView);
		// Both listeners read shared adapter fields at click time rather than values captured
		// here.
		holder.articleListView.setOnItemClickListener(new ArticleClickListener(
				this));
		holder.addressView.setOnClickListener(new GuideMapClickListener(this));
		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		// Each non-null category has exactly one child, the detail row; a null category or an
		// out-of-range position gives zero.
		if (categories != null && categories.size() > groupPosition
				&& categories.get(groupPosition) != null
				&& categories.get(groupPosition) != null) {
			return 1;
		} else {
			return 0;
		}

	}

	@Override
	public final Object getGroup(int groupPosition) {
		return categories != null ? categories.get(groupPosition) : null;
	}

	@Override
	public final int getGroupCount() {
		return categories != null ? categories.size() : 0;
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return 0;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GoverCategoryBean bean = (GoverCategoryBean) getGroup(groupPosition);
		ExpandableViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.step_group_item, null);
			holder = new ExpandableViewHolder();
			holder.groupTitle = (TextView) convertView
					.findViewById(R.id.bd_title);
			holder.arrowIcon = (ImageView) convertView
					.findViewById(R.id.bd_arrow_icon);
			holder.groupLayout = (LinearLayout) convertView
					.findViewById(R.id.bd_title_layout);
			convertView.setTag(holder);
		} else {
			holder = (ExpandableViewHolder) convertView.getTag();
		}

		// The down arrow appears only for an expanded group that has a child; every other case
		// shows the right arrow.
		if (getChildrenCount(groupPosition) > 0) {
			if (isExpanded) {
				holder.arrowIcon.setImageResource(R.drawable.arrow_down);
			} else {
				holder.arrowIcon
						.setImageResource(R.drawable.expandable_arrow_right);
			}
		} else {
			holder.arrowIcon.setImageResource(R.drawable.expandable_arrow_right);
		}
		if (bean != null) {
			holder.groupTitle.setText(categories.get(groupPosition)
					.getCATEGORY_NAME());
		}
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

	// Sets the list's height to the sum of its item heights so it shows in full
	// inside the expandable list.
	private static void adjustListViewHeight(final ListView listview) {
		final ListAdapter adapter = listview.getAdapter();
		if (adapter != null) {
			int totalHeight = 0;
			for (int i = 0; i < adapter.getCount(); i++) {
				View listItem = adapter.getView(i, null, listview);
				// measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural height
				// regardless of the list's width.
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			final int interval = listview.getDividerHeight();
			LayoutParams params = listview.getLayoutParams();
			// Example: three items of 50px with a 2px divider give 150 + 2*2 + 10 = 164. An empty
			// adapter gives 10 minus one divider height.
			params.height = totalHeight + interval * (adapter.getCount() - 1)
					+ 10;
			listview.setLayoutParams(params);
		}

	}

	@Override
	public final void onClick(View v) {
		// Views are told apart by id; any other id does nothing.
		switch (v.getId()) {
		// open more point map
		case R.id.bd_content:
			Intent intent = new Intent(activity, MorePointActivity.class);
			// The organs list is cast to Serializable and serialized with FileUtils; a null list
			// sends no extra.
			Serializable content = (Serializable) organs;
			if (content != null) {
				FileUtils.getInstance();
				intent.putExtra("content", FileUtils.serialize(content));
			}
			ProxyActivity.getProxy(activity).startActivity(intent);
			break;
		// call the organ
		case R.id.bb_organ_call:
			String phone = tel;
			// An empty phone shows a toast saying no number is available instead of dialing.
			if (!"".equals(phone)) {
				Intent phoneIntent = new Intent(Intent.ACTION_CALL,
						Uri.parse("tel:" + phone));
				activity.startActivity(phoneIntent);
			} else {
				Toast.makeText(activity, "暂无此机构电话！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
