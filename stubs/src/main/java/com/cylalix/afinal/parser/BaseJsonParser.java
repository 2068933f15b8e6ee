// Stand-in for the afinal HTTP library: request base under the name BaseJsonParser.
package com.cylalix.afinal.parser;

import android.content.Context;

public abstract class BaseJsonParser extends com.cylalix.afinal.a.a {
	public BaseJsonParser(Context context, String url) {
		super(context, url);
	}
}
