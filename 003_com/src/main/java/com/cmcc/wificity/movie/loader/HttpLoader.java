/*
 * Base class for the movie loaders: post sends the request through FinalHttp with a
 * ResponseCallback. That callback passes the response text to parseAsync, which runs the
 * subclass's parse on a ParseTask, and the parsed value reaches listener.onSuccess. Failures reach
 * listener.onFailure with a message from resources. Each loader holds its own url, client and
 * callback, fixed when it is built.
 */
package com.cmcc.wificity.movie.loader;

import android.content.Context;
import android.util.Log;

import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.afinal.FinalHttp;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import org.apache.http.HttpEntity;

/**
 *
 * @param <T> 数据解析格式
 */
public abstract class HttpLoader<T> {	
	
	/**
	 * Must be set before the response arrives if the results are wanted; post and ResponseCallback
	 * check it for null.
	 */
	public LoadListener<T> listener;
	
	private String url;
	private FinalHttp http;
	private AjaxCallBack callback;
	protected Context context;
	
	/**
	 * Null unless changed; when non-null, ResponseCallback re-decodes the response bytes in this
	 * charset before parsing.
	 */
	String encoding;
	
	/**
	 * 带参初始化
	 * @param context
	 * @param url
	 */
	public HttpLoader(Context context, String url){
		// The callback keeps a reference back to this loader so it can reach listener, context,
		// encoding and parseAsync.
		this.callback = new ResponseCallback(this);
		this.url = url;
		this.http = new FinalHttp();
		http.configTimeout(30000);
		http.configRequestExecutionRetryCount(0);
		this.context = context;
		this.encoding = null;
	}

	/**
	 * 结果解析
	 * @param result
	 * @return
	 */
	protected abstract T parse(String result);

	/**
	 * 异步执行解析
	 * @param result
	 */
	void parseAsync(String result) {
		// Each call starts a new AsyncTask, so parse runs off the calling thread.
		new ParseTask(this).execute(new String[]{result});
	}
	
	/**
	 * 发送请求
	 * @param entity
	 */
	public final void post(HttpEntity entity) {
		// With a blank url nothing is sent and the listener gets no call; only the current stack
		// trace is written to the error log.
		if(StringUtil.isWhitespaces(url)){
			StackTraceElement [] s = new Throwable().getStackTrace();
			if(s != null){
				for(int i = 0 ; i < s.length ; i ++){
					Log.e("getClassName", s[i].getClassName());
					Log.e("getFileName", s[i].getFileName());
					Log.e("getLineNumber", s[i].getLineNumber() + "");
					Log.e("getMethodName", s[i].getMethodName());
				}
			}
		} else {
			if(listener!=null){
				// onStart is called before the request is sent.
				listener.onStart();
			}
			http.post(this.url, entity, null, this.callback);
		}
	}
	
}
