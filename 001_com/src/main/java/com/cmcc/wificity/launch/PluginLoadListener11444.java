package com.cmcc.wificity.launch;

import android.content.Context;

/** The load listener of plug-in AP500000000000011444. */
final class PluginLoadListener11444 extends PluginLoadListener {
	PluginLoadListener11444(Context context) {
		super(context);
	}
}
