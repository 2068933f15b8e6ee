/*
 * Toggles whether one resource is in the current user's collection when the check image in a
 * CollectAddListAdapter row is tapped. It reads the user id from preferences and updates the data
 * store and the tapped image together. The collection is capped at eight entries, and at the cap
 * only removal is allowed.
 */
package com.cmcc.wificity.adapter;

import android.view.View;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.db.AccountDataStore;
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
		String userId = PreferenceUtils.getInstance().getSettingStr(
				"user_userId", "");
		// 判断收藏资源是否存在
		if (AccountDataStore
				.getInstance(owner.context).getCollects(userId).size() >= 8 && AccountDataStore.getInstance(owner.context).isCollected(schema)) {

			// At eight or more collects, a collected resource can still be removed by name, and
			// the image goes back to unchecked; v is cast, so it must be an ImageView.
			AccountDataStore.getInstance(owner.context).removeCollect(schema.getResname());
			((ImageView) v).setImageResource(R.drawable.collect_add_check);
			return;
		}

		if (AccountDataStore
				.getInstance(owner.context).getCollects(userId).size() >= 8) {
			// At the cap, an uncollected resource is refused with a toast and its image is left as
			// it was.
			NewToast.makeToast(owner.context, "收藏已满", NewToast.SHOWTIME).show();
			return;
		} 
		
		// Below the cap, the tap flips membership: it saves for the user and shows the checked
		// image, or removes by name and shows the unchecked one.
		if (!AccountDataStore.getInstance(owner.context).isCollected(schema)) {
			AccountDataStore.getInstance(owner.context).saveCollect(
					schema, userId);
			((ImageView) v).setImageResource(R.drawable.collect_add_check_checked);
		} else {
			AccountDataStore.getInstance(owner.context).removeCollect(schema.getResname());
			((ImageView) v).setImageResource(R.drawable.collect_add_check);
		}

	}

}
