/*
 * Shows bitmaps posted by the download thread in its WebImageView. The handler runs on the thread
 * whose looper was current when it was created.
 */
package com.cmcc.wificity.core.views;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class WebImageHandler extends Handler {

    final WebImageView imageView;

    WebImageHandler(WebImageView webImageView) {
        super();
        imageView = webImageView;
    }

    @Override
    public final void handleMessage(Message paramAnonymousMessage) {
        Bitmap localBitmap = (Bitmap) paramAnonymousMessage.obj;
        // A null bitmap, as after a failed decode, leaves the current image in place.
        if (localBitmap != null) {
            imageView.setImageBitmap(localBitmap);
        }
    }
}
