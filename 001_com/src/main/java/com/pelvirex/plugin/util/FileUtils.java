package com.pelvirex.plugin.util;

import android.content.Context;

import com.pelvirex.plugin.log.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File work of the plug-in framework: copying archives and libraries, removing unpacked dirs.
 */
public class FileUtils extends IntentSerializer {

	/** Removes a file, or a directory with all it holds. */
	public static boolean delete(File file) {
		if (file == null || !file.exists()) {
			return true;
		}
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		return file.delete();
	}

	public static boolean deleteFile(File file) {
		return delete(file);
	}

	public static boolean cleanDir(File dir) {
		return delete(dir);
	}

	/** Replaces newPath with a copy of oldPath; false when oldPath is null or unreadable. */
	public static boolean copyFile(String oldPath, String newPath) {
		Logger2.debug("copyFile", oldPath + "->" + newPath);
		if (oldPath == null) {
			return false;
		}
		try {
			return copy(new FileInputStream(oldPath), new File(newPath));
		} catch (IOException e) {
			Logger2.error("copyFile", e.getMessage(), e);
			return false;
		}
	}

	public static boolean copyAsset(Context context, String assetName, File target) {
		try {
			return copy(context.getAssets().open(assetName), target);
		} catch (IOException e) {
			Logger2.error("copyAsset", e.getMessage(), e);
			return false;
		}
	}

	static boolean copy(InputStream in, File target) throws IOException {
		try {
			File parent = target.getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			OutputStream out = new FileOutputStream(target);
			try {
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
			}
			return true;
		} finally {
			in.close();
		}
	}
}
