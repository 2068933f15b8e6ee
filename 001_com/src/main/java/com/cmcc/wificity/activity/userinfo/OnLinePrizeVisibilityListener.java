/*
 * Decides from a sign-reward query whether the online prize activity's setting button is shown.
 * The button becomes visible when the result code is "000000" and the first or second flag is "1".
 * Any other code hides it. A null result, an error, start and cancel leave its visibility
 * unchanged.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

import com.cmcc.wificity.activity.bean.SignRewardInfo;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/**
 * 查询是否显示图标
 */
final class OnLinePrizeVisibilityListener implements AbstractWebLoadManager.OnWebLoadListener{
    final OnLinePrizeActivity activity;

    OnLinePrizeVisibilityListener(OnLinePrizeActivity activity2) {
        this.activity = activity2;
    }

    public final void OnStart() {
    }

    public final void OnError(String errMsg) {
    }

    public final void OnPaserComplete(Object result) {
        SignRewardInfo rewardInfo = (SignRewardInfo) result;
        if (rewardInfo != null) {
            if (rewardInfo.returnCode.equals("000000")) {
                // The third flag plays no part in this choice, e.g. a result with only the third
                // flag set hides the button.
                if(rewardInfo.firstFlag.equals("1")||rewardInfo.secondFlag.equals("1")){
                	this.activity.settingButton.setVisibility(View.VISIBLE);
                }else{
                	this.activity.settingButton.setVisibility(View.INVISIBLE);
                }
            }else{
            	this.activity.settingButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void OnCancel() {
    }
}
