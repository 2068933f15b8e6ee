/*
 * Runs one HTTP request against a fixed URL through FinalHttp, then turns the response text into a
 * typed result on a background AsyncTask. A caller constructs it with a URL and an optional
 * timeout or encoding, registers an OnWebLoadListener with setManagerListener, and then calls a
 * startManager overload for GET or POST. The shared ajaxCallBack drops any response once the
 * context is null or belongs to a finishing Activity. Failures become fixed messages, and
 * successful text goes through stateOKPaser to startJsonPaser. Subclasses supply paserJSON.
 */
package com.cylalix.afinal.manager;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.cylalix.afinal.FinalHttp;
import com.cylalix.afinal.http.AjaxCallBack;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpResponseException;

/**
 * T is the type that paserJSON produces and that OnPaserComplete receives.
 */
@SuppressWarnings("deprecation")
public abstract class AbstractWebLoadManager<T> {
	private String mUrl;
	private FinalHttp mFinalHttp;
	private String mEncoding;
	private OnWebLoadListener<T> mOnWebLoadListener;
	protected Context mContext;

	/**
	 * Indexed by the code computed in onFailure: 1 for HttpResponseException, 2 for
	 * ConnectException, and 0 for any other Throwable.
	 */
	private String[] net_error = { "请求失败", "服务器开小差....", "网络连接超时" };

	/**
	 * Every callback here is optional, because each call site checks for a null listener first.
	 */
	public interface OnWebLoadListener<T> {
		public void OnPaserComplete(T result);

		public void OnStart();

		public void OnError(String err);

		public void OnCancel();
	}

    /**
     * Uses a 30000 ms timeout and zero retries, so a failed request is reported once and is not
     * sent again.
     */
    public AbstractWebLoadManager(Context context, String url) {
        mUrl = url;
        mFinalHttp = new FinalHttp();
        mFinalHttp.configTimeout(30000);
        mFinalHttp.configRequestExecutionRetryCount(0);
        mContext = context;

        // 可以根据服务器编码进行强制解码。
        mEncoding = null;
    }
    
    public AbstractWebLoadManager(Context context, String url , int timeOut) {
        mUrl = url;
        mFinalHttp = new FinalHttp();
        mFinalHttp.configTimeout(timeOut);
        mFinalHttp.configRequestExecutionRetryCount(0);
        mContext = context;

        // 可以根据服务器编码进行强制解码。
        mEncoding = null;
    }

    public AbstractWebLoadManager(Context context, String url, String encoding) {
        mUrl = url;
        mFinalHttp = new FinalHttp();
        mFinalHttp.configTimeout(30000);
        mFinalHttp.configRequestExecutionRetryCount(0);
        mContext = context;
        // 可以根据服务器编码进行强制解码。
        mEncoding = encoding;
    }

    /**
     * Adds a JSON UTF-8 Content-Type header to the requests this client sends; otherwise it
     * matches the encoding constructor.
     */
    public AbstractWebLoadManager(Context context, String url, String encoding, String header) {
        mUrl = url;
        mFinalHttp = new FinalHttp();
        mFinalHttp.addHeader("Content-Type", "application/json; charset=UTF-8");
        mFinalHttp.configTimeout(30000);
        mFinalHttp.configRequestExecutionRetryCount(0);
        mContext = context;

        // 可以根据服务器编码进行强制解码。
        mEncoding = encoding;
    }

    /**
     * Returns true only for a non-null string that trims to empty, such as "  ". A null string
     * gives false.
     */
    private boolean isWhitespaces(String value) {
        return value != null && value.trim().length() == 0 ? true : false;
    }

	/**
	 * Fires OnStart before the GET is queued, and does nothing when the URL is blank.
	 */
	public void startManager() {
		if (!isWhitespaces(mUrl)) {
			if (mOnWebLoadListener != null) {
				mOnWebLoadListener.OnStart();
			}
			mFinalHttp.get(mUrl, ajaxCallBack);
		}
	}

	public void startManager(HttpEntity httpEntity) {
		if (!isWhitespaces(mUrl)) {
			if (mOnWebLoadListener != null) {
				mOnWebLoadListener.OnStart();
			}
			mFinalHttp.post(mUrl, httpEntity,null, ajaxCallBack);
		}
	}
	public void startManager(HttpEntity httpEntity, String cotentType) {
		if (!isWhitespaces(mUrl)) {
			if (mOnWebLoadListener != null) {
				mOnWebLoadListener.OnStart();
			}
			mFinalHttp.post(mUrl, httpEntity,cotentType, ajaxCallBack);
		}
	}

	/**
	 * All three startManager overloads share this callback, so overlapping requests report to the
	 * same listener.
	 */
	private AjaxCallBack ajaxCallBack = new AjaxCallBack() {

		@Override
		public void onFailure(Throwable t, String strMsg) {
			super.onFailure(t, strMsg);
			// Skips reporting once the Activity is finishing, so the listener never updates a
			// screen that is closing.
			if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
				return;
			}

			if (t != null && mOnWebLoadListener != null) {
                // For example, a ConnectException sets the code to 2 and reports net_error[2],
                // while a timeout of another type stays at 0.
                int code = 0;
                if (t instanceof HttpResponseException) {
                    code = 1;
                } else if (t instanceof ConnectException) {
                    code = 2;
                }
                mOnWebLoadListener.OnError(net_error[code]);
            }
		}

		@Override
		public void onSuccess(Object t) {
			super.onSuccess(t);
			if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
				return;
			}

			// A null result is ignored, so in that case the listener hears neither OnPaserComplete
			// nor OnError.
			if (t != null) {
				AbstractWebLoadManager.this.stateOKPaser(t.toString());
			}
		}
	};

	public void setManagerListener(OnWebLoadListener<T> onWebLoadListener) {
		mOnWebLoadListener = onWebLoadListener;
	}

    /**
     * With an encoding set, the default-charset bytes of the text are decoded again in mEncoding.
     * An unknown encoding name only prints a stack trace, and the listener gets no callback.
     */
    private void stateOKPaser(String data) {
        if (mEncoding == null) {
            String json = new String(data);
            startJsonPaser(json);
        } else {
            try {
                String json = new String(data.getBytes(), mEncoding);
                startJsonPaser(json);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
    }

	protected void startJsonPaser(String json) {
		// Creates a new task on each call, because an AsyncTask instance can be executed only
		// once.
		new JSONPaserTask().execute(json);
	}

	public void cancel() {
		mFinalHttp.cancelRequest();
	}

	/**
	 * Runs on the AsyncTask worker thread, so it must not touch views. Its return value, null
	 * included, goes to OnPaserComplete on the main thread.
	 */
	protected abstract T paserJSON(String json);

	private class JSONPaserTask extends AsyncTask<String, Void, T> {

		@Override
		protected T doInBackground(String... params) {
			return paserJSON(params[0]);
		}

		@Override
		protected void onPostExecute(T result) {
			if (mOnWebLoadListener != null) {
				mOnWebLoadListener.OnPaserComplete(result);
			}
			super.onPostExecute(result);
		}

		@Override
        protected void onCancelled() {
            if (mOnWebLoadListener != null) {
                mOnWebLoadListener.OnCancel();
            }
            super.onCancelled();
        }
	}
}
