package com.cmcc.wificity.lottery;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
