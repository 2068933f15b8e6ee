package com.cylalix;

import java.security.MessageDigest;

/**
 * Message digests as lower-case hex text.
 */
public final class HashUtil {

	/** The digest of the UTF-8 bytes of text with the given algorithm (e.g. "SHA-256"); "" if it fails. */
	public static String digest(String text, String algorithm) {
		try {
			byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"));
			StringBuilder builder = new StringBuilder();
			for (byte b : hash) {
				builder.append(String.format("%02x", b & 0xff));
			}
			return builder.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
