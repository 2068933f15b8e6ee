/*
 * Routes a view click to ZhiFuWanChengActivity.back, the screen PayResultHandler opens after
 * Alipay status 9000.
 */
package com.cmcc.wificity.zhifu;

import android.view.View;

final class ZhiFuWanChengBackButtonListener implements View.OnClickListener
{
    final ZhiFuWanChengActivity activity;

    ZhiFuWanChengBackButtonListener(ZhiFuWanChengActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.back();
    }
}
