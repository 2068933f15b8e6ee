package com.obvalin.wifitraffic.way.http;

import android.os.Handler;
import android.os.Looper;

import com.cmcc.wificity.plus.core.utils.IPUtils;

import org.apache.http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Posts one JSON message to the road-camera service on its own thread; answers on the main thread. */
public class HttpClient {

	public interface ResponseHandler {
		void onSuccess(String responseBodyStr);

		void onFailure(HttpResponse response, Throwable error, String content);
	}

	/** Message codes the screens' handlers get for a failed request. */
	public static final class ErrorCode {
		public static final int NETWORK_EXCEPTION = 3;
	}

	private final Handler main = new Handler(Looper.getMainLooper());

	public void post(final String url, final String body, final ResponseHandler handler) {
		new Thread() {
			@Override
			public void run() {
				try {
					final String text = send(url, body);
					main.post(new Runnable() {
						public void run() {
							handler.onSuccess(text);
						}
					});
				} catch (final Exception e) {
					main.post(new Runnable() {
						public void run() {
							handler.onFailure(null, e, null);
						}
					});
				}
			}
		}.start();
	}

	private static String send(String url, String body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(IPUtils.local(url)).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(20000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		try {
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != 200) {
				throw new java.io.IOException("HTTP " + conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			try {
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0;) {
					text.write(buf, 0, n);
				}
			} finally {
				in.close();
			}
			return text.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
