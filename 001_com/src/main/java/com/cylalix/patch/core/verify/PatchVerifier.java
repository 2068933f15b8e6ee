package com.cylalix.patch.core.verify;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 checks of the client update: whether a patch fits the installed client (its MD5 is the one
 * the patch was made from) and whether a downloaded or merged package is the expected one.
 */
public final class PatchVerifier {

	private static PatchVerifier instance;
	private final Context context;

	private PatchVerifier(Context context) {
		this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
	}

	public static synchronized PatchVerifier getInstance(Context context) {
		if (instance == null) {
			instance = new PatchVerifier(context);
		}
		return instance;
	}

	public static void init(Context context) {
		getInstance(context);
	}

	/** True when the installed client's package has the MD5 baseMd5, the base of the patch. */
	public boolean isPatchFit(String baseMd5) {
		return checkFileMd5(baseMd5, context.getApplicationInfo().sourceDir);
	}

	public boolean checkClientMd5(String baseMd5) {
		return isPatchFit(baseMd5);
	}

	public boolean verifyMd5(String baseMd5) {
		return isPatchFit(baseMd5);
	}

	/** True when the file at path exists and its MD5 is md5 (hex, any case); an empty md5 never matches. */
	public static boolean checkFileMd5(String md5, String path) {
		if (md5 == null || md5.length() == 0 || path == null) {
			return false;
		}
		String actual = md5Of(new File(path));
		return actual != null && actual.equalsIgnoreCase(md5.trim());
	}

	public static boolean verifyFile(String md5, String path) {
		return checkFileMd5(md5, path);
	}

	public static boolean verify(String md5, String path) {
		return checkFileMd5(md5, path);
	}

	/** The file's MD5 as 32 lower-case hex digits, or null when it cannot be read. */
	public static String md5Of(File file) {
		if (!file.isFile()) {
			return null;
		}
		try (InputStream in = new FileInputStream(file)) {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				digest.update(buffer, 0, n);
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : digest.digest()) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return null;
		}
	}
}
