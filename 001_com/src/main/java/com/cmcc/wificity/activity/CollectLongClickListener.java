package com.cmcc.wificity.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.entity.ResourceSchema;

/** A long press on a collected app enters edit mode; the add tile does not. */
final class CollectLongClickListener implements AdapterView.OnItemLongClickListener {
	final HomeCategoryActivity activity;

	CollectLongClickListener(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		ResourceSchema resource = (ResourceSchema) parent.getAdapter().getItem(position);
		if (resource != null && !activity.collectTitle.equals(resource.getResname())) {
			activity.editMode = true;
			activity.doneButton.setVisibility(View.VISIBLE);
			activity.searchImage.setVisibility(View.GONE);
			activity.collectGrid.setOnItemClickListener(null);
			activity.refreshCollects(1);
		}
		return true;
	}
}
