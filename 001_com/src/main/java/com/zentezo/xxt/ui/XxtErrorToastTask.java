/*
 * Runnable that reports a failure of XxtActivity.UnreadCountTask with a long generic network-error
 * toast, whatever the cause.
 */
package com.zentezo.xxt.ui;

import android.widget.Toast;

import com.zentezo.xxt.view.NewToast;
import com.cmcc.wificity.R;

class XxtErrorToastTask implements Runnable {

    final XxtActivity.UnreadCountTask task;

    XxtErrorToastTask(XxtActivity.UnreadCountTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        NewToast
                .makeText(task.activity, R.string.xxt_network_error,
                        Toast.LENGTH_LONG).show();
    }
}
