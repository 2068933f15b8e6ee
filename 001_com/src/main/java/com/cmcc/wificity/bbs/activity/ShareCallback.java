/*
 * Receives the share text for a topic and hands it to the system share sheet. A loading dialog
 * shows while the request runs.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;

/**
 * 分享回调
 */
final class ShareCallback implements RequestHelper.RequestCallback {

    final ShareClickListener shareListener;

    ShareCallback(ShareClickListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onStart() {
        LoadingDialogHelper.showLoading(shareListener.activity);
    }

    @Override
    public void onFinish() {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onSuccess(Object obj) {
        // The result is the text to share, cast from the parser's Object.
        String url = (String) obj;
        LoadingDialogHelper.dismissLoading();
        // A null or empty result is treated like a failure and shows the same "could not get share
        // content" toast.
        if (url == null || "".equals(url)) {
            Toast.makeText(shareListener.activity, "获取分享内容失败……",
                    Toast.LENGTH_LONG).show();
        } else {
            // A plain-text ACTION_SEND intent inside a chooser, so the user picks the target app
            // each time.
            Intent it = new Intent(Intent.ACTION_SEND);
            it.setType("text/plain");
            it.putExtra(Intent.EXTRA_TEXT, url);
            shareListener.activity.startActivity(Intent.createChooser(it, "选择分享"));
        }
    }

    @Override
    public void onFailure(String error_msg) {
        // The dialog is closed here too, because onFinish may not be the only callback that runs.
        LoadingDialogHelper.dismissLoading();
        Toast.makeText(shareListener.activity, "获取分享内容失败……", Toast.LENGTH_LONG)
                .show();
    }
}
