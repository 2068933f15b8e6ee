// Stand-in for the afinal HTTP library: request base under the name BaseManager.
package com.cylalix.afinal.manager;

import android.content.Context;

public abstract class BaseManager extends com.cylalix.afinal.a.a {
	public BaseManager(Context context, String url) {
		super(context, url);
	}

	public BaseManager(Context context, String url, int timeout) {
		super(context, url, timeout);
	}

	public BaseManager(Context context, String url, String encoding) {
		super(context, url, encoding);
	}

	public BaseManager(Context context, String url, String encoding, String header) {
		super(context, url, encoding, header);
	}
}
