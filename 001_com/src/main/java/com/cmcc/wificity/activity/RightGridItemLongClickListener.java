package com.cmcc.wificity.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.resourcedialog.ResourceMenuDialog;

/** A long press on an app of a category opens the resource's menu. */
final class RightGridItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final HomeCategoryActivity activity;

	RightGridItemLongClickListener(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		ResourceSchema resource = (ResourceSchema) parent.getAdapter().getItem(position);
		if (resource != null && !resource.isIschannel()) {
			ResourceMenuDialog.getInstance(activity).show(resource);
		}
		return true;
	}
}
