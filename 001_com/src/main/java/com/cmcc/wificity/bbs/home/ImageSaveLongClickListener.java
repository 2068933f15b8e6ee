package com.cmcc.wificity.bbs.home;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.bbs.activity.BBSShowImgActivity;

final class ImageSaveLongClickListener implements android.view.View.OnLongClickListener{


	final GifPreviewFragment fragment;
	ImageSaveLongClickListener(GifPreviewFragment gifReviewFragement)
	{
		fragment = gifReviewFragement;
	}
	@Override
	public boolean onLongClick(View view) {

		// Any download exception shows a toast; true is always returned, so the long press is
		// consumed.
		try
		{
			((BBSShowImgActivity)fragment.context).downloadimg(fragment.imagePath);
		}
		catch(Exception e)
		{
			Toast.makeText(fragment.context, "下载失败",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
		return true;
	
	}
}
