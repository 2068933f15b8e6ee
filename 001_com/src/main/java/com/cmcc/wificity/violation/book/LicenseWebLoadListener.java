/*
 * Receives the my-licenses list request started by requestList and mirrors its progress on the
 * fragment. OnStart shows progress and spins the refresh icon, and cancel, error and completion
 * each hide progress and restore the static icon. On completion it installs a new
 * BasicInfoAdapter, over either the returned list or an empty one, and toggles between the list
 * and the empty-state text.
 */
package com.cmcc.wificity.violation.book;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationMainActivity;

import java.util.ArrayList;
import java.util.List;

final class LicenseWebLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

    @Override
    public final void OnCancel() {
        fragment.hideProgress();
        fragment.refreshIcon.setBackgroundResource(R.drawable.violation_btn_icondateup);
        fragment.refreshIcon.clearAnimation();
    }

    @Override
    public final void OnError(String msg) {
        fragment.hideProgress();
        fragment.refreshIcon.setBackgroundResource(R.drawable.violation_btn_icondateup);
        fragment.refreshIcon.clearAnimation();
        // A null message ends the request without a toast.
        if (msg != null)
            NewToast.makeToast(fragment.activity, msg, NewToast.SHOWTIME).show();
    }

    @Override
    public final void OnPaserComplete(Object object) {
        List basicInfoList = (List) object;
        fragment.hideProgress();
        fragment.refreshIcon.setBackgroundResource(R.drawable.violation_btn_icondateup);
        fragment.refreshIcon.clearAnimation();
        // Cleared only on a parsed reply, so after a failed or cancelled load, updateTabView can
        // still try again.
        ViolationMainActivity.IsRefreshPage2 = false;
        if (basicInfoList != null && basicInfoList.size() > 0) {
            // The fragment's list and the adapter share one object, so SortDropListener sees the
            // reordered items when it builds the sort string.
            fragment.basicInfoList = basicInfoList;
            fragment.infoAdapter = fragment.new BasicInfoAdapter(fragment.activity, basicInfoList);
            fragment.listView.setAdapter(fragment.infoAdapter);
            fragment.listView.setVisibility(View.VISIBLE);
            fragment.emptyText.setVisibility(View.GONE);
        } else {
            // A null or empty reply still gets an empty list and adapter, so basicInfoList is not
            // left null after a parsed reply.
            fragment.basicInfoList = new ArrayList();
            LicenseQueryFragment.BasicInfoAdapter basicInfoAdapter = fragment.new BasicInfoAdapter(fragment.activity, fragment.basicInfoList);
            fragment.listView.setAdapter(basicInfoAdapter);
            fragment.listView.setVisibility(View.GONE);
            fragment.emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void OnStart() {
        fragment.showProgress();
        fragment.refreshIcon.setBackgroundResource(R.drawable.violation_top_view_refresh);
        Animation animation = AnimationUtils.loadAnimation(fragment.context, R.anim.violation_loading_dialog_progressbar);
        fragment.refreshIcon.startAnimation(animation);
    }

    final LicenseQueryFragment fragment;

    LicenseWebLoadListener(LicenseQueryFragment licensequeryfragment) {
        fragment = licensequeryfragment;
    }
}
