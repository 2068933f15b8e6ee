/*
 * Long-pressing any collect grid item switches the base activity into delete mode. It drops the
 * trailing add item when present, shows the delete and done controls, hides the search bar,
 * disables item taps and redraws the grid in mode 1.
 */
package com.cmcc.wificity.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.entity.ResourceSchema;

import java.util.List;

final class EditModeLongClickListener implements AdapterView.OnItemLongClickListener {
	final HomeCategoryActivityBase activity;
	
	EditModeLongClickListener(HomeCategoryActivityBase _a) {
		this.activity = _a;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.deleteMode = true;
		// The list must not be empty here. The add item is recognised only by its name equalling
		// collectLabel, and only at the last position.
		List<ResourceSchema> resources = activity.collectList;
		//长按item移除+号items
		if (resources.get(resources.size()-1).getResname().equals(activity.collectLabel)) {
			resources.remove(resources.size()-1);
		}
		activity.deleteImage.setVisibility(View.VISIBLE);
		activity.doneButton.setVisibility(View.VISIBLE);
		activity.searchBar.setVisibility(View.GONE);
		activity.collectGrid.setOnItemClickListener(null); // 置为空
		activity.refreshGrid(1);
		activity.adapter.notifyDataSetChanged();
		// Returning false leaves the long press unconsumed, but item clicks were set to null
		// above, so no tap action follows.
		return false;
	}
}
