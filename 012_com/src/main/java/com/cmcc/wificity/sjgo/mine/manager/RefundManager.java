package com.cmcc.wificity.sjgo.mine.manager;

import android.content.Context;

import com.cmcc.wificity.sjgo.mine.parser.ReturnReportParser;

/** A store's refund rules and service phone (store/refund), under the name the order detail uses. */
public final class RefundManager extends ReturnReportParser {

	public RefundManager(Context context, String url) {
		super(context, url);
	}
}
