/*
 * Opens tapped grid items. The adapter's item at the index is stored in AppUtils.resourceSchema
 * and, unless it is a channel, passed to ResourceOpener.open and then ResourceJumpHelper.jump.
 * Null and whiteBlack items are ignored, and channel items are stored but not opened.
 */
package com.cmcc.wificity.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.resourcedialog.ResourceJumpHelper;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ResourceOpener;

/**
 *	gridview item 点击事件
 */
final class HomeCategoryPlainItemClickListener implements
		AdapterView.OnItemClickListener {

	final HomeCategoryActivity1 activity;

	HomeCategoryPlainItemClickListener(HomeCategoryActivity1 activity1) {
		activity = activity1;
	}

	/** 点击进入相关栏目 */
	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view,
			int index, long l) {
		ResourceSchema resourceschema = (ResourceSchema) (adapterview
				.getAdapter()).getItem(index);
		if (resourceschema != null
				&& !"whiteBlack".equals(resourceschema.getResname())) {
			AppUtils.resourceSchema = resourceschema;
			if (!resourceschema.isIschannel()) {
				ResourceOpener.open(resourceschema, activity);
				ResourceJumpHelper.jump(resourceschema, activity);
			}
		}
	}

}
