/*
 * Lays out a list of ColumnSchema items as one or two swipeable grid pages inside the inflated
 * adsview layout, with a row of page dots below. setAdsData is the entry point: it copies the list
 * into all_advlist, picks the page count, then builds one app_item view per page whose MyGridView
 * gets an AppGridAdapter over a slice of that list. The page views are collected in viewlist,
 * which the inner AdsPagerAdapter serves to the ViewPager by reference, and generatePageControl
 * reads the same list to draw one dot per page. Each build also resizes this view and attaches a
 * layout-change listener the first time.
 */
package com.cmcc.wificity.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;
import com.cmcc.wificity.adapter.AppGridAdapter;
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.plus.core.views.MyGridView;
import com.cmcc.wificity.utils.WicityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

@SuppressLint("NewApi")
public class GridAppViews extends LinearLayout  {
	/**
	 * Holds a copy of the last list passed to setAdsData; grid adapters are given subList views of
	 * this list, not of the caller's list.
	 */
	private List<ColumnSchema> all_advlist = new ArrayList<ColumnSchema>();
	ColumnSchema answerBean;
	private Timer timer = null;
	int pos;
	private int pageSize;
	private ViewPager pager;
	private LinearLayout dotview;
	/**
	 * One inflated page view per grid page, in page order; AdsPagerAdapter serves it and
	 * generatePageControl draws one dot per entry, so it must be filled before either is used.
	 */
	List<View> viewlist = new ArrayList<View>();
	OnAdvsClickLinstener advlinstener;
	/**
	 * Created on the first setHeight call and kept, so later rebuilds do not register a second
	 * listener.
	 */
	private View.OnLayoutChangeListener layoutChangeListener;

	public GridAppViews(Context context) {
		this(context, null);
	}

	/**
	 * Inflating adsview must come before initView, because initView looks up pager and dotview
	 * inside the inflated layout.
	 */
	public GridAppViews(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.adsview, this);
		initView();
	}

	/**
	 * Rebuilds the indicator from scratch: one wrap-content LinearLayout per entry in viewlist,
	 * with 5-pixel side margins, the one at index drawn with dot_dark and the rest with dot_light.
	 * For example, with two pages and index 1 the second dot is dark.
	 */
	final void generatePageControl(int index) {
		dotview.removeAllViews();
		for (int i = 0; i < viewlist.size(); i++) {
			LinearLayout iv = new LinearLayout(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = 5;
			lp.rightMargin = 5;
			iv.setLayoutParams(lp);
			if (i == index) {
				iv.setBackgroundResource(R.drawable.dot_dark);
			} else {
				iv.setBackgroundResource(R.drawable.dot_light);
			}
			dotview.addView(iv);
		}
	}

	private void initView() {
		pager = (ViewPager) this.findViewById(R.id.pager);
		dotview = (LinearLayout) this.findViewById(R.id.dotview);
		pager.setOnPageChangeListener(new GridAppPageListener(this));
	}

	/**
	 * Resets state for a new data set by clearing the pager's child views and viewlist and
	 * replacing all_advlist, then sets pageSize to 1 for up to 10 items and 2 above that; 10 items
	 * give one page, 11 give two.
	 */
	private void initappViews(List<ColumnSchema> advlist) {
		pager.removeAllViews();
		all_advlist.clear();
		all_advlist.addAll(advlist);
		viewlist.clear();
		if (all_advlist.size() <= 10) {
			pageSize = 1;
		} else {
			pageSize = 2;
		}
	}

	private void steupAdvView(List<ColumnSchema> grabdealslist) {
		initappViews(grabdealslist);
			updateGrideView(grabdealslist);
	}

	private void updateGrideView(List<ColumnSchema> advlist2) {
		for (int i = 0; i < pageSize; i++) {
			View blacksubview = inflate(getContext(), R.layout.app_item, null);
			MyGridView mgv = (MyGridView) blacksubview.findViewById(R.id.app_gridview);
			AppGridAdapter grid = null;
			// Each page holds up to 10 items; the last page takes the rest
			if (pageSize > 1) {
				// With 14 items, page 0 gets subList(0, 10) and the last page gets subList(10,
				// 14).
				if (i == pageSize - 1) {
					grid = new AppGridAdapter(all_advlist.subList(10 * i, all_advlist.size()), getContext());
				} else {
					grid = new AppGridAdapter(all_advlist.subList(10 * i, 10 * (i + 1)), getContext());
				}

			} else {
				grid = new AppGridAdapter(all_advlist.subList(0, all_advlist.size()), getContext());
			}
			// Runs once per page but depends only on pageSize, so every call in one build sets the
			// same height.
			setHeight();
			mgv.setAdapter(grid);
			viewlist.add(blacksubview);
		}
		AdsPagerAdapter apadapter = new AdsPagerAdapter(viewlist);
		pager.setAdapter(apadapter);
		// Dots appear only for more than one page; with a single page the indicator is hidden and
		// not rebuilt.
		if (viewlist.size() > 1) {
			pager.setCurrentItem(0);
			dotview.setVisibility(View.VISIBLE);
			generatePageControl(0);
		} else {
			dotview.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Null or empty input is ignored, so the previously shown pages stay in place.
	 */
	public void setAdsData(List<ColumnSchema> advlist) {
		if (advlist != null && advlist.size() > 0) {
			steupAdvView(advlist);
		}
	}
	
	/**
	 * Replaces this view's layout params with MATCH_PARENT width (-1) and a height of 160dp for
	 * two pages or 140dp for one, converted to pixels by WicityUtils.dipToPx.
	 */
	@SuppressLint("NewApi")
	public void setHeight() {
		if(pageSize>1){
			setLayoutParams(new LayoutParams(-1, WicityUtils.dipToPx(160)));
		}else{
			setLayoutParams(new LayoutParams(-1, WicityUtils.dipToPx(140)));
		}
		if (layoutChangeListener == null) {
			layoutChangeListener = new AdsLayoutChangeListener(this);
			addOnLayoutChangeListener(layoutChangeListener);
		}
	}
	
	public void setOnAdvsClickLinstener(
			OnAdvsClickLinstener advlinstener) {
		this.advlinstener = advlinstener;
	}

	public interface OnAdvsClickLinstener {
		void OnAdvsClick(ColumnSchema advbean);
	}

	/**
	 * Uses each page view as its own item key: instantiateItem attaches views.get(position) and
	 * returns it, and isViewFromObject compares by identity, so the returned key must be that same
	 * view.
	 */
	final class AdsPagerAdapter extends PagerAdapter {

		public List<View> views;

		/**
		 * Keeps the reference it is given, which is viewlist, rather than a copy.
		 */
		public AdsPagerAdapter(List<View> views) {
			this.views = views;
		}

		public final void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		public final int getCount() {
			return views.size();
		}

		public final Object instantiateItem(View container, int position) {
			View view = views.get(position);
			((ViewPager) container).addView(view, 0);
			return view;
		}

		public final boolean isViewFromObject(View container, Object obj) {
			return container == obj;
		}

		/**
		 * Page state is neither saved nor restored; saveState returns null.
		 */
		public final void restoreState(Parcelable params, ClassLoader loader) {
		}

		public final Parcelable saveState() {
			return null;
		}

		public final void startUpdate(View container) {
		}

		public final void finishUpdate(View container) {
		}
	}

}
