/*
 * Receives the result of the GET that AutoLoadAdapter.startLoadMore sends and runs an OldLoadTask
 * for the same adapter. On success it passes the response text; it passes an empty string when the
 * response is null or the request failed with a throwable.
 */
package com.cmcc.wificity.core.views;

import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

/**
 * 加载回调
 */
final class OldLoadCallBack extends AjaxCallBack<Object> {
	final OldLoadRequest request;
	
	OldLoadCallBack(final OldLoadRequest request) {
        this.request = request;
    }
	
	@Override
	public final void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        if (t != null) {
        	new OldLoadTask(request.adapter).execute("");
        }
    }
	
	@Override
	public final void onSuccess(Object t) {
		super.onSuccess(t);
		if (t != null) {
			new OldLoadTask(request.adapter).execute(t.toString());
		}else{
			new OldLoadTask(request.adapter).execute("");
		}
    }	
}
