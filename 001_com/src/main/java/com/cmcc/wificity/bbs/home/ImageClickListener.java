package com.cmcc.wificity.bbs.home;

import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSShowImgActivity;
import com.cmcc.wificity.bbs.widget.ImageViewPager;

final class ImageClickListener implements android.view.View.OnClickListener{
	
	final GifPreviewFragment fragment;
	ImageClickListener(GifPreviewFragment giFReviewFragment)
	{
		fragment = giFReviewFragment;
	}
	
	@Override
	public void onClick(View view) {
	// A tap that ends a pager swipe only clears isMove; a still tap closes the screen.
	if(!(ImageViewPager.isMove))
	{
		((BBSShowImgActivity)fragment.context).finish();
	}
	else
	{
		ImageViewPager.isMove = false;
	}
	
	}

}
