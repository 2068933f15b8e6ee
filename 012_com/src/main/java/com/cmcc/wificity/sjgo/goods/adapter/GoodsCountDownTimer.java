/*
 * Drives the countdown and grab button of one goods cell, ticking once a second until the sale
 * ends. The total counts down to endTime. While more time remains than the sale's length endTime -
 * startTime, the sale has not started and the text shows the time to start; after that it shows
 * the time to end. onFinish disables the button and hides the text.
 */
package com.cmcc.wificity.sjgo.goods.adapter;

import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;

final class GoodsCountDownTimer extends CountDownTimer {
	
	final GoodsGridAdapter adapter;

	// 结束时间
	private final long endTime;
	
	// 开始时间
	private final long startTime;
	
	private final Button button;
	
	private final TextView timeView;

	GoodsCountDownTimer(GoodsGridAdapter adapter, long millisInFuture, long countDownInterval, long endTime, 
			long startTime, Button button, TextView timeView) {
		// The tick interval given to the superclass is fixed at 1000 ms.
		super(millisInFuture, 1000);
		this.adapter = adapter;
		this.endTime = endTime;
		this.startTime = startTime;
		this.button = button;
		this.timeView = timeView;
	}

	@Override
	public final void onFinish() {
		// Runs when the countdown reaches endTime and sets the same ended state that
		// GoodsGridAdapter sets for a cell bound after the end.
		button.setText(adapter.context.getString(R.string.btn_grab_order_end));
		button.setEnabled(false);
		timeView.setVisibility(View.GONE);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Example: a one-hour sale (endTime - startTime = 3,600,000) with 3,661,000 ms left has
		// not started, and millis below becomes 61,000, shown as 0 days, 0 hours, 1 minute, 1
		// second.
		if ((endTime - startTime) < millisUntilFinished) {
			// 尚未开始：显示距开始的剩余时间
			button.setText(adapter.context.getString(R.string.btn_grab_order_not_start));
			button.setEnabled(false);
			long millis = millisUntilFinished - (endTime - startTime);
			// Each unit takes what is left after the larger units, e.g. 90,061,000 ms gives 1 day,
			// then 3,661,000 ms gives 1 hour, then 61,000 ms gives 1 minute and 1 second. A
			// negative value is shown as 0.
			long rawDay = (int) (millis / 1000 / 3600 / 24);
			long day = rawDay <= 0 ? 0 : (int) (millis / 1000 / 3600 / 24);
			long rawHour = (int) ((millis - 24 * day * 3600 * 1000) / 1000 / 3600);
			long hour = rawHour <= 0 ? 0 : (int) ((millis - 24 * day * 3600 * 1000) / 1000 / 3600);
			long rawMinute = (int) ((millis - 24 * day * 3600 * 1000 - 3600 * hour * 1000) / 1000 / 60);
			long minute = rawMinute <= 0 ? 0 : (int) ((millis - 24 * day * 3600 * 1000 - 3600 * hour * 1000) / 1000 / 60);
			long rawSecond = (int) ((millis - 24 * day * 3600 * 1000 - 3600 * hour * 1000 - 60 * minute * 1000) / 1000);
			long second = rawSecond <= 0 ? 0 : (int) ((millis - 24 * day * 3600 * 1000 - 3600 * hour * 1000 - 60 * minute * 1000) / 1000);
			timeView.setText(Html.fromHtml(adapter.context.getString(R.string.goods_item_end_time, day, hour, minute, second)));
		} else if (endTime - startTime >= millisUntilFinished) {
			// 进行中：显示距结束的剩余时间
			button.setText(adapter.context.getString(R.string.btn_grab_order));
			// Once the remaining time fits within the sale's length, the sale is running and the
			// button is enabled.
			button.setEnabled(true);
			// Here the whole remaining time is split, since it is already the time to endTime.
			long millis = millisUntilFinished;
			long rawDay = (int) (millis / 1000 / 3600 / 24);
			long day = rawDay <= 0 ? 0 : (int) (millis / 1000 / 3600 / 24);
			long rawHour = (int) ((millis - 24 * day * 3600 * 1000) / 1000 / 3600);
			long hour = rawHour <= 0 ? 0 : (int) ((millis - 24 * day * 3600 * 1000) / 1000 / 3600);
			long rawMinute = (int) ((millis - 24 * day * 3600 * 1000 - 3600 * hour * 1000) / 1000 / 60);
			long minute = rawMinute <= 0 ? 0 : (int) ((millis - 24 * day * 3600 * 1000 - 3600 * hour * 1000) / 1000 / 60);
			long rawSecond = (int) ((millis - 24 * day * 3600 * 1000 - 3600 * hour * 1000 - 60 * minute * 1000) / 1000);
			long second = rawSecond <= 0 ? 0 : (int) ((millis - 24 * day * 3600 * 1000 - 3600 * hour * 1000 - 60 * minute * 1000) / 1000);
			timeView.setText(Html.fromHtml(adapter.context.getString(R.string.goods_item_end_time, day, hour, minute, second)));
		}
	}

}
