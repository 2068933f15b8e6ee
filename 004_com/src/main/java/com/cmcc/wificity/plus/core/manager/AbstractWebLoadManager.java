/*
 * Fetches a URL over HTTP and parses the response body into a T on a background task, reporting
 * each stage to an OnWebLoadListener. A caller sets the listener, then calls a startManager
 * overload. The shared ajaxCallBack either maps a failure to a NOTICE_FAILED message for OnError,
 * or passes the body to stateOKPaser. stateOKPaser re-decodes the body when an encoding was given
 * and hands it to startJsonPaser, which runs the subclass's paserJSON off the main thread and
 * delivers the result to OnPaserComplete.
 */
package com.cmcc.wificity.plus.core.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.cmcc.wificity.plus.core.utils.IPUtils;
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
 * 类描述：Web数据获取，解析到实体基类
 */
public  abstract class AbstractWebLoadManager<T> {

	private FinalHttp mFinalHttp;
	private String mUrl;
	private String mEncoding;
	protected Context mContext;
	public static final String[] NOTICE_FAILED = { "请求失败", "服务器异常",
			"网络连接超时" };
	
	public AbstractWebLoadManager(Context context, String url) {
		mUrl = url;
		mFinalHttp = new FinalHttp();
		// Timeout is 30000 and the retry count is 0, so a failed request goes straight to
		// onFailure.
		mFinalHttp.configTimeout(30000);
		mFinalHttp.configRequestExecutionRetryCount(0);
		mContext=context;
		// A null encoding makes stateOKPaser pass the body through without re-decoding.
		mEncoding = null;
	}
	
	public AbstractWebLoadManager(Context context, String url,int timeout) {
		mUrl = url;
		mFinalHttp = new FinalHttp();
		// Same setup as the two-argument constructor, except the timeout is the caller's value.
		mFinalHttp.configTimeout(timeout);
		mFinalHttp.configRequestExecutionRetryCount(0);
		mContext=context;
		mEncoding = null;
	}
	
	/**
	 * 构造函数
	 * @param url     请求URL
	 * @param encode  编码格式
	 */
	public AbstractWebLoadManager(Context context, String url, String encode) {
		mUrl = url;
		mFinalHttp = new FinalHttp();
		mFinalHttp.configTimeout(30000);
		mFinalHttp.configRequestExecutionRetryCount(0);
		mContext=context;
		// If the name is not a supported charset, stateOKPaser drops the response and the listener
		// hears nothing further.
		mEncoding = encode;
	}
	private AjaxCallBack ajaxCallBack = new AjaxCallBack() {

		@Override
		public void onFailure(Throwable t, String strMsg) {
			super.onFailure(t, strMsg);
			// With a null throwable, OnError is not called, so the listener gets no outcome.
			if (t!=null) {
				// Index into NOTICE_FAILED, so the order of that array matters: 0 for any other
				// failure, 1 for HttpResponseException, 2 for a failed or timed-out connection.
				int loaderror = 0;
				if (t instanceof HttpResponseException) {
					loaderror = 1;
				} else if (t instanceof ConnectException || t instanceof SocketTimeoutException
						|| t instanceof ConnectTimeoutException) {
					loaderror = 2;
				}
				if (mOnWebLoadListener!=null) {
					mOnWebLoadListener.OnError(NOTICE_FAILED[loaderror]);
				}
			}
		}

		@Override
		public void onSuccess(Object result) {
			super.onSuccess(result);
			// A null result ends the load silently: nothing is parsed and no listener callback
			// runs.
			if (result!=null) {
				stateOKPaser(result.toString());
			}
		}
	};

	public void setManagerListener(OnWebLoadListener<T> listener) {
		this.mOnWebLoadListener = listener;
	}

	public void startManager() {
		// For a null, empty or whitespace-only URL, no request is sent and OnStart is not called;
		// only the current call stack is logged.
		if(!StringUtil.isWhitespaces(mUrl)){
			if (mOnWebLoadListener != null) {
				mOnWebLoadListener.OnStart();
			}
			mFinalHttp.get(IPUtils.local(mUrl), ajaxCallBack);
		}else{
			StackTraceElement[] stackElements = new Throwable().getStackTrace();
	        if (stackElements != null) {
	            for (int i = 0; i < stackElements.length; i++) {
	                Log.e("getClassName",stackElements[i].getClassName());
	                Log.e("getFileName",stackElements[i].getFileName());
	                Log.e("getLineNumber",stackElements[i].getLineNumber()+"");
	                Log.e("getMethodName",stackElements[i].getMethodName());
	           }
	        }
		}
	}

	public void startManager(HttpEntity httpEntity) {
		if(!StringUtil.isWhitespaces(mUrl)){
			if (mOnWebLoadListener != null) {
				mOnWebLoadListener.OnStart();
			}
			// A null content type is passed here; the next overload lets the caller choose one.
			mFinalHttp.post(IPUtils.local(mUrl),httpEntity, null, ajaxCallBack);
		}else{
			StackTraceElement[] stackElements = new Throwable().getStackTrace();
	        if (stackElements != null) {
	            for (int i = 0; i < stackElements.length; i++) {
	                Log.e("getClassName",stackElements[i].getClassName());
	                Log.e("getFileName",stackElements[i].getFileName());
	                Log.e("getLineNumber",stackElements[i].getLineNumber()+"");
	                Log.e("getMethodName",stackElements[i].getMethodName());
	           }
	        }
		}
	}
	

	/** Posts httpEntity with the given content type. */
	public void startManager(HttpEntity httpEntity, String contentType) {
		// Unlike the other overloads, this one has no blank-URL check before calling OnStart and
		// sending.
		if (mOnWebLoadListener != null) {
			mOnWebLoadListener.OnStart();
		}
		mFinalHttp.post(IPUtils.local(mUrl), httpEntity, contentType, ajaxCallBack);
	}

	protected void startJsonPaser(final String strJSON) {
		// Each response gets a new AsyncTask, and onPostExecute delivers the parsed value on the
		// main thread.
		new AsyncTask<String, Void, T>() {

			@Override
			protected T doInBackground(String... params) {
				return paserJSON(params[0]);
			}

			// cancel() stops only the HTTP request, and this task is never stored, so nothing in
			// this class triggers OnCancel.
			protected void onCancelled() {
				if (mOnWebLoadListener != null) {
					mOnWebLoadListener.OnCancel();
				}
				super.onCancelled();
			}

			protected void onPostExecute(T result) {
				if (mOnWebLoadListener != null) {
					mOnWebLoadListener.OnPaserComplete(result);
				}
				super.onPostExecute(result);
			}
		}.execute(strJSON);
	}

	/**
	 * Runs on the background thread; whatever it returns, null included, is passed to
	 * OnPaserComplete.
	 */
	protected abstract T paserJSON(final String strJSON);

	/**
	 * 取消访问
	 */
	public void cancel() {
		mFinalHttp.cancelRequest();
	}

	/**
	 * Set by setManagerListener; while it is null, every callback is skipped.
	 */
	OnWebLoadListener<T> mOnWebLoadListener;

	final void stateOKPaser(String strJSON) {
		if (mEncoding == null) {
			startJsonPaser(new String(strJSON));
		} else {
			try {
				// Encodes the text with the platform default charset, then decodes those bytes as
				// mEncoding.
				startJsonPaser(new String(strJSON.getBytes(), mEncoding));
			} catch (UnsupportedEncodingException e) {
				// On this path the response is discarded, and the listener gets neither OnError
				// nor OnPaserComplete.
				e.printStackTrace();
			}
		}
	}

	/**
	 * 类描述：Web数据获取，解析回调
	 * 
	 */
	public interface OnWebLoadListener<T> {
		/**
		 * 开始加载网页数据
		 */
		void OnStart();

		/**
		 * 加载|解析出错
		 * 
		 * @param errorMsg
		 */
		void OnError(String errorMsg);

		/**
		 * 数据解析
		 * 
		 * @param t
		 */
		void OnPaserComplete(T t);

		/**
		 * 取消链接|解析
		 */
		void OnCancel();
	}
}
