package com.obvirio.epaper.file;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The module's folders on the SD card: the shelf's issues (key_xeb) and covers (key_cover),
 * downloads in progress (key_download), saved images (key_image) and client updates (key_update).
 */
public class LocalFileManager {
	private static final String ROOT = "MobilePaper_cqwireless";

	public LocalFileManager(Context context) {
	}

	/** The folder of key, made if missing. */
	public String getPath(String key) {
		String sub;
		if ("key_xeb".equals(key)) {
			sub = "shelf/xeb";
		} else if ("key_cover".equals(key)) {
			sub = "shelf/cover";
		} else if ("key_download".equals(key)) {
			sub = "download";
		} else if ("key_image".equals(key)) {
			sub = "image";
		} else {
			sub = "update";
		}
		File dir = new File(new File(Environment.getExternalStorageDirectory(), ROOT), sub);
		dir.mkdirs();
		return dir.getPath();
	}

	/** Makes the folders. */
	public void initSoftDir() {
		for (String key : new String[] { "key_xeb", "key_cover", "key_download", "key_image", "key_update" }) {
			getPath(key);
		}
	}
}
