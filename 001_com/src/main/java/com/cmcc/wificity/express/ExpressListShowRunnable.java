/*
 * Runnable that marks the courier list as ready and then shows the activity's hint view as a
 * floating overlay.
 */
package com.cmcc.wificity.express;

import android.graphics.PixelFormat;
import android.view.WindowManager;

/**
 * 显示提示浮层
 */
final class ExpressListShowRunnable implements Runnable {
	
	final ExpressListActivity activity;
	
	ExpressListShowRunnable(ExpressListActivity activity) {
		this.activity = activity;
	}
	public final void run() {
		activity.listReady = true;
		// The overlay wraps its content and is translucent; FLAG_NOT_FOCUSABLE and
		// FLAG_NOT_TOUCHABLE let keys and touches pass through to the list underneath.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
		
        activity.windowManager.addView(activity.hintView, lp);
	}
}
