package com.cylalix.wicity.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class WicityUtils {

	/** True when some activity can handle intent. */
	public static boolean isIntentAvailable(Context context, Intent intent) {
		return !context.getPackageManager()
				.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}
}
