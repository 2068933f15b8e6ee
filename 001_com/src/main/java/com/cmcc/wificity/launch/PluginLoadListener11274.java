package com.cmcc.wificity.launch;

import android.content.Context;

/** The load listener of plug-in AP500000000000011274. */
final class PluginLoadListener11274 extends PluginLoadListener {
	PluginLoadListener11274(Context context) {
		super(context);
	}
}
