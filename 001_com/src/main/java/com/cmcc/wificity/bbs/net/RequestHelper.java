package com.cmcc.wificity.bbs.net;

import android.content.Context;
import android.os.AsyncTask;

import com.cylalix.wicity.core.afinal.FinalHttp;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import org.apache.http.HttpEntity;

/**
 * Use it to set request options and handle callback.
 * 
 * 
 * @param <T>
 */
public abstract class RequestHelper<T> {

    // the FinalHttp class fom 'afinal'
    private final FinalHttp http;
    // the AjaxCallBack handled at last
    private final AjaxCallBack ajaxCallback;
    // the url that related to this request
    private final String url;

    /**
     * Used to look up error messages; when it is null, failures are not reported to the callback.
     */
    protected Context context;
    // the callback to handle comebacks
    public RequestCallback<T> callback;
    // the charset used for re-decoding, null means the response string is used as is.
    String encoding;

    /**
     * The constructor to initialize the request.
     * 
     * @param context
     *            the context that this request interacts.
     * @param url
     *            the url
     */
    public RequestHelper(Context context, String url) {
        ajaxCallback = new AjaxCallbackAdapter(this);
        this.url = url;
        http = new FinalHttp();
        // 30 s timeout and no retries, so a failed request is reported at once.
        http.configTimeout(30000);
        http.configRequestExecutionRetryCount(0);
        this.context = context;
        // Null keeps the response text as delivered; set a charset name to re-decode it.
        encoding = null;
    }

    /**
     * Parses off the UI thread and reports to callback on the UI thread. callback must be set
     * before a response arrives, because these methods do not check it for null.
     */
    private final class ParseTask extends AsyncTask<String, Void, T> {

        @Override
        protected final T doInBackground(String... str) {
            // Only the first argument is parsed.
            return parse(str[0]);
        }

        @Override
        protected final void onCancelled() {
            callback.onCancel();
            super.onCancelled();
        }

        @Override
        protected final void onPostExecute(T data) {
            callback.onSuccess(data);
            callback.onFinish();
            super.onPostExecute(data);
        }

    }

    /**
     * The callback of the request. The callback methods will be called on UI
     * thread.
     * 
     * @param <D>
     *            the type of the data you want to get
     */
    public interface RequestCallback<D> {

        /**
         * Called before it starts.Typically set the UI to hint that we are
         * loading data.
         */
        public default void onStart() {
            onLoadStart();
            onRequestStart();
        }

        /**
         * Called when successfully parsing and getting the data.
         * 
         * @param arg0
         *            the parsed data
         */
        public default void onSuccess(D arg0) {
            onLoadSuccess(arg0);
        }

        /**
         * Called when there's something wrong happened.
         * 
         * @param message
         *            what has happened
         */
        public default void onFailure(String message) {
            onError(message);
        }

        /**
         * Called when the request is cancelled.
         */
        public default void onCancel() {
        }

        /** Called after onSuccess or onFailure. */
        public default void onFinish() {
            onLoadFinish();
            onRequestEnd();
        }

        /** The names some callers implement for the same steps. */
        public default void onError(String message) {
            onLoadError(message);
        }

        public default void onLoadStart() {
        }

        public default void onLoadSuccess(Object data) {
        }

        public default void onLoadError(String message) {
        }

        public default void onLoadFinish() {
        }

        public default void onRequestStart() {
        }

        public default void onRequestEnd() {
        }
    }

    /**
     * Parse the json(无论 get 还是 post ，返回的数据都封装成了字符串), here we just assume that the data is in json
     * format. Subclasses must override this method to implement their own.
     * 
     * @param arg0
     *            the raw data to be parsed
     * @return the parsed data
     */
    protected abstract T parse(String arg0);

    /**
     * This is contributed to parsing in another thread.
     * 
     * @param data
     *            the data to be parsed
     */
    // 必须在UI线程中执行此操作
    void parseInBackground(String data) {
        // A fresh task is created on every call because an AsyncTask can execute only once.
        ParseTask parseTask = new ParseTask();
        parseTask.execute(data);
    }

    /**
     * The helper method to handle HTTP GET request. The result data will be
     * delivered to {@link #callback}.
     */
    public final void execute() {
        if (callback != null) {
            callback.onStart();
        }
        // onStart fires before the request is sent; the result arrives later through ajaxCallback.
        http.get(url, ajaxCallback);
    }

    /**
     * The helper method to handle HTTP POST request. The result data will be
     * delivered to {@link #callback}.
     * 
     * @param param
     *            the entity used for POST
     */
    public final void post(HttpEntity param) {
        if (callback != null) {
            callback.onStart();
        }
        http.post(url, param, null, ajaxCallback);
    }
}
