/*
 * Adds one resource to the current user's collection when the add icon in a CollectListAdapter row
 * is tapped; unlike the toggle listeners, it never removes one. The collection is capped at eight.
 */
package com.cmcc.wificity.adapter;

import android.view.View;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.db.AccountDataStore;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;

final class CollectAddClickListener implements View.OnClickListener {
	final CollectListAdapter owner;
	private final ResourceSchema schema;

	CollectAddClickListener(CollectListAdapter owner, ResourceSchema schema) {
		this.owner = owner;
		this.schema = schema;
	}

	@Override
	public void onClick(View v) {
		String userId = PreferenceUtils.getInstance().getSettingStr(
				"user_userId", "");
		// 判断收藏资源是否存在
		if (AccountDataStore
				.getInstance(owner.context).getCollects(userId).size() >= 8 && AccountDataStore.getInstance(owner.context).isCollected(schema)) {
			// At the cap, a resource that is already collected is left alone with no feedback, and
			// the icon is not touched.
			return;
		}

		if (AccountDataStore
				.getInstance(owner.context).getCollects(userId).size() >= 8) {
			NewToast.makeToast(owner.context, "收藏已满", NewToast.SHOWTIME).show();
			return;
		} 
		
		// Below the cap, a new resource is saved for the user, while an already collected one only
		// brings a toast. In both cases the icon then switches to the add_ture image.
		if (!AccountDataStore.getInstance(owner.context).isCollected(schema)) {
			AccountDataStore.getInstance(owner.context).saveCollect(schema, userId);
		} else {
			
			NewToast
					.makeToast(owner.context, "该应用已经被收藏了，不能重复收藏",
							3000).show();
		}
		((ImageView) v).setImageResource(R.drawable.add_ture);

	}

}
