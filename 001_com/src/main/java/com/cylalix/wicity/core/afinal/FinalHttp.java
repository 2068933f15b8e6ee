package com.cylalix.wicity.core.afinal;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpResponseException;
import org.apache.http.entity.BasicHttpEntity;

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
    private final Handler handler = new Handler(Looper.getMainLooper());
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
        start(new Request("GET", url, null, null, callBack, null, false));
    }

    /** Posts entity; contentType, when given, becomes the Content-Type header. */
    public <T> void post(String url, HttpEntity entity, String contentType, AjaxCallBack<T> callBack)
    {
        start(new Request("POST", url, entity, contentType, callBack, null, false));
    }

    public void download(String url, String target, AjaxCallBack<File> callBack)
    {
        download(url, target, false, callBack);
    }

    /** Saves the body to target; with isResume it asks only for the bytes not yet in target. */
    public void download(String url, String target, boolean isResume, AjaxCallBack<File> callBack)
    {
        start(new Request("GET", url, null, null, callBack, target, isResume));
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
        final String method;
        final String url;
        final HttpEntity entity;
        final String contentType;
        @SuppressWarnings("rawtypes")
        final AjaxCallBack callBack;
        final String target;
        final boolean isResume;
        final FileEntityHandler fileHandler = new FileEntityHandler();
        volatile boolean cancelled;
        volatile HttpURLConnection conn;
        long lastLoading;

        @SuppressWarnings("rawtypes")
        Request(String method, String url, HttpEntity entity, String contentType, AjaxCallBack callBack,
                String target, boolean isResume)
        {
            this.method = method;
            this.url = url;
            this.entity = entity;
            this.contentType = contentType;
            this.callBack = callBack;
            this.target = target;
            this.isResume = isResume;
        }

        void cancel()
        {
            cancelled = true;
            fileHandler.setStop(true);
            HttpURLConnection c = conn;
            if (c != null)
            {
                c.disconnect();
            }
        }

        @Override
        public void run()
        {
            try
            {
                for (int attempt = 0;; attempt++)
                {
                    try
                    {
                        connect();
                        break;
                    }
                    catch (IOException e)
                    {
                        if (cancelled || attempt >= retryCount || !entityRepeatable())
                        {
                            throw e;
                        }
                        if (conn != null)
                        {
                            conn.disconnect();
                        }
                    }
                }
                int code = conn.getResponseCode();
                if (code >= 300)
                {
                    fail(new HttpResponseException(code, conn.getResponseMessage()), conn.getResponseMessage());
                    return;
                }
                BasicHttpEntity body = new BasicHttpEntity();
                body.setContent(conn.getInputStream());
                body.setContentLength(conn.getContentLength());
                final Object result = target != null
                        ? fileHandler.handleEntity(body, this, target, isResume)
                        : new StringEntityHandler().handleEntity(body, this, charset(conn.getContentType()));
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
            catch (Exception e)
            {
                fail(e, e.getMessage());
            }
            finally
            {
                if (conn != null)
                {
                    conn.disconnect();
                }
                synchronized (requests)
                {
                    requests.remove(this);
                }
            }
        }

        private boolean entityRepeatable()
        {
            return entity == null || entity.isRepeatable();
        }

        private void connect() throws IOException
        {
            HttpURLConnection c = (HttpURLConnection) new URL(encodeUrl(IPUtils.local(url))).openConnection();
            conn = c;
            c.setConnectTimeout(timeout);
            c.setReadTimeout(timeout);
            c.setRequestMethod(method);
            File file = target == null ? null : new File(target);
            if (isResume && file.exists())
            {
                c.setRequestProperty("RANGE", "bytes=" + file.length() + "-");
            }
            if (contentType != null)
            {
                c.setRequestProperty("Content-Type", contentType);
            }
            else if (entity != null && entity.getContentType() != null)
            {
                c.setRequestProperty("Content-Type", entity.getContentType().getValue());
            }
            if (entity != null)
            {
                c.setDoOutput(true);
                OutputStream out = c.getOutputStream();
                try
                {
                    entity.writeTo(out);
                }
                finally
                {
                    out.close();
                }
            }
            c.getResponseCode();
        }

        private String charset(String contentType)
        {
            if (contentType != null)
            {
                for (String part : contentType.split(";"))
                {
                    part = part.trim();
                    if (part.toLowerCase().startsWith("charset="))
                    {
                        return part.substring(8).replace("\"", "").trim();
                    }
                }
            }
            return "UTF-8";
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
            handler.post(new Runnable()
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

    /** Percent-encodes (UTF-8) what a URL may not carry raw: non-ASCII characters and spaces. */
    static String encodeUrl(String url)
    {
        StringBuilder b = new StringBuilder();
        for (int cp : url.codePoints().toArray())
        {
            if (cp > 0x7e || cp == ' ')
            {
                for (byte x : new String(Character.toChars(cp)).getBytes(java.nio.charset.StandardCharsets.UTF_8))
                {
                    b.append('%').append(String.format("%02X", x & 0xff));
                }
            }
            else
            {
                b.appendCodePoint(cp);
            }
        }
        return b.toString();
    }
}
