// Stand-in for the afinal HTTP library: request base under the name JsonParser.
package com.cylalix.afinal.parser;

import android.content.Context;

public abstract class JsonParser extends com.cylalix.afinal.a.a {
	public JsonParser(Context context, String url) {
		super(context, url);
	}

	public JsonParser(Context context, String url, int timeout) {
		super(context, url, timeout);
	}

	public JsonParser(Context context, String url, String encoding) {
		super(context, url, encoding);
	}

	public JsonParser(Context context, String url, String encoding, String header) {
		super(context, url, encoding, header);
	}
}
