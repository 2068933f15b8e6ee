package com.cmcc.wificity.launch;

import android.content.Context;

/** The load listener of plug-in AP500000000000010670. */
final class PluginLoadListener10670 extends PluginLoadListener {
	PluginLoadListener10670(Context context) {
		super(context);
	}
}
