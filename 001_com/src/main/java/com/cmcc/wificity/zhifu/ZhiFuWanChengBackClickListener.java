/*
 * Works like ZhiFuWanChengBackButtonListener: a view click calls ZhiFuWanChengActivity.back, with
 * no other state.
 */
package com.cmcc.wificity.zhifu;

import android.view.View;

final class ZhiFuWanChengBackClickListener implements View.OnClickListener
{
    final ZhiFuWanChengActivity activity;

    ZhiFuWanChengBackClickListener(ZhiFuWanChengActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.back();
    }
}
