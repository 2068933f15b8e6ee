package com.cmcc.wificity.bbs.home;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.bbs.activity.BBSShowImgActivity;
import com.cmcc.wificity.bbs.widget.ImageViewPager;

final class GuardedImageSaveLongClickListener implements android.view.View.OnLongClickListener
{

	final GifPreviewFragment fragment;
	
	GuardedImageSaveLongClickListener(GifPreviewFragment gifpreviewfragment)
	{
		fragment = gifpreviewfragment;
	}

	@Override
	public boolean onLongClick(View view)
	{
		boolean flag = false;
		// After a swipe the flag is cleared and false is returned, leaving the press unconsumed;
		// otherwise it downloads and returns true even on failure.
		if (!ImageViewPager.isMove)
		{
			try
			{
				((BBSShowImgActivity)fragment.context).downloadimg(fragment.imagePath);
			}
			catch (Exception exception)
			{
				Toast.makeText(fragment.context, "\u4E0B\u8F7D\u5931\u8D25", Toast.LENGTH_SHORT).show();
				exception.printStackTrace();
			}
			flag = true;
		} else
		{
			ImageViewPager.isMove = false;
		}
		return flag;
	}
}
