/*
 * Base for managers that fetch one URL and turn its reply into a typed result supplied by a
 * subclass's paserJSON. startManager sends a GET, or a POST with the given entity, through a
 * FinalHttp set up in the constructor, and ajaxCallBack receives the reply. Text passed to
 * stateOKPaser is re-decoded if needed and parsed by JSONPaserTask off the main thread. The
 * listener set with setManagerListener is told of the start, the parsed result or a cancel, so
 * register it before startManager, since OnStart fires only during that call.
 */
package com.cmcc.wificity.lotteryticket.views;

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

public abstract class AbstractWebLoadManager<T> {
	
    protected Context mContext;

    /**
     * Failure texts by error state: 0 for other errors, 1 for HttpResponseException, 2 for
     * ConnectException. ManagerCallBack reports the host's net_error texts in this order.
     */
    public static final String[] NOTICE_FAILED = new String[] { "\ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd",
        "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ucce3", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u04f3\ufffd\u02b1" };

    OnWebLoadListener<T> mOnWebLoadListener;

    /**
     * Built during field initialisation with this manager, so each manager has its own callback
     * for every request it sends.
     */
    private AjaxCallBack ajaxCallBack = new ManagerCallBack(this);
    
    private String mUrl;

    private FinalHttp mFinalHttp;

    private String mEncoding;

    public AbstractWebLoadManager(Context context,String url){
        mUrl = url;
        mFinalHttp = new FinalHttp();
        // 30000 is the timeout unless the int constructor is used, and a retry count of zero is
        // set in all three constructors.
        mFinalHttp.configTimeout(30000);
        mFinalHttp.configRequestExecutionRetryCount(0);
        mContext = context;
        mEncoding = null;
    }

    public AbstractWebLoadManager(Context context,String url, int timeOut){
        mUrl = url;
        mFinalHttp = new FinalHttp();
        mFinalHttp.configTimeout(timeOut);
        mFinalHttp.configRequestExecutionRetryCount(0);
        mContext = context;
        mEncoding = null;
    }
    
    public AbstractWebLoadManager(Context context, String url, String encoding){
        mUrl = url;
        mFinalHttp = new FinalHttp();
        mFinalHttp.configTimeout(30000);
        mFinalHttp.configRequestExecutionRetryCount(0);
        mContext = context;
        mEncoding = encoding;
    }
    public void startManager() {
        // A blank URL sends nothing and calls no listener; the current call stack is logged
        // instead, so the caller that passed the empty URL can be found.
        if (!StringUtil.isWhitespaces(mUrl)) {
            if (mOnWebLoadListener != null) {
                mOnWebLoadListener.OnStart();
            }
            mFinalHttp.get(mUrl, ajaxCallBack);
        } else {
            Throwable ex = new Throwable();
            StackTraceElement[] stackElements = ex.getStackTrace();// 这里获取堆栈元素
            if (stackElements != null) {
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
        // Same blank-URL rule as the GET form; the entity is the request body of the POST.
        if (!StringUtil.isWhitespaces(mUrl)) {
            if (mOnWebLoadListener != null) {
                mOnWebLoadListener.OnStart();
            }
            mFinalHttp.post(mUrl, httpEntity, null, ajaxCallBack);
        } else {
            Throwable ex = new Throwable();
            StackTraceElement[] stackElements = ex.getStackTrace();// 这里获取堆栈元素
            if (stackElements != null) {
                for (int i = 0; i < stackElements.length; i++) {
                    Log.e("getClassName", stackElements[i].getClassName());
                    Log.e("getFileName", stackElements[i].getFileName());
                    Log.e("getLineNumber", stackElements[i].getLineNumber() + "");
                    Log.e("getMethodName", stackElements[i].getMethodName());
                }
            }
        }
    }

    public void setManagerListener(OnWebLoadListener<T> onWebLoadListener) {
        mOnWebLoadListener = onWebLoadListener;
    }

    /**
     * 若指定了编码格式，则把服务器返回的数据按该编码重新解码后再交给JSON解析
     * 
     * @param data
     */
    void stateOKPaser(String data) {
        // The bytes come from getBytes with the platform default charset and are read back as
        // mEncoding; an unsupported name is printed and the reply is dropped without any listener
        // call.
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
        new JSONPaserTask().execute(json);
    }

    private class JSONPaserTask extends AsyncTask<String, Void, T> {

        @Override
        protected T doInBackground(String... params) {
            // Runs off the main thread; onPostExecute then hands the result, which may be null, to
            // OnPaserComplete on the main thread.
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

    public interface OnWebLoadListener<T> {

        public void OnStart();

        public void OnCancel();

        public void OnPaserComplete(T result);

        public void OnError(String message);

    }

    protected abstract T paserJSON(String jsonData);

    /**
     * Cancels only the HTTP request; a parse already running in JSONPaserTask is not stopped and
     * still reports its result.
     */
    public void cancel(){
        mFinalHttp.cancelRequest();
    }
}
