/*
 * Shows a countdown of days, hours, minutes and seconds in four TextViews inflated from a layout,
 * and starts a hot-sales load on construction whose listener receives this view. startTask draws
 * the remaining time at once, replaces any running DiscountCountDownTimer and stores an end point
 * on the elapsed-realtime clock. Detaching cancels the timer but keeps that end point, so
 * reattaching restarts the countdown with whatever time is left.
 */
package com.cmcc.wificity.views;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.fragment.HotSalesLoadManager;

import java.text.SimpleDateFormat;

public class DiscountView extends FrameLayout {
	private long curDay = 0l;
	private long curHour = 0l;
	private long curSec = 0l;
	private long curMin = 0l;
	public final static int ONE_SEC = 1000;
	public final static int ONE_MIN = 60;
	public final static int ONE_HOURE = 60;
	public final static int ONE_DAY = 24;
	public final static SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss");
	private TextView day;
	private TextView hour;
	private TextView min;
	private TextView sec;
	private DiscountCountDownTimer mTimer;
	/**
	 * End of the countdown in SystemClock.elapsedRealtime() milliseconds; zero means no countdown
	 * has been started.
	 */
	private long mEndTime = 0l;

	public DiscountView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		final LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.descountview, this);
		day = (TextView) findViewById(R.id.day);
		hour = (TextView) findViewById(R.id.hour);
		min = (TextView) findViewById(R.id.min);
		sec = (TextView) findViewById(R.id.sec);
		getTaoTaoData();
	}

	/**
	 * Inflates no layout and starts no load, so the TextViews stay null.
	 */
	public DiscountView(final Context context) {
		super(context);

	}

	/**
	 * Splits milliseconds into whole days, hours, minutes and seconds. For example, 90061000 ms
	 * gives 90061 s, then 1501 min and 1 s, then 25 h and 1 min, then 1 day and 1 h. Zero or
	 * negative input shows the last computed values again, which start at 0.
	 */
	final void setAllText(final long leftTime) {
		if (leftTime <= 0) {
			day.setText(curDay + "");
			hour.setText(curHour + "");
			min.setText(curMin + "");
			sec.setText(curSec + "");
			return;
		}
		curSec = (leftTime / 1000);
		curMin = (curSec / 60);
		curSec = (curSec % 60);

		curHour = (curMin / 60);
		curMin = (curMin % 60);

		curDay = (curHour / 24);
		curHour = (curHour % 24);
		day.setText(curDay + "");
		hour.setText(curHour + "");
		min.setText(curMin + "");
		sec.setText(curSec + "");
	}

	/**
	 * 
	 * @param downTime
	 *            remaining time in milliseconds
	 */
	public void startTask(final long downTime) {
		setAllText(downTime);
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (downTime > 0) {
			mEndTime = SystemClock.elapsedRealtime() + downTime;
			mTimer = new DiscountCountDownTimer(this, downTime,ONE_SEC);
			mTimer.start();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mTimer == null && mEndTime > 0) {
			final long remaining = mEndTime - SystemClock.elapsedRealtime();
			if (remaining > 0) {
				startTask(remaining);
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		super.onDetachedFromWindow();
	}

	public void getTaoTaoData() {
		final HotSalesLoadManager mHotSaleLoadManager = new HotSalesLoadManager(
				getContext(), "http://203.0.113.71:8082/ModernTaoPlugIn/hotSales");
		mHotSaleLoadManager.setManagerListener(new DiscountLoadListener(this));
		mHotSaleLoadManager.startManager();

	}

	
}
