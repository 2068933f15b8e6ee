/*
 * Nearby button on a window detail row. When the row has coordinates, it opens
 * ViolationWinMapActivity with a copy of detailList led by the clicked row, along with the window
 * name and the flags isNearly false and isDetail true. When either coordinate is zero, it toasts
 * instead.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationWinDetailBean;

import java.io.Serializable;
import java.util.ArrayList;

final class DetailNearbyClickListener implements View.OnClickListener {
    final ViolationWindowDetailActivity.WinDetailAdapter adapter;
    private final ViolationWinDetailBean bean;

    DetailNearbyClickListener(ViolationWindowDetailActivity.WinDetailAdapter detailAdapter,
            ViolationWinDetailBean bean) {
        this.adapter = detailAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Zero in either coordinate counts as a missing location and goes to the toast branch.
        if (bean.getLATITUDE() != 0 && bean.getLONGITUDE() != 0) {
            adapter.activity.cachedList = new ArrayList<ViolationWinDetailBean>();
            adapter.activity.cachedList.addAll(adapter.activity.detailList);
            // Removing and then inserting at index 0 reorders the copy. For example, [A, B, C]
            // with C clicked becomes [C, A, B]. detailList itself is left unchanged because only
            // cachedList is modified.
            adapter.activity.cachedList.remove(bean);
            adapter.activity.cachedList.add(0, bean);
            Intent intent = new Intent(adapter.context,
                    ViolationWinMapActivity.class);
            intent.putExtra("vioWinList", (Serializable) adapter.activity.cachedList);
            intent.putExtra("name", adapter.activity.name);
            intent.putExtra("isNearly", false);
            intent.putExtra("isDetail", true);
            adapter.activity.startActivity(intent);
        } else {
            NewToast.makeText(adapter.activity, "获取经纬度失败", 0).show();
        }
    }
}
