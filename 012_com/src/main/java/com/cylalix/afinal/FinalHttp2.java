package com.cylalix.afinal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

import com.cylalix.afinal.http.RequestParams;
import com.cylalix.afinal.http.RequestTask;
import com.cylalix.afinal.http.ResponseHandler;
import com.cylalix.afinal.http.RetryHandler;

public final class FinalHttp2 {
    private static int maxConnectionsPerRoute = 20;
    private String charset = "utf-8";
    private final DefaultHttpClient httpClient;
    private final HttpContext httpContext;
    private static final ThreadFactory threadFactory;
    private static final Executor executor;
    private RequestTask currentTask;
    final Map<String, String> headers;

    private static int timeoutMillis = 10000;
    private static int maxRetries = 5;
    private static int threadPoolSize = 6;

    public FinalHttp2() {
        BasicHttpParams params = new BasicHttpParams();
        // 设置获取连接超时
        ConnManagerParams.setTimeout(params, timeoutMillis);
        // max connection of per route
        ConnManagerParams.setMaxConnectionsPerRoute(params,
                new ConnPerRouteBean(FinalHttp2.maxConnectionsPerRoute));
        ConnManagerParams.setMaxTotalConnections(params, 10);// 连接池合计最大链接数
        HttpConnectionParams.setSoTimeout(params, timeoutMillis);
        HttpConnectionParams.setConnectionTimeout(params, timeoutMillis);
        HttpConnectionParams.setTcpNoDelay(params, true);

        HttpConnectionParams.setSocketBufferSize(params, 8192);
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory
                .getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory
                .getSocketFactory(), 443));
        ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(
                params, schemeRegistry);
        this.httpContext = new SyncBasicHttpContext(
                new BasicHttpContext());
        this.httpClient = new DefaultHttpClient(cm, params);
        this.httpClient.addRequestInterceptor(new RequestInterceptor(this));
        this.httpClient.addResponseInterceptor(new ResponseInterceptor(this));
        this.httpClient.setHttpRequestRetryHandler(new RetryHandler(
                FinalHttp2.maxRetries));
        this.headers = new HashMap<String, String>();
    }

    private <T> void sendRequest(DefaultHttpClient client,
            HttpContext httpContext, HttpUriRequest uriRequest,
            String contentType, ResponseHandler<T> handler) {
        if (contentType != null) {
            uriRequest.addHeader("Content-Type", contentType);
        }
        this.currentTask = new RequestTask(client, httpContext, handler,
                this.charset);
        this.currentTask.executeOnExecutor(executor, uriRequest);
    }

    /**
     * 取消请求
     */
    public final void cancel() {
        if (this.currentTask != null) {
            this.currentTask.cancel(true);
        }
    }

    /**
     * 设置请求超时
     * 
     * @param timeout
     *            超时时间单位毫秒
     */
    public final void setTimeout(int timeout) {
        HttpParams httpParams = this.httpClient.getParams();
        ConnManagerParams.setTimeout(httpParams, timeout);
        HttpConnectionParams.setSoTimeout(httpParams, timeout);
        HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
    }

    /**
     * get请求
     * 
     * @param url
     * @param cb
     */
    public final void get(String url, ResponseHandler<? extends Object> cb) {
        DefaultHttpClient client = this.httpClient;
        HttpContext context = this.httpContext;
        RequestParams params = null;
        if (params != null) {
            String paramString = params.getParamString();
            url = url + "?" + paramString;
        }
        this.sendRequest(client, context, new HttpGet(url), null, cb);
    }

    /**
     * 添加请求头
     * 
     * @param name
     * @param value
     */
    public final void addHeader(String name, String value) {
        this.headers.put(name, value);
    }

    /**
     * post请求
     * 
     * @param url
     * @param entity
     * @param contentType
     * @param cb
     */
    public final void post(String url, HttpEntity entity, String contentType,
            ResponseHandler<? extends Object> cb) {
        DefaultHttpClient client = this.httpClient;
        HttpContext context = this.httpContext;
        HttpPost request = new HttpPost(url);
        if (entity != null) {
            request.setEntity(entity);
        }
        this.sendRequest(client, context, request, contentType, cb);
    }

    // 关闭整个请求重试
    public final void disableRetry(int core) {
        this.httpClient.setHttpRequestRetryHandler(new RetryHandler(0));
    }

    static {
        threadFactory = new WorkerThreadFactory();
        executor = Executors.newFixedThreadPool(
                FinalHttp2.threadPoolSize, FinalHttp2.threadFactory);
    }
}
