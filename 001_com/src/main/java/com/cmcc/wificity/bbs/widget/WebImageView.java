/*
 * An ImageView that loads its picture from a URL through the Universal Image Loader singleton,
 * caching in memory and by default on disk. Each constructor ends in init, which sets up the
 * loader with the default configuration on first use and builds default options. Each setURLAsync
 * variant starts an asynchronous display into this view; the plain and boolean variants replace
 * the stored options, which the listener variant then reuses.
 */
package com.cmcc.wificity.bbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/**
 * 异步加载的imageview
 */
public class WebImageView extends ImageView {
	
	DisplayImageOptions options;
	ImageLoader imageLoader=ImageLoader.getInstance();
	
	public WebImageView(Context context) {
		this(context, null);
	}

	public WebImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WebImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// The application context is used, so the shared loader does not hold this view's context.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
		DisplayImageOptions.Builder build=new DisplayImageOptions.Builder();
		build.cacheInMemory();
		build.cacheOnDisc();
		
		options=build.build();
	}
	
	public void setURLAsync(String url) {
		DisplayImageOptions.Builder build=new DisplayImageOptions.Builder();
		build.cacheInMemory();
		build.cacheOnDisc();
		options=build.build();
		imageLoader.displayImage(url, this, options);
	}
	
	
	/**
	 * Uses whatever options were stored last: the init defaults or the ones set by a previous
	 * setURLAsync call.
	 */
	public void setURLAsync(String url,ImageLoadingListener listener){
		imageLoader.displayImage(url, this, options, listener);
	}
	
	public void setURLAsync(String url,boolean cacheOnDisc) {
		DisplayImageOptions.Builder build=new DisplayImageOptions.Builder();
		build.cacheInMemory();
		// With false the image is cached only in memory, and these options also stay in place for
		// later listener calls.
		if(cacheOnDisc)
			build.cacheOnDisc();
		options=build.build();
		imageLoader.displayImage(url, this, options);
	}
	
}
