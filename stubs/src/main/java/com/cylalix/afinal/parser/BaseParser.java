// Stand-in for the afinal HTTP library: request base under the name BaseParser.
package com.cylalix.afinal.parser;

import android.content.Context;

public abstract class BaseParser extends com.cylalix.afinal.a.a {
	public BaseParser(Context context, String url) {
		super(context, url);
	}

	public BaseParser(Context context, String url, String encoding, String header) {
		super(context, url, encoding, header);
	}
}
