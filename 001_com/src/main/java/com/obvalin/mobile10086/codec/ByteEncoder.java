package com.obvalin.mobile10086.codec;

import android.util.Base64;

/** Encodes bytes as Base64 text (one line), the form the portal's wx_code takes. */
public final class ByteEncoder {

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
