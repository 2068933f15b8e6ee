/*
 * Forwards a view click to ZhiFuXuanZeActivity.back; the listener keeps no state beyond the
 * activity reference.
 */
package com.cmcc.wificity.zhifu;

import android.view.View;

final class XuanZeBackClickListener implements View.OnClickListener
{
    final ZhiFuXuanZeActivity activity;

    XuanZeBackClickListener(ZhiFuXuanZeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.back();
    }
}
