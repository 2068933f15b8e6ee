package com.pelvirex.plugin.util;

import android.os.Build;

import com.pelvirex.plugin.log.Logger2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks the native libraries (lib/ABI/NAME.so) of a plug-in archive into one directory. The
 * device's own ABI wins over any other copy of the same library.
 */
public class SoExtractor {

	public static void extract(InputStream in, String libDir) {
		ZipInputStream zip = new ZipInputStream(in);
		try {
			ZipEntry entry;
			while ((entry = zip.getNextEntry()) != null) {
				String[] parts = entry.getName().split("/");
				if (entry.isDirectory() || parts.length != 3 || !"lib".equals(parts[0]) || !parts[2].endsWith(".so")) {
					continue;
				}
				File target = new File(libDir, parts[2]);
				if (parts[1].equals(Build.CPU_ABI) || !target.exists()) {
					FileUtils.copy(new NoCloseStream(zip), target);
				}
			}
		} catch (IOException e) {
			Logger2.error("SoExtractor", e.getMessage(), e);
		} finally {
			try {
				zip.close();
			} catch (IOException e) {
				Logger2.error("SoExtractor", e.getMessage(), e);
			}
		}
	}

	/** Lets the copy end one entry without closing the archive. */
	private static final class NoCloseStream extends java.io.FilterInputStream {
		NoCloseStream(InputStream in) {
			super(in);
		}

		@Override
		public void close() {
		}
	}
}
