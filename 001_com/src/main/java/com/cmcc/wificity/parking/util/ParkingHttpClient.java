package com.cmcc.wificity.parking.util;

import com.cmcc.wificity.plus.core.utils.IPUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.ae;
import okhttp3.g;

/**
 * Posts a form to the parking server on a background thread and hands the answer to the callback:
 * a(response) with the body text, or a() when the request failed.
 */
public final class ParkingHttpClient {

	private ParkingHttpClient() {
	}

	public static void post(final String url, final Map<String, String> params, final g callback) {
		new Thread(new Runnable() {
			public void run() {
				String text;
				try {
					text = request(url, params);
				} catch (Exception e) {
					callback.a();
					return;
				}
				try {
					callback.a(new ae(text));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	static String request(String url, Map<String, String> params) throws Exception {
		StringBuilder form = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
			}
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(IPUtils.local(url)).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(15000);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		try {
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new java.io.IOException("HTTP " + conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) > 0) {
				buf.write(b, 0, n);
			}
			in.close();
			return buf.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
