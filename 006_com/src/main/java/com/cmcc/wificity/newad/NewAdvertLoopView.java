/*
 * Runs an auto-scrolling ad carousel with indicator dots. setAdList wraps the ads with a copy of
 * the last ad in front and the first ad at the end. It hands that loop list to an AdPagerAdapter
 * and starts an AdLoopTask thread. Every 4 seconds the thread messages AdHandler on the main
 * thread, which moves the pager one page forward and jumps back to page 1 after the last page. The
 * thread is stopped on detach and restarted on attach when there are at least two ads.
 */
package com.cmcc.wificity.newad;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义轮播view
 */
public class NewAdvertLoopView extends LinearLayout {
	NewAdView pager;
	private LinearLayout indicatorLayout, pagerContainer;
	/**
	 * Number of real ads, without the two wrap copies. It drives both the dot count and whether
	 * the loop thread runs.
	 */
	private int adCount = 0;
	List<NewAdDetail> adList = new ArrayList<NewAdDetail>();
	List<NewAdDetail> loopList = new ArrayList<NewAdDetail>();
	private Context context;
	private AdPagerAdapter adapter;
	private AdLoopTask loopTask;
	private AdCallback<NewAdBean> listener = new AdListenerImpl(this);
	private final float density = Resources.getSystem().getDisplayMetrics().density;

	public NewAdvertLoopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		LayoutInflater.from(context).inflate(R.layout.new_ad_pager, this);
		this.pagerContainer = (LinearLayout) findViewById(R.id.ad_pager_container);
		this.indicatorLayout = (LinearLayout) findViewById(R.id.ad_pager_img_layout);
		this.pager = (NewAdView) this.findViewById(R.id.ad_pager);
		this.pager.setOnPageChangeListener(new AdPageChangeListener(this));
	}

	public NewAdvertLoopView(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	/**
	 * Rebuilds all dots on every call and hides the row when there are fewer than two ads. The
	 * right margin is in raw pixels.
	 */
	final void updateIndicator(int selectedIndex) {
		indicatorLayout.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.rightMargin = 3;

		if (adCount < 2) {
			indicatorLayout.setVisibility(View.GONE);
		} else {
			indicatorLayout.setVisibility(View.VISIBLE);
		}

		for (int i = 0; i < adCount; i++) {
			ImageView view = new ImageView(context);
			view.setLayoutParams(params);
			if (i == selectedIndex) {
				view.setImageResource(R.drawable.new_indicator_selected);
			} else {
				view.setImageResource(R.drawable.new_indicator_unselected);
			}
			indicatorLayout.addView(view);
		}
	}

	/**
	 * Example: ads [A,B,C] give loopList [C,A,B,C,A], adCount 3, and start at position 1 (the real
	 * A). A single ad gives just [A] with no wrap copies. An empty list gives an empty pager.
	 */
	public void setAdList(List<NewAdDetail> adList) {
		this.loopList.clear();
		this.adList.clear();
		this.adList = new ArrayList<NewAdDetail>(adList);
		adList = this.adList;

		if (!adList.isEmpty()) {
			loopList.add(adList.get(adList.size() - 1));
		}
		if (this.adList.size() > 1) {
			loopList.addAll(adList);
			loopList.add(adList.get(0));
		}
		adCount = adList.size();

		adapter = new AdPagerAdapter(context, loopList);
		pager.setAdapter(adapter);

		pagerContainer.setVisibility(View.VISIBLE);
		pager.setVisibility(View.VISIBLE);

		if (adList.size() > 1) {
			pager.setCurrentItem(1);
		}
		updateIndicator(0);
		// Any previous loop thread is interrupted before a new one starts, so only one thread
		// posts advances at a time.
		if (loopTask != null) {
			loopTask.interrupt();
		}
		loopTask = new AdLoopTask();
		loopTask.start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (adCount > 1 && (loopTask == null || !loopTask.isAlive())) {
			loopTask = new AdLoopTask();
			loopTask.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (loopTask != null) {
			loopTask.interrupt();
			loopTask = null;
		}
		// Removes already-queued advance messages so the pager does not move after detach.
		handler.removeMessages(0);
		super.onDetachedFromWindow();
	}

	class AdLoopTask extends Thread {
		public void run() {
			while (true) {
				try {
					// With fewer than two ads the thread ends at once. An interrupt during sleep
					// also ends it.
					if (adCount > 1) {
						sleep(4000);
					} else {
						break;
					}
				} catch (InterruptedException e) {
					break;
				}
				handler.sendEmptyMessage(0);
			}
		}
	}

	/**
	 * Holds the view weakly so queued messages do not keep a detached view alive.
	 */
	private static class AdHandler extends Handler {
		WeakReference<NewAdvertLoopView> v;

		public AdHandler(NewAdvertLoopView v) {
			this.v = new WeakReference<NewAdvertLoopView>(v);
		}

		public void handleMessage(Message msg) {
			int index = v.get().pager.getCurrentItem();
			if (index < v.get().loopList.size() - 1) {
				index++;
				v.get().pager.setCurrentItem(index);
			} else {
				// At the last page, the trailing copy of the first ad, the pager jumps without
				// animation to page 1, the same ad. For [C,A,B,C,A], page 4 goes to page 1.
				v.get().pager.setCurrentItem(1, false);
			}
		}
	}

	Handler handler = new AdHandler(this);
}
