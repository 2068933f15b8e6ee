/*
 * An ImageView that shows a picture by URL. setURLAsync first tries the shared BitmapCache in
 * memory. It then tries a file cached by ImageManager, decodes it and stores the bitmap in
 * BitmapCache, and only after that starts an ImageDownloadThread. setURLDisplayAsync instead hands
 * the whole job to Universal Image Loader. All three loaders are shared singletons fetched in the
 * constructor, and static helpers turn a Drawable into a Bitmap and read a stream into bytes.
 */
package com.cmcc.wificity.core.views;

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

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.core.device.BitmapCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.manager.ImageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class WebImageView extends ImageView{
	
	static int sMax_SIZE=20*1024;
	protected ImageLoader imageLoader;//加载图片类
	
	BitmapCache imageUtils;
	ImageManager imageManager;
	private boolean isScale;
	private float scale = 0f;//缩放比例
	private int sWidth;//缩放宽度
	private int sHeight;//缩放高度
	private boolean isFilter = false;
	/**
	 * Handler() binds to the current thread's Looper, so the view must be built on a thread that
	 * has one.
	 */
	final Handler handler = new WebImageHandler(this);
	/**
	 * 默认图片
	 */
	private Drawable defaultDrawable;
	/**
	 * 图片宽度
	 */
	protected int vWidth;
	/**
	 * 图片高度
	 */
	protected int vHeight;
	
	public WebImageView(Context context) {
        this(context, null);
    }

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default drawable is the first attribute of the WebImageView styleable, or null when
        // the layout does not set it; recycle returns the TypedArray for reuse.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WebImageView);
        defaultDrawable = array.getDrawable(0);
        array.recycle();
        imageUtils = BitmapCache.getInstance();
        imageManager = ImageManager.getInstance();
        imageLoader = ImageLoader.getInstance();
    }

    private void downloadImage(String url) {
		ImageDownloadThread download = new ImageDownloadThread(this, url);
		download.start();
	}
    

	/** 
     * Drawable转换成Bitmap
     */
	@SuppressWarnings("deprecation")
	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable != null) {
			Bitmap bitmap = null;
			// The bitmap returned here belongs to the drawable, so the two share pixels.
			if (drawable instanceof BitmapDrawable) {
				BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
				return bitmapDrawable.getBitmap();
			}
			// Non-opaque drawables get ARGB_8888 to keep alpha; opaque ones use RGB_565 at 2 bytes
			// per pixel instead of 4. Both need a positive intrinsic width and height, since
			// createBitmap rejects sizes of zero or less.
			if (drawable.getOpacity() != PixelFormat.OPAQUE) {
				bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
			} else {
				bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight(), Bitmap.Config.RGB_565);
			}
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			drawable.draw(canvas);
			return bitmap;
		}
		return null;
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
	
	/**
	 * 读取InputStream中的数据转化成byte数组
	 * @throws IOException
	 */
	public static byte[] readStream(InputStream inStream) throws IOException {
		ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		// Reads up to 1024 bytes at a time until end of stream, so a 2500-byte stream usually
		// arrives as 1024, 1024 and 452. The caller's input stream is closed as well.
		while ((len = inStream.read(buffer)) != -1) {
			outSteam.write(buffer, 0, len);
		}
		outSteam.close();
		inStream.close();
		return outSteam.toByteArray();
	}
	
    /**
     * 设置默认显示的图片
     */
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
    
    /**
     * 显示URL图片
     * @param url
     *          URL地址
     */
    public void setURLAsync(String url) {
    	Bitmap bitmap = imageUtils.getBitmap(url);
        if (bitmap != null) {
        	this.setImageBitmap(bitmap);
        }else {
        	setURLAsync(url, true);
		}
    }

    /**
     * 显示URL图片
     * @param url
     *          URL地址
     * @param autoShow
     *          为false时不加载图片
     */
    public void setURLAsync(String url, boolean autoShow) {
    	// A null or empty url, or autoShow false, leaves the current image unchanged.
    	if (!TextUtils.isEmpty(url) && autoShow) {
			Bitmap bitmap = imageUtils.getBitmap(url);
			if (bitmap != null) {
				this.setImageBitmap(bitmap);
			} else if (imageManager.isImageCached(url)) {
				File file = imageManager.getImageCacheFile(url);
				if (file != null) {
					try {
						/** 解决图片文件被损坏的情况 */
						bitmap = com.android.a.decodeFile(file.getPath());
						// When decoding gives null, the image is downloaded again instead.
						if (bitmap != null) {
							imageUtils.putBitmap(url, bitmap);
							this.setImageBitmap(bitmap);
						} else {
							downloadImage(url);
						}
					} catch (OutOfMemoryError e) {
						// On OutOfMemoryError the view keeps its current image and no download
						// starts.
						if (bitmap != null) {
							bitmap.recycle();
							bitmap = null;
						}
					}

				}

			}else {
                try {
        			downloadImage(url);
                } catch (OutOfMemoryError e) {
                    
                }
			}
			
		}
    	
  
    }
    
    public void setsHeight(int sHeight) {
		this.sHeight = sHeight;
	}
    
    public void setsWidth(int sWidth) {
		this.sWidth = sWidth;
	}
    
    public void setURLDisplayAsync(String url, DisplayImageOptions options) {
    	// Skips BitmapCache and ImageManager; Universal Image Loader must be initialized with a
    	// configuration before displayImage is called.
    	imageLoader.displayImage(url, this, options);
    }
}
