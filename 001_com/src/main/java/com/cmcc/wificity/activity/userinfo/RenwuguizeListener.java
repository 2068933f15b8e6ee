/*
 * Loads the task-rule list for RenwuguizeActivity. Progress shows on start and is hidden on every
 * ending callback. A parsed result goes to showRules as is, even when null or empty, while an
 * error shows nothing further.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

/**
 *	任务规则的回调监听器
 */
final class RenwuguizeListener implements AbstractWebLoadManager.OnWebLoadListener{
    final RenwuguizeActivity activity;

    RenwuguizeListener(RenwuguizeActivity activity) {
        this.activity = activity;
    }

    public final void OnStart() {
        this.activity.showProgress();
    }

    public final void OnError(String errMsg) {
        this.activity.dismissProgress();
    }

	public final void OnPaserComplete(Object result) {
    	List list = (List) result;
	    this.activity.dismissProgress();
        RenwuguizeActivity.showRules(this.activity, list);
    }

    public final void OnCancel() {
    	this.activity.dismissProgress();
    }
}
