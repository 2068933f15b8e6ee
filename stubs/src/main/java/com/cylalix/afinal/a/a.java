// Stand-in for the afinal HTTP library: request base that loads a URL and parses the body off the main thread; some callers use its short names (a = url, b = listener, c = FinalHttp, f = callback, a(json) = paserJSON).
package com.cylalix.afinal.a;

import android.content.Context;
import android.os.AsyncTask;

import com.cylalix.afinal.FinalHttp;
import com.cylalix.afinal.http.AjaxCallBack;

import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class a {
	protected Context mContext;
	/** The URL. */
	public String a;
	/** The listener. */
	public d b;
	/** The HTTP client. */
	public final FinalHttp c = new FinalHttp();
	private final String mEncoding;
	private AsyncTask<String, Void, Object> mTask;

	/** Parses the body off the main thread and reports to the listener. */
	public final AjaxCallBack<Object> f = new AjaxCallBack<Object>() {
		@Override
		public void onSuccess(Object t) {
			if (t != null) {
				decode(t.toString());
			}
		}

		@Override
		public void onFailure(Throwable t, String strMsg) {
			if (b != null) {
				b.OnError(strMsg);
			}
		}
	};

	public a(Context context, String url) {
		this(context, url, 30000, null);
	}

	public a(Context context, String url, int timeout) {
		this(context, url, timeout, null);
	}

	public a(Context context, String url, String encoding) {
		this(context, url, 30000, encoding);
	}

	/** With a header given, the request body is sent as JSON in UTF-8. */
	public a(Context context, String url, String encoding, String header) {
		this(context, url, 30000, encoding);
		c.addHeader("Content-Type", "application/json; charset=UTF-8");
	}

	private a(Context context, String url, int timeout, String encoding) {
		mContext = context;
		a = url;
		mEncoding = encoding;
		c.configTimeout(timeout);
		c.configRequestExecutionRetryCount(0);
	}

	/** Whether value is blank but not null. */
	public static boolean b(String value) {
		return value != null && value.trim().length() == 0;
	}

	public void setManagerListener(d listener) {
		b = listener;
	}

	public void startManager() {
		if (!b(a)) {
			if (b != null) {
				b.OnStart();
			}
			c.get(a, f);
		}
	}

	public void startManager(HttpEntity entity) {
		startManager(entity, null);
	}

	public void startManager(HttpEntity entity, String contentType) {
		if (!b(a)) {
			if (b != null) {
				b.OnStart();
			}
			c.post(a, entity, contentType, f);
		}
	}

	/** With an encoding set, the text is read back from its default-charset bytes in that encoding. */
	private void decode(String data) {
		if (mEncoding == null) {
			parse(data);
		} else {
			try {
				parse(new String(data.getBytes(), mEncoding));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	private void parse(String json) {
		mTask = new AsyncTask<String, Void, Object>() {
			@Override
			protected Object doInBackground(String... params) {
				return paserJSON(params[0]);
			}

			@Override
			protected void onPostExecute(Object result) {
				if (b != null) {
					b.OnPaserComplete(result);
				}
			}

			@Override
			protected void onCancelled() {
				if (b != null) {
					b.OnCancel();
				}
			}
		};
		mTask.execute(json);
	}

	public void cancel() {
		c.cancelRequest();
		if (mTask != null) {
			mTask.cancel(true);
		}
	}

	/** Parses the body; callers override this or {@link #a(String)}. */
	protected Object paserJSON(String json) {
		return a(json);
	}

	protected Object a(String json) {
		return null;
	}
}
