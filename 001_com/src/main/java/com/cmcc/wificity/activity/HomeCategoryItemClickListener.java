/*
 * Handles taps on HomeCategoryActivity's grid. A non-channel resource named like collectTitle
 * leads to the user's collects. A logged-in user gets a local page-count record and the resource
 * opened, while others go to the login screen. Other non-channel resources are recorded for ad
 * statistics and opened. Channel resources go to openCollectList.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.launch.JumpUtils;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.utils.AdStatUtils;
import com.cmcc.wificity.utils.AppUtils;

//绑定GridView点击事件
final class HomeCategoryItemClickListener implements AdapterView.OnItemClickListener {
	final HomeCategoryActivity activity;
	
	HomeCategoryItemClickListener(HomeCategoryActivity _a) {
		this.activity = _a;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		ResourceSchema resource = (ResourceSchema) ((Adapter) parent.getAdapter()).getItem(position);
		if (resource == null)
			return;
		// The tapped resource is stored in AppUtils before any branch, channel items included.
		AppUtils.resourceSchema = resource;
		if(!resource.isIschannel()){
			if(resource.getResname().equals(this.activity.collectTitle)){
				if(PreferenceUtils.getInstance().getSettingBool("is_login", false)){
					LocalPageCountUtil.sendLocalPage(activity,"A1", LocalPageCountUtil.getUrlData(getClass().getName(), "", "我的收藏"));
					JumpUtils.openResource(resource, this.activity);
					return;
				}
				Intent intent = new Intent(this.activity,WicityValidationLoginActivity.class);
				// The login result returns to this activity's onActivityResult with request code
				// 5.
				activity.startActivityForResult(intent, 5);
				return;
			}
			AdStatUtils.recordAdStat(resource, this.activity);
			JumpUtils.openResource(resource, this.activity);
		} else {
			HomeCategoryActivity.openCollectList(activity, resource);
		}
	}
}
