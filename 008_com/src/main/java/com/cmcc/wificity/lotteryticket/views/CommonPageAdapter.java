package com.cmcc.wificity.lotteryticket.views;

import java.util.List;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 每页一个现成视图的翻页适配器，页标题取自 titles
 */
public class CommonPageAdapter extends PagerAdapter {

	private final List<View> mViews;
	private final String[] mTitles;

	public CommonPageAdapter(Context context, List<View> views, String[] titles) {
		mViews = views;
		mTitles = titles;
	}

	@Override
	public int getCount() {
		return mViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = mViews.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTitles != null && position < mTitles.length ? mTitles[position] : null;
	}
}
