/*
 * Starts the image source chosen in the pick dialog: row 0 opens the album screen, row 1 the
 * camera, and row 2 does nothing. Request codes 0 and 1 are the ones
 * TopicPostFragment.onActivityResult checks.
 */
package com.cmcc.wificity.bbs.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.cmcc.wificity.bbs.album.AlbumActivity;
import com.cmcc.wificity.bbs.album.ImageUtils2;

/**
 * 选择图片
 * 
 */
final class PickImageListener implements DialogInterface.OnClickListener {

    final TopicPostFragment fragment;

    PickImageListener(TopicPostFragment postFragment) {
        fragment = postFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {// 本地相册
            Intent intent = new Intent(fragment.getActivity(), AlbumActivity.class);
            // The limit counts the placeholder. With two images picked the size is 3, so the album
            // may return 3 more, which reaches the five-image cap.
            intent.putExtra("limit", 6 - fragment.imagePaths.size());
            fragment.startActivityForResult(intent, 0);
        } else if (which == 1) {// 拍照
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            fragment.cameraImageUri = ImageUtils2.newImageUri();
            if (fragment.cameraImageUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.cameraImageUri);
                fragment.startActivityForResult(intent, 1);
            }
        }
    }

}
