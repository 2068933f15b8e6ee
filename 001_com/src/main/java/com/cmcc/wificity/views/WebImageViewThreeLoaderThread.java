/*
 * Downloads an image for the three-style web image view on a background thread. It fetches the URL
 * over HTTP, buffers the body, decodes the bytes into a bitmap and stores that bitmap in the
 * offline cache under the URL. It then hands the bitmap to the view's handler for display and adds
 * it to the image utilities' activity cache under cacheKey and the URL.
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

final class WebImageViewThreeLoaderThread extends Thread {
    final WebImageViewThree imageView;
    private final String url;
    /**
     * Key passed with the URL to addActivityCache.
     */
    private final String cacheKey;

    WebImageViewThreeLoaderThread(WebImageViewThree webImageViewThree, String url, String cacheKey) {
        imageView = webImageViewThree;
        this.url = url;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void run() {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url);
            HttpResponse httpResponse = httpClient.execute(httpGet);
            // Buffering the entity in memory lets getContent be read in full by readStream.
            BufferedHttpEntity bufferedEntity = new BufferedHttpEntity(httpResponse.getEntity());
            InputStream inputStream = bufferedEntity.getContent();
            if (inputStream == null) {
                throw new RuntimeException("stream is null");
            }
            Bitmap bitmap = null;
            try {
                byte bytes[] = WebImageViewThree.readStream(inputStream);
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
            // Message code 0 carries the bitmap; the handler ignores the code and only checks for
            // null.
            Message message = imageView.handler.obtainMessage(0, bitmap);
            imageView.handler.sendMessage(message);
            imageView.imageUtils.addActivityCache(cacheKey, url, bitmap);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
