/*
 * Static helpers for a plugin layout rooted at the directory returned by
 * Coreapi.getDexDirectory(), where each id names a subdirectory holding app_dex.jar, version JSON
 * files and resource folders such as drawable-*, layout and raw. The path builders join that
 * directory, the id, a folder and a file name, and some of them fall back to a default folder when
 * the chosen file is missing. loadFileToString feeds the two version readers, which parse JSON and
 * read its "ver" field. The class also has MD5 hashing to hex, Java serialization to and from
 * bytes, recursive deletion, AsyncTask cancellation and dp-to-pixel conversion, and it shares no
 * state beyond the log tag.
 */
package com.cylalix.wicity.core.api;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;

import dalvik.system.DexClassLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class Utility {
	private static final String TAG = Utility.class.getSimpleName();

	/**
	 * 将数据转换为字符串
	 */
	public static String asHexString(byte[] data) {
		StringBuilder sb = new StringBuilder();
		// Each byte becomes exactly two lowercase hex digits, so the output is twice the input
		// length; for example 10 gives 0a, and -1 gives ff because a negative Byte is formatted as
		// its unsigned value.
		for (int count = 0, j = data.length; count < j; ++count) {
			sb.append(String.format("%02x", data[count]));
		}
		return sb.toString();
	}

	/**
	 * 取消线程的执行
	 */
	public static void cancelTask(AsyncTask<?, ?, ?> task,
			boolean mayInterruptIfRunning) {
		// Null tasks and finished tasks are skipped, so callers may pass a task that was never
		// started or has already completed.
		if ((task == null) || (task.getStatus() == AsyncTask.Status.FINISHED))
			return;
		task.cancel(mayInterruptIfRunning);
	}

	public static void cancelTaskInterrupt(AsyncTask<?, ?, ?> task) {
		cancelTask(task, true);
	}

	/**
	 * 删除文件夹
	 */
	public static void deleteDir(File dir) {
		// A missing path or a plain file returns without deleting anything.
		if (!dir.exists() || !dir.isDirectory())
			return;

		String[] children = dir.list();
		// Children go first because File.delete removes only empty directories; the results are
		// ignored, so if any child survives the final dir.delete also does nothing.
		for (int i = 0; i < children.length; i++) {
			File file = new File(dir, children[i]);
			if (file.isDirectory()) {
				deleteDir(file);
			} else {
				file.delete();
			}
		}
		dir.delete();
	}

	public static void deleteDir(String filepath) {
		if(filepath != null){
			File dir = new File(filepath);
			deleteDir(dir);
		}
	}
	
	public static void deleteFile(String filepath) {
		if(filepath != null){
			File file = new File(filepath);
			deleteFile(file);
		}
	}

	public static int dp2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel; for example 3dp at density 1.5
		// gives 4.5 + 0.5 = 5.0, which becomes 5.
		return (int) (dpValue * scale + 0.5f);
	}

	@SuppressWarnings("unchecked")
	static <T> T fromBytes(byte[] data) {
		ObjectInputStream ois = null;
		Object obj = null;
		// A null input returns null, and any exception, including an unknown class, is logged and
		// also yields null; the unchecked cast means a wrong T fails only where the caller assigns
		// the result.
		try {
			if (data == null)
				return null;
			ois = new ObjectInputStream(new ByteArrayInputStream(data));
			obj = ois.readObject();
		} catch (Exception e) {
			Log.w(TAG, "fromBytes(): " + e);
		}
		return (T) obj;
	}

	/**
	 * 获得app的版本编号
	 * 
	 * @param id
	 * @return
	 */
	public static int getAppVersion(String id) {
		// Reads <dex>/<id>/<id>.json and returns 0 when the file is missing or is not valid JSON;
		// optInt also gives 0 when "ver" is absent or not numeric.
		int iVer = 0;
		String path = Coreapi.getDexDirectory() + File.separator + id
				+ File.separator + id + ".json";
		String jsonText = loadFileToString(path);
		if (jsonText == null) {
			return iVer;
		}
		JSONObject json = null;
		try {
			json = new JSONObject(jsonText);
		} catch (JSONException e) {
			e.printStackTrace();
			return iVer;
		}
		iVer = json.optInt("ver");
		return iVer;
	}

	/**
	 * Works the same way as getAppVersion, but reads <dex>/<id>/ver.json, with the same 0
	 * defaults.
	 */
	public static int getCurAppVersion(String id) {
		int iVer = 0;
		String path = Coreapi.getDexDirectory() + File.separator + id
				+ File.separator + "ver.json";
		String jsonText = loadFileToString(path);
		if (jsonText == null) {
			return iVer;
		}
		JSONObject json = null;
		try {
			json = new JSONObject(jsonText);
		} catch (JSONException e) {
			e.printStackTrace();
			return iVer;
		}
		iVer = json.optInt("ver");
		return iVer;
	}

	public static String getFilePath(String id, String fileName) {
		return Coreapi.getDexDirectory() + File.separator + id
				+ File.separator + fileName;
	}

	public static Uri getFileUri(String id, String fileName) {
		String path = getFilePath(id, fileName);
		// String concatenation never yields null, so Uri.parse always runs here; the resulting Uri
		// is a bare path with no scheme.
		return path != null ? Uri.parse(path) : null;
	}

	/**
	 * 获取图片路径
	 * 
	 * @param id
	 * @param fileName
	 * @return
	 */
	public static String getImagePath(String id, String fileName) {
		String path = "";
		DisplayMetrics display = Coreapi.getContext().getResources()
				.getDisplayMetrics();
		int densityDpi = display.densityDpi;
		// The folder is chosen from densityDpi, and any density not listed here, such as xxxhdpi,
		// uses drawable-hdpi.
		switch (densityDpi) {
		case DisplayMetrics.DENSITY_LOW:// LDPI
			path = Coreapi.getDexDirectory() + File.separator + id
					+ File.separator + "drawable-ldpi" + File.separator
					+ fileName;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:// MDPI
			path = Coreapi.getDexDirectory() + File.separator + id
					+ File.separator + "drawable-mdpi" + File.separator
					+ fileName;
			break;
		case DisplayMetrics.DENSITY_HIGH:// HDPI
			path = Coreapi.getDexDirectory() + File.separator + id
					+ File.separator + "drawable-hdpi" + File.separator
					+ fileName;
			break;
		case DisplayMetrics.DENSITY_XHIGH:// XHDPI
			path = Coreapi.getDexDirectory() + File.separator + id
					+ File.separator + "drawable-xhdpi" + File.separator
					+ fileName;
			break;
		case DisplayMetrics.DENSITY_XXHIGH:// XXHDPI
			path = Coreapi.getDexDirectory() + File.separator + id
					+ File.separator + "drawable-xxhdpi" + File.separator
					+ fileName;
			break;
		default:
			path = Coreapi.getDexDirectory() + File.separator + id
					+ File.separator + "drawable-hdpi" + File.separator
					+ fileName;
			break;
		}
		// When the density-specific file is absent, the path switches to drawable-hdpi without
		// checking that this file exists either.
		if (!new File(path).exists()) {
			path = Coreapi.getDexDirectory() + File.separator + id
					+ File.separator + "drawable-hdpi" + File.separator
					+ fileName;
		}
		return path;
	}

	/**
	 * Type is used directly as the folder name, and the path is returned without checking that the
	 * file exists.
	 */
	public static String getImagePath(String id, String type, String fileName) {
		return Coreapi.getDexDirectory() + File.separator + id
				+ File.separator + type + File.separator + fileName;
	}

	public static Uri getImageUri(String id, String fileName) {
		String path = null;
		path = getImagePath(id, fileName);
		return path != null ? Uri.parse(path) : null;
	}

	/**
	 * 获取布局
	 * 
	 * @param id
	 * @param fileName
	 * @return
	 */
	public static String getLayoutPath(String id, String fileName) {
		DisplayMetrics display = Coreapi.getContext().getResources()
				.getDisplayMetrics();
		// The folder name is built from pixel sizes, height first; for example a 1080x1920
		// portrait screen gives layout-1920x1080, and when no such file exists the plain layout
		// folder is used.
		String path = "layout-" + display.heightPixels + "x"+display.widthPixels;
		path = Coreapi.getDexDirectory() + File.separator + id + File.separator
				+ path + File.separator + fileName;
		if (!new File(path).exists()) {
			path = Coreapi.getDexDirectory() + File.separator + id + File.separator
					+ "layout" + File.separator + fileName;
		}
		return path;
	}

	public static String getLayoutPath(String id, String type, String fileName) {
		return Coreapi.getDexDirectory() + File.separator + id
				+ File.separator + type + File.separator + fileName;
	}

	/**
	 * 获取raw
	 * 
	 * @param id
	 * @param fileName
	 * @return
	 */
	public static String getRawPath(String id, String fileName) {
		// Unlike the other path getters, this one returns null when the file does not exist.
		String path = Coreapi.getDexDirectory() + File.separator + id
				+ File.separator + "raw" + File.separator + fileName;
		if (!new File(path).exists()) {
			return null;
		}
		return path;
	}

	/**
	 * 是否安装过
	 * @param id
	 * @return
	 */
	public static boolean isAppInstalled(String id) {
		String sDexPath = Coreapi.getDexDirectory() + File.separator + id;
		File dexDir = new File(sDexPath);
		boolean installed;
		// Any entry at all counts as installed. An existing empty directory counts as not
		// installed and is deleted as a side effect.
		if (dexDir.exists()) {
			if (dexDir.list().length > 0) {
				installed = true;
			} else {
				installed = false;
				dexDir.delete();
			}
		} else {
			installed = false;
		}

		return installed;
	}

	public static Class loadClass(Context context, String id, String className) {
		Class loadedClass = null;

		String sDexPath = Coreapi.getDexDirectory() + File.separator + id;
		
		File dexDir = new File(sDexPath);

		if (!dexDir.exists()) {
			return loadedClass;
		}

		// Classes come from <dex>/<id>/app_dex.jar, and the same directory is used for optimized
		// output. The context's class loader is the parent, so by parent delegation host classes
		// resolve first. The method returns null when the directory is missing or the class is not
		// found.
		DexClassLoader dexclassloader = new DexClassLoader(sDexPath
				+ "/app_dex.jar", sDexPath, null, context.getClassLoader());

		try {
			loadedClass = dexclassloader.loadClass(className);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		return loadedClass;
	}

	public static String loadFileToString(File file) {
		byte[] data = null;
		String str = null;
		if (file.exists()) {
			FileInputStream is = null;
			try {
				is = new FileInputStream(file);// 获得绝对路径的输入流
				// A single read call fills a buffer sized to the file length, and the bytes are
				// decoded with the platform default charset; a missing file or an I/O error leaves
				// the result null.
				data = new byte[(int) file.length()];
				is.read(data);// 读数据
				str = new String(data);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					is.close();// 关闭输入流
				} catch (Exception e) {

				}
			}
		}

		return str;
	}

	public static String loadFileToString(String filePath) {
		return loadFileToString(new File(filePath));
	}

	/**
	 * 获取String的MD5
	 * 
	 * @param raw
	 * @return
	 */
	public static byte[] md5(String raw) {
		byte[] ret = null;
		try {
			// The string is encoded as UTF-8 before hashing, so the same text gives the same
			// digest on any platform; the result is null only if that encoding is unsupported.
			ret = md5(raw.getBytes("utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 获取bytes的MD5
	 * 
	 * @param raw
	 * @return
	 */
	public static byte[] md5(byte[] raw) {
		byte[] ret = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(raw);
			ret = digest.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return ret;
	}

	public static String md5String(String raw) {
		// The MD5 digest is 16 bytes, so the result is 32 lowercase hex characters.
		return asHexString(md5(raw));
	}

	public static String md5String(byte[] raw) {
		return asHexString(md5(raw));
	}

	static byte[] readFile(File f) {
		byte[] bytes = null;
		try {
			// The whole file is read in one call; any exception, including a missing file, is
			// logged and gives null.
			bytes = new byte[(int) f.length()];
			FileInputStream is = new FileInputStream(f);
			is.read(bytes);
			is.close();
		} catch (Exception e) {
			Log.w(TAG, "cert file read error: " + e);
			bytes = null;
		}
		return bytes;
	}

	public static final String readInputStream(InputStream inputStream,
			String encode) throws IOException {
		InputStreamReader inStream = new InputStreamReader(inputStream, encode);
		StringBuffer buffer = new StringBuffer();
		// The input is read in 512-character chunks until read returns -1. The stream is not
		// closed here, so the caller keeps ownership of it.
		char[] b_read = new char[512];
		int n = 0;
		while (true) {
			n = inStream.read(b_read);
			if (n == -1) {
				break;
			}
			buffer.append(b_read, 0, n);
		}
		return buffer.toString();
	}

	/**
	 * 删除文件
	 * 
	 * @param file
	 * @return
	 */
	static boolean deleteFile(File file) {
		// A null file counts as success. False comes only from a failed delete, and File.delete
		// also returns false when the file is already gone.
		if (file != null && !file.delete()) {
			Log.w(TAG, "cannot delete cert: " + file);
			return false;
		}

		return true;
	}

	static byte[] toBytes(Object obj) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		try {
			try {
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				oos.writeObject(obj);
				oos.close();
			} catch (Exception e) {
				Log.w(TAG, "toBytes(): " + e + ": " + obj);
			}
		} catch (Throwable e) {
			// any other error is ignored; whatever was written is returned
		}

		// When writing fails, the returned bytes are whatever reached the buffer, possibly only
		// the stream header, so fromBytes may read them back as null.
		return baos.toByteArray();
	}

	/**
	 * 将MD5获取的byte[]转换为MD5字符串
	 * 
	 * @param data
	 * @return
	 */
	public static String toMd5(byte[] data) {
		String md5String = null;
		md5String = md5String(data);
		// Returns the same 32 hex digits as md5String, but in uppercase.
		md5String = md5String.toUpperCase();
		return md5String;
	}
}
