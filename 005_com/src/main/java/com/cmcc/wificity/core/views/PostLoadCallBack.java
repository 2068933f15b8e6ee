/*
 * Receives the result of the POST that AutoLoadPostAdapter.startLoadMore sends and starts a
 * LoadMoreTask for that adapter. It passes the response text, or an empty string when the response
 * is null or the request failed with a throwable.
 */
package com.cmcc.wificity.core.views;

import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

/**
 * 加载回调
 */
final class PostLoadCallBack extends AjaxCallBack<Object> {
	final PostLoadRequest request;
	
	PostLoadCallBack(final PostLoadRequest request) {
        this.request = request;
    }
	
	@Override
	public final void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        if (t != null) {
        	new LoadMoreTask(request.adapter).execute("");
        }
    }
	
	@Override
	public final void onSuccess(Object t) {
		super.onSuccess(t);
		if (t != null) {
			new LoadMoreTask(request.adapter).execute(t.toString());
		}else{
			new LoadMoreTask(request.adapter).execute("");
		}
    }	
}
