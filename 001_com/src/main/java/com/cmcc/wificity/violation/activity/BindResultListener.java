/*
 * Handles the server reply to a bind or unbind request for one row of the fragment's list, using
 * the fragment's binding flag to tell which of the two was sent. On result "0" it sets that row's
 * STATUS to "1" after a bind or "2" after an unbind, redraws the fragment's adapter and broadcasts
 * a "RefreshPage" intent carrying the fragment's type. Every other outcome only shows a toast
 * chosen by result code and action. OnPaserComplete, OnError and OnCancel each hide the progress
 * indicator, while OnStart shows it only when the fragment is not already refreshing.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.weizhangchaxun.bean.ResultHeadBean;

final class BindResultListener implements AbstractWebLoadManager.OnWebLoadListener {
    final ViolationBookFragment.BookAdapter owner;
    /**
     * Index into owner.items, read only when the reply arrives, so it must still name the same row
     * at that time.
     */
    private final int position;

    BindResultListener(ViolationBookFragment.BookAdapter adapter, int index) {
        this.owner = adapter;
        this.position = index;
    }

    @Override
    public void OnPaserComplete(Object data) {
        ResultHeadBean resultHeadBean = (ResultHeadBean) data;
        owner.fragment.hideProgress();
        // A null bean skips every branch down to the final else and shows the "exception" toast
        // for the current action.
        if (resultHeadBean != null && "0".equals(resultHeadBean.getResult())) {
            if (owner.fragment.binding) {
                owner.items.get(position).setSTATUS("1");
                NewToast.makeToast(owner.fragment.context, "绑定成功",
                        NewToast.SHOWTIME).show();
            } else {
                owner.items.get(position).setSTATUS("2");
                NewToast.makeToast(owner.fragment.context, "解绑成功",
                        NewToast.SHOWTIME).show();
            }
            // The row was changed in place above, so redrawing the adapter is enough to show the
            // new status without reloading the list.
            owner.fragment.adapter.notifyDataChanged();
            Intent intent = new Intent("RefreshPage");
            intent.putExtra("type", owner.fragment.type);
            owner.fragment.context.sendBroadcast(intent);
        } else if (resultHeadBean != null
                && "1".equals(resultHeadBean.getResult())
                && owner.fragment.binding) {
            // Type "1" picks the vehicle wording and "2" the licence wording, and any other type
            // shows nothing; the count in the message is the literal 3, not a value from the
            // reply.
            if ("1".equals(owner.fragment.type)) {
                NewToast.makeToast(owner.fragment.context, "您已经定制开通了"
                        + 3 + "个车辆的主动提醒服务~", NewToast.SHOWTIME)
                        .show();
            } else if ("2".equals(owner.fragment.type)) {
                NewToast.makeToast(owner.fragment.context, "您已经定制开通了"
                        + 3 + "个驾证的主动提醒服务~", NewToast.SHOWTIME)
                        .show();
            }
        } else if (resultHeadBean != null
                && "-1".equals(resultHeadBean.getResult())) {
            if (owner.fragment.binding) {
                NewToast.makeToast(owner.fragment.context, "绑定失败",
                        NewToast.SHOWTIME).show();
            } else {
                NewToast.makeToast(owner.fragment.context, "解绑失败",
                        NewToast.SHOWTIME).show();
            }
        } else {
            if (owner.fragment.binding) {
                NewToast.makeToast(owner.fragment.context, "绑定异常",
                        NewToast.SHOWTIME).show();
            } else {
                NewToast.makeToast(owner.fragment.context, "解绑异常",
                        NewToast.SHOWTIME).show();
            }
        }
    }

    @Override
    public void OnError(String result) {
        owner.fragment.hideProgress();
        NewToast.makeToast(owner.fragment.context, "网络异常",
                NewToast.SHOWTIME).show();
    }

    @Override
    public void OnCancel() {
        owner.fragment.hideProgress();
    }

    @Override
    public void OnStart() {
        // While the fragment is refreshing, neither the progress indicator nor the load state is
        // touched here, but the finishing callbacks still call hideProgress.
        if (!owner.fragment.refreshing) {
            owner.fragment.showProgress();
            owner.fragment.updateLoadState(false);
        }
    }
}
