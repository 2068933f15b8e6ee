package com.cylalix.wicity.core;

import java.io.ByteArrayOutputStream;

import android.graphics.Bitmap;

public final class ImageUtil {

	/** The bitmap as PNG bytes; null for a null bitmap. */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}
}
