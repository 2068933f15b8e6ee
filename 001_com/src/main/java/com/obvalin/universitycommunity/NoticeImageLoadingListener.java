/*
 * Image-loading listener for one row of the notice adapter; when the loader reports completion
 * without a bitmap, it puts a default picture into that row's ImageView.
 */
package com.obvalin.universitycommunity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.model.CampusNoticeAndActivityObject;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

final class NoticeImageLoadingListener extends SimpleImageLoadingListener {

	final MyCampusNoticeAndActivityActivity.NoticeAdapter listener;
	
	/**
	 * The notice and the view are captured per row, so each listener only changes the image it was
	 * created for.
	 */
	private final CampusNoticeAndActivityObject notice;
	
	private final ImageView imageView;
	
	NoticeImageLoadingListener(MyCampusNoticeAndActivityActivity.NoticeAdapter adapter, CampusNoticeAndActivityObject notice, ImageView icon) {
		listener = adapter;
		
		this.notice = notice;
		imageView = icon;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// fall back to a default picture chosen by the item's type
		if(loadedImage == null){
			// rtype "1" and "2" each have their own default picture; any other rtype leaves the
			// view unchanged.
			if("1".equals(notice.rtype)){
				imageView.setImageResource(R.drawable.uc_notice_activity_default1);
			}
			else if("2".equals(notice.rtype)){
				imageView.setImageResource(R.drawable.uc_notice_activity_default2);
			}
		}
	}
}
