package com.cmcc.wificity.violation;

import com.cmcc.wificity.WicityApplication;

import java.io.File;

/**
 * The host's application as a device starts it: the native library dir, which a device fills from
 * the host's APK and Robolectric leaves empty, points at the build's target/res/lib.
 */
public class CarTestApplication extends WicityApplication {

    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = new File("target/res/lib").getAbsolutePath();
        super.onCreate();
    }
}
