package com.example.testbaidu;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
