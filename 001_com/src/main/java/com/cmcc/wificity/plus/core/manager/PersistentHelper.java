package com.cmcc.wificity.plus.core.manager;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Objects kept across starts, each serialized in its own file of the app's files directory.
 * PreferenceUtils.init sets it up.
 */
public class PersistentHelper {
	private static final String IMEI_FILE = "imei";
	private static PersistentHelper mInstance;
	private final File mDir;

	private PersistentHelper(Context context) {
		mDir = context.getFilesDir();
	}

	public static void init(Context context) {
		if (mInstance == null) {
			mInstance = new PersistentHelper(context.getApplicationContext() == null ? context : context.getApplicationContext());
		}
	}

	public static PersistentHelper getInstance() {
		return mInstance;
	}

	public void saveObject(Object object, String key) {
		write(object, key);
	}

	public Object readObject(String key) {
		return read(key);
	}

	public void removeObject(String key) {
		new File(mDir, key).delete();
	}

	public void saveObjectInfile(Serializable object, String name) {
		write(object, name);
	}

	public Serializable readObjectInfile(String name) {
		return (Serializable) read(name);
	}

	public void saveImeiInfile(String imei) {
		write(imei, IMEI_FILE);
	}

	public String readImeiInfile() {
		return (String) read(IMEI_FILE);
	}

	private synchronized void write(Object object, String name) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(mDir, name)));
			out.writeObject(object);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private synchronized Object read(String name) {
		File file = new File(mDir, name);
		if (!file.exists()) {
			return null;
		}
		FileInputStream fileIn = null;
		try {
			fileIn = new FileInputStream(file);
			ObjectInputStream in = new ObjectInputStream(fileIn);
			Object object = in.readObject();
			in.close();
			return object;
		} catch (Exception e) {
			e.printStackTrace();
			try {
				if (fileIn != null) {
					fileIn.close();
				}
			} catch (Exception closeError) {
				closeError.printStackTrace();
			}
			return null;
		}
	}
}
