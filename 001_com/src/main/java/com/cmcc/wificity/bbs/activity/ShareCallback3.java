package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;

/**
 * Fetches share text for a topic and hands it to the system share chooser.
 */
final class ShareCallback3 implements RequestHelper.RequestCallback {
    final ShareClickListener3 shareClick;

    ShareCallback3(ShareClickListener3 shareClick) {
        this.shareClick = shareClick;
    }
    @Override
    public final void onStart() {
        LoadingDialogHelper.showLoading(shareClick.activity);
    }

    @Override
    public final void onSuccess(Object result) {
        String shareStr = (String) result;
        LoadingDialogHelper.dismissLoading();

        // Null or empty text is treated like a failed request and shows the same toast.
        if (shareStr != null && !"".equals(shareStr)) {
            Intent intent = new Intent(Intent.ACTION_SEND);// 启动分享发送的属性
            intent.setType("text/plain");// 分享发送的数据类型
            intent.putExtra(Intent.EXTRA_TEXT, shareStr);// 分享的内容
            shareClick.activity.startActivity(Intent.createChooser(intent, "选择分享"));// 目标应用选择对话框的标题

        } else {
            Toast.makeText(shareClick.activity, "获取分享内容失败……", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onFailure(String message) {
        LoadingDialogHelper.dismissLoading();
        Toast.makeText(shareClick.activity, "获取分享内容失败……", Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public final void onFinish() {
        // Dismissed here too, as in onSuccess and onFailure, so the dialog closes on every path.
        LoadingDialogHelper.dismissLoading();
        
    }
        }
