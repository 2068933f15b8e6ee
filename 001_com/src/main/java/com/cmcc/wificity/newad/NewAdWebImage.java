/*
 * ImageView that loads ad images by URL in three steps: the shared memory cache, then the disk
 * cache, then a background download thread. A disk hit is put into the memory cache before it is
 * displayed. A miss on both caches starts an ImageDownloadThread bound to this view and its
 * handler. Width, height, scale and filter values are only stored here. readStream is a standalone
 * helper that drains a stream into a byte array.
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

import com.cmcc.wificity.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.manager.ImageManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class NewAdWebImage extends ImageView {
	private float scale;
	private int imageWidth = 0;
	private int imageHeight = 0;
	private boolean scaleEnabled;
	private boolean filter = false;
	private Drawable defaultDrawable;
	MemoryImageCache imageCache = MemoryImageCache.getInstance();
	private ImageManager imageManager = ImageManager.getInstance();
	final Handler handler = new ImageHandler(this);
	static int maxImageBytes = 1024 * 20;
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	public NewAdWebImage(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WebImageView);
		// Index 0 of the WebImageView attributes gives the fallback drawable, and the TypedArray
		// is recycled right after reading it.
		defaultDrawable = ta.getDrawable(0);
		ta.recycle();
	}
	
	/**
	 * 读取输入流中的全部字节
	 */
	public static byte[] readStream(InputStream in) throws Exception {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int len = 0;
		// Copies the stream in 1 KB chunks until read returns -1, then closes both streams.
		while ((len = in.read(buf)) != -1) {
			bout.write(buf, 0, len);
			bout.flush();
		}
		bout.close();
		in.close();
		return bout.toByteArray();
	}

	public float getScale() {
		return scale;
	}

	public int getsHeight() {
		return imageHeight;
	}

	public void setDefautDrawable(final Drawable drawable) {
		defaultDrawable = drawable;
	}

	public void setFilter(final boolean filter) {
		this.filter = filter;
	}

	public void setScale(final float scale) {
		this.scale = scale;
	}

	public void setScale(final boolean scaleEnabled) {
		this.scaleEnabled = scaleEnabled;
	}

	public void setURLAsync(final String url) {
		final Bitmap bitmap = imageCache.getBitmap(url);
		// A memory hit is shown at once. An empty URL with no memory hit leaves the current image
		// unchanged.
		if (bitmap != null) {
			this.setImageBitmap(bitmap);
		} else if (!TextUtils.isEmpty(url)) {
            Bitmap tmpbm = null;
			try {
			    tmpbm = ImageDiskCache.loadBitmap(url);
			    if(tmpbm != null) {
                    //success
                    imageCache.putBitmap(url, tmpbm);
                    this.setImageBitmap(tmpbm);
                }else {
                    final Thread thread = new ImageDownloadThread(this, url);
                    thread.start();
                }
			} catch (OutOfMemoryError e) {
                if (tmpbm != null) {
                    tmpbm.recycle();
                }
            }
			
		}
	}

	public void setsHeight(final int height) {
		imageHeight = height;
	}

	public void setsWidth(final int width) {
		imageWidth = width;
	}
	
}
