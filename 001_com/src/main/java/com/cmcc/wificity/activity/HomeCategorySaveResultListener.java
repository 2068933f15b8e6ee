/*
 * Reports the result of saving collects with toasts. A resultCode of 000000 shows the success
 * toast, and any other code or an OnError shows the failure toast. A null result shows nothing.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.activity.bean.CollectAddBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

final class HomeCategorySaveResultListener implements AbstractWebLoadManager.OnWebLoadListener {

    final HomeCategoryActivity1 activity;

    HomeCategorySaveResultListener(HomeCategoryActivity1 activity1) {
        activity = activity1;
    }

    @Override
    public final void OnCancel() {
    }

    @Override
    public final void OnError(String s1) {
        // The error message passed in is not shown; every error gets the same failure toast.
        NewToast.makeToast(activity, "\u4fdd\u5b58\u5931\u8d25",
                NewToast.SHOWTIME).show();
    }

    @Override
    public final void OnPaserComplete(Object obj) {
        CollectAddBean collectaddbean = (CollectAddBean) obj;
        if (collectaddbean == null)
            return;
        // Only the exact string 000000 counts as success.
        if (collectaddbean.getResultCode().equals("000000"))
            NewToast.makeToast(activity, "\u4fdd\u5b58\u6210\u529f",
                    NewToast.SHOWTIME).show();
        else
            NewToast.makeToast(activity, "\u4fdd\u5b58\u5931\u8d25",
                    NewToast.SHOWTIME).show();
    }

    @Override
    public final void OnStart() {
    }
}
