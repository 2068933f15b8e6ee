package com.cmcc.wificity.app.tour.ticket;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Pages the pictures of an activity, one image each.
 */
public class PhotoAdapter extends PagerAdapter {
	private Context mContext;
	private List<PhotoBean> items;
	private String appid;

	public PhotoAdapter(Context context, List<PhotoBean> items, String appid) {
		this.mContext = context;
		this.items = items;
		this.appid = appid;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView img = new ImageView(mContext);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageLoader.getInstance().displayImage(items.get(position).getUrl(), img);
		container.addView(img);
		return img;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
