// Stand-in for the Umeng analytics SDK: reports nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void reportError(Context context, Throwable e) {
	}
}
