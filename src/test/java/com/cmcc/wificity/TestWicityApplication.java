package com.cmcc.wificity;

import java.io.File;

/**
 * The host's application as a device starts it: the native library dir that the device fills from
 * the host's APK (the plug-in framework reads it) points at the build's target/res/lib.
 */
public class TestWicityApplication extends WicityApplication {

	/** The handler the application installed for uncaught exceptions. */
	public static Thread.UncaughtExceptionHandler crashHandler;

	@Override
	public void onCreate() {
		getApplicationInfo().nativeLibraryDir = new File("target/res/lib").getAbsolutePath();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// each test's application is a new process: the preferences the application sets up are its own, not those a
		// static kept from an earlier test's application (whose files readers of base_config through their context miss)
		org.robolectric.util.ReflectionHelpers.setStaticField(com.cmcc.wificity.plus.core.utils.PreferenceUtils.class, "mInstance", null);
		org.robolectric.util.ReflectionHelpers.setStaticField(com.calnolor.account.common.UserInfoCache.class, "currentUserInfo", null);
		org.robolectric.util.ReflectionHelpers.setStaticField(com.calnolor.account.storage.AccountPrefs.class, "instance", null);
		// the plug-in managers, which keep the first application they were given, are this process's (onCreate makes
		// the framework's anew), and the manager's download folder, a static made at its first load, is on its storage card
		org.robolectric.util.ReflectionHelpers.setStaticField(com.pelvirex.plugin.proxy.ProxyManager2.class, "instance", null);
		com.cmcc.wificity.plugin.PluginManager.instance = null;
		com.cmcc.wificity.plugin.PluginManager.baseDir = android.os.Environment.getExternalStorageDirectory() + "/wicity/";
		com.cmcc.wificity.plugin.PluginManager.pluginDir = com.cmcc.wificity.plugin.PluginManager.baseDir + "plugins/";
		super.onCreate();
		// the installed handler ends the process after a crash: a test's failing worker thread must not end the test run
		crashHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(before);
	}
}
