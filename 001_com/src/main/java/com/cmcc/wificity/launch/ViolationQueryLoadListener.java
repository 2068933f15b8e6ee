package com.cmcc.wificity.launch;

import android.content.Context;

/** The load listener of the violation query plug-in opened after its login gate. */
final class ViolationQueryLoadListener extends PluginLoadListener {
	ViolationQueryLoadListener(Context context) {
		super(context);
	}
}
