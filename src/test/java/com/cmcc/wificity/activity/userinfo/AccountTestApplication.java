package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.WicityApplication;

import java.io.File;

/** The host's application, with the native library dir that a device fills from the host's APK. */
public class AccountTestApplication extends WicityApplication {

	@Override
	public void onCreate() {
		getApplicationInfo().nativeLibraryDir = new File("target/res/lib").getAbsolutePath();
		super.onCreate();
	}
}
