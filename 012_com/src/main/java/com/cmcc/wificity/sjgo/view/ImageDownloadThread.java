/*
 * Background thread that fetches one image URL and writes the raw bytes to the view's disk cache
 * file. It then posts the resulting bitmap to the view's handler as message 0 and stores it in the
 * view's memory cache. The UI thread receives the bitmap only through that handler message. A
 * non-200 status or a missing body ends the thread without sending any message.
 */
package com.cmcc.wificity.sjgo.view;

import android.graphics.Bitmap;
import android.os.Message;

import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

final class ImageDownloadThread extends Thread {
    final WebImageView imageView;
    private final String url;

    ImageDownloadThread(final WebImageView view, final String url) {
        this.imageView = view;
        this.url = url;
    }

    @SuppressWarnings("deprecation")
	@Override
    public final void run() {
        Bitmap bitmap = null;
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);

        HttpResponse httpResponse = null;
        HttpClient client = new DefaultHttpClient();

        try {
            HttpGet request = new HttpGet(url);
            httpResponse = client.execute(request);
            if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                throw new RuntimeException("unexpected status " + httpResponse.getStatusLine());
            }
        } catch (Exception e) {
            e.printStackTrace();
            client.getConnectionManager().shutdown();

            return;
        }

        InputStream stream = null;

        try {
            // BufferedHttpEntity copies the body into memory when it cannot be reread, so the
            // stream stays readable after the finally block shuts the connection manager down.
            BufferedHttpEntity bufferedEntity = new BufferedHttpEntity(httpResponse.getEntity());
            stream = bufferedEntity.getContent();

            if (stream == null) {
                throw new RuntimeException("stream is null");
            }
        } catch (Exception e) {
            e.printStackTrace();

            return;
        } finally {
            client.getConnectionManager().shutdown();
        }

        byte[] allBytes = null;

        try {
            try {
                allBytes = WebImageView.readStream(stream);

                if (allBytes != null) {
                    // When shouldDefer returns true, the thread stops here with nothing cached or
                    // posted; the finally block still closes the stream.
                    if (imageView.shouldDefer()) {
                        return;
                    }

                    bitmap = com.android.a.decodeByteArray(allBytes, 0, allBytes.length);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } finally {
                stream.close();
            }

            FileOutputStream fos = new FileOutputStream(imageView.diskCache.getCacheFile(url));
            try {
                fos.write(allBytes);
            } finally {
                fos.close();
            }

            Message message = imageView.handler.obtainMessage(0, bitmap);
            imageView.handler.sendMessage(message);
            imageView.memoryCache.putBitmap(url, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
