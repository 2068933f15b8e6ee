/*
 * NewAdRequest whose parseResponse ignores the response body and always returns null, so listeners
 * receive no ad bean.
 */
package com.cmcc.wificity.newad;

import android.content.Context;

/**
 * 空广告
 * */
public final class EmptyAdParser extends NewAdRequest {

	public EmptyAdParser(Context context, String clientType) {
		super(context, clientType);
	}

	@Override
	protected final Object parseResponse(String paramString) {
		return null;
	}

}
