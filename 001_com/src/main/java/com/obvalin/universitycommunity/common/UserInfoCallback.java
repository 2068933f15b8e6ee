/*
 * Handles the user-info load started by UserInfoManager.refreshUserInfo. When the result's
 * firstText is "200", the first item is taken as a UserInfoObject and merged into the stored user
 * through saveUserInfo. A null result or any other code changes nothing.
 */
package com.obvalin.universitycommunity.common;

import android.content.Context;

import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.ResponseListener;

/**
 * 自己的用户信息加载回调
 */
final class UserInfoCallback implements ResponseListener
{
    /**
     * 上下文
     */
    private final Context context;

    /**
     * 构造函数
     * @param context Context
     */
    UserInfoCallback(Context context)
    {
        this.context = context;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onResponseComplete(ResultPage result)
    {
        if (result != null)
        {
            if ("200".equals(result.firstText))
            {
                // 加载用户UserInfo
                UserInfoObject userInfo = (UserInfoObject) result.items.get(0);
                UserInfoManager.saveUserInfo(context, userInfo);
            }
        }
    }
}
