/*
 * Adapts the HTTPS callback to one page: each response is logged by its errno and passed unchanged
 * to the owning page's onResponse.
 */
package com.dorrafen.flow;

import android.util.Log;

import com.dorrafen.micropay.util.HttpsResponseHandler;

import org.json.JSONObject;

final class PageResponseHandler extends HttpsResponseHandler {
	private PageView page;

	PageResponseHandler(PageView page) {
		this.page = page;
	}

	@Override
	public final void handResponse(int errno, String errstr, JSONObject resp,
			Throwable throwable) {
		Log.i("zxl", "errno-->" + errno);
		page.onResponse(errno, errstr, resp, throwable);
	}
}
