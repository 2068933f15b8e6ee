/*
 * Runs on the handler's thread and puts a downloaded bitmap into the three-style web image view.
 */
package com.cmcc.wificity.views;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class WebImageViewThreeHandler extends Handler {
    final WebImageViewThree imageView;

    WebImageViewThreeHandler(WebImageViewThree webImageViewThree) {
        imageView = webImageViewThree;
    }

    @Override
    public final void handleMessage(Message message) {
        Bitmap bitmap = (Bitmap) message.obj;
        // A null bitmap leaves the current image in place; the loader thread sends null after a
        // decode failure or OutOfMemoryError.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
