package com.cmcc.wificity.launch;

import android.content.Context;

/** The load listener of plug-in AP500000000000011214. */
final class PluginLoadListener11214 extends PluginLoadListener {
	PluginLoadListener11214(Context context) {
		super(context);
	}
}
