package com.cmcc.wificity.utils;

import android.content.Context;

import com.cmcc.wificity.plus.core.utils.ClientInfoCountUtil;

/** Reports the client's information to the statistics service. */
public final class StatisticsUploader {

	public static void upload(Context context) {
		ClientInfoCountUtil.sendClientInfo(context);
	}
}
