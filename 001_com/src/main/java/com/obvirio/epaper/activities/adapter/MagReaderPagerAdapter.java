/*
 * Pager adapter that creates one SmartImageView per page for the URL at that position, and cancels
 * and removes that view when the pager discards the page. Optional loading and fallback drawables,
 * loaded from resource ids through the two setters, decide which setImageUrl form a new page uses.
 * They are read only when a page is created, so they affect only pages created after they are set.
 */
package com.obvirio.epaper.activities.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.widget.SmartImageView;

import java.util.List;

public class MagReaderPagerAdapter extends PagerAdapter {

	private List<String> mList = null;
	private Context mContext = null;

	private Integer mloadingResource = 0;
	private Integer mfallbackResource = 0;

	/**
	 * Each drawable is loaded once: after it is non-null, later setter calls still store the new
	 * id but do not replace the drawable.
	 */
	private Drawable mloadingDrawable = null;
	private Drawable mfallbackDrawable = null; 
	
	public MagReaderPagerAdapter(Context context, List<String> list) {
		mList = list;
		mContext = context;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the view returned by instantiateItem, so the cast holds; its task is
		// cancelled before the view leaves the pager.
		SmartImageView view = (SmartImageView) object;
		view.cancelTask();
		((ViewPager) container).removeView(view);
		Log.d("pager adapter-----destroyItem ViewGroup");
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Log.d("pager adapter-----instantiateItem ViewGroup");
		SmartImageView view = new SmartImageView(mContext);
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		// Both drawables present: URL with fallback and loading. Loading only: fallback passed as
		// null. Fallback only: the two-argument form. Neither: the URL alone.
		if (mloadingDrawable != null && mfallbackDrawable != null) {
			view.setImageUrl(mList.get(position), mfallbackDrawable, mloadingDrawable);
		}else if (mloadingDrawable != null) {
			view.setImageUrl(mList.get(position), null, mloadingDrawable);
		}else if (mfallbackDrawable != null){
			view.setImageUrl(mList.get(position), mfallbackDrawable);
		}else{
			view.setImageUrl(mList.get(position));
		}
		((ViewPager) container).addView(view, 0);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the page view itself as the
		// key object.
		return view == object;
	}
	
	public void setFallbackResource(Integer resource) {
		this.mfallbackResource = resource;
		try {
			// Ids of zero or below are ignored, and a Resources.NotFoundException is only printed,
			// which leaves the drawable null so pages use the forms without it.
			if (mfallbackDrawable == null && mfallbackResource > 0) {
				mfallbackDrawable = mContext.getResources().getDrawable(mfallbackResource);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	public void setLoadingResource(Integer resource) {
		this.mloadingResource = resource;
		try {
			if (mloadingDrawable == null && mloadingResource > 0) {
				mloadingDrawable = mContext.getResources().getDrawable(mloadingResource);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

}
