// Stand-in for the afinal HTTP library: request base under the name HttpRequest.
package com.cylalix.afinal.http;

import android.content.Context;

public abstract class HttpRequest extends com.cylalix.afinal.a.a {
	public HttpRequest(Context context, String url) {
		super(context, url);
	}

	public HttpRequest(Context context, String url, int timeout) {
		super(context, url, timeout);
	}

	public HttpRequest(Context context, String url, String encoding) {
		super(context, url, encoding);
	}

	public HttpRequest(Context context, String url, String encoding, String header) {
		super(context, url, encoding, header);
	}
}
