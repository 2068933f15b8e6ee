/*
 * Receives the unfinished-task web load for UserUnFinishActivity. The loading dialog opens on
 * start and closes on cancel, error or completion. Only a non-empty list is shown through
 * showTaskList.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.List;

final class UserUnFinishLoadListener implements AbstractWebLoadManager.OnWebLoadListener
{
    final UserUnFinishActivity activity;

    UserUnFinishLoadListener(UserUnFinishActivity userUnFinishActivity)
    {
        this.activity = userUnFinishActivity;
    }

    @Override
    public final void OnCancel()
    {
        UserUnFinishActivity.dismissLoadingDialog(this.activity);
    }

    @Override
    public final void OnError(String paramString)
    {
        UserUnFinishActivity.dismissLoadingDialog(this.activity);
    }

    @Override
    public final void OnPaserComplete(Object paramObject)
    {
        List localList = (List)paramObject;
        // A null list and an empty list both fall through to the no-data toast. For example, a
        // list of size 0 shows the toast and never reaches showTaskList.
        UserUnFinishActivity.dismissLoadingDialog(this.activity);
        if ((localList != null) && (localList.size() > 0))
        {
            UserUnFinishActivity.showTaskList(this.activity, localList);
            return;
        }
        NewToast.makeToast(this.activity.getApplicationContext(), "暂无数据", NewToast.SHOWTIME).show();
    }

    @Override
    public final void OnStart()
    {
        UserUnFinishActivity.showLoadingDialog(this.activity);
    }
}
