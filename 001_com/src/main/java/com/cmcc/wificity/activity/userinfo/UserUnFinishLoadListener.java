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
        UserUnFinishActivity.access$3000(this.activity);
    }

    @Override
    public final void OnError(String paramString)
    {
        UserUnFinishActivity.access$3000(this.activity);
    }

    @Override
    public final void OnPaserComplete(Object paramObject)
    {
        List localList = (List)paramObject;
        UserUnFinishActivity.access$3000(this.activity);
        if ((localList != null) && (localList.size() > 0))
        {
            UserUnFinishActivity.access$2900(this.activity, localList);
            return;
        }
        NewToast.makeToast(this.activity.getApplicationContext(), "暂无数据", 3000).show();
    }

    @Override
    public final void OnStart()
    {
        UserUnFinishActivity.access$2800(this.activity);
    }
}
