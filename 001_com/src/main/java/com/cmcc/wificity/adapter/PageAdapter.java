/*
 * Feeds a ViewPager from a fixed array of prebuilt LinearLayout pages, one per position. A page is
 * added to the pager when instantiated and removed when destroyed. The page view is also the key
 * object the pager tracks, which isViewFromObject compares by identity.
 */
package com.cmcc.wificity.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.WeakHashMap;

public final class PageAdapter extends PagerAdapter {
	private Context context;
	private LayoutInflater inflater;
	// 所有分组的视图
	public LinearLayout[] pages;

	// 以页面的position作为key存储着对应的页面View对象
	private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();

	public PageAdapter(Context context, LinearLayout[] pages) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.pages = pages;
	}

	/**
	 * 回收Page对象
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {
	}

	/**
	 * 获取分组（也可理解为页面）个数
	 */
	@Override
	public int getCount() {
		// The page count follows the array length, so pages must be non-null.
		return pages.length;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// 先根据View界面的索引位置从缓存Map中获取
		View view = viewCache.get(position);
		// Both branches yield pages[position] and add it at child index 0; the cache only decides
		// where the view is read from.
		if (view == null) {
			// 缓存中不存在，则从数据分组数组中获取
			view = pages[position];
			((ViewPager) container).addView(view, 0);
			// 写入缓存
			viewCache.put(position, view);
		} else {
			((ViewPager) container).addView(view, 0);
		}
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((View) object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null saves no pager state, which matches the empty restoreState.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
