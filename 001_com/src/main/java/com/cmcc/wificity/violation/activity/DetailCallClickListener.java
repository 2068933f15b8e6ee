/*
 * Click handler on a window detail row that dials the row's phone number with an
 * android.intent.action.CALL intent, started from the adapter's owning activity.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cmcc.wificity.weizhangchaxun.bean.ViolationWinDetailBean;

final class DetailCallClickListener implements View.OnClickListener {
    final ViolationWindowDetailActivity.WinDetailAdapter adapter;
    private final ViolationWinDetailBean bean;

    DetailCallClickListener(ViolationWindowDetailActivity.WinDetailAdapter detailAdapter,
            ViolationWinDetailBean bean) {
        this.adapter = detailAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The number is trimmed so the tel: URI holds no surrounding whitespace. ACTION_CALL dials
        // directly and needs the call permission granted.
        Intent intent = new Intent("android.intent.action.CALL",
                Uri.parse("tel:" + bean.getPHONE().trim().toString()));
        adapter.activity.startActivity(intent);
    }
}
