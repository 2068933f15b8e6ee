// Stand-in for the afinal HTTP library: request base under the name AbstractManager.
package com.cylalix.afinal.manager;

import android.content.Context;

public abstract class AbstractManager extends com.cylalix.afinal.a.a {
	public AbstractManager(Context context, String url) {
		super(context, url);
	}

	public AbstractManager(Context context, String url, int timeout) {
		super(context, url, timeout);
	}

	public AbstractManager(Context context, String url, String encoding) {
		super(context, url, encoding);
	}

	public AbstractManager(Context context, String url, String encoding, String header) {
		super(context, url, encoding, header);
	}
}
