/*
 * Reacts to the web request that changes the push-message setting, showing the activity's progress
 * dialog from start until error, cancel or parse completion. Only a parsed response whose result
 * is "0" changes anything: the activity's flag is flipped, saved and the view redrawn. A null or
 * other response shows a failure toast and leaves the flag as it was.
 */
package com.cmcc.wificity.activity.settings;

import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;

final class PushSettingListener implements AbstractWebLoadManager.OnWebLoadListener {
    final NewSettingActivity activity;

    PushSettingListener(NewSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnStart() {
        this.activity.showProgressDialog();
    }

    @Override
    public final void OnError(String str) {
        this.activity.dismissProgressDialog();
        NewToast.makeToast(this.activity.getApplicationContext(), "网络异常", NewToast.SHOWTIME).show();
    }

    @Override
    public final void OnCancel() {
        this.activity.dismissProgressDialog();
    }

    @Override
    public final void OnPaserComplete(Object obj) {
        CollectionResp collectionResp = (CollectionResp) obj;
        this.activity.dismissProgressDialog();
        if (collectionResp == null) {
            NewToast.makeToast(this.activity.getApplicationContext(), "修改失败", NewToast.SHOWTIME).show();
        } else if ("0".equals(collectionResp.getResult())) {
            NewToast.makeToast(this.activity.getApplicationContext(), "信息修改成功", NewToast.SHOWTIME).show();
            // Flipped before saving so the stored value matches the new state, e.g. a flag of true
            // becomes false and false is what gets written.
            this.activity.isPushMessage = !this.activity.isPushMessage;
            PreferenceUtils.getInstance().SetSettingBoolean("is_push_message", this.activity.isPushMessage);
            this.activity.refreshPushMessageView();
        } else {
            NewToast.makeToast(this.activity.getApplicationContext(), "修改失败", NewToast.SHOWTIME).show();
        }
    }
}
