/*
 * Serves a fixed list of prebuilt views to a ViewPager, one page per view. Each view is added to
 * the pager when its page is created and removed when the page is destroyed. The view itself is
 * returned as the page key, so page and key are matched by identity.
 */
package com.obvirio.epaper.activities.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.obvirio.epaper.log.Log;

import java.util.List;

public class OnlineNewsPagerAdapter extends PagerAdapter {
	/**
	 * The list is kept by reference, so the page count follows whatever the caller later does to
	 * this list.
	 */
	private List<View> mList;
	
	public OnlineNewsPagerAdapter(List<View> list) {
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) {
		// instantiateItem returns the view itself as the key, so identity is the whole test.
		return v == obj;
	}
	
	@Override
    public void destroyItem(ViewGroup container, int position, Object object)  {
        ((ViewPager)container).removeView(mList.get(position));
        Log.d("pager adapter-----destroyItem ViewGroup");
    }
	
	 @Override
    public Object instantiateItem(ViewGroup container, int position)  {
		 Log.d("pager adapter-----instantiateItem ViewGroup");
         ((ViewPager)container).addView(mList.get(position), 0);
         return mList.get(position);
    }
}
