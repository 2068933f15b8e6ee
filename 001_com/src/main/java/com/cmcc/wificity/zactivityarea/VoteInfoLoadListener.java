/*
 * Loads vote details for AAVoteActivity and switches between its vote layout and the nodata view
 * by result. The progress dialog is shown on start and dismissed first in every other callback.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zactivityarea.bean.AADetailVoteInfoBean;

final class VoteInfoLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final AAVoteActivity activity;

    VoteInfoLoadListener(AAVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnCancel() {
        AAVoteActivity.dismissProgress(this.activity);
    }

    @Override
    public final void OnError(String message) {
        AAVoteActivity.dismissProgress(this.activity);
        // On error, neither view's visibility changes and only a toast is shown. After a
        // first-load start, voteLayout therefore stays hidden.
        NewToast.makeToast(this.activity.context, "", NewToast.SHOWTIME).show();
    }

    @Override
    public final void OnPaserComplete(Object result) {
        AADetailVoteInfoBean voteInfoBean = (AADetailVoteInfoBean) result;
        AAVoteActivity.dismissProgress(this.activity);
        // A null bean or any return code other than "000000" hides voteLayout and shows nodata.
        // Otherwise nodata is hidden and the bean goes to showVoteDetail.
        if ((voteInfoBean == null) || (!"000000".equals(voteInfoBean.getReturnCode()))) {
            this.activity.voteLayout.setVisibility(View.GONE);
            this.activity.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
            return;
        }else{
            this.activity.voteLayout.setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.nodata).setVisibility(View.GONE);
            this.activity.showVoteDetail(voteInfoBean);
        }
    }

    @Override
    public final void OnStart() {
        AAVoteActivity.showProgress(this.activity);
        // The layout is hidden at start only while firstLoad is true, so later reloads keep the
        // current details visible until the result arrives.
        if (this.activity.firstLoad) {
        	this.activity.voteLayout.setVisibility(View.GONE);
        }
    }
}
