/*
 * Image view that loads by URL alone in three steps: the ImageUtils memory cache, then
 * OfflineBitmapCache, then a WebImageViewTwoLoaderThread that gets the view and URL. A hit in the
 * offline cache is copied into the memory cache, so the next call for that URL stops at the first
 * step. setURLDisplayAsync offers a second route that hands non-blank URLs to Universal Image
 * Loader with the caller's DisplayImageOptions. The handler is built with this view so the loader
 * thread can report back through it.
 */
package com.cmcc.wificity.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.offline.OfflineBitmapCache;
import com.cmcc.wificity.plus.core.utils.ImageUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.manager.ImageManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.elderen.client.StringUtil;

public class WebImageViewTwo extends ImageView {
	private Drawable defaultDrawable;
	private boolean isFilter;
	private boolean isScale;
	private float scale;
	private int sWidth;
	private int sHeight;
	protected int vWidth;
	protected int vHeight;
	ImageUtils imageUtils;
	private ImageManager imageManager;
	final Handler handler = new WebImageViewTwoHandler(this);
	/**
	 * 20*1024 = 20480.
	 */
	static int sMax_SIZE = 20*1024;
	protected ImageLoader imageLoader ;


	public WebImageViewTwo(Context context) {
		this(context, null);
	}

	public WebImageViewTwo(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.WebImageView);
		// Index 0 of the WebImageView styleable supplies the default drawable; recycle returns the
		// array to the shared pool.
		defaultDrawable = a.getDrawable(0);
		a.recycle();
		imageUtils = ImageUtils.getInstance();
		imageManager = ImageManager.getInstance();
		imageLoader = ImageLoader.getInstance();
	}
	
	private void downloadImage(String url) {
		// Each call starts a new thread.
		WebImageViewTwoLoaderThread loader = new WebImageViewTwoLoaderThread(this, url);
		loader.start();
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap = null;
		// A null drawable gives null, and a BitmapDrawable returns its own backing bitmap. Any
		// other drawable is drawn at its intrinsic size, which must be positive for createBitmap.
		// It uses ARGB_8888 unless the drawable is opaque, in which case it uses RGB_565.
		if (drawable != null) {
			if (drawable instanceof BitmapDrawable) {
				bitmap = ((BitmapDrawable) drawable).getBitmap();
			} else {
				bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight(), 
						drawable.getOpacity() != PixelFormat.OPAQUE ? 
								Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);
				Canvas canvas = new Canvas(bitmap);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), 
						drawable.getIntrinsicHeight());
				drawable.draw(canvas);
			}
		}
		return bitmap;
	}

	public float getScale() {
		return scale;
	}

	public int getsHeight() {
		return sHeight;
	}

	public boolean isFilter() {
		return isFilter;
	}

	public boolean isScale() {
		return isScale;
	}

	public static byte[] readStream(InputStream inStream) throws Exception {
		ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		// Copies in 1024-byte chunks until end of stream, such as 1024, 1024 and 452 for 2500
		// bytes. Flushing a ByteArrayOutputStream changes nothing, and both streams are closed
		// before returning.
		while ((len = inStream.read(buffer)) != -1) {
			outSteam.write(buffer, 0, len);
			outSteam.flush();
		}
		outSteam.close();
		inStream.close();
		return outSteam.toByteArray();
	}

	public void setDefautDrawable(Drawable defaultDrawable) {
		this.defaultDrawable = defaultDrawable;
	}

	public void setFilter(boolean isFilter) {
		this.isFilter = isFilter;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setScale(boolean isScale) {
		this.isScale = isScale;
	}

	public void setURLAsync(String url) {
		// A memory-cache miss forces the offline-cache and download path.
		Bitmap cachedBitmap = imageUtils.getBitmap(url);
		if (cachedBitmap!=null) {
			setImageBitmap(cachedBitmap);
		} else {
			setURLAsync(url, true);
		}
	}

	public void setURLAsync(String url, boolean forceLoad) {
		// An empty URL, or forceLoad set to false, does nothing and leaves the current image.
		if(!TextUtils.isEmpty(url) && forceLoad){
			Bitmap cachedBitmap = null;
			try {
				cachedBitmap = OfflineBitmapCache.get(url);
				if (cachedBitmap != null) {
					// Copying into the memory cache lets the next setURLAsync(url) for this URL
					// return at the first lookup.
					imageUtils.addCache(url, cachedBitmap);
					setImageBitmap(cachedBitmap);
				} else {
					downloadImage(url);
				}
			} catch (java.lang.OutOfMemoryError e) {
				if (null != cachedBitmap) {
					cachedBitmap.recycle();
				}
			}
		}
	}
	public void setURLDisplayAsync(String url, DisplayImageOptions options) {
		// A null or whitespace-only URL takes this view's own cache path instead of Universal
		// Image Loader. A null or empty one is then ignored by the forced step.
		if (StringUtil.isNullOrWhitespaces(url)){
			 setURLAsync(url);
		}else{
			// Universal Image Loader fetches, caches and sets the image on this view according to
			// options.
			imageLoader.displayImage(url, this, options);
		}
	}

	public void setsHeight(int sHeight) {
		this.sHeight = sHeight;
	}

	public void setsWidth(int sWidth) {
		this.sWidth = sWidth;
	}

}
