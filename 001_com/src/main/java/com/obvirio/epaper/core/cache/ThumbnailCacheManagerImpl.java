/*
 * Loads local image files as fixed-size thumbnails and keeps them in one BitmapCache keyed by file
 * path. get decodes each file at reduced size, scales it to the list item's image width and height
 * read from resources, caches the scaled copy and frees the decoded one. recycleAll frees the
 * cached bitmaps and drops the cache, and get builds a new one the next time it runs.
 */
package com.obvirio.epaper.core.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.obvirio.epaper.R;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.util.Util;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ThumbnailCacheManagerImpl implements IThumbnailCacheManager {

	private int maxSize = 4 * 1024 * 1024;
	private Context context;
	private int scaledWidth;
	private int scaledHeight;
	private BitmapFactory.Options options;
	/**
	 * Holds only the most recent decode; get resets it to null before each decode.
	 */
	private Bitmap bitmap = null;
	private BitmapCache<String> caches;

	public ThumbnailCacheManagerImpl(Context context) {
		this.context = context;
		caches = new BitmapCache<String>(maxSize);
		scaledWidth = this.context.getResources().getDimensionPixelSize(
				Util.getWrapperResId(context , "R.dimen.obvirio_paper_list_item_task_img_width",
						R.dimen.obvirio_paper_list_item_task_img_width));
		scaledHeight = this.context.getResources().getDimensionPixelSize(
				Util.getWrapperResId(context , "R.dimen.obvirio_paper_list_item_task_img_height",
						R.dimen.obvirio_paper_list_item_task_img_height));
		options = new BitmapFactory.Options();
		// A sample size of 4 decodes at a quarter of each dimension, e.g. a 2000x1600 file decodes
		// to 500x400 before scaling.
		options.inSampleSize = 4;
	}

	@Override
	public Bitmap get(String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}

		// Rebuilds the cache after recycleAll has set it to null.
		if (caches == null) {
			caches = new BitmapCache<String>(maxSize);
		}

		if (caches.containsKey(url)) {
			return caches.get(url);
		}

		// Decode exceptions and out-of-memory errors are logged and leave bitmap null, so nothing
		// is cached and the same path is tried again on the next call.
		bitmap = null;
		try {
			bitmap = BitmapFactory.decodeFile(url, options);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			System.gc();
			e.printStackTrace();
			
			Log.e("-----" + e);
		}

		if (bitmap == null) {
			Log.w("Invalid key");
			return bitmap;
		}
		// the cache holds the scaled thumbnail, which the caller also gets
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, this.scaledWidth,
				this.scaledHeight, false);
		caches.put(url, scaledBitmap);
		// createScaledBitmap can return the source itself when the size already matches; recycling
		// it in that case would free the cached thumbnail.
		if (scaledBitmap != bitmap) {
			bitmap.recycle();
		}

		return scaledBitmap;
	}

	@Override
	public void recycleAll() {
		Set<Map.Entry<String, Bitmap>> entries = caches.entrySet();
		for (Iterator<Map.Entry<String, Bitmap>> iterator = entries.iterator(); iterator
				.hasNext();) {
			Map.Entry<String, Bitmap> entry = iterator.next();
			Bitmap bitmap = entry.getValue();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
				
				Log.v("recyle bitmap done.");
			}
			caches.remove(entry);
		}
		// Set to null so that the next get starts a fresh cache.
		caches = null;
	}

}
