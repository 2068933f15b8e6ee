package com.cmcc.wificity.launch;

import android.content.Context;

/** The load listener of plug-in AP500000000000011404. */
final class PluginLoadListener11404 extends PluginLoadListener {
	PluginLoadListener11404(Context context) {
		super(context);
	}
}
