package com.obvalin.wifipre.net;

import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.obvalin.wifipre.xml.JsonResponseParser;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one JSON request to the coupon service and hands the reply to the parser. The request's
 * "method" (such as /info/couDetail/json) is the path it is posted to.
 */
public final class RequestHelper {

	private static final String SERVER = "http://coupon.service.example:8086";

	private RequestHelper() {
	}

	public static void send(String json, JsonResponseParser parser) throws Exception {
		String method = new JSONObject(json).getString("method");
		HttpURLConnection conn = (HttpURLConnection) new URL(IPUtils.local(SERVER + method)).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(20000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try {
			OutputStream out = conn.getOutputStream();
			out.write(json.getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			try {
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0;) {
					body.write(buf, 0, n);
				}
			} finally {
				in.close();
			}
		} finally {
			conn.disconnect();
		}
		parser.initJosn(body.toString("UTF-8"));
	}
}
