/*
 * Caches ad bitmaps as PNG files on external storage under wicity/images. Each file is named by 16
 * hex characters of the MD5 of its URL. loadBitmap decodes a cached file through SkipInputStream.
 * saveBitmap writes a file only when storage is mounted and more than 10 MB is free. Both methods
 * recompute the directory first, so the save and load paths match.
 */
package com.cmcc.wificity.newad;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 磁盘图片缓存
 * */
public final class ImageDiskCache extends ContextWrapper {

	/**
	 * Shared by load and save; refreshImageDirectory reassigns it on each call while storage is
	 * mounted.
	 */
	public static String imageDirectory;
	static {
		// 获取SD卡路径
		File sdPath = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED) ? Environment
				.getExternalStorageDirectory() : null;
		imageDirectory = sdPath != null ? sdPath.toString() : null;

		imageDirectory += "//wicity/images";
	}

	/**
	 * 加载磁盘缓存
	 */
	public static Bitmap loadBitmap(String url) {
		Bitmap bitmap = null;
		if (url == null) {
			return bitmap;
		}

		// RGB_565 uses 2 bytes per pixel instead of 4, and the purgeable options let the system
		// reclaim pixel memory.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;

		refreshImageDirectory();
		// The same URL always maps to the same name, so a bitmap saved for a URL is found again
		// under it.
		String imageName = md5Hex(url);
		String strFile = imageDirectory + "//" + imageName;
		if (strFile == null || strFile.trim().length() <= 0) {
			return bitmap;
		}
		File file = new File(strFile);
		// A missing file is a cache miss and returns null; a file that fails to decode also yields
		// null from decodeStream.
		if (!file.exists()) {
			return bitmap;
		}

		InputStream is = null;
		try {
			is = new BufferedInputStream((new FileInputStream(file)));
			bitmap = BitmapFactory.decodeStream(new SkipInputStream(is), null,
					opt);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null)
					is.close();
			} catch (IOException e) {
			}
		}

		return bitmap;
	}

	protected ImageDiskCache() {
		super(null);
	}

	/**
	 * 存入磁盘缓存
	 */
	public static void saveBitmap(String url, Bitmap bitmap) {
		if (bitmap == null || url == null) {
			return;
		}
		boolean enableSdCard = false;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File pathFile = Environment.getExternalStorageDirectory();
			String saveImagePath = pathFile.getPath();
			// 得到SDCARD的剩余空间
			StatFs statFs = new StatFs(saveImagePath);
			long blockSize = statFs.getBlockSize();
			long avaliableCount = statFs.getAvailableBlocks();
			// For example, 4096-byte blocks with 5000 free blocks give 20,480,000 bytes. Integer
			// division turns that into 19 MB, which passes the check. The same block size with
			// 2000 free blocks gives 7 MB, so nothing is saved.
			if (avaliableCount * blockSize / (1024 * 1024) > 10) {
				enableSdCard = true;
			}
		}
		if (!enableSdCard) {
			return;
		}
		refreshImageDirectory();
		createDirectory(imageDirectory);

		String imageName = md5Hex(url);
		String strFile = imageDirectory + "//" + imageName;
		if (strFile == null || strFile.trim().length() <= 0) {
			return;
		}

		File file = new File(strFile);
		// An existing file is reused and overwritten by FileOutputStream. If createNewFile returns
		// false the save is dropped, while an IOException from it still lets the write be
		// attempted.
		if (!file.exists()) {
			try {
				boolean b = file.createNewFile();
				if (!b) {
					return;
				}
			} catch (IOException e) {
			}
		}

		FileOutputStream os = null;
		try {
			os = new FileOutputStream(file);
			// PNG is lossless, so the quality value 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
		} catch (Exception e) {
		} finally {
			if (os != null) {
				try {
					os.flush();
					os.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Updates the path only while storage is mounted; otherwise the previous value is kept.
	 */
	private static void refreshImageDirectory() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			imageDirectory = Environment.getExternalStorageDirectory()
					.toString() + "//wicity/images";
		}
	}

	/**
	 * 创建目录
	 * */
	private static boolean createDirectory(String strDirectory) {
		// Returns true only when this call created the directory; an existing directory gives
		// false, which saveBitmap ignores.
		boolean bIsCreate = false;

		if (strDirectory == null || strDirectory.trim().length() <= 0) {
			return bIsCreate;
		}

		File myTempPath = new File(strDirectory);
		if (myTempPath.exists()) {
			return bIsCreate;
		}

		try {
			bIsCreate = myTempPath.mkdirs();
		} catch (Exception ex) {
		}

		return bIsCreate;
	}

	/**
	 * MD5加密
	 * */
	private static String md5Hex(String source) {
		String hash = "";
		try {
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(source.getBytes());
			byte[] md = mdTemp.digest();
			StringBuffer strbuf = new StringBuffer("");
			for (int i = 0; i < md.length; i++) {
				// Java bytes are signed, so adding 256 turns for example -1 into 255. Values below
				// 16 get a leading zero, so each byte gives two hex digits and the full string has
				// 32 characters.
				int temp = md[i];
				if (temp < 0) {
					temp += 256;
				}
				if (temp < 16) {
					strbuf.append("0");
				}
				strbuf.append(Integer.toHexString(temp));
			}
			// The file name is characters 8 to 23 of the 32-digit string, which are digest bytes 4
			// to 11.
			strbuf.toString();

			// 截取MD5的中间16位
			return strbuf.toString().substring(8, 24);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return hash;
	}

	/**
	 * <br>
	 * 重写skip，底层流跳过0字节时改为读取一个字节，保证跳过所需的字节数
	 * */
	static final class SkipInputStream extends FilterInputStream {

		public SkipInputStream(InputStream is) {
			super(is);
		}

		@Override
		public final long skip(long n) throws IOException {
			long m = 0L;
			while (m < n) {
				long _m = in.skip(n - m);
				if (_m == 0L) {
					// 读到流末尾则结束
					if (read() < 0)
						break;
					_m = 1L;
				}
				m += _m;
			}
			return m;
		}
	}
}
