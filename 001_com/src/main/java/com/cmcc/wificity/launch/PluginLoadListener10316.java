package com.cmcc.wificity.launch;

import android.content.Context;

/** The load listener of plug-in AP500000000000010316. */
final class PluginLoadListener10316 extends PluginLoadListener {
	PluginLoadListener10316(Context context) {
		super(context);
	}
}
