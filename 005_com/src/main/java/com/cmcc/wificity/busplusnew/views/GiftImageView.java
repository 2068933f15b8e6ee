/*
 * WebImageView subclass that reads a default drawable from the WebImageView styleable and can ask
 * the shared BitmapCache whether a URL's bitmap is held.
 */
package com.cmcc.wificity.busplusnew.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.core.device.BitmapCache;
import com.cmcc.wificity.core.views.WebImageView;

public class GiftImageView extends WebImageView
{
	/**
	 * Equals 20480, that is 20 × 1024.
	 */
	static int sMax_SIZE = 20 * 1024;
	private float scale;
	private int sWidth;
	private int sHeight;
	private boolean isFilter;
	private boolean isScale;
	private Drawable defaultDrawable;
	private BitmapCache bitmapCache;

	public GiftImageView(Context context)
	{
		this(context, null);
	}

	public GiftImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WebImageView);
		defaultDrawable = array.getDrawable(0);
		// Recycling releases the TypedArray once the drawable at index 0 has been read.
		array.recycle();
		bitmapCache = BitmapCache.getInstance();
	}
	
	
	/**
	 * True only when the cache currently holds a bitmap under that exact URL key.
	 */
	public boolean isLoaded(String url){     
        return bitmapCache.getBitmap(url) != null;
    }

}
