package com.cmcc.wificity.sjgo.goods;

import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;

import com.cmcc.wificity.sjgo.R;

/**
 * Ticks once a second. The total time millisInFuture must count down to endTime, and endTime - startTime is the
 * activity's length.
 */
final class BigShowCountDownTimer extends CountDownTimer {
    final BigShowGoodsListActivity activity;
    private final long endTime;
    private final long startTime;

    BigShowCountDownTimer(BigShowGoodsListActivity activity, long millisInFuture, long interval, long activityEnd, long activityStart)
    {
        super(millisInFuture, 1000L);
        this.activity = activity;
        endTime = activityEnd;
        startTime = activityStart;
    }

    @Override
    public final void onFinish()
    {
        // When time runs out the activity is shown as ended and the countdown is hidden.
        activity.endText.setText(activity.getString(R.string.big_goods_end));
        activity.countdownText.setVisibility(View.GONE);
    }

    @Override
    public final void onTick(long timeRemaining){
    	// While more than the activity's duration remains, the activity has not started yet
    	if(endTime - startTime < timeRemaining){
    		activity.endText.setText("距离本次活动开始还有：");
            // Example: a one-hour activity (3,600,000 ms) with 5,400,000 ms remaining shows
            // 1,800,000 ms, or 30 minutes, until it starts.
            activity.countdownText.setText(Html.fromHtml(activity.formatRemainingTime(timeRemaining - (endTime - startTime))));
    	}else if(endTime - startTime >= timeRemaining){
    		activity.endText.setText("距离本次活动结束还有：");
            activity.countdownText.setText(Html.fromHtml(activity.formatRemainingTime(timeRemaining)));
    	}
    	
    }
}
