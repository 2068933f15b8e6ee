package com.cylalix.wicity.core.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens a screen of an app2 package: an Activity class is started as it is, any other launcher is
 * shown by LauncherActivity.
 */
public final class LauncherLoader {

	/** Starts launcherClass of app appId; args reach the screen with "appid" added. */
	public static void startLauncherActivity(Context context, String appId, String launcherClass, Bundle args) {
		Bundle data = args != null ? new Bundle(args) : new Bundle();
		data.putString("appid", appId);
		Intent intent = new Intent();
		Class<?> cls = LauncherActivity.findClass(context, appId, launcherClass);
		if (cls != null && Activity.class.isAssignableFrom(cls)) {
			intent.setClass(context, cls);
			intent.putExtras(data);
		} else {
			intent.setClass(context, LauncherActivity.class);
			intent.putExtra(LauncherActivity.EXTRA_CLASS, launcherClass);
			intent.putExtra(LauncherActivity.EXTRA_DATA, data);
		}
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/** Shows view over the whole screen; the returned dialog passes on the result the view sets. */
	public static FullscreenDialog startLauncherForResultActivity(Context context, onActivityResultView view) {
		FullscreenDialog dialog = new FullscreenDialog(context, view);
		dialog.show();
		return dialog;
	}
}
