/*
 * Toggles one resource's membership in the current user's collection when its check image in a
 * CollectAppAdapter cell is tapped. It updates the data store and that image's background
 * together. The collection holds at most eight entries.
 */
package com.cmcc.wificity.adapter;

import android.view.View;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.db.AccountDataStore;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;

final class CollectToggleListener implements View.OnClickListener {
	final CollectAppAdapter owner;
	private final ResourceSchema schema;
	/**
	 * The image to update, passed in by CollectAppAdapter; it is the same collect_add_image the
	 * listener is attached to.
	 */
	private final ImageView icon;

	CollectToggleListener(CollectAppAdapter owner, ResourceSchema schema,
			ImageView icon) {
		this.owner = owner;
		this.schema = schema;
		this.icon = icon;
	}

	@Override
	public void onClick(View v) {
		String userId = PreferenceUtils.getInstance().getSettingStr(
				"user_userId", "");
		// 判断收藏资源是否存在
		if (AccountDataStore
				.getInstance(owner.context).getCollects(userId).size() >= 8
				&& AccountDataStore.getInstance(owner.context).isCollected(schema)) {

			// At the cap, a collected resource can still be removed by name, which resets the
			// background to unchecked.
			AccountDataStore.getInstance(owner.context).removeCollect(schema.getResname());
			icon.setBackgroundResource(R.drawable.collect_add_check);
			return;
		}

		if (AccountDataStore
				.getInstance(owner.context).getCollects(userId).size() >= 8) {
			// At the cap, an uncollected resource is refused with a toast and the image stays as
			// it was.
			NewToast.makeToast(owner.context, "收藏已满", NewToast.SHOWTIME).show();
			return;
		} 
		
		// Below the cap, the tap flips membership, either saving for the user or removing by name,
		// and sets the matching background.
		if (!AccountDataStore.getInstance(owner.context).isCollected(schema)) {
			AccountDataStore.getInstance(owner.context).saveCollect(
					schema, userId);
			icon.setBackgroundResource(R.drawable.collect_add_check_checked);
		} else {
			AccountDataStore.getInstance(owner.context).removeCollect(schema.getResname());
			icon.setBackgroundResource(R.drawable.collect_add_check);
		}

	}

}
