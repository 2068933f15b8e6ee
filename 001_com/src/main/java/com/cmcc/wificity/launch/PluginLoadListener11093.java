package com.cmcc.wificity.launch;

import android.content.Context;

/** The load listener of plug-in AP500000000000011093. */
final class PluginLoadListener11093 extends PluginLoadListener {
	PluginLoadListener11093(Context context) {
		super(context);
	}
}
