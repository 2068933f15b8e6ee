/*
 * Universal Image Loader displayer for topic images. When both bitmap and view exist, it passes
 * them to the activity's scaling helper with a target width of screen width less 40, so 720 gives
 * 680. The bitmap is returned as passed.
 */
package com.obvalin.universitycommunity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

final class TopicImageDisplayer implements BitmapDisplayer {
    final TopicDetailActivity activity;

    TopicImageDisplayer(TopicDetailActivity topicDetailActivity) {
        this.activity = topicDetailActivity;
    }

    @Override
    public final Bitmap display(Bitmap bitmap, ImageView imageView, LoadedFrom loadedFrom) {
        if (!(bitmap == null || imageView == null)) {
            TopicDetailActivity.setImageBitmapScaled(this.activity, imageView, bitmap, this.activity.screenWidth - 40);
        }
        return bitmap;
    }
}
