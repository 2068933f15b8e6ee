/*
 * Receives the token-list web load for UserTokenActivity. The loading dialog is shown on start and
 * dismissed on cancel, on error and on completion. A non-null list is handed to showTokenList, and
 * a null one gives a no-data toast.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.List;

final class UserTokenLoadListener implements AbstractWebLoadManager.OnWebLoadListener
{
    final UserTokenActivity activity;

    UserTokenLoadListener(UserTokenActivity userTokenActivity)
    {
        this.activity = userTokenActivity;
    }

    @Override
    public final void OnCancel()
    {
        UserTokenActivity.dismissLoadingDialog(this.activity);
    }

    @Override
    public final void OnError(String paramString)
    {
        UserTokenActivity.dismissLoadingDialog(this.activity);
    }

    @Override
    public final void OnPaserComplete(Object paramObject)
    {
        List localList = (List)paramObject;
        // The dialog is dismissed before branching, so both outcomes close it.
        UserTokenActivity.dismissLoadingDialog(this.activity);
        if (localList != null)
        {
            // An empty non-null list is still passed to showTokenList rather than toasted.
            this.activity.showTokenList(localList);
            return;
        }
        NewToast.makeToast(this.activity.getApplicationContext(), "暂无数据", NewToast.SHOWTIME).show();
    }

    @Override
    public final void OnStart()
    {
        UserTokenActivity.showLoadingDialog(this.activity);
    }
}
