package com.cmcc.wificity.sjgo.utils;

/** The screen size under the name some callers use: see {@link AppInitializer}. */
public final class ScreenSize extends AppInitializer {

	private ScreenSize() {
	}
}
