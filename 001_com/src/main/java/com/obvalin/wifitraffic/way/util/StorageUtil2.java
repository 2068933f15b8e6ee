package com.obvalin.wifitraffic.way.util;

import android.os.Environment;

/** Folders of the road-camera pictures on the external storage. */
public final class StorageUtil2 {

	private StorageUtil2() {
	}

	public static String getCachePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/wicity/way/cache";
	}

	public static String getImageDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/wicity/way/images";
	}
}
