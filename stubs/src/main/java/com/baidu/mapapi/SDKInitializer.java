// Stand-in for the Baidu map and location SDK: start-up of the map SDK (nothing to start here).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	public static void initialize(Context context) {
	}
}
