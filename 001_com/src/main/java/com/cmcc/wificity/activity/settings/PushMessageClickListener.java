/*
 * On click, records a page visit under code "A1" with the push-message label, then asks the
 * activity to toggle push messages.
 */
package com.cmcc.wificity.activity.settings;

import android.view.View;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;

final class PushMessageClickListener implements View.OnClickListener {
    final NewSettingActivity activity;

    PushMessageClickListener(NewSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LocalPageCountUtil.sendLocalPage(this.activity, "A1", LocalPageCountUtil.getUrlData(getClass().getName(), "", "消息推送"));
        this.activity.togglePushMessage();
    }
}
