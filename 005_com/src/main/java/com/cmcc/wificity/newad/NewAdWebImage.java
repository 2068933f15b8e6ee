/*
 * Displays an image by URL. The constructor reads the default drawable and takes the getInstance
 * objects for the memory cache, ImageManager and ImageLoader, so setURLAsync works right after
 * inflation. readBytes is a standalone helper that drains a stream into a byte array.
 */
package com.cmcc.wificity.newad;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cmcc.wificity.busplusnew.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.manager.ImageManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * ImageView that shows a bitmap by URL. It tries the shared memory cache, then ImageDiskCache, then
 * a background download.
 */
public class NewAdWebImage extends ImageView {
    MemoryImageCache          imageCache;
    private boolean           filter;
    private float             scale;
    private boolean           scaleEnabled;
    static int                bufferSize = 20480;
    private Drawable          defaultDrawable;
    private int               imageWidth;
    private int               imageHeight;
    private ImageManager   imageManager;
    protected ImageLoader imageLoader;

    final Handler             handler    = new ImageHandler(this);

    public NewAdWebImage(Context context, AttributeSet attributeset){
        super(context, attributeset);
        TypedArray typedArray = context.obtainStyledAttributes(attributeset, R.styleable.WebImageView);
        defaultDrawable = typedArray.getDrawable(0);
        // The TypedArray is recycled right after its single read so the platform can reuse it.
        typedArray.recycle();
        imageCache = MemoryImageCache.getInstance();
        imageManager = ImageManager.getInstance();
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * Reads at most 1024 bytes per call until read returns -1, then closes both streams and
     * returns the bytes. For example, a 2500-byte stream may take reads of 1024, 1024 and 452.
     */
    public static byte[] readBytes(InputStream inputstream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte abyte0[] = new byte[1024];
        while (true) {
            int i = inputstream.read(abyte0);
            if (i == -1) {
                byteArrayOutputStream.close();
                inputstream.close();
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(abyte0, 0, i);
            byteArrayOutputStream.flush();
        }
    }

    public float getScale() {
        return scale;
    }

    public int getsHeight() {
        return imageHeight;
    }

    public void setDefautDrawable(Drawable drawable) {
        defaultDrawable = drawable;
    }

    public void setFilter(boolean flag) {
        filter = flag;
    }

    public void setScale(float f) {
        scale = f;
    }

    public void setScale(boolean flag) {
        scaleEnabled = flag;
    }

    public void setURLAsync(String url) {
        // The memory cache is checked before the URL is tested, so an empty or null URL is still
        // looked up there. On a miss, such a URL does nothing and the view keeps its current
        // image.
        Bitmap bitmap = imageCache.getBitmap(url);
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
        else if (!TextUtils.isEmpty(url)) {
            Bitmap diskBitmap = null;
            try {
                diskBitmap = ImageDiskCache.loadBitmap(url);
                if (diskBitmap != null) {
                    // Copying the disk hit into memory means the next call for this URL stops at
                    // the first check.
                    imageCache.putBitmap(url, diskBitmap);
                    setImageBitmap(diskBitmap);
                }
                else {
                    // Reached only when both the memory cache and ImageDiskCache miss. Each such
                    // call starts its own thread.
                    ImageDownloadThread dThread = new ImageDownloadThread(this, url);
                    dThread.start();
                }
            }
            catch (OutOfMemoryError _ex) {
                if (diskBitmap != null) {
                    diskBitmap.recycle();
                }
            }
        }
    }

    public void setsHeight(int i) {
        imageHeight = i;
    }

    public void setsWidth(int i) {
        imageWidth = i;
    }
}
