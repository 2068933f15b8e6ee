/*
 * Toggles the more-detail area of CarDetailActivity on each click, using the activity's
 * hasReplyFlag to remember the current state.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

import com.cmcc.wificity.R;

/**
 * 详情视图中更多详情区域展开、收起功能响应控制器
 * 
 */
final class CarDetailMoreListener implements View.OnClickListener {
    /**
     * 创建侦听器的Activity
     */
    final CarDetailActivity activity;

    /**
     * 构造函数
     * 
     * @param homeActivity
     *            创建侦听器的activity
     */
    CarDetailMoreListener(CarDetailActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        // A false flag means the area is showing, so the click hides it and sets the flag; a true
        // flag means it is hidden, so the click shows it and clears the flag.
        if (!activity.hasReplyFlag) {
            activity.detailLayout.setVisibility(View.GONE);
            activity.wfddImage.setBackgroundResource(R.drawable.violation_more_dot);
            activity.hasReplyFlag = true;
        } else {
            activity.detailLayout.setVisibility(View.VISIBLE);
            activity.wfddImage.setBackgroundResource(R.drawable.violation_more_dot);
            activity.hasReplyFlag = false;
        }
    }
}
