/*
 * Runs on the handler's thread and sets a downloaded bitmap on the two-style web image view.
 */
package com.cmcc.wificity.views;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class WebImageViewTwoHandler extends Handler {
    final WebImageViewTwo imageView;

    WebImageViewTwoHandler(WebImageViewTwo webImageViewTwo) {
        imageView = webImageViewTwo;
    }

    @Override
    public final void handleMessage(Message message) {
        Bitmap bitmap = (Bitmap) message.obj;
        // A null bitmap, sent after a failed decode or an out-of-memory error, leaves the image
        // unchanged.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
