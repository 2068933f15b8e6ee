/*
 * ImageView that loads URL images through the shared Universal Image Loader instance, keeping the
 * last built DisplayImageOptions in a field.
 */
package com.cmcc.wificity.busplusnew.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

public class CygcWebImageView extends ImageView {

	ImageLoader imageLoader = ImageLoader.getInstance();
	
	DisplayImageOptions options;
	
	public CygcWebImageView(Context context) {
		this(context, null);
	}

	public CygcWebImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CygcWebImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Default options cache in memory and on disk.
	 */
	private void init(Context context) {

		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.cacheInMemory();
		builder.cacheOnDisc();

		options = builder.build();

	}

	public void setURLAsync(String url) {

		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.cacheInMemory();
		builder.cacheOnDisc();

		options = builder.build();

		imageLoader.displayImage(url, this, options);

	}

	/**
	 * Reuses whatever options were stored last, so after setURLAsync(url, false) this overload
	 * also skips the disk cache.
	 */
	public void setURLAsync(String url, ImageLoadingListener listener) {
		imageLoader.displayImage(url, this, options, listener);
	}

	/**
	 * Memory caching is always on and cached only decides disk caching; the options are kept for
	 * later listener calls.
	 */
	public void setURLAsync(String url, boolean cached) {

		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.cacheInMemory();
		if (cached) {
			builder.cacheOnDisc();
		}

		options = builder.build();

		imageLoader.displayImage(url, this, options);
	}
}
