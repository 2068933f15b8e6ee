package com.cylalix.wicity.core.afinal;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.client.HttpClients;

import android.os.Handler;
import android.os.Looper;

import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;
import com.cylalix.wicity.core.afinal.http.entityhandler.EntityCallBack;
import com.cylalix.wicity.core.afinal.http.entityhandler.FileEntityHandler;
import com.cylalix.wicity.core.afinal.http.entityhandler.StringEntityHandler;

/**
 * Asynchronous HTTP: each request runs on a worker thread and reports to its AjaxCallBack on the
 * main thread. URLs are opened through IPUtils.local.
 */
public class FinalHttp
{
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(5);
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /** Least time between two onLoading calls, in milliseconds. */
    private static final long RATE = 1000;

    private int timeout = 30 * 1000;
    private int retryCount = 3;
    private final List<Request> requests = new ArrayList<Request>();

    public void configTimeout(int timeout)
    {
        this.timeout = timeout;
    }

    public void configRequestExecutionRetryCount(int count)
    {
        this.retryCount = count;
    }

    /** Stops every request of this FinalHttp; their callbacks are not called any more. */
    public void cancelRequest()
    {
        synchronized (requests)
        {
            for (Request r : requests)
            {
                r.cancel();
            }
            requests.clear();
        }
    }

    public <T> void get(String url, AjaxCallBack<T> callBack)
    {
        start(new Request(new HttpGet(IPUtils.local(url)), callBack, null, false));
    }

    /** Posts entity; contentType, when given, becomes the Content-Type header. */
    public <T> void post(String url, HttpEntity entity, String contentType, AjaxCallBack<T> callBack)
    {
        HttpPost post = new HttpPost(IPUtils.local(url));
        if (entity != null)
        {
            post.setEntity(entity);
        }
        if (contentType != null)
        {
            post.setHeader("Content-Type", contentType);
        }
        start(new Request(post, callBack, null, false));
    }

    public void download(String url, String target, AjaxCallBack<File> callBack)
    {
        download(url, target, false, callBack);
    }

    /** Saves the body to target; with isResume it asks only for the bytes not yet in target. */
    public void download(String url, String target, boolean isResume, AjaxCallBack<File> callBack)
    {
        HttpGet get = new HttpGet(IPUtils.local(url));
        File file = new File(target);
        if (isResume && file.exists())
        {
            get.setHeader("RANGE", "bytes=" + file.length() + "-");
        }
        start(new Request(get, callBack, target, isResume));
    }

    private void start(Request request)
    {
        synchronized (requests)
        {
            requests.add(request);
        }
        request.callBack.onStart();
        EXECUTOR.execute(request);
    }

    private final class Request implements Runnable, EntityCallBack
    {
        final HttpRequestBase method;
        @SuppressWarnings("rawtypes")
        final AjaxCallBack callBack;
        final String target;
        final boolean isResume;
        final FileEntityHandler fileHandler = new FileEntityHandler();
        volatile boolean cancelled;
        long lastLoading;

        @SuppressWarnings("rawtypes")
        Request(HttpRequestBase method, AjaxCallBack callBack, String target, boolean isResume)
        {
            this.method = method;
            this.callBack = callBack;
            this.target = target;
            this.isResume = isResume;
        }

        void cancel()
        {
            cancelled = true;
            fileHandler.setStop(true);
            method.abort();
        }

        @Override
        public void run()
        {
            RequestConfig config = RequestConfig.custom().setConnectTimeout(timeout)
                    .setSocketTimeout(timeout).setConnectionRequestTimeout(timeout).build();
            CloseableHttpClient client = HttpClients.custom().setDefaultRequestConfig(config)
                    .setRetryHandler(new DefaultHttpRequestRetryHandler(retryCount, false)).build();
            try
            {
                CloseableHttpResponse response = client.execute(method);
                try
                {
                    StatusLine status = response.getStatusLine();
                    if (status.getStatusCode() >= 300)
                    {
                        fail(new HttpResponseException(status.getStatusCode(), status.getReasonPhrase()),
                                status.getReasonPhrase());
                        return;
                    }
                    final Object result = target != null
                            ? fileHandler.handleEntity(response.getEntity(), this, target, isResume)
                            : new StringEntityHandler().handleEntity(response.getEntity(), this, charset(response));
                    post(new Runnable()
                    {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void run()
                        {
                            callBack.onSuccess(result);
                        }
                    });
                }
                finally
                {
                    response.close();
                }
            }
            catch (Exception e)
            {
                fail(e, e.getMessage());
            }
            finally
            {
                try
                {
                    client.close();
                }
                catch (Exception e)
                {
                }
                synchronized (requests)
                {
                    requests.remove(this);
                }
            }
        }

        private String charset(HttpResponse response)
        {
            ContentType type = ContentType.get(response.getEntity());
            Charset cs = type == null ? null : type.getCharset();
            return cs == null ? "UTF-8" : cs.name();
        }

        private void fail(final Throwable t, final String msg)
        {
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    callBack.onFailure(t, msg);
                }
            });
        }

        @Override
        public void callBack(final long count, final long current, boolean mustNoticeUI)
        {
            long now = System.currentTimeMillis();
            if (count <= 0 || (!mustNoticeUI && now - lastLoading < RATE))
            {
                return;
            }
            lastLoading = now;
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    callBack.onLoading(count, current);
                }
            });
        }

        private void post(final Runnable r)
        {
            HANDLER.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (!cancelled)
                    {
                        r.run();
                    }
                }
            });
        }
    }
}
