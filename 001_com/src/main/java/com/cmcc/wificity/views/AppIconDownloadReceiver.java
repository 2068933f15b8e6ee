/*
 * Mirrors download progress broadcasts for one app icon onto that icon's progress bar. A broadcast
 * counts only when its action is "app.wgt.download", its "id" extra equals the icon's appId and
 * its "key" extra holds "max#progress". The bar shows while the download runs and hides when
 * progress reaches max.
 */
package com.cmcc.wificity.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cylalix.wicity.core.StringUtil;

final class AppIconDownloadReceiver extends BroadcastReceiver {
    final AppIconView appIcon;

    AppIconDownloadReceiver(AppIconView appIconView) {
        appIcon = appIconView;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String key = intent.getStringExtra("key");
        String id = intent.getStringExtra("id");
        // id is tested for blank before id.equals runs, so a missing "id" extra is skipped rather
        // than dereferenced.
        if ("app.wgt.download".equals(action) && !StringUtil.isNullOrWhitespaces(id) && id
                .equals(appIcon.appId) && !StringUtil.isNullOrWhitespaces(key)) {
            // key has the form "max#progress"
            String parts[] = key.split("#");
            // A key with no "#" or with non-numeric parts throws here and is only logged, so the
            // bar is left unchanged. For "100#40" the bar shows 40 of 100; for "100#100" it is
            // hidden.
            try {
                int max = Integer.parseInt(parts[0]);
                int progress = Integer.parseInt(parts[1]);
                if (max == progress) {
                    appIcon.pBar.setVisibility(View.GONE);
                } else {
                    appIcon.pBar.setVisibility(View.VISIBLE);
                }
                appIcon.pBar.setMax(max);
                appIcon.pBar.setProgress(progress);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
