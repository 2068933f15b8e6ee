/*
 * Downloads one image URL on a background thread and decodes it into a bitmap. It writes the raw
 * bytes to the image manager's cache file for that URL, then hands the bitmap to the owning view's
 * handler for display on that handler's thread and stores it in the view's memory cache. Any
 * exception is printed and the view is left unchanged.
 */
package com.cmcc.wificity.movie.view;

import android.graphics.Bitmap;
import android.os.Message;

import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

final class ImageDownloadThread extends Thread
{
    private final String url;
    final WebImageView imageView;

    ImageDownloadThread(WebImageView paramWebImageView, String paramString)
    {
        this.imageView = paramWebImageView;
        this.url = paramString;
    }

    public final void run()
    {
        try
        {
            // The response entity is wrapped in a BufferedHttpEntity so its whole content is read
            // into memory before a stream over it is returned.
            InputStream localInputStream = new BufferedHttpEntity(
                    new DefaultHttpClient().execute(new HttpGet(url))
                            .getEntity()).getContent();
            if(localInputStream == null)
            {
                throw new RuntimeException("stream is null");
            }
            Bitmap localBitmap = null;
            byte[] arrayOfByte = null;
            try
            {
                arrayOfByte = WebImageView.readStream(localInputStream);
                if(arrayOfByte != null)
                {
                    localBitmap = android.graphics.BitmapFactory.decodeByteArray(arrayOfByte, 0,
                            arrayOfByte.length);
                }
            }
            catch(OutOfMemoryError localOutOfMemoryError)
            {
                localOutOfMemoryError.printStackTrace();
            }
            localInputStream.close();
            FileOutputStream localFileOutputStream = new FileOutputStream(
                    this.imageView.imageManager.getImageCacheFile(this.url));
            try
            {
                localFileOutputStream.write(arrayOfByte);
            }
            finally
            {
                localFileOutputStream.close();
            }
            // The message with what 0 carries the bitmap, which ImageLoadHandler applies only when
            // it is non-null.
            Message localMessage = this.imageView.imageHandler.obtainMessage(0,
                    localBitmap);
            this.imageView.imageHandler.sendMessage(localMessage);
            this.imageView.imageCache.putBitmap(this.url, localBitmap);
            return;
        }
        catch(Exception localException)
        {
            localException.printStackTrace();
        }
    }
}
