/*
 * Passes a tapped list row to UserinfoXihaoActivity.updateSelection.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.zkongqizhiliang.bean.AreaBean;

final class XihaoItemClickListener implements AdapterView.OnItemClickListener
{
    final UserinfoXihaoActivity activity;

    XihaoItemClickListener(UserinfoXihaoActivity userinfoXihaoActivity)
    {
        this.activity = userinfoXihaoActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        // The adapter's item at the clicked position is cast to AreaBean, so the adapter must hold
        // AreaBean items. The position is passed along with the item.
        UserinfoXihaoActivity.updateSelection(this.activity, (AreaBean)paramAdapterView.getAdapter().getItem(paramInt), paramInt);
    }
}
