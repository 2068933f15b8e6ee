package com.cmcc.wificity.utils;

import android.content.Context;

import com.cmcc.wificity.entity.AdvertisSchema;
import com.cmcc.wificity.entity.ResourceSchema;

/**
 * What runs before a resource or an ad is opened: its tap is counted.
 */
public final class ResourceOpener {

	public static void open(ResourceSchema resource, Context context) {
		AdStatUtils.recordClick(resource, context);
	}

	public static void prepare(AdvertisSchema ad, Context context) {
		AdStatUtils.recordClick(ad, context);
	}
}
