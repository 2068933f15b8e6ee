/*
 * Supplies one ViewPager page per image URL. Each page is inflated from the advert layout, and its
 * image is loaded asynchronously. Pages are kept in a weak cache keyed by position, so a page
 * revisited after destroyItem is re-added rather than re-inflated. Saving and restoring state do
 * nothing.
 */
package com.cmcc.wificity.zufangmaifang.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.views.WebImageViewTwo;

import java.util.List;
import java.util.WeakHashMap;

/**
 * 广告页面适配器
 * 
 */
public final class AdvertPagerAdapter extends PagerAdapter {

	private LayoutInflater inflater;
	/**
	 * WeakHashMap holds its keys weakly. Autoboxed Integer keys from -128 to 127 come from
	 * Integer's shared cache, so entries for those positions are in practice not collected.
	 */
	private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();
	private List<String> urls;
	@SuppressWarnings("unused")
	private Context context;

	public AdvertPagerAdapter(Context context, List<String> urls) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.urls = urls;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public final void finishUpdate(View container) {
	}

	@Override
	public final int getCount() {
		return urls.size();
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		View view = viewCache.get(position);
		// The URL is read even when a cached view is reused, so a position past the end of urls
		// throws either way.
		String url = urls.get(position);
		if (view == null) {
			view = inflater.inflate(R.layout.zufang_advert, null);
			WebImageViewTwo image = (WebImageViewTwo) view.findViewById(R.id.adimage);
			image.setURLAsync(url);
			((ViewPager) container).addView(view, 0);
			viewCache.put(position, view);
		} else {
			((ViewPager) container).addView(view, 0);
		}
		return view;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Each page view is its own key object, so identity comparison matches a view to the
		// object that instantiateItem returned.
		return view == (View) object;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(View parent) {
	}
}
