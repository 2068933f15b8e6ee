/*
 * Loads data over HTTP with FinalHttp and turns the response into a T through the subclass's
 * paserJSON, reporting progress to one optional listener. startManager sends a GET, or a POST when
 * given an entity, and routes the outcome through ajaxCallBack. A failure becomes one of the
 * NOTICE_FAILED texts passed to OnError. A successful body is re-decoded if an encoding was given
 * and then parsed on a JSONPaserTask, whose result reaches OnPaserComplete on the UI thread. The
 * listener must be set before startManager for OnStart to be delivered.
 */
package com.cmcc.wificity.newad;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.afinal.FinalHttp;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpResponseException;

/**
 * 网络加载基类
 * @param <T> 解析后对象
 */
public abstract class NewAdAbstractWebLoadManager<T>
{
	/**
	 * 出错提示 0为请求失败 1为服务器异常 2为网络连接超时
	 */
	public static final String[] NOTICE_FAILED = { "请求失败", "服务器异常", "网络连接超时" };
	/**
	 * 对外公开的任务回调函数
	 */
	private OnNewWebLoadListener<T> mOnWebLoadListener;
	/**
	 * 上下文
	 */
	protected Context mContext;
	/**
	 * 获取连接
	 */
	private String mUrl;
	/**
	 * 解析用字符编码
	 */
	private String mEncoding;

	/**
	 * 网络请求处理
	 */
	private FinalHttp mFinalHttp;
	/**
	 * 网络请求过程回调
	 */
	private AjaxCallBack ajaxCallBack = new AjaxCallBack()
	{
		// Without a throwable nothing is reported. The index into NOTICE_FAILED is 1 for
		// HttpResponseException, 2 for ConnectException and 0 for any other type, so e.g. an
		// UnknownHostException yields the first text.
		@Override
		public void onFailure(Throwable t, String strMsg)
		{
			super.onFailure(t, strMsg);
			if (t != null)
			{
				if (mOnWebLoadListener != null)
				{
					int code = 0;
					if (t instanceof HttpResponseException)
					{
						code = 1;
					}
					else if (t instanceof ConnectException)
					{
						code = 2;
					}
					mOnWebLoadListener.OnError(NOTICE_FAILED[code]);
				}
			}
		}

		// A null body is dropped silently, so the listener gets neither a result nor an error;
		// otherwise toString() of the body is handed on for decoding and parsing.
		@Override
		public void onSuccess(Object t)
		{
			super.onSuccess(t);
			if (t != null)
			{
				if (t != null)
				{
					stateOKPaser(t.toString());
				}
			}
		}
	};

	/**
	 * 构造函数
	 * @param context 上下文信息
	 * @param mUrl 获取对象URL 使用JSON解析时必填
	 */
	public NewAdAbstractWebLoadManager(Context context, String mUrl)
	{
		// 30 * 1000 is the timeout given to FinalHttp, matching the documented 30-second default;
		// a retry count of 0 turns off repeated attempts.
		this.mUrl = mUrl;
		mFinalHttp = new FinalHttp();
		mFinalHttp.configTimeout(30 * 1000);
		mFinalHttp.configRequestExecutionRetryCount(0);
		mContext = context;
		// A null encoding makes stateOKPaser parse the body as received.
		this.mEncoding = null;
	}

	/**
	 * 构造函数 设置请求延迟
	 * @param context 上下文信息
	 * @param mUrl 获取对象URL 使用JSON解析时必填
	 * @param timeOut 请求延迟 默认时间为30秒
	 */
	public NewAdAbstractWebLoadManager(Context context, String mUrl, int timeOut)
	{
		this.mUrl = mUrl;
		mFinalHttp = new FinalHttp();
		// timeOut goes to FinalHttp unchanged, so it must use the same unit as the 30 * 1000 in
		// the other constructors.
		mFinalHttp.configTimeout(timeOut);
		mFinalHttp.configRequestExecutionRetryCount(0);
		mContext = context;
		this.mEncoding = null;
	}

	/**
	 * 构造函数 设置字符集编码
	 * @param mContext 上下文信息
	 * @param mUrl 获取对象URL  使用JSON解析时必填
	 * @param encoding 接收网页数据所用字符集合
	 */
	public NewAdAbstractWebLoadManager(Context mContext, String mUrl, String encoding)
	{
		this.mUrl = mUrl;
		mFinalHttp = new FinalHttp();
		mFinalHttp.configTimeout(30 * 1000);
		mFinalHttp.configRequestExecutionRetryCount(0);
		this.mContext = mContext;
		this.mEncoding = encoding;
	}

	/**
	 * 启动网络请求处理器 开始加载
	 */
	public void startManager()
	{
		// A null or blank URL sends nothing and calls no listener method; it only logs the stack
		// of this call, one frame field per log line, which shows where the call came from.
		if (!StringUtil.isWhitespaces(mUrl))
		{
			if (mOnWebLoadListener != null)
			{
				mOnWebLoadListener.OnStart();
			}
			// The URL is passed through IPUtils.local before the request is sent.
			mFinalHttp.get(com.cmcc.wificity.plus.core.utils.IPUtils.local(mUrl), ajaxCallBack);
		}
		else
		{
			Throwable ex = new Throwable();
			StackTraceElement[] stackElements = ex.getStackTrace();
			if (stackElements != null)
			{
				for (int i = 0; i < stackElements.length; i++)
				{
					Log.e("getClassName", stackElements[i].getClassName());
					Log.e("getFileName", stackElements[i].getFileName());
					Log.e("getLineNumber",
							stackElements[i].getLineNumber() + "");
					Log.e("getMethodName", stackElements[i].getMethodName());
				}

			}
		}
	}

	/**
	 * 启动网络请求处理器 开始加载
	 * 带请求参数的网络请求
	 * @param httpEntity 请求参数 带请求参数的网络请求
	 */
	public void startManager(HttpEntity httpEntity)
	{
		if (!StringUtil.isWhitespaces(mUrl))
		{
			if (mOnWebLoadListener != null)
			{
				mOnWebLoadListener.OnStart();
			}
			// A null content type is passed here, unlike the overload below, which lets the caller
			// choose it.
			mFinalHttp.post(com.cmcc.wificity.plus.core.utils.IPUtils.local(mUrl), httpEntity,null, ajaxCallBack);
		}
		else
		{
			Throwable ex = new Throwable();
			StackTraceElement[] stackElements = ex.getStackTrace();
			if (stackElements != null)
			{
				for (int i = 0; i < stackElements.length; i++)
				{
					Log.e("getClassName", stackElements[i].getClassName());
					Log.e("getFileName", stackElements[i].getFileName());
					Log.e("getLineNumber",
							stackElements[i].getLineNumber() + "");
					Log.e("getMethodName", stackElements[i].getMethodName());
				}

			}
		}
	}

	/**
	 * Same as the entity overload but with a caller-chosen content type; a blank URL is handled
	 * the same way.
	 */
	public void startManager(HttpEntity httpEntity,String contentType)
	{
		if (!StringUtil.isWhitespaces(mUrl))
		{
			if (mOnWebLoadListener != null)
			{
				mOnWebLoadListener.OnStart();
			}
			mFinalHttp.post(com.cmcc.wificity.plus.core.utils.IPUtils.local(mUrl), httpEntity,contentType, ajaxCallBack);
		}
		else
		{
			Throwable ex = new Throwable();
			StackTraceElement[] stackElements = ex.getStackTrace();
			if (stackElements != null)
			{
				for (int i = 0; i < stackElements.length; i++)
				{
					Log.e("getClassName", stackElements[i].getClassName());
					Log.e("getFileName", stackElements[i].getFileName());
					Log.e("getLineNumber",
							stackElements[i].getLineNumber() + "");
					Log.e("getMethodName", stackElements[i].getMethodName());
				}

			}
		}
	}
	/**
	 * 获取回调函数
	 * @param onWebLoadListener 任务执行的加载过程回调
	 */
	public void setManagerListener(OnNewWebLoadListener<T> onWebLoadListener)
	{
		// Only one listener is kept; a later call replaces it, and null turns off every callback.
		mOnWebLoadListener = onWebLoadListener;
	}

	/**
	 * 请求成功 按字符编码转换返回数据后解析
	 * @param data
	 */
	private void stateOKPaser(String data)
	{
		// Both paths end in startJsonPaser, which returns at once and parses on a background task.
		if (mEncoding == null)
		{
			String jsonString = new String(data);
			startJsonPaser(jsonString);
		}
		else
		{
			String jsonString;
			try
			{
				// The text is turned into bytes and decoded with the same charset, mEncoding. For an
				// unsupported encoding, only a stack trace is printed and the listener gets no callback.
				jsonString = new String(data.getBytes(mEncoding), mEncoding);
				startJsonPaser(jsonString);
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * 启动JOSON解析器
	 */
	protected void startJsonPaser(String data)
	{
		// Each call runs a new task, since an AsyncTask instance can be executed only once.
		new JSONPaserTask().execute(data);
	}

	/**
	 * 解析JSON
	 * @param rawData 未解析的JSON字符
	 * @return 解析后的对象
	 */
	protected abstract T paserJSON(String rawData);

	/**
	 * JSON解析任务
	 */
	private class JSONPaserTask extends AsyncTask<String, Void, T>
	{
		/**
		 * Runs off the UI thread, so paserJSON must not touch views; only the first string is
		 * parsed.
		 */
		@Override
		protected T doInBackground(String... params)
		{
			return paserJSON(params[0]);
		}

		@Override
		protected void onPostExecute(T result)
		{
			// Runs on the UI thread with whatever paserJSON returned, including null.
			if (mOnWebLoadListener != null)
			{
				mOnWebLoadListener.OnPaserComplete(result);
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onCancelled()
		{
			// Reached only if the task is cancelled; the task is not kept in a field, so cancel()
			// below does not trigger it.
			if (mOnWebLoadListener != null)
			{
				mOnWebLoadListener.OnCancel();
			}
			super.onCancelled();
		}
	}

	/**
	 * 对外公开的任务回调接口
	 * @param <T> 解析对象类型
	 */
	public static interface OnNewWebLoadListener<T>
	{
		/**
		 * 启动任务
		 */
		void OnStart();

		/**
		 * 解析完成
		 * @param t 解析后的对象
		 */
		void OnPaserComplete(T t);

		/**
		 * 出错信息 不带错误码
		 */
		void OnError(String error);

		/**
		 * 任务撤消 数据解析任务
		 */
		void OnCancel();
	}

	/**
	 * Stops the HTTP request through FinalHttp; a parse that has already started keeps running.
	 */
	public void cancel()
	{
		mFinalHttp.cancelRequest();
	}
}
