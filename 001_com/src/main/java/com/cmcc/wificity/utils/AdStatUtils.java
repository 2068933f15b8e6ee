package com.cmcc.wificity.utils;

import android.content.Context;

import com.cmcc.wificity.entity.AdvertisSchema;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.utils.LocalCountUtil;

/**
 * Counts taps: an app of a column by its business code, an ad by its id.
 */
public final class AdStatUtils {

	public static void recordClick(ResourceSchema resource, Context context) {
		LocalCountUtil.sendLocalApp(context, resource.getmBusinessId(), "1");
	}

	public static void recordAdStat(ResourceSchema resource, Context context) {
		recordClick(resource, context);
	}

	public static void recordClick(AdvertisSchema ad, Context context) {
		LocalCountUtil.sendActiveMsLocalPage(context, ad.getAdid(), "1", "", "A6");
	}

	public static void recordAdClick(AdvertisSchema ad, Context context) {
		recordClick(ad, context);
	}
}
