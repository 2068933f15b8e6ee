package com.obvalin.universitycommunity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.obvalin.universitycommunity.common.AppConfig;

import java.io.File;

/**
 * The picture source of an activity photo: item 0 takes one into AppConfig.imageDir/temp.jpg
 * (request 5377), item 1 picks one from the gallery (request 5378).
 */
final class PhotoDialogListener implements DialogInterface.OnClickListener {
	final ActivityPicturePublishActivity activity;

	PhotoDialogListener(ActivityPicturePublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			new File(AppConfig.imageDir).mkdirs();
			Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppConfig.imageDir + "temp.jpg")));
			activity.startActivityForResult(capture, 5377);
		} else {
			activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 5378);
		}
		dialog.dismiss();
	}
}
