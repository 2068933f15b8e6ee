/*
 * Keeps app cache files under a "wicity/" folder on external storage. Static helpers store and
 * load images under FILE_SAVEROOT, naming each file by md5s(url), so a URL saved by saveBitmapFile
 * is found again by getBitmapFromFile or getFavBitmapFromFile. One shared instance, made by
 * init(Context), creates the cache, offline, patch and image folders in its constructor and keeps
 * them in fields. Its methods then map a URL to a file in those folders and read or clear them.
 * getInstance throws until init has run, and a text file written by writeAppToSDCardFile is read
 * back by readAppFromSDCardFile under the same path.
 */
package com.cmcc.wificity.plus.core.manager;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.cylalix.wicity.core.FileSystemUtil;
import com.cylalix.wicity.core.StorageUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CacheFileManager extends ContextWrapper {
	public static final String FILE_CACHE_DIR = "wicity/";
	public static final String OFFLINE_TEMP_DIR = FILE_CACHE_DIR + "offlinetemp";
	public static final String OFFLINE_CACHE_DIR = FILE_CACHE_DIR + "offline";
	public static final String FILE_PATCH_DIR = FILE_CACHE_DIR + "wgt";
	public static final String SAVE_APP_DIR = FILE_CACHE_DIR + "app/";
	public static final String SAVE_IMAGE_DIR = FILE_CACHE_DIR + "images";
	public static final String APP_FILE_NAME = FILE_CACHE_DIR + "wicity_app/";

	public static final String FILE_CACHE_LOG = "";
	/**
	 * Set once when the class loads, from the storage root seen at that moment plus "//" and the
	 * images folder; every static image helper builds its file names on this root.
	 */
	public static String FILE_SAVEROOT = getSDPath() + "//"
			+ SAVE_IMAGE_DIR;


	long tenMB = 10 * 1024 * 1024;
	/**
	 * The directory fields below are set by ensureCacheDir and stay null when StorageUtil gives no
	 * external storage directory.
	 */
	private File mFileCacheDir;
	private File mImageCacheDir;
	private File mOfflineTempDir;
	private File mOfflineDir;
	private File mAppCacheDir;
	private File mFilePatchDir;
	private static CacheFileManager sInstance;


	public CacheFileManager(Context base) {
		super(base);

		ensureCacheDir();
	}
	
	/** 从文件中读取bitmap
	 * @param url
	 * @return bitmap
	 */
	public static Bitmap getBitmapFromFile(String url) {
		Bitmap result = null;
		if (url != null) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// RGB_565 uses 2 bytes per pixel instead of 4, and inSampleSize 2 halves both sides,
			// so an 800x600 image decodes to 400x300.
			opts.inPreferredConfig = Bitmap.Config.RGB_565;
			opts.inPurgeable = true;
			opts.inInputShareable = true;
			opts.inSampleSize = 2; // 2等分 请根据具体情况取值
			// The name must match the one saveBitmapFile makes, so a bitmap saved for a URL is
			// read back from the same path.
			String filename = md5s(url);
			filename = FILE_SAVEROOT + "//" + filename;
			if (filename != null && filename.trim().length() > 0) {
				File file = new File(filename);
				if (file.exists()) {
					InputStream is = null;
					try {
						is = new BufferedInputStream(new FileInputStream(
								file));
						// Gives null when the file cannot be decoded; the method also returns null
						// for a null url or a missing file.
						result = BitmapFactory.decodeStream(is, null, opts);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} finally {
						if (null != is) {
							try {
								is.close();
							} catch (IOException e2) {
							}
						}
					}
				}
			}
		}
		return result;
	}

	/** 从文件中读取bitmap
	 * @param url
	 * @return bitmap
	 */
	public static Bitmap getFavBitmapFromFile(String url) {
		Bitmap result = null;
		if (url != null) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inPreferredConfig = Bitmap.Config.RGB_565;
			opts.inPurgeable = true;
			opts.inInputShareable = true;
			// Unlike getBitmapFromFile, no inSampleSize is set, so the image decodes at full size.
			String filename = md5s(url);
			filename = FILE_SAVEROOT + "//" + filename;
			if (filename != null && filename.trim().length() > 0) {
				File file = new File(filename);
				if (file.exists()) {
					InputStream is = null;
					try {
						is = new BufferedInputStream(new FileInputStream(
								file));
						// FlushedInputStream makes skip() move the full count asked for, so the
						// decoder can skip ahead reliably.
						result = BitmapFactory.decodeStream(new FlushedInputStream(is), null, opts);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} finally {
						if (null != is) {
							try {
								is.close();
							} catch (IOException e2) {
							}
						}
					}
				}
			}
		}
		return result;
	}
	
	/**获取单例   
	 * @return instance
	 */
	public static CacheFileManager getInstance() {
		if (sInstance == null) {
			// init(Context) must run before any call here.
			throw new IllegalStateException("You must init first");
		}
		return sInstance;
	}
	
	/**
	 * Returns the external storage root path, or null if it is not mounted.
	 */
	public static String getSDPath() {
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();// 获取根目录
		}
		if (sdDir != null) {
			return sdDir.toString();
		} else {
			return null;
		}
	}
	
	/**初始化 context
	 * @param context
	 * @return Instance
	 */
	public static CacheFileManager init(Context context) {
		// The first context passed in wins; later calls return the existing instance unchanged.
		if (sInstance == null) {
			sInstance = new CacheFileManager(context);
		}
		return sInstance;
	}

	
	/** 判断SD卡上的空间
	 * @return j
	 */
	@SuppressWarnings("deprecation")
	public static boolean isAvaiableSpace(int spaceSize) {
		boolean available = false;
		String sdcard = Environment.getExternalStorageState();
		if (sdcard.equals(Environment.MEDIA_MOUNTED)) {
			File pathFile = Environment.getExternalStorageDirectory();

			StatFs statfs = new StatFs(
					pathFile.getPath());

			// 获取SDCard上每个block的SIZE
			long nBlocSize = statfs.getBlockSize();

			// 获取可供程序使用的Block的数量
			long nAvailaBlock = statfs.getAvailableBlocks();

			// Free space in whole megabytes, rounded down, must be strictly greater than
			// spaceSize: 4096-byte blocks times 2,621,440 free blocks gives 10240 MB, which passes
			// a request for 10.
			available = ((nBlocSize * nAvailaBlock / (1024 * 1024)) > spaceSize);
		}

		return available;
	}

	private boolean isCacheFileValidInternal(File file) {
		boolean isCacheFileValid = false;

		// Any existing entry that is not a regular file counts as invalid, and the code tries to
		// delete it.
		if (file.isFile()) {
			isCacheFileValid = true;
		} else {
			file.delete();
		}

		return isCacheFileValid;
	}

	private String loadCache(File file) {
		String strCache = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			// The file stream is closed in the finally block below; inputStream2String never
			// closes it.
			strCache = inputStream2String(fis);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}

		return strCache;
	}

	public static boolean makeDir(String path) {
		boolean created = false;
		// Returns true only when it made the folder now; a folder that already exists, or a null
		// or blank path, gives false.
		if (path != null && path.trim().length() > 0) {
			File file = new File(path);
			if (!file.exists()) {
				try {
					created = file.mkdirs();
				} catch (Exception e) {
				}
			} else
				created = false;
		}
		return created;
	}

	/** 通过MD5进行加密
	 * @param strObj 字符串
	 * @return md5
	 */
	public static String md5s(String strObj) {
		String result = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform charset, and a null strObj throws NullPointerException,
			// which is not caught.
			md.update(strObj.getBytes());
			byte[] bt = md.digest();
			StringBuffer sb = new StringBuffer("");
			for (int i = 0; i < bt.length; i++) {
				// Bytes are signed, so negatives get 256 added: -1 becomes 255 and is written
				// "ff", while 5 is padded to "05", keeping two hex digits per byte.
				int ii = bt[i];
				if (ii < 0) {
					ii = 256 + bt[i];
				}
				if (ii < 16) {
					sb.append("0");
				}
				sb.append(Integer.toHexString(ii));
			}
			sb.toString();
			// The 16-byte digest gives 32 hex characters, and only characters 8 to 23 are kept, so
			// each name is 16 characters long.
			result = sb.toString().substring(8, 24);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**保存图片到文件中
	 * @param url 图片链接
	 * @param bitmap
	 */
	public static void saveBitmapFile(String url, Bitmap bitmap) {
		if (bitmap == null)
			return;
		if (url == null)
			return;
		// Saving is skipped unless more than 10 MB is free.
		if (!isAvaiableSpace(10))
			return;
		makeDir(FILE_SAVEROOT);
		String filename = md5s(url);

		filename = FILE_SAVEROOT + "//" + filename;

		if (filename == null || filename.trim().length() <= 0)
			return;

		File file = new File(filename);

		// An existing file is not an error; the stream opened below overwrites it.
		if (!file.exists()) {
			try {
				if (!file.createNewFile()) {
					return;
				}
			} catch (IOException e) {

			}
		}

		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(file);
			// The bitmap is always stored as PNG, whatever format it came from.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);

		} catch (Exception e) {
		} finally {
			if (fOut != null) {
				try {
					fOut.flush();
					fOut.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * @param url
	 * @param resource
	 */
	public static void saveBitmapFile(String url, byte[] resource) {
		if (url == null)
			return;
		if (!isAvaiableSpace(10))
			return;
		makeDir(FILE_SAVEROOT);
		String filename = md5s(url);

		filename = FILE_SAVEROOT + "//" + filename;

		if (filename == null || filename.trim().length() <= 0)
			return;

		File file = new File(filename);

		if (!file.exists()) {
			try {
				if (!file.createNewFile()) {
					return;
				}
			} catch (IOException e) {

			}
		}

		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(file);
			// Writes the raw bytes unchanged, for example an already encoded image, under the same
			// md5s name as the Bitmap overload.
			fOut.write(resource);
		} catch (Exception e) {
		} finally {
			if (fOut != null) {
				try {
					fOut.flush();
					fOut.close();
				} catch (IOException e) {
				}
			}
		}
	}

	private void setNomedia() {
		// A ".nomedia" file tells the Android media scanner to skip this folder, so cached images
		// stay out of the gallery.
		File nomedia = new File(mImageCacheDir, ".nomedia");

		if (!nomedia.exists()) {
			try {
				nomedia.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void cleanCache() {
		// Only the general cache and image folders are passed to FileSystemUtil.cleanDir; the
		// offline and patch folders are left as they are.
		FileSystemUtil.cleanDir(mFileCacheDir);
		FileSystemUtil.cleanDir(mImageCacheDir);
	}

	/**
	 * Deletes the .wgt files in the patch directory.
	 */
	public void cleanPatchDir() {
		try {
			// If the folder is missing, listFiles gives null; the exception that follows is caught
			// and nothing is deleted.
			File[] flist = mFilePatchDir.listFiles();
			for (int i = 0; i < flist.length; i++) {

				String s = flist[i].toString();
				if (s.endsWith(".wgt")) {
					flist[i].delete();
				}
				
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Creates the cache, offline, patch and image directories on external storage.
	 */
	public void ensureCacheDir() {
		// Each folder is created only if it is missing, and its field is set either way, so
		// calling this again is harmless.
		File baseExtDir = StorageUtil.getExternalStorageDirectory();

		if (baseExtDir != null) {
			File file = new File(baseExtDir, FILE_CACHE_DIR);

			if (!file.exists()) {
				file.mkdirs();
			}

			mFileCacheDir = file;

			file = new File(baseExtDir, OFFLINE_TEMP_DIR);
			
			if (!file.exists()) {
				file.mkdirs();
			}
			
			mOfflineTempDir = file;

			file = new File(baseExtDir, OFFLINE_CACHE_DIR);

			if (!file.exists()) {
				file.mkdirs();
			}

			mOfflineDir = file;

			file = new File(baseExtDir, FILE_PATCH_DIR);

			if (!file.exists()) {
				file.mkdirs();
			}

			mFilePatchDir = file;

			file = new File(baseExtDir, SAVE_IMAGE_DIR);

			if (!file.exists()) {
				file.mkdirs();
			}

			mImageCacheDir = file;
		}
	}

	/**
	 * @param url
	 * @return the cache file named after the url's hash code
	 */
	public File getCacheFile(String url) {
		// The file name is the url's hashCode as 8 hex digits: 255 gives "000000ff.cache", and -1
		// gives "ffffffff.cache".
		return TextUtils.isEmpty(url) ? null : new File(mFileCacheDir,
				String.format("%08x.cache", url.hashCode()));
	}

	/**
	 * @param url
	 * @return the image cache file named after the url's last path segment
	 */
	public File getImageCacheFile(String url) {
		return TextUtils.isEmpty(url) ? null : new File(mImageCacheDir,
				url.substring(url.lastIndexOf("/") + 1));
	}

	public File getOfflineDir() {
		return mOfflineDir;
	}

	public File getOfflineTempDir() {
		return mOfflineTempDir;
	}

	String inputStream2String(InputStream in) {

		StringBuffer out = new StringBuffer();

		BufferedReader br = new BufferedReader(new InputStreamReader(in));

		String line;

		try {
			// readLine strips line breaks, so the lines are joined with no separators between
			// them.
			while ((line = br.readLine()) != null) {

				out.append(line);

			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return out.toString();
	}

	public boolean isCacheFileValid(File file) {
		return (file != null && file.exists()) ? isCacheFileValidInternal(file)
				: false;
	}

	public boolean isImageCached(String url) {
		boolean isCached = false;
		File cacheFile = getImageCacheFile(url);

		if (cacheFile != null) {
			isCached = cacheFile.exists();
		}

		return isCached;
	}

	public String loadCacheFromUrl(String url) {
		String strCache = null;

		File file = getCacheFile(url);

		if (file != null) {
			strCache = loadCache(file);
		}

		return strCache;
	}

	public String readAppFromSDCardFile(String appname) {
		FileInputStream fis = null;
		String resString = "";
		File storageDir = StorageUtil.getExternalStorageDirectory();
		if (storageDir == null || !storageDir.exists() || !storageDir.canWrite())
			return resString;
		// The path is storageDir/wicity/app/wicity/wicity_app/appname, the same file
		// writeAppToSDCardFile writes.
		File appFile = new File(storageDir, SAVE_APP_DIR + APP_FILE_NAME + appname);
		if (appFile.exists()) {
			try {
				fis = new FileInputStream(appFile);
				
				// Reads the whole file in one call, sized by available(), and decodes it with the
				// platform charset; it returns "" when storage is missing or not writable, or the
				// file does not exist.
				byte[] buffer = new byte[fis.available()];
				fis.read(buffer);
				resString = new String(buffer);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return resString;
	}

	public void setOfflineDir(File dir) {
		mOfflineDir = dir;
	}

	public void setOfflineTempDir(File dir) {
		mOfflineTempDir = dir;
	}

	public void writeAppToSDCardFile(StringBuilder strBuilder, String appname) {
		File storageDir = StorageUtil.getExternalStorageDirectory();
		if (storageDir != null && storageDir.exists() && storageDir.canWrite()) {
			File file = new File(storageDir, SAVE_APP_DIR);
			if (!file.exists())
				file.mkdirs();
			mAppCacheDir = new File(file, APP_FILE_NAME
					+ appname);
			// APP_FILE_NAME holds its own subfolders, so the file's parent folders must exist
			// before the file can be created.
			mAppCacheDir.getParentFile().mkdirs();
			if (!mAppCacheDir.exists()) {
				if (file.canWrite()) {
					try {
						mAppCacheDir.createNewFile();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(mAppCacheDir);
				// Replaces the whole file with the builder's text, encoded in the platform
				// charset.
				fos.write(strBuilder.toString().getBytes());
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.flush();
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

}
