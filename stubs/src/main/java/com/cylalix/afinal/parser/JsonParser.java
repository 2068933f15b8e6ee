// Stand-in for the afinal HTTP library: request base under the name JsonParser.
package com.cylalix.afinal.parser;

import android.content.Context;

public abstract class JsonParser extends com.cylalix.afinal.a.a {
	public JsonParser(Context context, String url) {
		super(context, url);
	}
}
