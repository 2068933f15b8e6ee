/*
 * Mirrors download progress broadcasts onto the progress bar of one collected-app icon, in the
 * same way as the plain icon receiver. A broadcast counts only when its action is
 * "app.wgt.download", its "id" extra equals the icon's appId and its "key" extra is non-blank. The
 * key is split into max and progress; the bar hides when they are equal and shows otherwise.
 */
package com.cmcc.wificity.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cylalix.wicity.core.StringUtil;

final class AppIconOfCollectDownloadReceiver extends BroadcastReceiver {
    final AppIconViewOfCollect appIcon;

    AppIconOfCollectDownloadReceiver(AppIconViewOfCollect appIconViewOfCollect) {
        appIcon = appIconViewOfCollect;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String key = intent.getStringExtra("key");
        String id = intent.getStringExtra("id");
        // The blank check on id runs first, so a null "id" extra never reaches equals.
        if ("app.wgt.download".equals(action) && !StringUtil.isNullOrWhitespaces(id) && id
                .equals(appIcon.appId) && !StringUtil.isNullOrWhitespaces(key)) {
            // key has the form "max#progress"
            String parts[] = key.split("#");
            // A key without "#" makes parts[1] throw, and bad digits make parseInt throw; both are
            // only logged. Example: "50#10" sets max 50 and progress 10 and keeps the bar visible.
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
