/*
 * Title bar for the payment module whose right-hand text shows a countdown to a payment deadline.
 * setCountTime parses a start time and adds a fixed 15-minute window. If time remains, it shows
 * the text and starts a ZhiFuCountDownTimer through chrono, which first cancels any earlier timer
 * so only one runs. Each tick calls changeTime, and detaching from the window cancels the timer.
 * The back button finishes the host Activity, so the context must be an Activity.
 */
package com.cmcc.wificity.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 标题栏，用于缴费模块。其中包括右边的倒计时
 */
public class ZhiFuTitleView extends LinearLayout {
	private ImageButton activityBack;
	private TextView activityName;
	TextView activityRightBtn;
	Context mContext;
	private CountDownTimer mCountDownTimer;

	public ZhiFuTitleView(Context context) {
		this(context, null);

	}

	@SuppressWarnings("deprecation")
	public ZhiFuTitleView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.zf_activity_title, this);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.WicityTitle);
		String titlname = a.getString(2);
		a.recycle();
		activityBack = (ImageButton) findViewById(R.id.btn_back);
		activityName = (TextView) findViewById(R.id.title_name);
		activityRightBtn = (TextView) findViewById(R.id.right_btn);

		// Stays hidden until setCountTime finds time left.
		activityRightBtn.setVisibility(View.GONE);

		Activity activity = (Activity) context;
		activityBack.setOnClickListener(new ZhiFuBackClickListener(this,
				activity));

		if (TextUtils.isEmpty(titlname)) {
			activityName.setText(activity.getTitle());// 对于没设title的，以Activity的标题为主
		} else {
			activityName.setText(titlname);
			activity.setTitle(titlname);// 以View的为主
		}
		mContext = context;

	}

	public View getRightBtn() {
		return this.activityRightBtn;
	}

	public void setOnBackLisener(android.view.View.OnClickListener l) {
		this.activityBack.setOnClickListener(l);
	}

	public void setOnBackLogLisener(final String name) {
		this.activityBack
				.setOnClickListener(new ZhiFuBackOnlyClickListener(this));
	}

	public void setRightListener(android.view.View.OnClickListener l) {
		this.activityRightBtn.setOnClickListener(l);
	}

	public void setTilte(String name) {
		this.activityName.setText(name);
	}

	public void setTitle(int resId) {
		setTilte(this.getContext().getString(resId));
	}

	public void setVisible(int visible) {
		this.activityRightBtn.setVisibility(visible);
	}

	/**
	 * 倒计时转换时间格式
	 * 
	 * @param time
	 */
	final void changeTime(long time) {
		// Splits whole seconds into zero-padded minutes and seconds. For example, 569000 ms gives
		// 569 s, then "09" and "29", shown as "09:29"; 100 minutes or more print all their digits.
		int mtime = (int) (time / 1000);
		String mins = (mtime / 60 < 10 ? "0" + mtime / 60 : mtime / 60 + "")
				+ "";
		String secs = (mtime % 60 < 10 ? "0" + mtime % 60 : mtime % 60 + "")
				+ "";
		String time2 = mins + ":" + secs;
		activityRightBtn.setText(time2);
	}

	private void chrono(long time) {
		// Cancelling first stops an older timer from still writing into the same text.
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
		}
		CountDownTimer countDownTimer = new ZhiFuCountDownTimer(this, time, 1000);
		mCountDownTimer = countDownTimer;
		countDownTimer.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops ticks once the view leaves the window, and clearing the field lets a later chrono
		// start without a stale timer.
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
			mCountDownTimer = null;
		}
	}

	/**
	 * 制定有效时间距离当前的时间，起点是0，时间为今天,开始计时。
	 * 
	 * @param date
	 */
	public void setCountTime(String date) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date startTime = f.parse(date);
			Date todayTime = new Date();

			/**
			 * 有效的发送支付信息的时间为15分钟
			 */
			long selectTime = startTime.getTime() + (15 * 60 * 1000);
			long curTime = todayTime.getTime();
			// Example: a start of 10:00:00 and a current time of 10:05:30.4 give a deadline of
			// 10:15:00. That leaves 569.6 s, truncated to 569, so the countdown runs for 569000
			// ms.
			int diffTime = (int) ((selectTime - curTime) / 1000);
			// At or past the deadline no timer starts and the text stays hidden.
			if (diffTime > 0) {
				activityRightBtn.setVisibility(View.VISIBLE);
				chrono(diffTime * 1000);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

}
