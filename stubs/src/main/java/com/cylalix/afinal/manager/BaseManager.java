// Stand-in for the afinal HTTP library: request base under the name BaseManager.
package com.cylalix.afinal.manager;

import android.content.Context;

public abstract class BaseManager extends com.cylalix.afinal.a.a {
	public BaseManager(Context context, String url) {
		super(context, url);
	}
}
