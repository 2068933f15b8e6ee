package com.pelvirex.plugin;

import android.app.Application;

import com.pelvirex.plugin.proxy.ProxyManager2;

import java.io.File;

/**
 * The host's start of the plug-in framework, as WicityApplication does it, with the native library
 * dir that a device fills from the host's APK pointed at the build's target/res/lib (the plug-in
 * APKs as lib_cqc_app_<appId>.so).
 */
public class PluginHostApplication extends Application {

	static final File LIB_DIR = new File("target/res/lib");

	@Override
	public void onCreate() {
		super.onCreate();
		getApplicationInfo().nativeLibraryDir = LIB_DIR.getAbsolutePath();
		ProxyManager2.init(this);
	}
}
