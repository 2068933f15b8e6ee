/*
 * Queries how many supplementary sign-in cards remain and stores the count in SignCalendarActivity
 * through setSignCardLeft. An error, a null result or a code other than "000000" sets the count to
 * 0. Cancel only hides the progress dialog and leaves the count unchanged. The progress dialog is
 * shown on start.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.activity.userinfo.bean.MyltysignBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/**
 * 补签卡查询回调接口
 */
final class SignCalendarCardListener implements AbstractWebLoadManager.OnWebLoadListener{
	final SignCalendarActivity activity;

	SignCalendarCardListener(SignCalendarActivity activity) {
        this.activity = activity;
    }

	public final void OnStart() {
        SignCalendarActivity.showProgressDialog(this.activity);
    }

    public final void OnError(String errMsg) {
    	SignCalendarActivity.dismissProgressDialog(this.activity);
    	SignCalendarActivity.setSignCardLeft(this.activity, 0);
    }

    public final void OnPaserComplete(Object result) {
        MyltysignBean MyltysignBean = (MyltysignBean) result;
        SignCalendarActivity.dismissProgressDialog(this.activity);
        if (MyltysignBean != null && "000000".equals(MyltysignBean.getReturnCode())) {
        	SignCalendarActivity.setSignCardLeft(this.activity, MyltysignBean.getSigninCardLeftCnt());
        } else {
        	SignCalendarActivity.setSignCardLeft(this.activity, 0);
        }
    }

    public final void OnCancel() {
    	SignCalendarActivity.dismissProgressDialog(this.activity);
    }
	
}
