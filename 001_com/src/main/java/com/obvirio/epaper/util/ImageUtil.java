/*
 * Loads and converts images for the reader. A pull parser scans an XML payload for the first img
 * element carrying a block_id attribute and builds an image address from it. GetBitmapFromUrl
 * resolves that address through BitmapCacheManagerImpl first, then falls back to a network fetch
 * or a local file decode. It caches what it decodes and reports progress through an optional
 * handler. Smaller helpers convert between bitmaps, PNG bytes and drawables, derive cache keys via
 * Common.md5, and compute BitmapFactory sample sizes.
 */
package com.obvirio.epaper.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.obvirio.epaper.core.cache.BitmapCacheManagerImpl;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.widget.SmartImageTask.OnCompleteHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.NoSuchAlgorithmException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class ImageUtil {

    private static final String TAG_IMG = "img";
    /**
     * The image address is taken from the block_id attribute, not from src.
     */
    private static final String ATTR_SRC = "block_id";

    /**
     * Connection Timeout.
     */
    private static final int CONNECT_TIMEOUT = 5000;
    /**
     * Socket Timeout.
     */
    private static final int READ_TIMEOUT = 10000;

    /**
     * PNG is lossless, so the quality argument of 100 has no effect on the output.
     */
    public static byte[] BitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static Bitmap BytesToBitmap(byte[] bytes) {
        Bitmap bitmap = null;
        // An empty array yields null without calling the decoder. A decode failure or
        // out-of-memory error also yields null.
        if (bytes.length != 0) {
            try {
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                // After an out-of-memory error a collection is requested and the error is logged
                // rather than rethrown.
                System.gc();
                e.printStackTrace();
                Log.e("-----" + e);
            }
        }

        return bitmap;
    }

    /**
     * Returns the bitmap for the first img element whose block_id attribute is found, or null when
     * xmlResource is null, no such element exists, or parsing fails. Tag and attribute names are
     * matched case-insensitively. A null sourceEncoding falls back to UTF-8.
     */
    public static Bitmap FetchBitmp(Context context, byte[] xmlResource, String sourceEncoding, String prefix) {
        Bitmap bitmap = null;
        int attrCount;
        String url;

        if (xmlResource != null) {

            if (sourceEncoding == null) {
                sourceEncoding = "UTF-8";
            }

            try {

                XmlPullParser xpp;
                ByteArrayInputStream byteIStream = new ByteArrayInputStream(xmlResource);
                XmlPullParserFactory xppf = XmlPullParserFactory.newInstance();
                xppf.setNamespaceAware(true);
                xpp = xppf.newPullParser();
                xpp.setInput(byteIStream, sourceEncoding);
                int eventType = xpp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            if (xpp.getName().toLowerCase().trim().equals(TAG_IMG)) {
                                attrCount = xpp.getAttributeCount();
                                for (int i = 0; i < attrCount; i++) {
                                    if (xpp.getAttributeName(i).toLowerCase().equals(ATTR_SRC)) {
                                        // The attribute value is lowercased before the prefix is
                                        // joined, so prefix "p/" and value "A1.PNG" request
                                        // "p/a1.png". The prefix itself keeps its case.
                                        url = xpp.getAttributeValue(i).toLowerCase();
                                        // 只取第一个图片
                                        return ImageUtil.GetBitmapFromUrl(context, prefix + url);
                                    }
                                }
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            break;
                        default:
                            break;
                    }
                    eventType = xpp.next();
                }
                byteIStream.close();
            } catch (XmlPullParserException e1) {
                Log.w("DefaultPicFetcherImpl XmlPullParserException!");
                e1.printStackTrace();
            } catch (IOException e) {
                Log.w("DefaultPicFetcherImpl IOException!");
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * Follows the same scan as FetchBitmp but returns only the built address, prefix plus the
     * lowercased block_id value. It gives null on a null payload, on parse failure or when no img
     * element has the attribute.
     */
    public static String FetchBitmpUrl(Context context, byte[] xmlResource, String sourceEncoding, String prefix) {
        String url = null;
        int attrCount;

        if (xmlResource != null) {

            if (sourceEncoding == null) {
                sourceEncoding = "UTF-8";
            }

            try {

                XmlPullParser xpp;
                ByteArrayInputStream byteIStream = new ByteArrayInputStream(xmlResource);
                XmlPullParserFactory xppf = XmlPullParserFactory.newInstance();
                xppf.setNamespaceAware(true);
                xpp = xppf.newPullParser();
                xpp.setInput(byteIStream, sourceEncoding);
                int eventType = xpp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            if (xpp.getName().toLowerCase().trim().equals(TAG_IMG)) {
                                attrCount = xpp.getAttributeCount();
                                for (int i = 0; i < attrCount; i++) {
                                    if (xpp.getAttributeName(i).toLowerCase().equals(ATTR_SRC)) {
                                        String src = xpp.getAttributeValue(i).toLowerCase();
                                        // 只取第一个图片地址
                                        return prefix + src;
                                    }
                                }
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            break;
                        default:
                            break;
                    }
                    eventType = xpp.next();
                }
                byteIStream.close();
            } catch (XmlPullParserException e1) {
                Log.w("DefaultPicFetcherImpl XmlPullParserException!");
                e1.printStackTrace();
            } catch (IOException e) {
                Log.w("DefaultPicFetcherImpl IOException!");
                e.printStackTrace();
            }
        }

        return url;
    }

    /**
     * Runs the same lookup with no handler, so only the return value reports the result.
     */
    public static Bitmap GetBitmapFromUrl(Context context, String url) {
        return GetBitmapFromUrl(context, url, null);
    }

    /**
     * Blocks while sleeping and possibly downloading, so it must not run on the UI thread. The
     * handler gets what=1 with the bitmap on a cache hit or a successful load. It gets what=0 once
     * before any non-cached load, and nothing further if that load fails. The return value is null
     * on failure.
     */
    public static Bitmap GetBitmapFromUrl(Context context, String url, final OnCompleteHandler completeHandler) {

        try {
            // Every call, including a cache hit, pays this fixed 100 ms delay before anything else
            // happens.
            Thread.sleep(100);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

        BitmapCacheManagerImpl imageCacheManager = BitmapCacheManagerImpl.getInstance(context);
        // The cache is checked with the url string exactly as passed in, before any local-path
        // rewriting below.
        Bitmap returnBitMap = imageCacheManager.get(context, url);

        if (returnBitMap != null) {
            if (completeHandler != null) {
                completeHandler.sendMessage(completeHandler.obtainMessage(1, returnBitMap));
            }
            return returnBitMap;
        }

        if (completeHandler != null) {
            completeHandler.sendMessage(completeHandler.obtainMessage(0));
        }

        try {
            if (URLUtil.isNetworkUrl(url)) {
                URL actualURL = new URL(url);

                URLConnection conn = actualURL.openConnection();
                // Connection setup is limited to 5 s and each read to 10 s. A timeout surfaces as
                // an IOException and results in null.
                conn.setConnectTimeout(CONNECT_TIMEOUT);
                conn.setReadTimeout(READ_TIMEOUT);

                InputStream is = (InputStream) conn.getContent();
                try {
                    returnBitMap = BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            } else {
                if (url.contains("content")) {
                    url = Uri.parse(url).getPath();
                } else if (!TextUtils.isEmpty(url) && url.startsWith("file://")) {
                    url = url.substring(7);
                }
                returnBitMap = BitmapFactory.decodeFile(url);
            }
            if (returnBitMap != null) {
                // The bitmap is stored under the current value of url, which for local sources is
                // the rewritten path.
                imageCacheManager.put(context, url, returnBitMap);
                if (completeHandler != null) {
                    completeHandler.sendMessage(completeHandler.obtainMessage(1, returnBitMap));
                }
            }

        } catch (final MalformedURLException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        } catch (final Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            System.gc();
            e.printStackTrace();
            Log.e("-----" + e);
        }

        return returnBitMap;
    }

    /**
     * Computes a decode sample factor from the source size in options.outWidth and outHeight,
     * where -1 disables a limit. The pixel cap gives the smallest factor that fits, and the
     * minimum side gives the largest factor that keeps both sides at least that long. For 1000x800
     * with maxNumOfPixels 100000 and no side limit, sqrt(8) is about 2.83, so lowerBound is 3 and
     * upperBound is 128, and the result is 3.
     */
    private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math
                .floor(h / minSideLength));

        // When the side limit would need a smaller factor than the pixel cap allows, the pixel cap
        // wins.
        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     * Rounds the initial factor up to a power of two when it is at most 8, so 3 becomes 4. Larger
     * values round up to a multiple of 8, so 10 becomes 16 and 16 stays 16.
     */
    private static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    /**
     * The drawable must report positive intrinsic width and height, because createBitmap rejects
     * zero or negative sizes. Opaque drawables get RGB_565 and need half the memory of ARGB_8888,
     * which is used whenever transparency is possible.
     */
    public static Bitmap drawbleToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap
                .createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the full bitmap, so the drawable is rendered at its intrinsic size
        // into the whole canvas.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static String getKeyFromSrc(String src) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Null or empty sources give a null key. Otherwise the key is the 32-character lowercase
        // MD5 hex of the GBK bytes of src.
        return TextUtils.isEmpty(src) ? null : Common.md5(src);
    }
}
