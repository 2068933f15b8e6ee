/*
 * Shows a looping, self-advancing ad banner with page dots. setAdCode starts a download, and a
 * non-empty result goes to setupTopADView. That method pads the list, binds it to the pager and
 * starts a scroll thread. The thread sleeps for each ad's interval and posts the next page index
 * to topAdHandler, which moves the pager and redraws the dots. The page listener jumps off the
 * padding copies, so swiping seems endless.
 */
package com.cmcc.wificity.busplusnew.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.adapter.AdViewAdapter;
import com.cmcc.wificity.busplusnew.bean.AdBean;
import com.cmcc.wificity.busplusnew.manager.AdListManager;
import com.cmcc.wificity.busplusnew.utils.AdUtil;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.views.AdvertNewView;

import java.util.ArrayList;
import java.util.List;

public class BusAdView extends LinearLayout {

	private String adCode;
	private int top_dot_count = 0;
	private LinearLayout top_flag_layout;
	
	private ImageButton bus_ad_close;
	
	/**
	 * topAdList holds the ads as parsed; allTopItems is what the pager shows, with an extra copy
	 * at each end when there are two or more ads.
	 */
	List<AdBean> topAdList = new ArrayList<AdBean>();
	List<AdBean> allTopItems = new ArrayList<AdBean>();

	AdvertNewView topViewPager;
	private AdViewAdapter topAdAdapter;
	LinearLayout ad_view_top_main;
	private Context mContext;

	private OnWebLoadListener<List<AdBean>> topAdListener = new OnWebLoadListener<List<AdBean>>() {

		@Override
		public void OnStart() {
		}

		@Override
		public void OnPaserComplete(List<AdBean> object) {
			// Null or empty results change nothing, since setupTopADView reads the first and last
			// items.
			if (null != object && object.size() > 0) {
				setupTopADView(object);
			}
		}

		@Override
		public void OnError(String msg) {
		}

		@Override
		public void OnCancel() {
		}

	};

	public BusAdView(Context context) {
		super(context);
		init(context);
	}

	public BusAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BusAdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Rebuilds one dot per ad and marks the one at pos; a pos outside 0..top_dot_count-1 marks
	 * none. With fewer than two ads the dot row is hidden.
	 */
	final void generateTopPageControl(int pos) {

		top_flag_layout.removeAllViews();
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.rightMargin = 3;

		if (top_dot_count < 2) {
			top_flag_layout.setVisibility(View.GONE);
		}
		for (int j = 0; j < top_dot_count; j++) {
			ImageView pageNav = new ImageView(mContext);
			pageNav.setLayoutParams(lp);
			if (j == pos) {
				pageNav.setImageResource(R.drawable.demo_point);
			} else {
				pageNav.setImageResource(R.drawable.demo_point_normal);
			}

			top_flag_layout.addView(pageNav);
		}
	}

	private void init(Context context) {
		mContext = context;
		inflate(mContext, R.layout.ad_view, this);
	}

	private void initTopAdView() {
		ad_view_top_main = (LinearLayout) findViewById(R.id.ad_view_top_main);
		bus_ad_close = (ImageButton) findViewById(R.id.bus_ad_close);
		bus_ad_close.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ad_view_top_main.setVisibility(View.GONE);
				
			}
		});
		topViewPager = (AdvertNewView) findViewById(R.id.top_advertzone);
		top_flag_layout = (LinearLayout) findViewById(R.id.top_advert_flag_layout);

		topViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrollStateChanged(int arg0) {

			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			public void onPageSelected(int position) {
				// With padding, index 0 copies the last ad and index size+1 copies the first. For
				// ads A,B,C (pager C,A,B,C,A), landing on 0 jumps without animation to 3 and dot
				// 2, and landing on 4 jumps to 1 and dot 0.
				if (allTopItems.size() > 2) {
					if (position <= 0) {
						int pos = topAdList.size();
						topViewPager.setCurrentItem(pos, false);
						generateTopPageControl(pos - 1);
					} else if (position > topAdList.size()) {
						topViewPager.setCurrentItem(1, false);
						generateTopPageControl(0);
					} else {
						int pos = position - 1;
						generateTopPageControl(pos);
					}
				} else {
					generateTopPageControl(position);
				}

			}
		});

	}

	final void setupTopADView(List<AdBean> data) {
		allTopItems.clear();
		topAdList.clear();
		this.topAdList = data;
		// A single ad gives allTopItems of just that ad; A,B,C gives C,A,B,C,A.
		allTopItems.add(data.get(data.size() - 1));
		if (topAdList.size() > 1) {
			allTopItems.addAll(data);
			allTopItems.add(data.get(0));
		}
		top_dot_count = data.size();
		// Views are found here, so the close button and page listener exist only after a non-empty
		// load.
		initTopAdView();
		topAdAdapter = new AdViewAdapter(mContext, allTopItems);
		topViewPager.setAdapter(topAdAdapter);
		ad_view_top_main.setVisibility(View.VISIBLE);
		topViewPager.setVisibility(View.VISIBLE);
		if (data.size() > 1) {
			topViewPager.setCurrentItem(1);
		}
		generateTopPageControl(0);
		TopScrollTask task = new TopScrollTask();
		task.start();
	}

	class TopScrollTask extends Thread {

		@Override
		public void run() {
			while (true) {
				int total = allTopItems.size();
				int currentItem = 0;
				int interval = AdUtil.DEFAULT_AD_INTERVAL;

				try {
					if (total > 2) {
						// The wait uses the interval of the ad at getCurrentItem() mod the ad
						// count, in seconds; unpadded lists use the default interval.
						currentItem = topViewPager.getCurrentItem() % (total - 2);
						if (currentItem >= 0 && currentItem < topAdList.size()) {
							interval = topAdList.get(currentItem).getInterval();
						}
					}
					Thread.sleep(interval * 1000);

					// The next index is current mod count plus one, so three ads cycle 1→2→3→1
					// without visiting the copies; one ad keeps index 0.
					if (total > 2) {
						currentItem = (topViewPager.getCurrentItem())
								% (total - 2) + 1;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				topAdHandler.sendEmptyMessage(currentItem);
			}
		}
	}

	/**
	 * Built on the thread that constructs the view, so page moves posted by the scroll thread run
	 * on that looper; msg.what is the pager index, shifted down by one for the dots when padded.
	 */
	Handler topAdHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			topViewPager.setCurrentItem(msg.what);
			if (allTopItems.size() > 2) {
				generateTopPageControl(msg.what - 1);
			} else {
				generateTopPageControl(msg.what);
			}
		}
	};

	/**
	 * Fetches from Tools.AD_BASE_URL followed by the code and reports to topAdListener.
	 */
	public void setAdCode(String adCode) {
		this.adCode = adCode;
		AdListManager topAdManager = new AdListManager(mContext,
				Tools.AD_BASE_URL + adCode);
		topAdManager.setManagerListener(topAdListener);
		topAdManager.startManager();
	}
}
