package com.cmcc.wificity.violation.book;

import android.content.DialogInterface;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.violation.views.ViolationDialog;
import com.cmcc.wificity.weizhangchaxun.bean.MixInfoBean;

/**
 * The simple query's check of the entered car. A short result code opens the car's details; a
 * longer one is the server's message: the user may go on anyway (isRelayTrue) or go back.
 */
final class QueryResultListener implements AbstractWebLoadManager.OnWebLoadListener {

    QueryResultListener(ViolationCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void OnCancel() {
        fragment.hideProgress();
    }

    @Override
    public final void OnError(String msg) {
        fragment.hideProgress();
        fragment.showCarDetails(true);
    }

    @Override
    public final void OnPaserComplete(Object object) {
        MixInfoBean info = (MixInfoBean) object;
        fragment.hideProgress();
        if (info != null && (info.getResult() == null || info.getResult().length() <= 4)) {
            fragment.showCarDetails(false);
            return;
        }
        ViolationDialog.Builder builder = new ViolationDialog.Builder(fragment.activity);
        builder.title = "提示";
        builder.message = info != null ? info.getResult() : "我们发现你的资料填写有误，您是否确认输入的资料正确并继续查询？";
        builder.setPositiveButton("继续查询", -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                fragment.showCarDetails(true);
            }
        });
        builder.setNegativeButton("返回修改", -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public final void OnStart() {
        fragment.showProgress();
    }

    final ViolationCarFragment fragment;
}
