package org.elderen.client.manager;

import android.os.Handler;
import android.os.Looper;

import com.cmcc.wificity.plus.core.utils.IPUtils;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * A request to the push server: posts its JSON body to the manager's address on a worker thread and
 * hands the parsed answer (null when the request failed) to the listener on the main thread.
 */
public abstract class AbstractManager<T> {

	public interface OnLoadListener<T> {
		void start();

		void end(T data);
	}

	private final String url;
	private OnLoadListener<T> listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public AbstractManager(String url) {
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
				T data = null;
				try (CloseableHttpClient client = HttpClients.createDefault()) {
					HttpPost post = new HttpPost(IPUtils.local(url));
					post.setHeader("Content-Type", "application/json; charset=utf-8");
					post.setEntity(entity);
					data = paserJSON(client.execute(post, response -> EntityUtils.toString(response.getEntity(), "UTF-8")));
				} catch (Exception e) {
					data = null;
				}
				final T result = data;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							listener.end(result);
						}
					}
				});
			}
		}).start();
	}
}
