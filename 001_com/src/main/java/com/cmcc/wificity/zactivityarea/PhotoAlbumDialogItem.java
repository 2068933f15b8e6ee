/*
 * Dialog entry that, when picked, asks AAVoteJoinActivity to open the photo gallery via
 * pickPhotoFromGallery.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.R;
import com.cmcc.wificity.views.custom.DialogItem;

final class PhotoAlbumDialogItem extends DialogItem {
	final AAVoteJoinActivity activity;

	PhotoAlbumDialogItem(AAVoteJoinActivity activity, int textRes, int layoutRes) {
		// The label and layout passed to DialogItem are the fixed photo_album string and
		// custom_dialog_normal layout.
		super(R.string.photo_album, R.layout.custom_dialog_normal);
		this.activity = activity;
	}

	@Override
	public final void onClick() {
		this.activity.pickPhotoFromGallery();
	}
}
