/*
 * Process-wide bitmap cache keyed by a string spec, reached through the single instance returned
 * by getInstance. Each value sits behind a SoftReference inside a WeakHashMap. An entry can
 * therefore vanish when memory runs low, or when its key string is no longer strongly referenced
 * elsewhere, and getBitmap treats both cases as a miss.
 */
package com.cmcc.wificity.sjgo.view;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.WeakHashMap;

public final class BitmapCache {

    private WeakHashMap<String, SoftReference<Bitmap>> bitmaps = new WeakHashMap<String, SoftReference<Bitmap>>();
    private WeakHashMap<String, WeakHashMap<String, SoftReference<Bitmap>>> groupedBitmaps = new WeakHashMap<String, WeakHashMap<String, SoftReference<Bitmap>>>();

    private static BitmapCache instance = new BitmapCache();

    public static BitmapCache getInstance() {
        return instance;
    }

    /**
     * Returns null for an absent key, for a null reference (as recycleBitmap leaves), and for a
     * collected or recycled bitmap. In the last two cases the entry is also reset to an empty
     * reference, so it no longer points at the stale bitmap.
     */
    public final Bitmap getBitmap(final String spec) {
        if (bitmaps.containsKey(spec)) {
            final SoftReference<Bitmap> reference = bitmaps.get(spec);

            if (reference == null) {
                return null;
            }

            final Bitmap bitmap = reference.get();

            if ((bitmap == null) || bitmap.isRecycled()) {
                putBitmap(spec, null);
                return null;
            }

            return bitmap;
        } else {
            return null;
        }
    }

    public final void putBitmap(final String spec, final Bitmap bitmap) {
        bitmaps.put(spec, new SoftReference<Bitmap>(bitmap));
    }

    public final void clear() {
        try {
            if (bitmaps.size() <= 0) {
                return;
            }

            for (String key : bitmaps.keySet()) {
                SoftReference<Bitmap> reference = bitmaps.get(key);

                if (reference == null) {
                    continue;
                }

                Bitmap bitmap = reference.get();

                if (bitmap == null) {
                    continue;
                }

                // only queries the state; the bitmaps themselves are not recycled here
                bitmap.isRecycled();
            }

            bitmaps.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The map entry is nulled before recycle, so a later getBitmap for this key returns null
     * rather than handing out the recycled bitmap.
     */
    public final void recycleBitmap(final String key) {
        Bitmap bitmap = getBitmap(key);

        if (bitmap != null) {
            bitmaps.put(key, null);
            bitmap.recycle();
        }
    }
}
