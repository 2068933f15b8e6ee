/*
 * Keeps bitmaps in memory by URL through soft references, so the garbage collector may reclaim a
 * bitmap and a later lookup then misses; one shared instance is created when the class loads.
 */
package com.cmcc.wificity.core.device;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public final class BitmapCache {
    private WeakHashMap<String, SoftReference<Bitmap>> bitmapRefs;
    private final Set<String> bitmapKeys = new HashSet<String>();
    private WeakHashMap<String, WeakHashMap<String, SoftReference<Bitmap>>> groupedBitmapRefs;
    private static BitmapCache instance = new BitmapCache();

    public static BitmapCache getInstance() {
        return instance;
    }

    public BitmapCache() {
        this.bitmapRefs = new WeakHashMap<String, SoftReference<Bitmap>>();
        this.groupedBitmapRefs = new WeakHashMap<String, WeakHashMap<String, SoftReference<Bitmap>>>();
    }

    /**
     * Returns null both when the URL was never stored and when its bitmap has been reclaimed, so
     * callers must be ready to load the image again.
     */
    public final Bitmap getBitmap(String _url) {
        Bitmap bitmap = null;
        
        if (bitmapRefs.containsKey(_url)) {
            SoftReference<Bitmap> softRef = bitmapRefs.get(_url);
            bitmap = softRef.get();
            
            if (bitmap != null) {
                return bitmap;
            }
        }
        
        return null;
    }
    
    /**
     * Putting the same URL again replaces the earlier reference.
     */
    public final void putBitmap(String _url, Bitmap _bitmap) {
    	SoftReference<Bitmap> softRef = new SoftReference<Bitmap>(_bitmap);
        bitmapKeys.add(_url);
        bitmapRefs.put(_url, softRef);
    }
}
