/*
 * Background thread that fetches one image URL over HTTP and decodes it into a Bitmap. It writes
 * the bitmap to the disk cache, posts it to the owning NewAdWebImage's handler, and stores it in
 * that view's memory cache. Any exception is printed, and the connection manager is shut down in
 * every case.
 */
package com.cmcc.wificity.newad;

import android.graphics.Bitmap;
import android.os.Message;

import android.graphics.BitmapFactory;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 线程从网络下载图片
 * */
final class ImageDownloadThread extends Thread {

	private final String url;
	final NewAdWebImage imageView;

	ImageDownloadThread(NewAdWebImage newAdWebImage, String url) {
		imageView = newAdWebImage;
		this.url = url;
	}

	@Override
	public final void run() {
		// 取得一个HTTP对象
		final HttpClient client = new DefaultHttpClient();
		try {
			// 取得HTTP response
			HttpGet request = new HttpGet(com.cmcc.wificity.plus.core.utils.IPUtils.local(url));
			HttpResponse response = client.execute(request);
			// BufferedHttpEntity reads the whole response body into memory before its content is
			// read.
			HttpEntity entity = new BufferedHttpEntity(response.getEntity());

			Bitmap bm = null;
			InputStream is = entity.getContent();
			if (is == null) {
				throw new RuntimeException("stream is null");
			}

			try {
				byte[] data = NewAdWebImage.readBytes(is);
				if (data != null) {
					bm = BitmapFactory.decodeByteArray(data, 0, data.length);
					ImageDiskCache.saveBitmap(url, bm);
				}
			} catch (OutOfMemoryError e) {
				if (null != bm)
					bm.recycle();
				bm = null;
				e.printStackTrace();
			}

			is.close();

			// 发送消息
			Message msg = imageView.handler.obtainMessage(0, bm);
			imageView.handler.sendMessage(msg);
			imageView.imageCache.putBitmap(url, bm);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}

	}
}
