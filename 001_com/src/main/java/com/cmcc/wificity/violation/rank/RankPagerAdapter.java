/*
 * Serves a fixed list of page views to a ViewPager, and each view acts as its own page key.
 * instantiateItem attaches a view, destroyItem detaches it, and isViewFromObject compares by
 * identity.
 */
package com.cmcc.wificity.violation.rank;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * 
 * 翻下页用的
 *
 */
public final class RankPagerAdapter extends PagerAdapter {
	
	private ArrayList<View> views;
	private  String[] titles;
	
	public RankPagerAdapter(ArrayList<View> views , String[] titles) {
		this.views = views;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View v, Object o) {
		return v == (View) o;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position));
		return views.get(position);
	}

	/**
	 * 获取标题
	 */
	public final CharSequence getPageTitle(int position) {
		// titles must have at least as many entries as views, or this throws
		// ArrayIndexOutOfBoundsException.
		return titles[position];
	}

}
