package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/** Shows the event topic's pictures, starting at the one tapped. */
final class PostImageClickListener implements View.OnClickListener {
    final BBSActionDetailActivity activity;
    private final ArrayList<String> urls;
    private final int index;

    PostImageClickListener(BBSActionDetailActivity activity, ArrayList<String> urls, int index) {
        this.activity = activity;
        this.urls = urls;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BBSShowImgActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("positon", index);
        activity.startActivity(intent);
    }
}
