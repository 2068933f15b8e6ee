// Stand-in for the afinal HTTP library: request base under the name AbstractManager.
package com.cylalix.afinal.manager;

import android.content.Context;

public abstract class AbstractManager extends com.cylalix.afinal.a.a {
	public AbstractManager(Context context, String url) {
		super(context, url);
	}
}
