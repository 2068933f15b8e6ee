package com.cmcc.wificity.launch;

import android.content.Context;

/** The load listener of plug-in AP500000000000011174. */
final class PluginLoadListener11174 extends PluginLoadListener {
	PluginLoadListener11174(Context context) {
		super(context);
	}
}
