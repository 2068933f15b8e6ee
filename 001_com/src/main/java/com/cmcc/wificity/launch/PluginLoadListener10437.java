package com.cmcc.wificity.launch;

import android.content.Context;

/** The load listener of plug-in AP500000000000010437. */
final class PluginLoadListener10437 extends PluginLoadListener {
	PluginLoadListener10437(Context context) {
		super(context);
	}
}
