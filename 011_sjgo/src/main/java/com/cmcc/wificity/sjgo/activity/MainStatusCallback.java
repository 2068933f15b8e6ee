/*
 * Updates a status badge on the main screen from a server value. Cancel and error hide it. A 200
 * result hides it when the value is "0" and otherwise shows the value as text.
 */
package com.cmcc.wificity.sjgo.activity;

import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.common.ResultBean;

final class MainStatusCallback implements com.cylalix.afinal.a.d<ResultBean> {
    final MainActivity activity;
    private final TextView statusView;

    MainStatusCallback(MainActivity activity, TextView statusView) {
        this.activity = activity;
        this.statusView = statusView;
    }

    @Override
    public void OnCancel() {
        this.statusView.setVisibility(View.GONE);
    }

    @Override
    public void OnError(String paramString) {
        this.statusView.setVisibility(View.GONE);
    }

    @Override
    public void OnPaserComplete(ResultBean result) {
        // Any other reply, including a null result or a non-200 code, leaves the badge as it was;
        // a result of 5 shows "5".
        if (result != null && "200".equals(result.getResult_code()) && result.getResult() != null) {
            if ("0".equals(result.getResult().toString())) {
                statusView.setVisibility(View.GONE);
            } else {
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(result.getResult().toString());
            }

        }
    }

    @Override
    public void OnStart() {
    }
}
