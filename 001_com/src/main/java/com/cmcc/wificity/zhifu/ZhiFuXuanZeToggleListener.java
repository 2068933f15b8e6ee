/*
 * Toggles the order details between shown and hidden, flipping the activity's expanded flag and
 * switching the arrow icon to match.
 */
package com.cmcc.wificity.zhifu;

import android.view.View;

import com.cmcc.wificity.R;

/**
 * 展开&收起监听
 */
final class ZhiFuXuanZeToggleListener implements View.OnClickListener {
    final ZhiFuXuanZeActivity activity;

    ZhiFuXuanZeToggleListener(ZhiFuXuanZeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.expanded = !activity.expanded;
        if (activity.expanded) {
            activity.orderContentView.setVisibility(View.VISIBLE);
            activity.orderArrow
                    .setImageResource(R.drawable.zf_arrow_up);
        } else {
            // GONE is used rather than INVISIBLE, so the hidden details take no layout space.
            activity.orderContentView.setVisibility(View.GONE);
            activity.orderArrow
                    .setImageResource(R.drawable.zf_arrow);
        }

    }
}
