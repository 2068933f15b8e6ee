/*
 * Image view that loads a picture for a URL through three tiers: an in-memory bitmap cache, a file
 * cache kept by the image manager, and finally an HTTP download on a new ImageDownloadThread. The
 * download thread writes the file, then posts the bitmap back through imageHandler, which sets it
 * on this view, and adds it to the memory cache. The shared cache, manager and loader are
 * singletons fetched in the constructor after AppInitializer.getInstance has run.
 */
package com.cmcc.wificity.movie.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cmcc.wificity.movie.AppInitializer;
import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.util.BitmapCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.manager.ImageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class WebImageView extends ImageView
{
    private Drawable defaultDrawable;
    ImageManager imageManager;
    BitmapCache imageCache;
    protected ImageLoader imageLoader;
    /**
     * Created together with the view, so it runs on the looper of the thread that built the view
     * and delivers downloaded bitmaps there.
     */
    final Handler imageHandler = new ImageLoadHandler(this);
    static int bufferSize = 20 * 1024;
    private int targetWidth;

    private boolean scaleEnabled;
    private int targetHeight;
    private float scale;
    private boolean filter;

    public WebImageView(Context paramContext)
    {
        this(paramContext, null);
    }

    public WebImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray localTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.WebImageView);
        // Index 0 of the WebImageView styleable is read as the default drawable; it is null when
        // the attribute is absent.
        this.defaultDrawable = localTypedArray.getDrawable(0);
        localTypedArray.recycle();
        AppInitializer.getInstance(context);
        this.imageCache = BitmapCache.getInstance();
        this.imageManager = ImageManager.getInstance();
        this.imageLoader = ImageLoader.getInstance();
    }

    private void downloadImage(String paramString)
    {
        new ImageDownloadThread(this, paramString).start();
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then closes both streams and
     * returns every byte read; an empty stream gives a zero-length array.
     */
    public static byte[] readStream(InputStream paramInputStream)
            throws IOException
    {
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        byte[] arrayOfByte = new byte[1024];
        while(true)
        {
            int i = paramInputStream.read(arrayOfByte);
            if(i == -1)
            {
                localByteArrayOutputStream.close();
                paramInputStream.close();
                return localByteArrayOutputStream.toByteArray();
            }
            localByteArrayOutputStream.write(arrayOfByte, 0, i);
        }
    }

    public float getScale()
    {
        return this.scale;
    }

    public int getsHeight()
    {
        return targetHeight;
    }

    public void setDefautDrawable(Drawable paramDrawable)
    {
        this.defaultDrawable = paramDrawable;
    }

    public void setFilter(boolean paramBoolean)
    {
        this.filter = paramBoolean;
    }

    public void setScale(float paramFloat)
    {
        this.scale = paramFloat;
    }

    public void setScale(boolean paramBoolean)
    {
        this.scaleEnabled = paramBoolean;
    }

    /**
     * Checks the memory cache, then the file cache, then downloads. A cached file that fails to
     * decode starts a fresh download, while a decode that runs out of memory shows nothing. Hits
     * are set at once; a download shows its image later through imageHandler.
     */
    public void setURLAsync(String paramString)
    {
        Bitmap cachedBitmap = this.imageCache.getBitmap(paramString);
        if(cachedBitmap != null)
        {
            setImageBitmap(cachedBitmap);
            return;
        }
        // Null or empty URLs stop here, after the memory lookup, and never reach the file cache or
        // the network.
        if(TextUtils.isEmpty(paramString))
        {
            return;
        }
        Bitmap bitmap = this.imageCache.getBitmap(paramString);
        if(bitmap != null)
        {
            setImageBitmap(bitmap);
            return;
        }
        if(this.imageManager.isImageCached(paramString))
        {
            File localFile = this.imageManager.getImageCacheFile(paramString);
            if(localFile == null)
            {
                return;
            }
            try
            {
                bitmap = android.graphics.BitmapFactory
                        .decodeFile(localFile.getPath());
                if(bitmap != null)
                {
                    // A decoded file is put in the memory cache, so the next call for this URL
                    // returns at the first lookup.
                    this.imageCache.putBitmap(paramString, bitmap);
                    setImageBitmap(bitmap);
                }
                else
                {
                    downloadImage(paramString);
                }
            }
            catch(OutOfMemoryError localOutOfMemoryError1)
            {
                if(bitmap != null)
                {
                    bitmap.recycle();
                }
            }
            return;
        }
        try
        {
            // The download runs on its own thread, so this returns at once.
            downloadImage(paramString);
            return;
        }
        catch(OutOfMemoryError localOutOfMemoryError2)
        {
            if(bitmap != null)
            {
                bitmap.recycle();
            }
        }
    }

    public void setsHeight(int height)
    {
        this.targetHeight = height;
    }

    public void setsWidth(int width)
    {
        this.targetWidth = width;
    }
}
