package com.cmcc.wificity.launch;

import android.content.Context;

/** The load listener of plug-in AP500000000000011839. */
final class PluginLoadListener11839 extends PluginLoadListener {
	PluginLoadListener11839(Context context) {
		super(context);
	}
}
