package com.cmcc.wificity.newspapers.newslist;

import android.content.Context;

/** Reports an ad click to the ad's statistics address; the answer is not read. */
public final class AnalysisRequestManager extends com.cylalix.afinal.a.a {
	public AnalysisRequestManager(Context context, String url) {
		super(context, url);
	}
}
