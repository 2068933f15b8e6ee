/*
 * Receives bitmaps posted by ImageDownloadThread and sets each non-null one on the owning
 * WebImageView, on the thread whose looper this handler was created on.
 */
package com.cmcc.wificity.movie.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class ImageLoadHandler extends Handler
{
    final WebImageView imageView;

    ImageLoadHandler(WebImageView paramWebImageView)
    {
        this.imageView = paramWebImageView;
    }

    public final void handleMessage(Message paramMessage)
    {
        Bitmap localBitmap = (Bitmap) paramMessage.obj;
        if(localBitmap != null)
        {
            this.imageView.setImageBitmap(localBitmap);
        }
    }
}
