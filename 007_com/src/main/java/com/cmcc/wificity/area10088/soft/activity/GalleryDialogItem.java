package com.cmcc.wificity.area10088.soft.activity;

import com.cmcc.wificity.views.custom.DialogItem;

/** A row of the photo dialog: the image comes from the album. */
final class GalleryDialogItem extends DialogItem {
	private final BrowserWapActivity activity;

	GalleryDialogItem(BrowserWapActivity activity, int textId, int layoutId) {
		super(textId, layoutId);
		this.activity = activity;
	}

	@Override
	public void onClick() {
		activity.openGallery();
	}
}
