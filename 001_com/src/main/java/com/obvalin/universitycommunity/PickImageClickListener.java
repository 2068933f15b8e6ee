/*
 * Handles the two-choice image source dialog of PublishTopicActivity: choice 0 opens
 * SelectImagesActivity and choice 1 the system camera, and the dialog closes in either case.
 * Results return to the activity under request codes 5378 and 5377.
 */
package com.obvalin.universitycommunity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obvalin.universitycommunity.common.AppConfig;

import java.io.File;

/**
 * @Title: PickImageClickListener.java
 * @Package com.obvalin.universitycommunity
 * @Description: 圈子选择图片监听
 */
final class PickImageClickListener implements DialogInterface.OnClickListener {
	final PublishTopicActivity activity;

	PickImageClickListener(PublishTopicActivity topicActivity) {
		activity = topicActivity;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		if (which == 0) {
			Intent selectIntent = new Intent(activity,
					SelectImagesActivity.class);
			// chooseNum passes how many image paths are already held.
			selectIntent.putExtra("chooseNum",
					activity.imagePaths.size());
			activity.startActivityForResult(selectIntent, 5378);
		} else if (which == 1) {
			Intent captureIntent = new Intent(
					"android.media.action.IMAGE_CAPTURE");
			// The photo is written into imageDir under the current slot id plus ".jpg", so each
			// slot has its own capture file.
			File imageFile = new File(AppConfig.imageDir,
					activity.currentImageId + ".jpg");
			captureIntent.putExtra("output", Uri.fromFile(imageFile));
			activity.startActivityForResult(captureIntent, 5377);
		}
		dialog.dismiss();
	}
}
