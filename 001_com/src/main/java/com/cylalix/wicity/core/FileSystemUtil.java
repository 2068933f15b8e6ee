package com.cylalix.wicity.core;

import java.io.File;

public final class FileSystemUtil {

	/** Deletes everything inside dir, keeping dir itself. */
	public static void cleanDir(File dir) {
		if (dir == null) {
			return;
		}
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				cleanDir(f);
			}
			f.delete();
		}
	}
}
