/*
 * Extracts a zip file bundled in the app's assets into a named subdirectory of
 * Coreapi.getDexDirectory(). Entries are read one after another, files are copied through a
 * 2048-byte buffer, and directory entries become folders. An IOException is printed and ends the
 * extraction without being rethrown.
 */
package com.cmcc.wificity.newad;

import android.content.Context;

import com.cylalix.wicity.core.api.Coreapi;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class AssetUnzipper {

	public static void unzipAssets(Context context, String zipFileString,
			String outPathString) {
		String outPath = Coreapi.getDexDirectory() + File.separator
				+ outPathString;

		File file = new File(outPath);
		if (!file.exists()) {
			file.mkdirs();
		} else {
			file.delete();
			file.mkdirs();
		}

		ZipInputStream zipInputStream = null;
		try {
			InputStream inputStream = context.getAssets().open(zipFileString);
			zipInputStream = new ZipInputStream(inputStream);
			ZipEntry zipEntry = zipInputStream.getNextEntry();
			while (zipEntry != null) {
				// Entry names are appended to outPath as given, so an entry "lib/x.jar" is written
				// to outPath/lib/x.jar.
				String filePath = outPath + File.separator + zipEntry.getName();
				File tempFile = new File(filePath);
				// Any file already at the target path is removed first, so each entry is written
				// fresh.
				if (tempFile.exists()) {
					tempFile.delete();
				}

				if (!zipEntry.isDirectory()) {
					FileOutputStream fileOutputStream = new FileOutputStream(
							filePath);
					BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
							fileOutputStream, 2048);
					try {
						int count = 0;
						byte data[] = new byte[2048];
						// read returns -1 at the end of the current entry, not of the whole zip,
						// so this loop copies exactly one entry.
						while ((count = zipInputStream.read(data, 0, 2048)) != -1) {
							bufferedOutputStream.write(data, 0, count);
						}
						bufferedOutputStream.flush();
					} finally {
						bufferedOutputStream.close();
					}
				} else {
					tempFile.mkdirs();
				}

				// closeEntry followed by getNextEntry moves to the next entry; the loop stops when
				// getNextEntry returns null.
				zipInputStream.closeEntry();
				zipEntry = zipInputStream.getNextEntry();
			}
			zipInputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closes the stream even when an IOException cut the loop short and skipped the close
			// after it.
			if (zipInputStream != null) {
				try {
					zipInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
