/*
 * Carries one request's arguments onto its own thread. run passes them unchanged to
 * UcConnect.doRequest, which blocks for the network call and then posts the result to that
 * UcConnect's handler. A Thread object can be started only once, so requestAsync creates one per
 * request.
 */
package com.obvalin.universitycommunity.connection;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

final class RequestThread extends Thread 
{
	final UcConnect connect;
	
	private final Context context;
	private final String url;
	private final Map params;
	private final LinkedHashMap fileParams;
	private final UcConnect.HttpMethod method;
	private final UcConnect.ResponseCallback callback;
	
	RequestThread(UcConnect connect,
			Context context, 
			String url, 
			Map params, 
			LinkedHashMap fileParams, 
			UcConnect.HttpMethod method,
			UcConnect.ResponseCallback callback)
	{
		this.connect = connect;
		this.context = context;
		this.url = url;
		this.params = params;
		this.fileParams = fileParams;
		this.method = method;
		this.callback = callback;
	}
	
	@Override
	public final void run()
	{
		connect.doRequest(context, url, params, fileParams, method, callback);
	}
}
