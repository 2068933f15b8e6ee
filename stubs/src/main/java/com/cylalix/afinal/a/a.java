// Stand-in for the afinal HTTP library: request base that loads a URL and parses the body off the main thread.
package com.cylalix.afinal.a;

import android.content.Context;
import android.os.AsyncTask;

import com.cylalix.afinal.FinalHttp;
import com.cylalix.afinal.http.AjaxCallBack;

import org.apache.http.HttpEntity;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class a {
	protected Context mContext;
	private final String mUrl;
	private final FinalHttp mFinalHttp = new FinalHttp();
	private d mListener;
	private AsyncTask<String, Void, Object> mTask;

	public a(Context context, String url) {
		mContext = context;
		mUrl = url;
		mFinalHttp.configTimeout(30000);
	}

	public void setManagerListener(d listener) {
		mListener = listener;
	}

	public void startManager() {
		start(null);
	}

	public void startManager(HttpEntity entity) {
		start(entity);
	}

	private void start(HttpEntity entity) {
		if (mUrl == null || mUrl.trim().length() == 0) {
			return;
		}
		if (mListener != null) {
			mListener.OnStart();
		}
		AjaxCallBack<Object> cb = new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				parse(t == null ? null : t.toString());
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				if (mListener != null) {
					mListener.OnError(strMsg);
				}
			}
		};
		if (entity == null) {
			mFinalHttp.get(mUrl, cb);
		} else {
			mFinalHttp.post(mUrl, entity, null, cb);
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
				if (mListener != null) {
					mListener.OnPaserComplete(result);
				}
			}

			@Override
			protected void onCancelled() {
				if (mListener != null) {
					mListener.OnCancel();
				}
			}
		};
		mTask.execute(json);
	}

	public void cancel() {
		mFinalHttp.cancelRequest();
		if (mTask != null) {
			mTask.cancel(true);
		}
	}

	protected abstract Object paserJSON(String json);
}
