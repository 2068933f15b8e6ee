/*
 * Runnable that shows the generic network-error toast on XxtActivity when its ContactLoadTask
 * fails; unlike the contacts-screen variants, it does not inspect the exception.
 */
package com.zentezo.xxt.ui;

import android.widget.Toast;

import com.zentezo.xxt.view.NewToast;
import com.cmcc.wificity.R;

class XxtContactErrorToastTask implements Runnable {

    final XxtActivity.ContactLoadTask task;

    XxtContactErrorToastTask(XxtActivity.ContactLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        NewToast
                .makeText(task.activity,
                		R.string.xxt_network_error,
                        Toast.LENGTH_LONG).show();
    }
}
