/*
 * Chooses the app's cache directory once, at construction, and maps each image address to a file
 * there named by the hex form of its String hash code. getInstance returns the object held in the
 * public instance field and throws until that field has been assigned.
 */
package com.cmcc.wificity.sjgo.view;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public final class CacheDirectory
{

	File			cacheDir;

	public static CacheDirectory	instance;

	public CacheDirectory(Context ctx)
	{
		boolean gte8;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
		{
			gte8 = true;
		}
		else
		{
			gte8 = false;
		}
		if (gte8)
		{
			if (!StorageUtils2.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				cacheDir = ctx.getCacheDir();
			}
			else
			{
				cacheDir = ctx.getExternalCacheDir();
				if (cacheDir == null)
				{
					cacheDir = ctx.getCacheDir();
				}
			}
		}
		else
		{
			cacheDir = ctx.getCacheDir();
		}
	}

	/**
	 * Set by AppInitializer.init when the first screen starts; before that this throws.
	 */
	public static CacheDirectory getInstance()
	{
		if (instance == null)
		{
			throw new IllegalArgumentException("You must init first");
		}
		return instance;
	}

	/** The cache file of an image address. */
	public File getCacheFile(String url)
	{
		// Addresses with equal hash codes share one file. For example, "a" hashes to 97, so its
		// file is named "61".
		return new File(cacheDir, Integer.toHexString(url.hashCode()));
	}

	public File getFile(String url)
	{
		return getCacheFile(url);
	}

	public boolean isCached(String url)
	{
		return getCacheFile(url).exists();
	}
}
