package com.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Short-named bitmap decoding the image views share: the platform's decoders. */
public final class a {
	private a() {
	}

	public static Bitmap decodeFile(String pathName) {
		return BitmapFactory.decodeFile(pathName);
	}

	public static Bitmap decodeFile(String pathName, BitmapFactory.Options opts) {
		return BitmapFactory.decodeFile(pathName, opts);
	}

	public static Bitmap decodeByteArray(byte[] data, int offset, int length) {
		return BitmapFactory.decodeByteArray(data, offset, length);
	}
}
