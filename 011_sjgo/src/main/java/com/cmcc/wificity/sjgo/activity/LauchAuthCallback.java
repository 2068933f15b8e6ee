/*
 * Receives an authorization check for the launch screen and stores its outcome in the shared
 * ActivityStack.authorized flag; start, cancel and error are ignored and leave the flag unchanged.
 */
package com.cmcc.wificity.sjgo.activity;

import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.common.ResultBean;

final class LauchAuthCallback implements com.cylalix.afinal.a.d<ResultBean> {
    final LauchActivity activity;

    LauchAuthCallback(LauchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCancel() {

    }

    @Override
    public void OnError(String paramString) {

    }

    @Override
    public void OnPaserComplete(ResultBean resultBean) {
        if (resultBean != null && "200".equals(resultBean.getResult_code())) {
            // Only a 200 result is used, and its payload must be a Boolean or the cast throws.
            ActivityStack.authorized = (Boolean) resultBean.getResult();
        }
    }

    @Override
    public void OnStart() {
    }
}
