/*
 * Runs one HTTP GET or POST to a fixed URL through FinalHttp, then parses the response body on a
 * background AsyncTask with the subclass's paserJSON and hands the typed result to the registered
 * listener. Failures are mapped to one of three fixed messages instead of the raw exception.
 * Listener callbacks are dropped when the context is an Activity that is finishing. Set the
 * listener before calling startManager, because OnStart is fired synchronously from inside it.
 */
package com.cmcc.wificity.plus.core.manager;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.afinal.FinalHttp;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpResponseException;
import org.apache.http.conn.ConnectTimeoutException;

/**
 * T is the type paserJSON returns and OnPaserComplete receives.
 */
public abstract class AbstractWebLoadManager<T> {
	private String mUrl;
	private String mEncoding;
	protected Context mContext;
	private FinalHttp mFinalHttp;
	/**
	 * May stay null; every callback site checks it first, so with no listener the request still
	 * runs but nothing is reported.
	 */
	AbstractWebLoadManager.OnWebLoadListener<T> mOnWebLoadListener;
	
	public static final String[] NOTICE_FAILED = {"请求失败","服务器异常","网络连接超时"};
	
	public static interface OnWebLoadListener<T> {
		public void OnCancel();

		public void OnError(String e);

		public void OnPaserComplete(T result);

		public void OnStart();
	}

	public AbstractWebLoadManager(Context context, String url) {
		mUrl = url;
		mFinalHttp = new FinalHttp();
		mFinalHttp.configTimeout(30 * 1000);
		// A retry count of 0 means the first failure goes straight to onFailure.
		mFinalHttp.configRequestExecutionRetryCount(0);
		this.mContext = context;
		// Null means the response body is parsed as received, with no re-decoding in stateOKPaser.
		this.mEncoding = null;
	}

	public AbstractWebLoadManager(Context context, String url, int timeoutMillis) {
		mUrl = url;
		mFinalHttp = new FinalHttp();
		mFinalHttp.configTimeout(timeoutMillis);
		mFinalHttp.configRequestExecutionRetryCount(0);
		this.mContext = context;
		this.mEncoding = null;
	}

	public AbstractWebLoadManager(Context context, String url, String encoding) {
		mUrl = url;
		mFinalHttp = new FinalHttp();
		mFinalHttp.configTimeout(30 * 1000);
		mFinalHttp.configRequestExecutionRetryCount(0);
		this.mContext = context;
		this.mEncoding = encoding;
	}
	
	/**
	 * Only a finishing Activity returns true; any other Context, such as an Application, always
	 * returns false, so its callbacks always run.
	 */
	final boolean isActivityFinish() {
		if (mContext instanceof Activity) {
			Activity activity = (Activity) mContext;
			if (activity == null || activity.isFinishing()) {
				return true;
			}
		}
		return false;
	}

	private AjaxCallBack ajaxCallBack = new AjaxCallBack() {
		@Override
		public void onFailure(Throwable t, String strMsg) {
			super.onFailure(t, strMsg);
			if (t != null && mOnWebLoadListener != null) {
				// index into NOTICE_FAILED: generic failure, server error, connection timeout
				int i = 0;
				// HttpResponseException is tested first, giving 1; a SocketTimeoutException gives
				// 2; any other Throwable keeps 0.
				if(t instanceof HttpResponseException){
					i = 1;
				}else if(t instanceof ConnectException || t instanceof SocketTimeoutException
						|| t instanceof ConnectTimeoutException){
					i = 2;
				}
				if (!isActivityFinish())
					mOnWebLoadListener.OnError(NOTICE_FAILED[i]);
			}
		}

		@Override
		public void onSuccess(Object t) {
			super.onSuccess(t);
			// A null body produces no callback at all, neither OnError nor OnPaserComplete.
			if (t != null) {
				stateOKPaser(t.toString());
			}
		}
	};

	final void stateOKPaser(String result) {
		if (mEncoding == null)
			startJsonPaser(new String(result));
		else
			try {
				// getBytes() encodes with the platform default charset before decoding with
				// mEncoding; an unsupported encoding name only prints the stack trace and the
				// listener hears nothing.
				startJsonPaser(new String(result.getBytes(), mEncoding));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
	}

	public void cancel() {
		mFinalHttp.cancelRequest();
	}

	/**
	 * Called on the AsyncTask worker thread, so it must not touch views; its return value is cast
	 * to T without a check.
	 */
	protected abstract T paserJSON(String result);

	public void setManagerListener(AbstractWebLoadManager.OnWebLoadListener<T> onWebLoadListener) {
		mOnWebLoadListener = onWebLoadListener;
	}

	protected void startJsonPaser(String result) {
		// A new task per response, since an AsyncTask can execute only once; onPostExecute and
		// onCancelled run on the main thread.
		new AsyncTask<String, Void, Object>() {
			@Override
			protected Object doInBackground(String... result) {
				return paserJSON(result[0]);
			}

			@Override
			protected void onCancelled() {
				// Fires when this parse task is cancelled instead of completing.
				if (mOnWebLoadListener != null && !isActivityFinish())
					mOnWebLoadListener.OnCancel();
				super.onCancelled();
			}

			@Override
			protected void onPostExecute(Object result) {
				if (mOnWebLoadListener != null && !isActivityFinish())
					mOnWebLoadListener.OnPaserComplete((T) result);
				super.onPostExecute(result);
			}
		}.execute(result);
	}

	public void startManager() {
		// A null, empty or whitespace-only URL sends nothing and only logs the current call stack.
		if (!StringUtil.isWhitespaces(mUrl)) {
			if (mOnWebLoadListener != null) {
				if (!isActivityFinish())
					mOnWebLoadListener.OnStart();
			}
			// Returns at once; the outcome arrives later through ajaxCallBack.
			mFinalHttp.get(mUrl, ajaxCallBack);
		} else {
			// no URL set: log the call stack to find the caller
			StackTraceElement[] stackElements = (new Throwable()).getStackTrace();
			if (null != stackElements) {
				for (int i = 0; i < stackElements.length; i++) {
					Log.e("getClassName", stackElements[i].getClassName());
					Log.e("getFileName", stackElements[i].getFileName());
					Log.e("getLineNumber", stackElements[i].getLineNumber() + "");
					Log.e("getMethodName", stackElements[i].getMethodName());
				}
			}
		}
	}

	public void startManager(HttpEntity httpEntity) {
		if (!StringUtil.isWhitespaces(mUrl)) {
			// Unlike the GET path, OnStart here is not gated on isActivityFinish.
			if (mOnWebLoadListener != null)
				mOnWebLoadListener.OnStart();
			mFinalHttp.post(mUrl, httpEntity, null, ajaxCallBack);
		} else {
			// no URL set: log the call stack to find the caller
			StackTraceElement[] stackElements = (new Throwable()).getStackTrace();
			if (null != stackElements) {
				for (int i = 0; i < stackElements.length; i++) {
					Log.e("getClassName", stackElements[i].getClassName());
					Log.e("getFileName", stackElements[i].getFileName());
					Log.e("getLineNumber", stackElements[i].getLineNumber() + "");
					Log.e("getMethodName", stackElements[i].getMethodName());
				}
			}
		}
	}
}
