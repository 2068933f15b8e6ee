/*
 * Dialog entry that, when chosen, asks AAVoteJoinActivity to capture a new photo through
 * takePhoto.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.R;
import com.cmcc.wificity.views.custom.DialogItem;

final class TakePhotoDialogItem extends DialogItem {
	final AAVoteJoinActivity activity;

	TakePhotoDialogItem(AAVoteJoinActivity activity, int textRes, int layoutRes) {
		// The label and layout passed to DialogItem are the fixed photo_take string and
		// custom_dialog_normal layout.
		super(R.string.photo_take, R.layout.custom_dialog_normal);
		this.activity = activity;
	}

	@Override
	public final void onClick() {
		this.activity.takePhoto();
	}
}
