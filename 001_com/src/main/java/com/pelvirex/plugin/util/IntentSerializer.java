package com.pelvirex.plugin.util;

import android.content.Intent;
import android.util.Base64;

import com.pelvirex.plugin.log.Logger2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Carries an object through an Intent as a string (its Java serialization in Base64), so that a
 * plug-in and the host read it back without the Intent's own parcel of the class. The other names
 * below are the ones the parts call.
 */
public class IntentSerializer {

	private static IntentSerializer instance;

	public static IntentSerializer getInstance() {
		if (instance == null) {
			instance = new IntentSerializer();
		}
		return instance;
	}

	/** Null, or an object that cannot be written, gives null. */
	public static String serialize(Object object) {
		if (object == null) {
			return null;
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(object);
			out.close();
			return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
		} catch (Exception e) {
			Logger2.error("IntentSerializer", e.getMessage(), e);
			return null;
		}
	}

	public static Object deserialize(String text) {
		if (text == null) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Logger2.error("IntentSerializer", e.getMessage(), e);
			return null;
		}
	}

	public static void putSerializedExtra(Intent intent, String name, Object object) {
		intent.putExtra(name, serialize(object));
	}

	public static Object getSerializedExtra(Intent intent, String name) {
		return intent == null ? null : deserialize(intent.getStringExtra(name));
	}

	public static void putExtra(Intent intent, String name, Object object) {
		putSerializedExtra(intent, name, object);
	}

	public static Object getExtra(Intent intent, String name) {
		return getSerializedExtra(intent, name);
	}

	public static void putObject(Intent intent, String name, Object object) {
		putSerializedExtra(intent, name, object);
	}

	public static Object getObject(Intent intent, String name) {
		return getSerializedExtra(intent, name);
	}

	public static void putObjectExtra(Intent intent, String name, Object object) {
		putSerializedExtra(intent, name, object);
	}

	public static void putIntentExtra(Intent intent, String name, Object object) {
		putSerializedExtra(intent, name, object);
	}

	public static Object getIntentExtra(Intent intent, String name) {
		return getSerializedExtra(intent, name);
	}

	public static Object getSerializableExtra(Intent intent, String name) {
		return getSerializedExtra(intent, name);
	}

	public static Object readSerializable(Intent intent, String name) {
		return getSerializedExtra(intent, name);
	}
}
