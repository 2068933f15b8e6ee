/*
 * Base for one HTTP request whose response text is parsed off the UI thread into a result of type
 * T. The caller sets an OnWebLoadListener, then calls startManager to GET the URL or
 * startManager(entity) to POST to it. LoadCallBack receives the response and calls stateOKPaser.
 * That starts a JsonParseTask, which runs the subclass's paserJSON and hands the result to the
 * listener. The listener field is package-visible so both helpers can report to it.
 */
package com.cmcc.wificity.core.storage;

import android.content.Context;
import android.util.Log;

import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.afinal.FinalHttp;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;

/**
 * web请求 并异步解析返回的数据
 */
public abstract class AbstractWebLoader<T>
{
	protected Context mContext;
	OnWebLoadListener<T> mOnWebLoadListener;
	private  FinalHttp mFinalHttp;
	private String mUrl;
	private String mEncoding;
	/**
	 * One callback per loader, shared by every request it starts.
	 */
	private AjaxCallBack ajaxCallBack = new LoadCallBack(this);

	public AbstractWebLoader(Context context, String url)
	{
		mUrl = url;
		mFinalHttp = new FinalHttp();
		mFinalHttp.configTimeout(30000);
		// No retries, in every constructor; only the timeout and encoding differ between them.
		mFinalHttp.configRequestExecutionRetryCount(0);
		this.mContext = context;
		this.mEncoding = null;
		
	}
	
	public AbstractWebLoader(Context context, String url, int timeout)
	{
		mUrl = url;
		mFinalHttp = new FinalHttp();
		mFinalHttp.configTimeout(timeout);
		mFinalHttp.configRequestExecutionRetryCount(0);
		this.mContext = context;
		this.mEncoding = null;
		
	}
	
	

	public AbstractWebLoader(Context context, String url, String encoding)
	{
		mUrl = url;
		mFinalHttp = new FinalHttp();
		mFinalHttp.configTimeout(30000);
		mFinalHttp.configRequestExecutionRetryCount(0);
		this.mContext = context;
		this.mEncoding = encoding;

	}
	
	
	
	public void cancel()
	{
		mFinalHttp.cancelRequest();
	}

	protected abstract T paserJSON(String data);

	public void setManagerListener(OnWebLoadListener<T> mOnDBLoadListener)
	{
		this.mOnWebLoadListener = mOnDBLoadListener;
	}

	protected void startJsonPaser(String data)
	{
		new JsonParseTask(this).execute(new String[] {data});
	}

	public void startManager()
	{
		if (!StringUtil.isWhitespaces(mUrl))
		{
			// The listener must be set before this call to receive OnStart.
			if (mOnWebLoadListener != null)
			{
				mOnWebLoadListener.OnStart();
			}
			mFinalHttp.get(mUrl, ajaxCallBack);
		}
		else
		{
			// A blank URL sends nothing and tells the listener nothing; the current call stack is
			// logged instead, to show which caller passed it.
			final Throwable t = new Throwable();
			StackTraceElement[] elements = t.getStackTrace();
			if(elements!=null){
				int i=0;
			while(i<elements.length) {
				Log.e("getClassName", elements[i].getClassName());
				Log.e("getFileName", elements[i].getFileName());
				Log.e("getLineNumber", elements[i].getLineNumber() + "");
				Log.e("getMethodName", elements[i].getMethodName());
			    i++;
			}
			}
		}
	}

	public void startManager(HttpEntity entity)
	{
		if (!StringUtil.isWhitespaces(mUrl))
		{
			if (mOnWebLoadListener != null)
			{
				mOnWebLoadListener.OnStart();
			}
			mFinalHttp.post(mUrl, entity, null,ajaxCallBack);
		}
		else
		{
			final Throwable t = new Throwable();
			StackTraceElement[] elements = t.getStackTrace();
			if(elements!=null){
				int i=0;
			while(i<elements.length) {
				Log.e("getClassName", elements[i].getClassName());
				Log.e("getFileName", elements[i].getFileName());
				Log.e("getLineNumber", elements[i].getLineNumber() + "");
				Log.e("getMethodName", elements[i].getMethodName());
			    i++;
			}
			}
		}
	}
	
	final void stateOKPaser(String datastr)
	{
		if (mEncoding == null){
			startJsonPaser(new String(datastr));
		}else{
			try {
				// The text is turned into bytes using the platform default charset and read back
				// as mEncoding. If that charset is unsupported, the error is printed and no parse
				// starts, so the listener hears nothing more.
				startJsonPaser(new String(datastr.getBytes(), mEncoding));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		
	
	}

}
