package com.cmcc.wificity.app.tour.advert;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.WicityUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Pages the adverts, one picture each; a click opens the advert's link in the host's browser.
 */
public class AdViewAdapter extends PagerAdapter {
	private Context mContext;
	private List<AdvertisSchema> items;
	private String appid;

	public AdViewAdapter(Context context, List<AdvertisSchema> list, String appid) {
		this.mContext = context;
		this.items = list;
		this.appid = appid;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final AdvertisSchema ad = items.get(position);
		ImageView img = new ImageView(mContext);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageLoader.getInstance().displayImage(ad.getPicurl(), img);
		img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (StringUtil.isNullOrWhitespaces(ad.getActionurl())) {
					return;
				}
				Intent intent = new Intent();
				intent.setClassName(mContext, "com.cmcc.wificity.activity.BrowserWapActivity");
				intent.putExtra("StartWidgetUUID", ad.getActionurl());
				intent.putExtra("TITLE", ad.getTitle());
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (WicityUtils.isIntentAvailable(mContext, intent)) {
					mContext.startActivity(intent);
				}
			}
		});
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
