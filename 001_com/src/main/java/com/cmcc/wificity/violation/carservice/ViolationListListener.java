/*
 * Receives the list of basic-info entries loaded for the car fragment and shows it under the
 * active tab. OnStart starts the fragment's loading state and progress, and each ending callback
 * undoes both. A non-empty parsed list replaces basicInfoList and the basicInfoAdapter that
 * DragMoveListener reorders, then fills the list view for mode 1 or mode 2. An empty or null list
 * shows that tab's empty text instead.
 */
package com.cmcc.wificity.violation.carservice;

import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationMainActivity;
import com.cmcc.wificity.weizhangchaxun.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 违章列表监听器
 */
final class ViolationListListener implements AbstractWebLoadManager.OnWebLoadListener {
    final ViolationCarFragment owner;

    ViolationListListener(ViolationCarFragment paramViolationCarFragment) {
        this.owner = paramViolationCarFragment;
    }

    public final void OnCancel() {
        this.owner.stopLoading();
        this.owner.hideProgress();
    }

    public final void OnError(String paramString) {
        this.owner.hideProgress();
        this.owner.stopLoading();
        // A null error message stops loading without showing a toast.
        if (paramString != null) {
            NewToast.makeToast(this.owner.hostActivity, paramString, NewToast.SHOWTIME).show();
        }
    }

    public final void OnPaserComplete(Object paramObject) {
        List localList = (List) paramObject;
        this.owner.hideProgress();
        this.owner.stopLoading();
        // Clears ViolationMainActivity's refresh flag for the loaded tab only; a mode other than 1
        // or 2 clears neither flag.
        if (this.owner.mode == 1) {
            ViolationMainActivity.IsRefreshPage1 = false;
        } else {
            if (this.owner.mode == 2) {
                ViolationMainActivity.IsRefreshPage2 = false;
            }
        }
        // A null list is handled the same way as an empty one.
        if ((localList != null) && (localList.size() > 0)) {
            this.owner.basicInfoList = localList;
            this.owner.basicInfoAdapter = this.owner.new BasicInfoAdapter(this.owner.hostActivity, localList);
            // With a mode other than 1 or 2, the new list and adapter are stored but no view is
            // updated.
            if (this.owner.mode == 1) {
                this.owner.myCarListView.setAdapter(this.owner.basicInfoAdapter);
                this.owner.myCarListView.setVisibility(View.VISIBLE);
                this.owner.myCarEmptyText.setVisibility(View.GONE);
            } else {
                if (this.owner.mode == 2) {
                    this.owner.myLicenseListView.setAdapter(this.owner.basicInfoAdapter);
                    this.owner.myLicenseListView.setVisibility(View.VISIBLE);
                    this.owner.myLicenseEmptyText.setVisibility(View.GONE);
                }
            }
        } else if (this.owner.mode == 1) {
            // The empty case still sets a fresh adapter over an empty ArrayList, so the hidden
            // list view holds no rows from an earlier load.
            this.owner.basicInfoList = new ArrayList();
            this.owner.myCarListView.setAdapter(this.owner.new BasicInfoAdapter(this.owner.hostActivity, this.owner.basicInfoList));
            this.owner.myCarListView.setVisibility(View.GONE);
            this.owner.myCarEmptyText.setVisibility(View.VISIBLE);
            // Only the mode 1 empty case sends this local page count, tagged for the my-violations
            // page.
            LocalPageCountUtil.sendLocalPage(this.owner.hostActivity, AppConfig.appId,
                    LocalPageCountUtil.getUrlData("com.cmcc.wificity.violation.fragment.ViolationCarFragment", "", "我的违章"));
        } else if (this.owner.mode == 2) {
            this.owner.basicInfoList = new ArrayList();
            this.owner.myLicenseListView.setAdapter(this.owner.new BasicInfoAdapter(this.owner.hostActivity, this.owner.basicInfoList));
            this.owner.myLicenseListView.setVisibility(View.GONE);
            this.owner.myLicenseEmptyText.setVisibility(View.VISIBLE);
        }
    }

    public final void OnStart() {
        this.owner.startLoading();
        this.owner.showProgress();
    }
}
