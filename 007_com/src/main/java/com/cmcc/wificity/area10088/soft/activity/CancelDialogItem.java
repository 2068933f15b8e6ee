package com.cmcc.wificity.area10088.soft.activity;

import com.cmcc.wificity.views.custom.DialogItem;

/** The photo dialog's cancel row: the page's file field gets no image. */
final class CancelDialogItem extends DialogItem {
	private final BrowserWapActivity activity;

	CancelDialogItem(BrowserWapActivity activity, int textId, int layoutId) {
		super(textId, layoutId);
		this.activity = activity;
	}

	@Override
	public void onClick() {
		if (activity.fileChooserCallback != null) {
			activity.fileChooserCallback.onReceiveValue(null);
			activity.fileChooserCallback = null;
		}
	}
}
