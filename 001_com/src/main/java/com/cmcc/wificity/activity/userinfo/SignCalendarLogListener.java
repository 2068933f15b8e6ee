/*
 * Handles one month's sign-in log for the calendar. On success, the month's total and the
 * continuous streak go into signCountTV as HTML, with both numbers in red, and the calendar grid
 * is built from the log's date list. An error, a failure code or a missing or empty list builds
 * the grid from an empty array, so the grid is still built, just with no entries.
 */
package com.cmcc.wificity.activity.userinfo;

import android.text.Html;

import com.cmcc.wificity.activity.userinfo.bean.SignInLogBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/**
 * 某月日历的签到纪录回调接口
 */
final class SignCalendarLogListener implements AbstractWebLoadManager.OnWebLoadListener{
	final SignCalendarActivity activity;

	SignCalendarLogListener(SignCalendarActivity activity) {
        this.activity = activity;
    }

	public final void OnStart() {
        SignCalendarActivity.showProgressDialog(this.activity);
    }

    public final void OnError(String errMsg) {
    	SignCalendarActivity.dismissProgressDialog(this.activity);
    	SignCalendarActivity.initCalendarGrid(activity, new String[0]);
    }

    public final void OnPaserComplete(Object result) {
    	SignInLogBean log = (SignInLogBean) result;
    	SignCalendarActivity.dismissProgressDialog(this.activity);
    	// Only a success code updates the count text; the other outcomes leave it as it was.
    	if (log != null && log.getRetCode().equals("000000")) {
    		activity.signCountTV.setText(Html.fromHtml("本月签到 <font color=\"#ff0000\">"+log.getTotalResults()+"</font> 天，已连续签到 <font color=\"#ff0000\">"+log.getAatDate()+"</font> 天"));
    		if(log.getList() != null && log.getList().length > 0){
    			SignCalendarActivity.initCalendarGrid(activity, log.getList());
    		}else{
    			SignCalendarActivity.initCalendarGrid(activity, new String[0]);
    		}
    	}else{
    		SignCalendarActivity.initCalendarGrid(activity, new String[0]);
    	}
    }

    public final void OnCancel() {
    	SignCalendarActivity.dismissProgressDialog(this.activity);
    }
	
}
