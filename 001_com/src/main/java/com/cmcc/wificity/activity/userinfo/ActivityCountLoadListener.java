/*
 * Web-load callback for UserInfoActivityNew that shows the loading indicator on start and hides it
 * on every outcome. On a parsed result it stores the list bean on the activity and shows the list
 * size on the activity badge.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.zactivityarea.bean.AAListBean;

final class ActivityCountLoadListener
        implements AbstractWebLoadManager.OnWebLoadListener<AAListBean>
{

   final UserInfoActivityNew activity;

    ActivityCountLoadListener(UserInfoActivityNew userInfoActivity){
        activity = userInfoActivity;
    }
    public final void OnCancel()
    {
        activity.dismissLoading();
    }

    public final void OnError(String reason)
    {
        activity.dismissLoading();
    }

    public final void OnPaserComplete(AAListBean listBean)
    {
        activity.dismissLoading();
        // This is stored before the size check, so a null or empty result still replaces any
        // earlier bean, while the badge is left as it was.
        activity.aaListBean = listBean;
        if ((listBean == null) || (listBean.getList_size() <= 0))
            return;
        activity.activityBadge.setText(listBean.getList_size() + "");
        activity.activityBadge.setVisibility(View.VISIBLE);
    }

    public final void OnStart()
    {
        activity.showLoading();
    }

}
