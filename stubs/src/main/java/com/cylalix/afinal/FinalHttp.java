// Stand-in for the afinal HTTP library: GET/POST over HttpURLConnection, results on the main thread.
package com.cylalix.afinal;

import android.os.Handler;
import android.os.Looper;

import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cylalix.afinal.http.AjaxCallBack;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpResponseException;

public class FinalHttp {
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<String, String> headers = new LinkedHashMap<String, String>();
	private int timeout = 30000;
	private int retries = 0;
	private Future<?> current;

	public void configTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void configRequestExecutionRetryCount(int count) {
		this.retries = count;
	}

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	public void get(String url, AjaxCallBack<? extends Object> callBack) {
		send(url, false, null, null, callBack);
	}

	public void post(String url, HttpEntity entity, String contentType, AjaxCallBack<? extends Object> callBack) {
		send(url, true, entity, contentType, callBack);
	}

	/** The same as {@link #get(String, AjaxCallBack)}. */
	public void a(String url, AjaxCallBack<? extends Object> callBack) {
		get(url, callBack);
	}

	/** The same as {@link #post(String, HttpEntity, String, AjaxCallBack)}. */
	public void a(String url, HttpEntity entity, String contentType, AjaxCallBack<? extends Object> callBack) {
		post(url, entity, contentType, callBack);
	}

	public void cancelRequest() {
		if (current != null) {
			current.cancel(true);
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void send(final String url, final boolean post, final HttpEntity entity, final String contentType, AjaxCallBack<?> cb) {
		final AjaxCallBack callBack = cb;
		if (callBack != null) {
			callBack.onStart();
		}
		current = EXECUTOR.submit(new Runnable() {
			public void run() {
				Throwable error = null;
				String body = null;
				for (int i = 0; i <= retries; i++) {
					try {
						body = load(url, post, entity, contentType);
						error = null;
						break;
					} catch (Throwable t) {
						error = t;
					}
				}
				if (Thread.currentThread().isInterrupted() || callBack == null) {
					return;
				}
				final Throwable failure = error;
				final String result = body;
				handler.post(new Runnable() {
					public void run() {
						if (failure != null) {
							callBack.onFailure(failure, failure.getMessage());
						} else {
							callBack.onSuccess(result);
						}
					}
				});
			}
		});
	}

	private String load(String url, boolean post, HttpEntity entity, String contentType) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(encodeUrl(IPUtils.local(url))).openConnection();
		try {
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			for (Map.Entry<String, String> h : headers.entrySet()) {
				conn.setRequestProperty(h.getKey(), h.getValue());
			}
			if (post) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				// The given content type wins over a header set before, which wins over the entity's own.
				if (contentType != null) {
					conn.setRequestProperty("Content-Type", contentType);
				} else if (!headers.containsKey("Content-Type") && entity != null && entity.getContentType() != null) {
					conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
				}
				OutputStream out = conn.getOutputStream();
				if (entity != null) {
					entity.writeTo(out);
				}
				out.close();
			}
			int code = conn.getResponseCode();
			if (code >= 300) {
				throw new HttpResponseException(code, conn.getResponseMessage());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[8192];
			int n;
			while ((n = in.read(b)) != -1) {
				buf.write(b, 0, n);
			}
			in.close();
			return buf.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	/** Percent-encodes (UTF-8) what a URL may not carry raw: non-ASCII characters and spaces. */
	static String encodeUrl(String url) {
		StringBuilder b = new StringBuilder();
		for (int cp : url.codePoints().toArray()) {
			if (cp > 0x7e || cp == ' ') {
				for (byte x : new String(Character.toChars(cp)).getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
					b.append('%').append(String.format("%02X", x & 0xff));
				}
			} else {
				b.appendCodePoint(cp);
			}
		}
		return b.toString();
	}
}
