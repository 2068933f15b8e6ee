package com.obvalin.wifipre.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Image-loading callback for ScoreAdapter rows that fades a bitmap in over 500 ms only the first
 * time its URL loads. It records seen URLs in a synchronized list that lives as long as the
 * adapter's listener.
 */
final class ScoreImageLoadingListener extends SimpleImageLoadingListener
{
	/** The enclosing class */
	final ScoreAdapter adapter;

	/** Urls whose images have already been shown with the fade-in animation */
	private List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

	ScoreImageLoadingListener(final ScoreAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}

	@Override
	public final void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedBitmap)
	{
		// A null bitmap skips the record, so a later successful load still animates.
		if (loadedBitmap != null)
		{
			ImageView imageView = (ImageView) view;
			// Recycled rows that show an already-seen URL appear without fading again.
			boolean firstTimeDisplay = !loadedUrls.contains(imageUri);
			if (firstTimeDisplay)
			{
				FadeInBitmapDisplayer.animate(imageView, 500);
				loadedUrls.add(imageUri);
			}
		}
	}
}
