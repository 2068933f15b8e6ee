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
            intent.setClass(activity.context, AADetailActivity.class);
            intent.putExtra("actId", activitybean.getActId());
            intent.putExtra("actStatus", activitybean.getActStatus());
            intent.putExtra("actTypeId", activitybean.getActTypeId());
            intent.putExtra("actName", activitybean.getActName());
            intent.putExtra("", activitybean.getTplId());
            intent.putExtra("signupFlag", (new StringBuilder(String.valueOf(activitybean.getSignupFlag())))
                    .toString());
            intent.putExtra("", activitybean.getCmtNum());
            activity.context.startActivity(intent);
        } else if (activitybean != null && "1".equals(activitybean.getActMethod())
                && !StringUtil.isNullOrWhitespaces(activitybean.getRequestUrl()))
            AAMainActivity.access$3000(activity, activitybean);
    }

    final AAMainActivity activity;
}
