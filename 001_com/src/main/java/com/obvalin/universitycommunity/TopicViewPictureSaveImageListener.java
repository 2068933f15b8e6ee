/*
 * Saves an image once the image loader has finished loading it, by passing the bitmap and the
 * activity's currentImagePath to ImageUrlUtil.saveImage.
 */
package com.obvalin.universitycommunity;

import android.graphics.Bitmap;
import android.view.View;

import com.obvalin.universitycommunity.util.ImageUrlUtil;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

final class TopicViewPictureSaveImageListener extends SimpleImageLoadingListener {

    final TopicViewPictureActivity activity;

    TopicViewPictureSaveImageListener(TopicViewPictureActivity topicViewPictureActivity) {
        activity = topicViewPictureActivity;
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // currentImagePath is read when the load ends, so it names the picture that is current at
        // that moment, not when the load began.
        ImageUrlUtil.saveImage(activity, bitmap, activity.currentImagePath);
    }
}
