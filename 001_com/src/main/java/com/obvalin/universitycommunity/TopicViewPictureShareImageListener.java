/*
 * Shares an image once the image loader has finished loading it. It hands the activity's title,
 * currentImagePath and the loaded bitmap to a new ShareHelper.
 */
package com.obvalin.universitycommunity;

import android.graphics.Bitmap;
import android.view.View;

import com.obvalin.universitycommunity.common.ShareHelper;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

final class TopicViewPictureShareImageListener extends SimpleImageLoadingListener {

    final TopicViewPictureActivity activity;

    TopicViewPictureShareImageListener(TopicViewPictureActivity topicViewPictureActivity) {
        activity = topicViewPictureActivity;
    }

    /**
     * A fresh ShareHelper is created for each completed load, and currentImagePath is read at that
     * moment.
     */
    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        (new ShareHelper(activity)).shareBitmap(activity.title, activity.currentImagePath, bitmap);
    }
}
