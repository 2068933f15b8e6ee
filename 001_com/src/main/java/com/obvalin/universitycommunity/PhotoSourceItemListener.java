package com.obvalin.universitycommunity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The photo-source dialog of an upload slot: item 0 takes a picture into the slot's file, item 1
 * picks one from the gallery; either answers to onActivityResult with the slot's request code.
 */
final class PhotoSourceItemListener implements DialogInterface.OnClickListener {
    final UploadPhotoActivity activity;
    private final short requestCode;

    PhotoSourceItemListener(UploadPhotoActivity activity, short requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(UploadPhotoActivity.photoFileOf(activity, requestCode, false)));
            activity.startActivityForResult(capture, requestCode);
        } else {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(pick, requestCode);
        }
        dialog.dismiss();
    }
}
