/*
 * Opens a tapped grid resource for HomeCategoryActivity. The item is looked up from the adapter by
 * position and stored as the shared current resource in AppUtils. Unless it is a channel, it is
 * then recorded for ad statistics and opened through JumpUtils.
 */
package com.cmcc.wificity.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.launch.JumpUtils;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.utils.AdStatUtils;
import com.cmcc.wificity.utils.AppUtils;

final class ChannelItemClickListener implements AdapterView.OnItemClickListener {
	final HomeCategoryActivity activity;

	ChannelItemClickListener(HomeCategoryActivity _a) {
		this.activity = _a;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		ResourceSchema resource = (ResourceSchema) ((Adapter) parent.getAdapter()).getItem(position);
		if (resource == null)
			return;
		AppUtils.resourceSchema  = resource;
		// Channel items are stored in AppUtils but get no further action here.
		if(!resource.isIschannel()){
			AdStatUtils.recordAdStat(resource, this.activity);
			JumpUtils.openResource(resource, this.activity);
		}
	}
}
