package com.obvalin.wifitraffic.way;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.cmcc.wificity.plus.core.utils.IPUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads one road photo and shows it in the view; an empty address or a failed load leaves the view as it is. */
class ImgDloadRunnable extends Thread {
	private final Activity activity;
	private final String url;
	private final ImageView view;

	ImgDloadRunnable(Activity activity, String url, ImageView view) {
		this.activity = activity;
		this.url = url;
		this.view = view;
	}

	@Override
	public void run() {
		if (url == null || url.length() == 0) {
			return;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(IPUtils.local(url)).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(20000);
			InputStream in = conn.getInputStream();
			final Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			conn.disconnect();
			if (bitmap != null) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						view.setImageBitmap(bitmap);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
