package com.cmcc.wificity.activity.userinfo;

import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.zactivityarea.bean.AAListBean;

final class ActivityCountLoadListener
        implements AbstractWebLoadManager.OnWebLoadListener<AAListBean>
{

   final UserInfoActivityNew activity;

    ActivityCountLoadListener(UserInfoActivityNew uiuan){
        activity = uiuan;
    }
    public final void OnCancel()
    {
        activity.dismissLoading();
    }

    public final void OnError(String paramAnonymousString)
    {
        activity.dismissLoading();
    }

    public final void OnPaserComplete(AAListBean paramAnonymousAAListBean)
    {
        activity.dismissLoading();
        // aaListBean is stored even when it is null or empty, so it always reflects the latest
        // reply.
        activity.aaListBean = paramAnonymousAAListBean;
        // With no items the badge is not hidden here and keeps its earlier visibility.
        if ((paramAnonymousAAListBean == null) || (paramAnonymousAAListBean.getList_size() <= 0))
            return;
        activity.activityBadge.setText(paramAnonymousAAListBean.getList_size() + "");
        // 0 is View.VISIBLE.
        activity.activityBadge.setVisibility(View.VISIBLE);
    }

    public final void OnStart()
    {
        activity.showLoading();
    }

}
