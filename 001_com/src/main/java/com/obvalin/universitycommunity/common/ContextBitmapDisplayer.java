/*
 * Display step for the image loader: it passes a loaded bitmap, with the stored context and target
 * view, to ImageHelper.setBitmapBackground. It skips the call when either the bitmap or the view
 * is null, and always returns the bitmap it received.
 */
package com.obvalin.universitycommunity.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

final class ContextBitmapDisplayer implements BitmapDisplayer
{
	private final Context context;
	
	ContextBitmapDisplayer(Context context)
	{
		this.context = context;
	}

	@Override
	public final Bitmap display(Bitmap bitmap, ImageView imageView, LoadedFrom loadedFrom) 
	{
		if (bitmap != null && imageView != null)
		{
			ImageHelper.setBitmapBackground(context, imageView, bitmap);
		}
		return bitmap;
	}

}
