/*
 * Listens to a web request whose every outcome ends the activity: cancel, error and completion all
 * call finish. On completion, a success code carrying a message shows that message first.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

final class ModifyFinishListener implements AbstractWebLoadManager.OnWebLoadListener<String[]> {
    final UserInfoModifyActivityNew activity;

    ModifyFinishListener(UserInfoModifyActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void OnCancel() {
        this.activity.finish();
    }

    @Override
    public final void OnError(String reason) {
        this.activity.finish();
    }

    @Override
    public final void OnPaserComplete(String[] result) {
        // result[0] is read as the result code and result[1] as the message text. Only "000000"
        // with a non-null message shows a toast; other codes finish silently.
        if (result[0] != null && "000000".equals(result[0]) && result[1] != null) {
            NewToast.makeToast(this.activity.getApplicationContext(), result[1], NewToast.SHOWTIME).show();
        }
        this.activity.finish();
    }

    @Override
    public final void OnStart() {
    }
}
