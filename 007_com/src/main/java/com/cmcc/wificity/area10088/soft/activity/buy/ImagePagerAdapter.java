package com.cmcc.wificity.area10088.soft.activity.buy;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.soft.activity.image.ImageZoomActivity;
import com.cmcc.wificity.area10088.soft.activity.util.WebImageView;

/** The phone's pictures, one a page; a tap shows the picture large. */
final class ImagePagerAdapter extends PagerAdapter {
	private final PhoneDetailActivity activity;

	ImagePagerAdapter(PhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.imageViews == null ? 0 : activity.imageViews.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final String url = activity.phoneDetail.imgs.get(position);
		if (activity.imageViews[position] == null) {
			WebImageView image = new WebImageView(activity.getActivity());
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			image.setImageResource(R.drawable.default_phone_img);
			image.setURLAsync(url);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ImageZoomActivity.enterIn(activity, url);
				}
			});
			activity.imageViews[position] = image;
		}
		container.addView(activity.imageViews[position]);
		return activity.imageViews[position];
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
