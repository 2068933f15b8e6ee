package com.cmcc.wificity.utils;

import android.content.Context;

/** Installs a plug-in bundled in the assets; loading is set while a plug-in is being opened. */
public final class PluginUtils {

	public static boolean loading;

	public static void installFromAssets(Context context, String assetName, String appId) {
		AppUtils.unzipAsset(context, assetName, appId);
	}
}
