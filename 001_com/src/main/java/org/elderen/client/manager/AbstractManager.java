package org.elderen.client.manager;

import android.os.Handler;
import android.os.Looper;

import com.cmcc.wificity.plus.core.utils.IPUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpEntity;

/**
 * A call of the push server: posts a JSON body to the manager's address on a worker thread and
 * hands the parsed answer to its listener on the main thread (null when the call fails).
 */
public abstract class AbstractManager<T> {

	/** Told when a call starts and with its parsed answer when it ends. */
	public interface OnLoadListener<T> {
		void start();

		void end(T data);
	}

	private final String url;

	private OnLoadListener<T> listener;

	private final Handler handler = new Handler(Looper.getMainLooper());

	protected AbstractManager(String url) {
		this.url = url;
	}

	public void setLoadListener(OnLoadListener<T> listener) {
		this.listener = listener;
	}

	public abstract T paserJSON(String json);

	public void startManager(final HttpEntity entity) {
		if (listener != null) {
			listener.start();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				T result = null;
				try {
					result = paserJSON(post(entity));
				} catch (Exception e) {
					e.printStackTrace();
				}
				final T data = result;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							listener.end(data);
						}
					}
				});
			}
		}).start();
	}

	private String post(HttpEntity entity) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(IPUtils.local(url)).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(15000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
		try {
			OutputStream out = connection.getOutputStream();
			try {
				entity.writeTo(out);
			} finally {
				out.close();
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			try {
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
