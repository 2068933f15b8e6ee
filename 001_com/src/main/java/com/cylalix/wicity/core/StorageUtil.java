package com.cylalix.wicity.core;

import java.io.File;

import android.os.Environment;

public final class StorageUtil {

	public static File getExternalStorageDirectory() {
		return Environment.getExternalStorageDirectory();
	}

	public static String getExternalStorageState() {
		return Environment.getExternalStorageState();
	}
}
