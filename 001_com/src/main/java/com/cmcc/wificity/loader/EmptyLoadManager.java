/*
 * Registers a web load whose parse step ignores the body and always returns null.
 */
package com.cmcc.wificity.loader;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

public final class EmptyLoadManager extends AbstractWebLoadManager {

	public EmptyLoadManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String result) {
		return null;
	}
}
