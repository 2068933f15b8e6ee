package com.cmcc.wificity;

import java.io.File;

/**
 * The host's application as a device starts it: the native library dir that the device fills from
 * the host's APK (the plug-in framework reads it) points at the build's target/res/lib.
 */
public class TestWicityApplication extends WicityApplication {

	@Override
	public void onCreate() {
		getApplicationInfo().nativeLibraryDir = new File("target/res/lib").getAbsolutePath();
		super.onCreate();
	}
}
