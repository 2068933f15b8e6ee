/*
 * Opens the important-events screen for the license on the current page. It reads the name and id
 * card from basicInfoList at activity.position, which LicensePageChangeListener updates on every
 * page change. It passes them as the "xm" and "sfzmhm" extras, with the current display name as
 * "title".
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

// 重要事件查询 点击事件listener
final class ImportantEventClickListener implements View.OnClickListener {
    final LicenseListDetailsActivity activity;

    ImportantEventClickListener(LicenseListDetailsActivity licenseListDetailsActivity) {
        activity = licenseListDetailsActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity,
            ViolationImportantEventActivity.class);
        intent.putExtra("xm", ((BasicInfoBean) activity.basicInfoList.get(activity.position)).getXm());
        intent.putExtra("sfzmhm", ((BasicInfoBean) activity.basicInfoList.get(activity.position)).getIdcard());
        intent.putExtra("title", activity.displayName);
        activity.startActivity(intent);
    }
}
