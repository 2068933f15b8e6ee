/*
 * Saves the coupon's images to the gallery on click, passing the failure, no-image and success
 * toast texts to the saver.
 */
package com.obvalin.wifipre;

import android.view.View;
import android.widget.Toast;

import com.obvalin.wifipre.util.ImageSaver;

final class CouponImageSaveListener implements View.OnClickListener {

	final CouponDetailActivity activity;
	
	CouponImageSaveListener(CouponDetailActivity activity) {
		this.activity = activity ;
	}
	
	@Override
	public final void onClick(View v) {
		// A null context or image list shows a no-data toast instead.
		if (activity.context != null&&activity.coupon.imagelist!=null)
			ImageSaver.saveImageToGallery(activity.context,
					activity.coupon.imagelist, "优惠券下载失败", "优惠券暂无图片",
					"优惠券己存到相册");
		else
			Toast.makeText(activity.context, "暂无数据", Toast.LENGTH_SHORT).show();
	}
}
