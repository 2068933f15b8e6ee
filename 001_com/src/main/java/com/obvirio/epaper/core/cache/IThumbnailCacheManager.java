/*
 * Contract for a URL-keyed thumbnail cache whose bitmaps can all be freed at once.
 */
package com.obvirio.epaper.core.cache;

import android.graphics.Bitmap;

public abstract interface IThumbnailCacheManager {
	Bitmap get(String url);
	
	void recycleAll();
}
