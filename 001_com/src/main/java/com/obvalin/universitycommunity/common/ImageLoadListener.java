/*
 * On a successful load with a non-null bitmap, passes it to ImageHelper.setBitmapBackground for
 * the view given at construction, not the view the loader reports. Other events keep the base
 * class's behaviour.
 */
package com.obvalin.universitycommunity.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

final class ImageLoadListener extends SimpleImageLoadingListener
{
	private final Context context;
	private final View view;
	
	ImageLoadListener(Context context, View view) 
	{
		super();
		
		this.context = context;
		this.view = view;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) 
	{
		if (bitmap != null) {
			ImageHelper.setBitmapBackground(context, this.view, bitmap);
		}
		
	}
	
}
