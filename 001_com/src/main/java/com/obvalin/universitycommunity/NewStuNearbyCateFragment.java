/*
 * A category 5 list screen for a college that adds a banner header of advertisement images above
 * the list. initHeader builds the header, its ViewPager and indicator dots. onCreateView then
 * requests the banner items once, and CateAdvertiseCallback fills categories and calls
 * refreshIndicators. The banner header is removed only when no banner items came back and the list
 * itself failed or was empty. This check runs from both refreshIndicators and onLoadFailed because
 * the two responses can arrive in either order.
 */
package com.obvalin.universitycommunity;

import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.NewStuCateAdvertiseObject;
import com.obvalin.universitycommunity.request.FoodListRequest;
import com.obvalin.universitycommunity.util.ImageUrlUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class NewStuNearbyCateFragment extends NewStuExpandableBaseFragment {
	private String collegeId;
	private final String tag = "NewStuNearbyCateActivity";
	/**
	 * Banner items in page order. The pager, dots and title all read from this list, and it
	 * outlives the view, so the request is not repeated when the view is recreated.
	 */
	List<NewStuCateAdvertiseObject> categories = new ArrayList<NewStuCateAdvertiseObject>();
	private BannerPagerAdapter bannerAdapter;
	RadioGroup pageIndicator;
	TextView titleView;
	/**
	 * Index of the selected banner page, updated by BannerPageChangeListener.
	 */
	int currentPosition = 0;
	private ViewPager viewPager;
	/** 作为banner的头*/
	private View headerView;
	private final String bannerImageUrl = "drawable://2130905035";
	/** 广告位请求是否已返回*/
	boolean advertiseLoaded = false;
	/** 列表是否加载失败或为空，与advertiseLoaded一起决定是否移除banner头*/
	private boolean initialized = false;

	/** 刷新广告位指示点和标题，页面创建时和广告位返回后调用*/
	final void refreshIndicators() {
		// The dots are rebuilt from scratch each time, so their count always equals
		// categories.size().
		pageIndicator.removeAllViews();
		int pointSize = getResources().getDimensionPixelSize(R.dimen.radioButton_size);
		for (int i = 0; i < categories.size(); i++) {
			RadioButton button = new RadioButton(getActivity());
			// IDs start at 1; BannerPageChangeListener checks index + 1 to match.
			button.setId(i + 1);
			button.setButtonDrawable(R.drawable.uc_viewpager_selector);
			button.setClickable(false);
			RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(pointSize, pointSize);
			if (i != 0) {
				param.leftMargin = 6;
			}
			// E.g. with three items and currentPosition 1, dot ID 2 is checked and the title shows
			// the second item's name.
			if (i == currentPosition) {
				button.setChecked(true);
			}
			pageIndicator.addView(button, param);
		}
		// Guards an empty list, where position 0 has no item, so the title is cleared instead.
		if (currentPosition < categories.size()) {
			titleView.setText(categories.get(currentPosition).name);
		} else {
			titleView.setText("");
		}
		bannerAdapter.notifyDataSetChanged();
		// The header is removed only once the list response has arrived and failed or was empty
		// (initialized), and there are no banner pages.
		if (responseReceived && bannerAdapter.getCount() == 0 && listView != null && initialized
				&& headerView != null) {
			listView.removeHeaderView(headerView);
		}
	}

	@Override
	protected final void onLoadFailed() {
		// Marks the list as failed or empty. If the banner response already came back empty, the
		// header is removed here; otherwise refreshIndicators removes it later.
		initialized = true;
		if (advertiseLoaded && bannerAdapter.getCount() == 0 && listView != null
				&& headerView != null)
			listView.removeHeaderView(headerView);
	}


	public static NewStuNearbyCateFragment newInstance(String collegeId) {
		NewStuNearbyCateFragment fr = new NewStuNearbyCateFragment();
		Bundle args = new Bundle();
		args.putSerializable("collegeId", collegeId);
		fr.setArguments(args);
		return fr;
	}

	@Override
	public int getCategoryId() {
		return 5;
	}

	@Override
	public int getTitleRes() {
		return R.string.uc_new_stu_nearby_cate;
	}

	@Override
	public String getCollegeId() {
		return collegeId;
	}

	@Override
	protected void initHeader() {
		headerView = getActivity().getLayoutInflater().inflate(
				R.layout.uc_new_stu_xviewpager, null);
		View divider = headerView
				.findViewById(R.id.ivDevider_uc_new_xviewpager);
		divider.setVisibility(View.VISIBLE);
		Drawable background = divider.getBackground();
		if (background != null && background instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) background;
			bitmapDrawable.mutate(); // Make mutable since bitmap is shared
			bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		}
		listView.addHeaderView(headerView);
		DisplayMetrics metric = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		int width = metric.widthPixels;
		headerView.findViewById(R.id.flImage_xviewpager).setLayoutParams(
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						(int) (width / 1.8)));
		View index = headerView.findViewById(R.id.ll_uc_xviewpager);
		index.setBackgroundResource(R.drawable.uc_new_stu_index_viewpagebottom);
		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		param.gravity = Gravity.BOTTOM;
		param.bottomMargin = (int) (getResources().getDimension(R.dimen.px6));
		index.setLayoutParams(param);
		pageIndicator = (RadioGroup) headerView
				.findViewById(R.id.rgSelectPoint_uc_xviewpager);
		viewPager = (ViewPager) headerView
				.findViewById(R.id.viewPager_uc_xviewpager);
		titleView = ((TextView) headerView
				.findViewById(R.id.tvImageTitle_uc_xviewpager));
		titleView.setText("");
		(headerView.findViewById(R.id.btn_uc_new_stu_xviewpager))
				.setOnClickListener(new OpenWifiClickListener(this));
		// The adapter reads categories directly, so it has no pages until the banner response
		// fills the list.
		bannerAdapter = new BannerPagerAdapter();
		viewPager.setAdapter(bannerAdapter);
		viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		viewPager.setOnTouchListener(new BannerTouchListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (getArguments() != null && getArguments().containsKey("collegeId"))
			this.collegeId = getArguments().getString("collegeId");
		// collegeId must be set before super.onCreate, which builds the list request from
		// getCollegeId.
		super.onCreate(savedInstanceState);
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View childView = super.onCreateView(inflater, container,
				savedInstanceState);
		listView.removeHeaderView(listView.headerViewPager);
		// Only the first view requests banner items; a recreated view rebuilds its dots from the
		// items already held.
		if (categories.isEmpty()) {
			FoodListRequest request = new FoodListRequest(collegeId);
			request.listener = new CateAdvertiseCallback(this);
			new UcConnect().requestAsync(getActivity(), "http://203.0.113.10:8010/campus/dispatch.rpc",
					request.params.build(), null, UcConnect.HttpMethod.POST, request);
		} else {
			refreshIndicators();
		}
		return childView;
	}

	final class BannerPagerAdapter extends PagerAdapter {
		final NewStuNearbyCateFragment fragment = NewStuNearbyCateFragment.this;
		/** 判断页面View是否对应该对象 */
		@Override
		public final boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so identity is the match.
			return view == object;
		}

		@Override
		public final int getCount() {
			return categories.size();
		}

		@Override
		public final void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public final Object instantiateItem(ViewGroup container, int position) {
			// Each page is a new ImageView added to the container. It is loaded from a sized form
			// of the item's url, and a click opens ImagePreviewClickListener for that position.
			ImageView view = new ImageView(getActivity());
			FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setBackgroundResource(R.drawable.uc_image_bg);
			container.addView(view, param);
			String url = categories.get(position).url;
			String reqSize = ImageUrlUtil.getSizedUrl(url, 3);
			ImageLoader.getInstance().displayImage(reqSize, view, imageOptions);
			view.setOnClickListener(new ImagePreviewClickListener(this, position));
			return view;
		}
	}
}
