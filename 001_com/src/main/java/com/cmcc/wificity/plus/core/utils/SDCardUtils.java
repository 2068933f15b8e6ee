package com.cmcc.wificity.plus.core.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The storage root: the SD card when mounted, else the app's files directory.
 */
public class SDCardUtils {

	public static File getSDCardFolder(Context context) {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return Environment.getExternalStorageDirectory();
		}
		return context.getFilesDir();
	}
}
