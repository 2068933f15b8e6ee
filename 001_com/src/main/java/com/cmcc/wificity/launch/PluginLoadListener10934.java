package com.cmcc.wificity.launch;

import android.content.Context;

/** The load listener of plug-in AP500000000000010934. */
final class PluginLoadListener10934 extends PluginLoadListener {
	PluginLoadListener10934(Context context) {
		super(context);
	}
}
