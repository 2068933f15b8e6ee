package com.cmcc.wificity.launch;

import android.content.Context;

/** The load listener of plug-in AP500000000000010403. */
final class PluginLoadListener10403 extends PluginLoadListener {
	PluginLoadListener10403(Context context) {
		super(context);
	}
}
