/*
 * Downloads an image for the two-style web image view on a worker thread. It fetches the URL with
 * an HTTP GET, buffers and reads the body, decodes a bitmap and puts it in the offline cache keyed
 * by the URL. It then posts the bitmap to the view's handler for display and adds it to the image
 * utilities' cache under the same URL.
 */
package com.cmcc.wificity.views;

import android.graphics.Bitmap;
import android.os.Message;

import com.cmcc.wificity.offline.OfflineBitmapCache;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

final class WebImageViewTwoLoaderThread extends Thread {
    final WebImageViewTwo imageView;
    private final String url;

    WebImageViewTwoLoaderThread(WebImageViewTwo webImageViewTwo, String url) {
        imageView = webImageViewTwo;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url);
            HttpResponse httpResponse = httpClient.execute(httpGet);
            // The buffered entity holds the whole body in memory before readStream consumes it.
            BufferedHttpEntity bufferedEntity = new BufferedHttpEntity(httpResponse.getEntity());
            InputStream inputStream = bufferedEntity.getContent();
            if (inputStream == null) {
                throw new RuntimeException("stream is null");
            }
            Bitmap bitmap = null;
            try {
                byte bytes[] = WebImageViewTwo.readStream(inputStream);
                if (bytes != null) {
                    bitmap = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    OfflineBitmapCache.put(url, bitmap);
                }
            } catch (OutOfMemoryError error) {
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
                error.printStackTrace();
            }
            inputStream.close();
            // what is 0 and obj is the bitmap, which may be null.
            Message message = imageView.handler.obtainMessage(0, bitmap);
            imageView.handler.sendMessage(message);
            // Unlike the three-style loader, this caches under the URL alone, with no separate
            // key.
            imageView.imageUtils.addCache(url, bitmap);
        } catch (Exception exception) {
            // Any failure before the message is sent is only logged, and the view never hears
            // about it.
            exception.printStackTrace();
        }
    }
}
