/*
 * Opens the detail for a tapped entry in the AAMainActivity list, reading the ActivityBean from
 * the adapter at the tapped position. An entry whose actMethod is not "1" starts AADetailActivity
 * by class name. That intent carries the entry's id, status, type id, name, template id, signup
 * flag and comment count as extras. An entry with actMethod "1" and a non-blank request URL goes
 * to AAMainActivity.openActivityDetail instead. A null entry, or one with "1" and a blank URL,
 * does nothing.
 */
package com.cmcc.wificity.zactivityarea;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.zactivityarea.bean.ActivityBean;
import com.cylalix.wicity.core.StringUtil;

final class MainActivityItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    MainActivityItemClickListener(AAMainActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        ActivityBean activitybean = (ActivityBean) ((Adapter) adapterview.getAdapter()).getItem(i);
        if (activitybean != null && !"1".equals(activitybean.getActMethod())) {
            Intent intent = new Intent();
            intent.setClassName(activity.context, "com.cmcc.wificity.zactivityarea.AADetailActivity");
            intent.putExtra("actId", activitybean.getActId());
            intent.putExtra("actStatus", activitybean.getActStatus());
            intent.putExtra("actTypeId", activitybean.getActTypeId());
            intent.putExtra("actName", activitybean.getActName());
            intent.putExtra("tplId", activitybean.getTplId());
            // The signup flag is always sent as a string built with String.valueOf, whatever its
            // type in the bean.
            intent.putExtra("signupFlag", (new StringBuilder(String.valueOf(activitybean.getSignupFlag())))
                    .toString());
            intent.putExtra("cmtNum", activitybean.getCmtNum());
            activity.context.startActivity(intent);
        } else if (activitybean != null && "1".equals(activitybean.getActMethod())
                && !StringUtil.isNullOrWhitespaces(activitybean.getRequestUrl()))
            AAMainActivity.openActivityDetail(activity, activitybean);
    }

    final AAMainActivity activity;
}
