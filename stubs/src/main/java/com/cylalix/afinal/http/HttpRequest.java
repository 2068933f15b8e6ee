// Stand-in for the afinal HTTP library: request base under the name HttpRequest.
package com.cylalix.afinal.http;

import android.content.Context;

public abstract class HttpRequest extends com.cylalix.afinal.a.a {
	public HttpRequest(Context context, String url) {
		super(context, url);
	}
}
