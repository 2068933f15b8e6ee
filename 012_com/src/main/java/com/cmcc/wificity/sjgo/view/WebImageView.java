/*
 * An ImageView that shows an image from a web address. It checks the memory cache first, then a
 * file in the cache directory, and otherwise queues ImageDownloadThread on a shared pool of five
 * threads. With preload on, attaching to a window finds the nearest ScrollStateView ancestor,
 * registers the view under it in viewsByParent and reloads the address. Loading is then deferred
 * while the view is off screen or while that ancestor scrolls. A StaleRequestChecker is posted
 * three seconds after detaching. setImageBitmap can also crop the image to rounded corners.
 */
package com.cmcc.wificity.sjgo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.utils.ScreenSize;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.pulltorefresh.library.ScrollStateView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A view that displays an image on the web, using a memory cache and a disk
 * cache.
 */
public class WebImageView extends ImageView
{

	Drawable										defaultDrawable;

	/**
	 * The key is the ScrollStateView ancestor found on the first preload attach. Because
	 * parentTarget is set at that point, each view is added to its list only once.
	 */
	public static final Map<ScrollStateView, List<WebImageView>>		viewsByParent				= new HashMap<ScrollStateView, List<WebImageView>>();

	/**
	 * A single fixed pool shared by every instance. Requests beyond five wait in its queue.
	 */
	public static ExecutorService					downloadExecutor			= Executors.newFixedThreadPool(5);

	/**
	 * Once this is non-null, later attaches skip the ancestor search. If it is assigned from
	 * outside, refreshTarget stays null, so scrolling never defers loading.
	 */
	public ScrollStateView										parentTarget;
	
	// image cache memory and disk stuff
	BitmapCache memoryCache;
	CacheDirectory diskCache;

	protected ImageLoader imageLoader;

	private int										requestedHeight;

	private int										requestedWidth;

	private boolean									circle						= false;

	String											url;

	private boolean									scaleEnabled;

	private boolean									filterEnabled;

	private float									scale;

	// preload
	private boolean									preload;

	// 是否正被显示
	private boolean									wasVisible;

	private boolean									visibilityChanged			= false;

	public WebImageView(Context context)
	{
		this(context, null);
	}

	public WebImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WebImageView);

		defaultDrawable = ta.getDrawable(R.styleable.WebImageView_src);
		ta.recycle();

		memoryCache = BitmapCache.getInstance();
		// These calls run during construction, so CacheDirectory.instance must be set before any
		// of these views is inflated; otherwise construction throws IllegalArgumentException.
		diskCache = CacheDirectory.getInstance();
		
		// init the imageloader
		imageLoader = ImageLoader.getInstance();
	}

	private void downloadInBackground(String url)
	{
		ImageDownloadThread thread = new ImageDownloadThread(this, url);
		downloadExecutor.execute(thread);
	}

	static int	bufferSize		= 0x5000;

	/**
	 * Reads to the end of the stream in 1 KB chunks. The stream is closed only on success; an
	 * IOException from read propagates and leaves it open.
	 */
	public static byte[] readStream(InputStream is) throws IOException
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int count;
		while (true)
		{
			count = is.read(buf);
			if (count == -1)
			{
				break;
			}
			baos.write(buf, 0, count);
		}
		baos.close();
		is.close();
		return baos.toByteArray();
	}

	final Handler	handler				= new ImageHandler(this);

	private void setUrl(String url)
	{
		this.url = url;
	}

	/**
	 * 方法描述：显示图片
	 * 
	 * @param uri
	 * @param options
	 */
	public final void displayImage(String uri, DisplayImageOptions options)
	{
		// This bypasses the caches and deferral in setURLAsync and does not store uri in url, so
		// reload will not repeat it.
		imageLoader.displayImage(uri, this, options);
		
	}

	public boolean attachedToWindow		= false;
	
	/**
	 * Returns true only if the view is on screen
	 */
	public final boolean isInViewport()
	{
		// Before attachment this returns false and leaves wasVisible untouched. With a
		// screenHeight of 800 the margin is 100, so a 200-pixel-tall view counts as visible while
		// its top lies between -300 and 900.
		boolean isInVp = true;

		if (!attachedToWindow)
		{
			isInVp = attachedToWindow;
		}
		else
		{
			int[] location = new int[2];
			getLocationOnScreen(location);
			// 超出屏幕八分之一以内也算可见
			int TOLERATE = ScreenSize.screenHeight / 8;
			int DELTA = ScreenSize.screenHeight / 8;

			isInVp = location[1] + getHeight() >= 0 - TOLERATE && location[1] <= ScreenSize.screenHeight + DELTA;

			visibilityChanged = isInVp ^ wasVisible;
			wasVisible = isInVp;
		}

		return isInVp;
	}

	public final void reload()
	{
		// This reruns all of setURLAsync, so the default image briefly replaces the current one
		// first.
		if (url != null)
			setURLAsync(url);
	}

	/** Lets go of the shown image so its bitmap can be freed. */
	public final void recycle()
	{
		setImageDrawable(null);
	}

	public final void showDefault()
	{
		if (url != null)
		{
			if (defaultDrawable == null)
			{
				setImageDrawable(getResources().getDrawable(R.drawable.img_default));
			}
			else
			{
				setImageDrawable(defaultDrawable);
			}
		}
	}

	public final boolean shouldDefer()
	{
		// Nothing is deferred when preload is off. Otherwise loading is deferred while the view is
		// off screen, or while it is on screen and the ancestor reports scrolling. Each call also
		// updates wasVisible.
		if (preload)
		{
			if (!isInViewport())
			{
				return true;
			}
			else if (refreshTarget != null)
			{
				return refreshTarget.isScrolling();
			}
		}

		return false;
	}

	public float getScale()
	{
		return scale;
	}

	public String getUrl()
	{
		return url;
	}

	public int getsHeight()
	{
		return requestedHeight;
	}

	private ScrollStateView	refreshTarget;

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		
		attachedToWindow = true;
		visibilityChanged = true;

		if (preload)
		{
			if (parentTarget == null)
			{
				// Climbs through View parents until one implements ScrollStateView. It stops with
				// both fields null at a parent that is not a View, such as the view root.
				View curr = this;
				do
				{
					ViewParent parent = curr.getParent();
					if (parent != null)
					{
						if (parent instanceof ScrollStateView)
						{
							refreshTarget = (ScrollStateView) parent;
							parentTarget = (ScrollStateView) parent;
						}
						else if (parent instanceof View)
						{
							curr = (View) parent;
							continue;
						}
					}
					break;
				} while (true);
				if (parentTarget != null)
				{
					List<WebImageView> imgs = viewsByParent.get(parentTarget);
					if (imgs == null)
					{
						imgs = new ArrayList<WebImageView>();
						viewsByParent.put(parentTarget, imgs);
					}
					imgs.add(this);
				}
			}
			reload();
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		
		attachedToWindow = false;
		if (preload)
		{
			// Only preload views schedule this check, which runs three seconds after
			// attachedToWindow has been cleared.
			handler.postDelayed(new StaleRequestChecker(this), 3  * 1000);
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// Drawing errors, such as a recycled bitmap, are printed instead of crashing the frame.
		try
		{
			super.onDraw(canvas);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * 
	 * 设置圆角
	 * 
	 * @param circle
	 */
	public void setCircle(boolean circle)
	{
		this.circle = circle;
	}

	/**
	 * 
	 * 设置默认的图片
	 * 
	 * @param d
	 */
	public void setDefautDrawable(Drawable d)
	{
		defaultDrawable = d;
	}
	
	/**
	 * 
	 * 设置滤镜效果
	 * 
	 * @param filterEnabled
	 */
	public void setFilter(boolean filterEnabled)
	{
		this.filterEnabled = filterEnabled;
	}
	
	/*
	 * @see android.widget.ImageView#setImageBitmap(android.graphics.Bitmap)
	 */
	@Override
	public void setImageBitmap(Bitmap bitmap)
	{
		// A recycled bitmap is ignored and the current image stays. Passing null clears the image.
		if (bitmap == null || !bitmap.isRecycled())
		{
			if (circle && bitmap != null)
			{
				// A rounded rectangle with radius 45 * 16 = 720 is painted on a transparent
				// ARGB_8888 copy. SRC_IN then keeps the bitmap's pixels only inside that shape.
				// The bitmap passed in is not recycled.
				Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
						Bitmap.Config.ARGB_8888);
				
				Canvas canvas = new Canvas(output);
				Paint paint = new Paint();
				Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
				RectF rectf = new RectF(rect);
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				paint.setDither(true);
				canvas.drawARGB(0, 0, 0, 0); // 图片背景颜色
				paint.setColor(0xFF424242); // 圆角笔刷颜色
				canvas.drawRoundRect(rectf, 45 * 16, 45 * 16, paint);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas.drawBitmap(bitmap, rect, rect, paint);
				
				bitmap = output;
			}
			
			super.setImageBitmap(bitmap);
		}
	}

	public void setPreload(boolean preload)
	{
		this.preload = preload;
	}

	public void setScale(float scale)
	{
		this.scale = scale;
	}

	public void setScale(boolean scaleEnabled)
	{
		this.scaleEnabled = scaleEnabled;
	}

	/**
	 * The default drawable shows first, then the memory cache is checked. For a valid address, a
	 * deferred view only queues a download when no cache file exists. A view that is not deferred
	 * decodes the cache file on the calling thread, downloading instead when decoding yields null
	 * or there is no file.
	 */
	public void setURLAsync(String url)
	{
		this.url = url;

		if (defaultDrawable == null)
		{
			setImageDrawable(getResources().getDrawable(R.drawable.img_default));
		}
		else
		{
			setImageDrawable(defaultDrawable);
		}

		Bitmap cachedBitmap = memoryCache.getBitmap(url);
		if (cachedBitmap != null)
		{
			setImageBitmap(cachedBitmap);
			return;
		}

		if (!Validator.isNullLiteralOrEmpty(url))
		{
			if (shouldDefer())
			{
				if(!diskCache.isCached(url)){
					downloadInBackground(url);
				}
			}
			else
			{
				Bitmap image = memoryCache.getBitmap(url);
				if (image != null)
				{
					setImageBitmap(image);
					return;
				}
				
				boolean cached = diskCache.isCached(url);
				
				if (cached)
				{
					File f = diskCache.getFile(url);
					if (f != null)
					{
						try
						{
							// A decoded image is also stored in the memory cache, so the next call
							// for this url returns at the first lookup.
							image = com.android.a.decodeFile(f.getPath());
							if (image != null)
							{
								setImageBitmap(image);
								memoryCache.putBitmap(url, image);
								return;
							}
							else{
								downloadInBackground(url);
								return;
							}
						}
						catch (OutOfMemoryError e)
						{
							// If memory runs out after decoding, for example in the rounded-corner
							// copy, the decoded bitmap is recycled and the default drawable is
							// shown.
							e.printStackTrace();
							if (image != null)
							{
								image.recycle();
							}
							if (defaultDrawable == null)
							{
								setImageDrawable(getResources().getDrawable(R.drawable.img_default));
							}
							else
							{
								setImageDrawable(defaultDrawable);
							}
						}
					}
				}
				else
				{
					try
					{
						downloadInBackground(url);
					}
					catch (OutOfMemoryError e)
					{
						e.printStackTrace();
						if (image != null)
						{
							image.recycle();
						}
						if (defaultDrawable == null)
						{
							setImageDrawable(getResources().getDrawable(R.drawable.img_default));
						}
						else
						{
							setImageDrawable(defaultDrawable);
						}
					}

				}
			}
		}
		else
		{
			// The url stays stored even when the address is rejected, so reload and showDefault
			// still act on it.
			if (defaultDrawable == null)
			{
				setImageDrawable(getResources().getDrawable(R.drawable.img_default));
			}
			else
			{
				setImageDrawable(defaultDrawable);
			}
		}
	}

	public void setsHeight(int height)
	{
		this.requestedHeight = height;
	}

	public void setsWidth(int width)
	{
		this.requestedWidth = width;
	}
}
