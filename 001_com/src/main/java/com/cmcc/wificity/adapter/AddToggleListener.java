package com.cmcc.wificity.adapter;

import android.view.View;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.collect.CollectManager;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;

final class AddToggleListener implements View.OnClickListener {
	final CollectAddListAdapter owner;
	private final ResourceSchema schema;

	AddToggleListener(CollectAddListAdapter owner, ResourceSchema schema) {
		this.owner = owner;
		this.schema = schema;
	}

	@Override
	public void onClick(View v) {
		// An empty user id is used when none is stored. At 8 or more collects, an already
		// collected item can only be removed; any other item gets the full toast.
		String userId = PreferenceUtils.getInstance().getSettingStr(
				"user_userId", "");
		// 判断收藏资源是否存在
		if (CollectManager
				.getInstance(owner.context).getCollects(userId).size() >= 8 && CollectManager.getInstance(owner.context).isCollected(schema)) {

			CollectManager.getInstance(owner.context).removeCollect(schema.getResname());
			((ImageView) v).setImageResource(R.drawable.collect_add_check);
			return;
		}

		if (CollectManager
				.getInstance(owner.context).getCollects(userId).size() >= 8) {
			NewToast.makeToast(owner.context, "收藏已满", 3000).show();
			return;
		} 
		
		// Below the limit the tap toggles: it adds and checks the clicked icon, or removes and
		// unchecks it.
		if (!CollectManager.getInstance(owner.context).isCollected(schema)) {
			CollectManager.getInstance(owner.context).addCollect(
					schema, userId);
			((ImageView) v).setImageResource(R.drawable.collect_add_check_checked);
		} else {
			CollectManager.getInstance(owner.context).removeCollect(schema.getResname());
			((ImageView) v).setImageResource(R.drawable.collect_add_check);
		}

	}

}
