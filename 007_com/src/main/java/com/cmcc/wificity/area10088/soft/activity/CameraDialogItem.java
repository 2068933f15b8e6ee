package com.cmcc.wificity.area10088.soft.activity;

import com.cmcc.wificity.views.custom.DialogItem;

/** A row of the photo dialog: the image comes from the camera. */
final class CameraDialogItem extends DialogItem {
	private final BrowserWapActivity activity;

	CameraDialogItem(BrowserWapActivity activity, int textId, int layoutId) {
		super(textId, layoutId);
		this.activity = activity;
	}

	@Override
	public void onClick() {
		activity.openCamera();
	}
}
