package com.obvalin.universitycommunity;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

/** The menu on a chosen activity photo: removes the picture so another can be chosen. */
final class PopupItemClickListener implements View.OnClickListener {
	final ActivityPicturePublishActivity activity;
	private final PopupWindow popupWindow;
	private final ImageView pictureView;

	PopupItemClickListener(ActivityPicturePublishActivity activity, PopupWindow popupWindow, ImageView pictureView) {
		this.activity = activity;
		this.popupWindow = popupWindow;
		this.pictureView = pictureView;
	}

	@Override
	public final void onClick(View view) {
		popupWindow.dismiss();
		pictureView.setImageBitmap(null);
		pictureView.setTag(null);
	}
}
