package com.pelvirex.plugin;

import com.cmcc.wificity.TestWicityApplication;

import java.io.File;

/**
 * The host's application (WicityApplication, as a device starts it) for the tests that open a
 * plug-in: it starts the plug-in framework, the preferences and the image loader that the plug-ins
 * use; the native library dir holds the plug-in APKs as lib_cqc_app_<appId>.so.
 */
public class PluginHostApplication extends TestWicityApplication {

	public static final File LIB_DIR = new File("target/res/lib");
}
