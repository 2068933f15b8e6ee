/*
 * Handles the buy button of a sale item. It refuses with an "activity ended" toast once the item's
 * current time has reached its end time. Otherwise it launches the in-app activity named inside
 * the item's buy link. The link is split on "∮∮" and the target is loaded by class name, so a link
 * with no second part does nothing.
 */
package com.cmcc.wificity.zactivityarea.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zactivityarea.bean.SaleInfoBean;
import com.cylalix.wicity.core.StringUtil;

import java.util.Date;

final class SaleBuyClickListener implements android.view.View.OnClickListener {
    final SaleInfoAdapter adapter;
    private final SaleInfoBean item;
    private final String buyLink;

    SaleBuyClickListener(SaleInfoAdapter adapter, SaleInfoBean item, String buyLink) {

        this.adapter = adapter;
        this.item = item;
        this.buyLink = buyLink;

    }

    @Override
    public void onClick(View v) {
        //此处需要判断活动时间
        Date curTime = adapter.parseDate(item.getCurTime());

        Date endTime = adapter.parseDate(item.getEndTime());

        //如果活动已结束，提示活动已结束
        if (curTime != null && endTime != null && curTime.getTime() >= endTime.getTime()) {
            NewToast.makeText(adapter.context, "活动已结束", 3000).show();
            return;
        }

        if (!StringUtil.isNullOrEmpty(buyLink)) {
            // the second part names the target activity class, an optional third part is passed on
            String[] javheLinks = buyLink.split("∮∮");
            if (javheLinks != null && javheLinks.length > 1) {
                String className = javheLinks[1];
                Intent intent = new Intent();
                try {
                    intent.setClass(adapter.context, Class.forName(className));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                if (javheLinks.length >= 3) {
                    intent.putExtra("androidBuyLink", javheLinks[2]);
                }
                if (adapter.canHandleIntent(adapter.context, intent)) {
                    adapter.context.startActivity(intent);
                } else {
                    NewToast.makeText(adapter.context, "未找到目标!", 3000).show();
                }

            }
        }
    }
}
