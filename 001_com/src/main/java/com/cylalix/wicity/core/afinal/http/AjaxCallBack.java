package com.cylalix.wicity.core.afinal.http;

/**
 * Result of a FinalHttp request, told on the main thread: onStart, then onLoading while the body
 * arrives, then onSuccess with the body (a String, or the File of a download) or onFailure.
 */
public abstract class AjaxCallBack<T>
{
    public void onStart()
    {
    }

    /** count is the total length in bytes, current what has arrived. */
    public void onLoading(long count, long current)
    {
    }

    public void onSuccess(T t)
    {
    }

    public void onFailure(Throwable t, String strMsg)
    {
    }
}
