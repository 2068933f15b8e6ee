// Stand-in for the afinal HTTP library: request base under the name BaseJsonParser.
package com.cylalix.afinal.parser;

import android.content.Context;

public abstract class BaseJsonParser extends com.cylalix.afinal.a.a {
	public BaseJsonParser(Context context, String url) {
		super(context, url);
	}

	public BaseJsonParser(Context context, String url, int timeout) {
		super(context, url, timeout);
	}

	public BaseJsonParser(Context context, String url, String encoding) {
		super(context, url, encoding);
	}

	public BaseJsonParser(Context context, String url, String encoding, String header) {
		super(context, url, encoding, header);
	}
}
