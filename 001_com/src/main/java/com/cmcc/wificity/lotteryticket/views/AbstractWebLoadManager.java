/*
 * Base for loaders that fetch a URL with FinalHttp and turn the response body into a T.
 * startManager calls OnStart, then issues a GET, or a POST with the given entity. ManagerCallBack
 * receives the outcome and, on success, passes the body to stateOKPaser. stateOKPaser re-decodes
 * the body when an encoding was given and starts a LoadTask. The task runs the subclass's
 * paserJSON off the main thread and passes the result, null included, to OnPaserComplete. Set the
 * listener before a response arrives, because the task's callbacks call it directly.
 */
package com.cmcc.wificity.lotteryticket.views;

import android.content.Context;
import android.os.AsyncTask;

import com.cylalix.wicity.core.afinal.FinalHttp;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;

public abstract class AbstractWebLoadManager<T> {

	private String mUrl;

	private FinalHttp mFinalHttp;

	private AjaxCallBack ajaxCallBack = new ManagerCallBack(this);

	protected Context mContext;

	OnWebLoadListener<T> mOnWebLoadListener;

	public interface OnWebLoadListener<T> {
		void OnCancel();

		void OnError(String errorMess);

		void OnPaserComplete(T o);

		void OnStart();
	}

	private String mEncoding = null;

	public AbstractWebLoadManager(Context context, String url) {
		mUrl = url;
		mFinalHttp = new FinalHttp();
		// A 30-second timeout with no automatic retries, so a failure goes straight to
		// ManagerCallBack.onFailure.
		mFinalHttp.configTimeout(30 * 1000);
		mFinalHttp.configRequestExecutionRetryCount(0);
		mContext = context;
		mEncoding = null;
	}

	public AbstractWebLoadManager(Context context, String url, String encoding) {
		mUrl = url;
		mFinalHttp = new FinalHttp();
		mFinalHttp.configTimeout(30 * 1000);
		mFinalHttp.configRequestExecutionRetryCount(0);
		mContext = context;
		this.mEncoding = encoding;
	}

	protected abstract T paserJSON(String paramString);

	final void stateOKPaser(String paramString) {

		if (mEncoding == null) {
			startJsonPaser(new String(paramString));
		} else {

			try {
				// The text is turned into bytes with the platform default charset and read back as
				// mEncoding; an unknown encoding is printed and no parse starts.
				startJsonPaser(new String(paramString.getBytes(), mEncoding));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

	}

	public void setManagerListener(OnWebLoadListener<T> listener) {
		mOnWebLoadListener = listener;
	}

	protected void startJsonPaser(String paramString) {
		new LoadTask().execute(new String[] { paramString });
	}

	public void startManager() {
		if (mOnWebLoadListener != null) {
			mOnWebLoadListener.OnStart();
		}
		mFinalHttp.get(mUrl, ajaxCallBack);
	}

	public void startManager(HttpEntity entity) {
		if (mOnWebLoadListener != null) {
			mOnWebLoadListener.OnStart();
		}
		mFinalHttp.post(mUrl, entity, null, ajaxCallBack);
	}

	private final class LoadTask extends AsyncTask<String, Void, T> {
		@Override
		protected T doInBackground(String... params) {
			String[] paramString = params;
			return (T) paserJSON(paramString[0]);

		}

		@Override
		protected void onCancelled() {
			mOnWebLoadListener.OnCancel();
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(T o) {
			mOnWebLoadListener.OnPaserComplete(o);
			super.onPostExecute(o);
		}

	}

}
