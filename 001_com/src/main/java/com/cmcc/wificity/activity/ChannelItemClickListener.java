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
		ResourceSchema obj = (ResourceSchema) ((Adapter) parent.getAdapter()).getItem(position);
		if (obj == null)
			return;
		AppUtils.resourceSchema  = obj;
		if(!obj.isIschannel()){
			AdStatUtils.recordAdStat(obj, this.activity);
			JumpUtils.openResource(obj, this.activity);
		}
	}
}
