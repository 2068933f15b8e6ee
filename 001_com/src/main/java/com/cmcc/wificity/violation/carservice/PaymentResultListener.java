/*
 * Reports the result of a web request made from the car fragment as toasts, showing progress while
 * the request runs.
 */
package com.cmcc.wificity.violation.carservice;

import android.text.TextUtils;
import android.widget.Toast;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.Map;

final class PaymentResultListener implements AbstractWebLoadManager.OnWebLoadListener {
    final ViolationCarFragment owner;

    PaymentResultListener(ViolationCarFragment paramViolationCarFragment) {
        this.owner = paramViolationCarFragment;
    }

    public final void OnCancel() {
        this.owner.hideProgress();
    }

    public final void OnError(String paramString) {
        this.owner.hideProgress();
        // A null error text hides the progress without showing a toast.
        if (paramString != null) {
            Toast.makeText(this.owner.hostActivity, paramString, Toast.LENGTH_SHORT).show();
        }
    }

    public final void OnPaserComplete(Object paramObject) {
        Map localMap = (Map) paramObject;
        this.owner.hideProgress();
        String str;
        if (localMap != null) {
            // A returnCode of "000000" shows the result value. Any other code shows message only
            // when it is non-empty, and a null map shows nothing.
            if ("000000".equals(localMap.get("returnCode"))) {
                // result is cast to CharSequence, so a non-text value there throws
                // ClassCastException.
                Toast.makeText(this.owner.attachedActivity, (CharSequence) localMap.get("result"), Toast.LENGTH_SHORT).show();
                return;
            }
            str = (String) localMap.get("message");
            if (!TextUtils.isEmpty(str)) {
                Toast.makeText(this.owner.attachedActivity, str, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void OnStart() {
        this.owner.showProgress();
    }
}
