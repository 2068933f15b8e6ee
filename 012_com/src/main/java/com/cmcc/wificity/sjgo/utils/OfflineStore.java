/*
 * Saves and loads Java-serialized objects as files named by a key under an sjgo/offline folder on
 * external storage. Both static methods build the same path from StorageUtils2's directory and
 * stream the object through Object streams. Checked I/O and class-lookup errors are printed and
 * swallowed, so callers see only null or false. A singleton is made lazily from a static context
 * that only the constructor sets.
 */
package com.cmcc.wificity.sjgo.utils;

import android.content.Context;

import com.cmcc.wificity.sjgo.view.StorageUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.io.StreamCorruptedException;

public final class OfflineStore
{

	public static OfflineStore instance;
	/**
	 * Static, so each new constructor call replaces it; getInstance hands it to the singleton it
	 * builds.
	 */
	private static Context appContext;

	public OfflineStore(Context context)
	{
		appContext = context;
	}

	/**
	 * 取得OfflineStore对象
	 */
	public static OfflineStore getInstance()
	{
		if (instance == null)
		{

			instance = new OfflineStore(appContext);

		}
		return instance;
	}

	public static Serializable readOffline(String path)
	{
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		Serializable object = null;
		try
		{
			File file = StorageUtils2.getExternalStorageDir();
			OfflineStore.getInstance();
			File dir = new File(file, "sjgo/offline");
			// Reading also creates the folder, so a first read on a fresh device leaves an empty
			// directory behind.
			if (!dir.exists())
				dir.mkdirs();
			// The key becomes the file name, e.g. "home" gives .../sjgo/offline/home.json, though
			// the bytes are Java serialization, not JSON text.
			File f = new File(dir.getAbsolutePath() + "/" + path + ".json");
			if (!f.exists())
			{
				// A missing file returns null before any stream opens, the same result as a failed
				// read.
				return null;
			}
			fis = new FileInputStream(f);
			ois = new ObjectInputStream(fis);
			object = (Serializable) ois.readObject();
		}
		catch (StreamCorruptedException e)
		{
			e.printStackTrace();
		}
		catch (OptionalDataException e)
		{
			e.printStackTrace();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Closing the object stream also closes the file stream beneath it; the second close
			// just finishes the job if the first was never reached.
			if (ois != null)
			{
				try
				{
					ois.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (fis != null)
			{
				try
				{
					fis.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}

		return object;
	}

	public static boolean writeOffline(Serializable object, String path)
	{
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try
		{

			File file = StorageUtils2.getExternalStorageDir();
			OfflineStore.getInstance();
			File dir = new File(file, "sjgo/offline");

			if (dir.exists())
			{
				dir.delete();
			}
			dir.mkdirs();

			File f = new File(dir.getAbsolutePath() + "/" + path + ".json");
			if (!f.exists())
			{
				// A key with slashes needs deeper folders, e.g. "a/b" creates .../offline/a before
				// writing b.json.
				f.getParentFile().mkdirs();
			}
			fos = new FileOutputStream(f);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(object);
			// True is returned before the finally block closes the streams, so a failure while
			// closing is printed but the result stays true.
			return true;
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (oos != null)
			{
				try
				{
					oos.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (fos != null)
			{
				try
				{
					fos.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return false;
	}
}
