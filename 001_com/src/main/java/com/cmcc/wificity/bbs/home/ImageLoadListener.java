package com.cmcc.wificity.bbs.home;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

final class ImageLoadListener extends SimpleImageLoadingListener{


	final GifPreviewFragment fragment;
	ImageLoadListener(GifPreviewFragment gifReviewFragement)
	{
		fragment = gifReviewFragement;
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		if(loadedImage != null)
		{
			fragment.imageView.setImageBitmap(loadedImage);
			// The tag records which imagePath the bitmap came from; a null bitmap leaves the view
			// unchanged.
			fragment.imageView.setTag(fragment.imagePath);
		}
	
	}

}
