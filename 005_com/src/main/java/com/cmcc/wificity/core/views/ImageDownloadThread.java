/*
 * Downloads one image URL on a background thread for a WebImageView and hands the result back
 * through the view's handler. The response body is read into bytes and turned into a bitmap. The
 * bytes are written to the view's image cache file only when the status is 200. The bitmap is then
 * posted to the handler and finally stored with the view's imageUtils.
 */
package com.cmcc.wificity.core.views;

import android.graphics.Bitmap;
import android.os.Message;

import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

final class ImageDownloadThread extends Thread {

    final WebImageView imageView;

    private final String  url;

    ImageDownloadThread(WebImageView webImageView, String url) {
        super();
        imageView = webImageView;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            HttpResponse httpResponse = (new DefaultHttpClient()).execute(new HttpGet(url));
            InputStream inputStream = (new BufferedHttpEntity(httpResponse.getEntity())).getContent();
            Bitmap bitmap = null;
            if (inputStream == null) {
                throw new RuntimeException("stream is null");
            }
            byte adata[]=null;
            try {
                adata = WebImageView.readStream(inputStream);
                if (adata != null)
                    bitmap = com.android.a.decodeByteArray(adata, 0, adata.length);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            inputStream.close();
            if (adata != null && httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                FileOutputStream stream = new FileOutputStream(imageView.imageManager.getImageCacheFile(url));
                try {
                    stream.write(adata);
                } finally {
                    stream.close();
                }
            }
            Message localMessage = imageView.handler.obtainMessage(0, bitmap);
            imageView.handler.sendMessage(localMessage);
            imageView.imageUtils.putBitmap(url, bitmap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
