/*
 * Opens the full-screen image viewer on the topic's images, starting at the tapped one.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * 查看图片
 */
final class ShowImageClickListener implements View.OnClickListener {
    final BBSActionDetailActivity activity;

    /**
     * The whole image list is passed, so the viewer can page through all of them.
     */
    private final ArrayList urls;

    private final int position;

    ShowImageClickListener(BBSActionDetailActivity activity,
                           ArrayList urls, int position) {
        this.activity = activity;
        this.urls = urls;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                BBSShowImgActivity.class);
        // The list and index go under the keys "urls" and "positon", so any reader of this intent
        // must use those exact keys.
        intent.putExtra("urls", urls);
        intent.putExtra("positon", position);
        activity.startActivity(intent);
    }
}
