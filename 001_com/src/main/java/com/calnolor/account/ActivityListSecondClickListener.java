/*
 * Opens the detail screen for a tapped row of the main screen's second activity list. The row
 * position indexes activity.activityInfo.activityVos. Five fields of that item are copied into the
 * Intent's extras, and the target screen is started by its class-name string.
 */
package com.calnolor.account;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calnolor.account.model.ActivityResponse;

import java.util.List;

/**
 * 活动列表点击事件监听器
 * 
 * 
 */
final class ActivityListSecondClickListener implements
        AdapterView.OnItemClickListener {

    final MainActivity activity;
    
    ActivityListSecondClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1,
            int position, long arg3) {
        // Same flow as the first list's listener; only the source list differs, so the position
        // must follow activityVos order.
        List<ActivityResponse.ActivityItem> content = activity.activityInfo.activityVos;
        // Any failure inside the try is printed and swallowed, so the tap does nothing. Examples
        // are a target class that cannot be started or a position past the end of the list.
        try {
            /** 进入活动详情页 */
            Intent intent = new Intent();
            intent.setClassName(activity.getApplicationContext(),
                    "com.cmcc.wificity.zactivityarea.AADetailActivity");
            intent.putExtra("actId", content.get(position).actId);
            intent.putExtra("actStatus", content.get(position).actStatus);
            intent.putExtra("actTypeId", content.get(position).actTypeId);
            intent.putExtra("actName", content.get(position).actName);
            intent.putExtra("tplId", content.get(position).tplId);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
