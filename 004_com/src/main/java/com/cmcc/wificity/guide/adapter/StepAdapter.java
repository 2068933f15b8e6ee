/*
 * Renders the steps of one group, highlights the step whose index is stored in a shared map under
 * this group's key, and hides the arrow after the last step. The map is shared with
 * StepExpandableAdapter, which updates it on clicks and passes it back through
 * setSelectedPositions before redrawing.
 */
package com.cmcc.wificity.guide.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.bean.StepItemBean;

import java.util.HashMap;
import java.util.List;

public final class StepAdapter extends BaseAdapter {
	private Activity activity;
	private List<StepItemBean> steps;
	private HashMap<String, Integer> selectedPositions;
	private String groupKey;

	public StepAdapter(Activity activity, List<StepItemBean> steps,
			HashMap<String, Integer> selectedPositions, String groupKey) {
		this.steps = steps;
		this.activity = activity;
		this.selectedPositions = selectedPositions;
		this.groupKey = groupKey;
	}

	/**
	 * Replaces the map that getView reads; rows only repaint after the adapter is invalidated or
	 * notified.
	 */
	public final void setSelectedPositions(
			HashMap<String, Integer> selectedPositions) {
		this.selectedPositions = selectedPositions;
	}

	@Override
	public final int getCount() {
		return steps.size();
	}

	@Override
	public final Object getItem(int position) {
		return steps.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		StepViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.step_item, null);
			holder = new StepViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.step_title);
			holder.arrowView = (ImageView) convertView
					.findViewById(R.id.step_next);
			holder.rootLayout = (LinearLayout) convertView
					.findViewById(R.id.step_root_layout);
			holder.titleView.setText(steps.get(position).getDESCT());
			convertView.setTag(holder);
		} else {
			holder = (StepViewHolder) convertView.getTag();
		}

		// Example: with three steps, position 2 hides the arrow while positions 0 and 1 show it.
		// This runs on every bind because recycled rows may carry either state.
		if (position == steps.size() - 1) {
			holder.arrowView.setVisibility(View.GONE);
		} else {
			holder.arrowView.setVisibility(View.VISIBLE);
		}
		if (selectedPositions != null
				&& selectedPositions.get(groupKey) != null) {
			// The map holds Integer values and position is autoboxed, so equals compares values.
			// For example, with {"0"=1}, group "0" highlights only row 1.
			if (selectedPositions.get(groupKey).equals(position)) {
				holder.rootLayout.setBackgroundResource(R.drawable.skin_round02);
				holder.titleView.setTextColor(Color.WHITE);
			} else {
				holder.rootLayout.setBackgroundResource(R.drawable.skin_round01);
				holder.titleView.setTextColor(Color.parseColor("#333333"));
			}
		} else {
			// When the map has no entry for this group, no row is highlighted.
			holder.rootLayout.setBackgroundResource(R.drawable.skin_round01);
			holder.titleView.setTextColor(Color.parseColor("#333333"));
		}
		return convertView;
	}
}
