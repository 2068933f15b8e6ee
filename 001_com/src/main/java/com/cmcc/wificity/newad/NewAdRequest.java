/*
 * Base class for ad API requests. post sends an HTTP entity through a FinalHttp client, and
 * AdCallBack receives the reply as text and calls startParse. A ParseTask then runs the subclass's
 * parseResponse off the main thread and gives the result to the listener on it. The listener and
 * the optional charset are package fields that AdCallBack reads. A blank URL makes post log the
 * call stack and return without sending anything.
 */
package com.cmcc.wificity.newad;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.afinal.FinalHttp;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import org.apache.http.HttpEntity;

public abstract class NewAdRequest<T> {
    
    private FinalHttp http;

    /**
     * One callback per request object, which reads this request's listener and charset.
     */
    private AjaxCallBack callBack = new AdCallBack(this);

    private String url;

    public static final String[] errorMessages = {
            "请求失败", "服务器异常", "网络连接超时"
    };
    
    /**
     * 服务器返回参数解析
     * @param data 返回的数据
     * @return 结果对象
     */
    protected abstract T parseResponse(String data);
     
    protected Context context;
    
    RequestListener<T> listener; // 结果回调监听
    String charset; // 字符编码

    /**
     * 构造方法
     * @param url 请求路径
     */
    public NewAdRequest(Context context, String url) {
        this.url = url;
        http = new FinalHttp();
        // Uses a 30-second timeout with retries turned off.
        http.configTimeout(30 * 1000);
        http.configRequestExecutionRetryCount(0);
        this.context = context;
        this.charset = null;
    }
    
	/**
	 * Each call starts a new AsyncTask, so parsing runs in the background and delivery happens on
	 * the UI thread.
	 */
	final void startParse(String result) {
		new ParseTask().execute(result);
	}

    private final class ParseTask extends AsyncTask<String, Void, T> {
        @Override
        protected final T doInBackground(String... params) {
            return parseResponse(params[0]);
        }
        @Override
        protected final void onCancelled() {
            super.onCancelled();
        }
        @Override
        protected final void onPostExecute(T result) {
            // The listener must be set before a reply arrives, and it is called even when
            // parseResponse returns null.
            listener.onSuccess(result);
            super.onPostExecute(result);
        }
    } 

    /**
     * 设置请求成功监听
     * @param listener 监听对象
     */
    public final void setListener(RequestListener<T> listener) {
        this.listener = listener;
    }

    public final void post(HttpEntity entity, String type) {
        if (StringUtil.isWhitespaces(url)) {
            // Logs the class, file, line and method of each stack frame to show which caller
            // supplied the blank URL.
            StackTraceElement[] traceElements = (new Throwable()).getStackTrace();
            if (traceElements != null) {
                for (int i = 0; i < traceElements.length; i++) {
                    android.util.Log.e("getClassName", traceElements[i].getClassName());
                    android.util.Log.e("getFileName", traceElements[i].getFileName());
                    android.util.Log.e("getLineNumber", traceElements[i].getLineNumber() + "");
                    android.util.Log.e("getMethodName", traceElements[i].getMethodName());
                }
            }
            return;
        }
        if (listener != null) {
        }
        // The URL passes through IPUtils.local before the request is sent.
        http.post(com.cmcc.wificity.plus.core.utils.IPUtils.local(url), entity, type, callBack);
    }

    /**
     * 请求结果的监听器
     */
    public interface RequestListener<T> {
        /**
         * 执行成功将数据传过来
         * @param data 服务器的返回数据
         */
        void onSuccess(T data);
        
        void onFailure();
    }

}
