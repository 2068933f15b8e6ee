/*
 * An ImageView that shows a bitmap for a link string. It tries three sources in order: the memory
 * cache, a cached file decoded and subsampled to the view's measured width, and finally a
 * DownloadThread. setImageBitmap records the bitmap, and the first layout with a non-zero width
 * uses it to build a matrix that scales it to the view width. setURLAsyncClearBackground also
 * makes every later setImageBitmap clear the background.
 */
package com.cmcc.wificity.area10088.soft.activity.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cmcc.wificity.plus.core.utils.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.manager.ImageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class WebImageView extends ImageView {
    static int bufferSize = 20 * 1024;

    ImageUtils imageUtils = ImageUtils.getInstance();

    private int imageHeight;
    private int imageWidth;
    Matrix matrix;

    final Handler handler = new ImageHandler(this);

    private boolean filter;
    private boolean scaleEnabled;
    private float scale;

    ImageManager imageManager = ImageManager.getInstance();
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * The last bitmap passed to setImageBitmap. getBitmap returns it, and onLayout reads it.
     */
    private Bitmap currentBitmap;

    public WebImageView(Context context) {
        this(context, null);
    }

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private void downloadAsync(String previewLink){
        // Each call starts a new thread for the link.
        new DownloadThread(this, previewLink).start();
    }

    /**
     * 获取某个图片地址对应的图片
     */
    private void loadImage(String previewLink, boolean async) {
        // A null or empty link does nothing.
        if (!TextUtils.isEmpty(previewLink)) {
            // 检查内存缓存中是否有
            Bitmap bitmap = imageUtils.getBitmap(previewLink);
            if (bitmap != null) {
                setImageBitmap(bitmap);
                return;
            }
            boolean imageCached = imageManager.isImageCached(previewLink);
            if (imageCached) {
                File imageFile = imageManager.getImageCacheFile(previewLink);
                if (imageFile != null) {
                    try {
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        // The first decode reads only the bounds, filling outWidth without
                        // allocating pixels.
                        opts.inJustDecodeBounds = true;
                        com.android.a.decodeFile(imageFile.getPath(), opts);

                        // measure(0, 0) measures unconstrained, so maxSize is the view's natural
                        // width. A width of 0 turns sampling off.
                        measure(0, 0);
                        int maxSize = getMeasuredWidth();
                        int inSampleSize = 1;
                        if (maxSize != 0 && opts.outWidth > maxSize) {
                            // Worked example: an outWidth of 1200 with maxSize 400 gives 3, and
                            // 1000 with 400 rounds 2.5 up to 3.
                            inSampleSize = Math.round((float) opts.outWidth / (float) maxSize);
                        }
                        opts.inSampleSize = inSampleSize;
                        opts.inJustDecodeBounds = false;
                        // RGB_565 uses two bytes per pixel and keeps no alpha.
                        opts.inPreferredConfig = Bitmap.Config.RGB_565;
                        opts.inPurgeable = true;
                        opts.inInputShareable = true;
                        bitmap = com.android.a.decodeFile(imageFile.getPath(), opts);
                        if (bitmap != null) {
                            // 将图片添加到缓存
                            imageUtils.addCache(previewLink, bitmap);
                            setImageBitmap(bitmap);
                        } else {
                            // A cached file that fails to decode falls back to a download.
                            downloadAsync(previewLink);
                        }

                    } catch (OutOfMemoryError e) {
                        // The error is caught here, so the view keeps whatever it showed before.
                        if(bitmap != null){
                            bitmap.recycle();
                        }
                    }
                }
            } else {
                try{
                    downloadAsync(previewLink);
                }catch (OutOfMemoryError e) {
                    if(bitmap != null){
                        bitmap.recycle();
                    }
                }
            }
        }
    }

    /**
     * Copies the stream in 1 KB chunks until the end and then closes both streams. For example,
     * 2500 bytes take reads of 1024, 1024 and 452.
     */
    public static byte[] readStream(InputStream inStream) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inStream.close();
        return outStream.toByteArray();
    }

    public Bitmap getBitmap() {
        return currentBitmap;
    }

    public float getScale() {
        return scale;
    }

    public int getsHeight() {
        return imageHeight;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The matrix is built only once, from the bitmap present at the first layout with a width.
        // For example, a width of 720 and a bitmap 360 wide give a scale of 2.0 on both axes.
        if (currentBitmap != null && matrix == null && getWidth() > 0) {
            matrix = new Matrix();
            float scale = (float) getWidth() * 1 / (float) currentBitmap.getWidth();
            matrix.setScale(scale, scale);
            setImageMatrix(matrix);
        }
    }

    public void setFilter(boolean mFilter) {
        filter = mFilter;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.currentBitmap = bm;
        // setURLAsyncClearBackground sets this flag and nothing resets it, so every later image
        // also clears the background.
        if (clearBackground) {
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setScale(boolean mScale) {
        scaleEnabled = mScale;
    }

    public void setScale(float mScale) {
        scale = mScale;
    }

    public void setsHeight(int height) {
        imageHeight = height;
    }

    public void setsWidth(int width) {
        imageWidth = width;
    }

    private boolean clearBackground;

    public void setURLAsync(String previewLink) {
        Bitmap bitmap = imageUtils.getBitmap(previewLink);
        // A memory-cache hit is shown at once. On a miss, loading goes on to the file cache and
        // then to a download.
        if (bitmap != null) {
            setImageBitmap(bitmap);
        } else {
            loadImage(previewLink, true);
        }
    }

    public void setURLAsyncClearBackground(String previewLink) {
        Bitmap bitmap = imageUtils.getBitmap(previewLink);
        // The flag is set before loading, so a bitmap shown from any source clears the background.
        clearBackground = true;
        if (bitmap != null) {
            setImageBitmap(bitmap);
        } else {
            loadImage(previewLink, true);
        }
    }
}
