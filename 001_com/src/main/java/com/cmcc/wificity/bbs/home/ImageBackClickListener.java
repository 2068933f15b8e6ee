package com.cmcc.wificity.bbs.home;

import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSShowImgActivity;

final class ImageBackClickListener implements android.view.View.OnClickListener{

	final GifPreviewFragment fragment;
	ImageBackClickListener(GifPreviewFragment gifReviewFragement)
	{
		fragment = gifReviewFragement;
	}
	/**
	 * Closes the host screen; fragment.context must be a BBSShowImgActivity or the cast fails.
	 */
	@Override
	public void onClick(View view) {
		((BBSShowImgActivity)fragment.context).finish();

	}

}
